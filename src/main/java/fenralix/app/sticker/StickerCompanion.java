package fenralix.app.sticker;

/**
 * Companion object of the magnet screens.
 */
public final class StickerCompanion {
}
