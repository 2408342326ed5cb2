package displayoptions;

/**
 * Stand-in for an image-loading library's load options: drawable ids for the loading, error and
 * missing image, and scaling and cache flags.
 */
public class LoadOptions {
    public int placeholder;
    public int errorImage;
    public int fallbackImage;
    public boolean centerCrop;
    public boolean fitCenter;
    public boolean cacheEnabled;
    public boolean skipCache;

    /**
     * Settles contradicting flags: centerCrop wins over fitCenter and skipCache over cacheEnabled.
     */
    public LoadOptions apply() {
        this.fitCenter = this.fitCenter && !this.centerCrop;
        this.cacheEnabled = this.cacheEnabled && !this.skipCache;
        return this;
    }
}
