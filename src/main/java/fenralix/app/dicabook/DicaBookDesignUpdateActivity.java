package fenralix.app.dicabook;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class DicaBookDesignUpdateActivity extends Activity {
}
