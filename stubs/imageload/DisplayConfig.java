package imageload;

/**
 * Stand-in for the renamed image loader's display options, made from a DisplayConfigBuilder.
 */
public class DisplayConfig {
    public final int loadingImageRes;
    public final int emptyImageRes;
    public final int failImageRes;

    public DisplayConfig(DisplayConfigBuilder builder) {
        this.loadingImageRes = builder.loadingImageRes;
        this.emptyImageRes = builder.emptyImageRes;
        this.failImageRes = builder.failImageRes;
    }
}
