package fenralix.app.dicabook.probook;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class DicaBookDesignUpdateActivity extends Activity {
}
