package fenralix.app.longsticker;

import android.app.Activity;

import app.product.PrintInfo;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class LongStickerMakeProductActivity extends Activity {
    public static PrintInfo printInfo;
}
