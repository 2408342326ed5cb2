package fenralix.app.canvas;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class CanvasFrameMakeProductActivity extends Activity {
}
