package fenralix.app.canvas;

import android.app.Activity;

import app.product.PrintInfo;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class CanvasFrameMakeProductActivity extends Activity {
    public static PrintInfo printInfo;
}
