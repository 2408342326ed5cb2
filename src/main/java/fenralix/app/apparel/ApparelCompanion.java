package fenralix.app.apparel;

/**
 * Companion object of the apparel screen.
 */
public final class ApparelCompanion {
}
