package fenralix.app.newphotobook;

/**
 * Companion object of the photo book screens.
 */
public final class PhotoBookCompanion {
}
