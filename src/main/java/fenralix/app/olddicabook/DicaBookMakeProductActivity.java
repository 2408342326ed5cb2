package fenralix.app.olddicabook;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class DicaBookMakeProductActivity extends Activity {
}
