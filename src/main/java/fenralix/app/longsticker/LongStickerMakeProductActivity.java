package fenralix.app.longsticker;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class LongStickerMakeProductActivity extends Activity {
}
