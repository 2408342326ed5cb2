package fenralix.app.magnet;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class MagnetMakeProductActivity extends Activity {
}
