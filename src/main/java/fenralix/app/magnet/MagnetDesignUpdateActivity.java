package fenralix.app.magnet;

import android.app.Activity;

import fenralix.app.sticker.StickerCompanion;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class MagnetDesignUpdateActivity extends Activity {
    public static final StickerCompanion Companion = new StickerCompanion();
}
