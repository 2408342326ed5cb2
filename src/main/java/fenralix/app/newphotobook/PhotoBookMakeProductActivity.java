package fenralix.app.newphotobook;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class PhotoBookMakeProductActivity extends Activity {
}
