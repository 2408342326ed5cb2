package fenralix.app.dicabook.simplebook;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class DicaBookMakeProductActivity extends Activity {
}
