package fenralix.app;

import android.app.Activity;

/**
 * The screens that listeners hold by a common type: the print settings, option and photo
 * selection screens of every flow.
 */
public abstract class ActivityHolder extends Activity {
}
