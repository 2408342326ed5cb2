package fenralix.app.apparel;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class ApparelMakeProductActivity extends Activity {
}
