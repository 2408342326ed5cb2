package imageload;

/**
 * Stand-in for the renamed image loader's options builder. The cache and EXIF flags are kept but
 * the stand-in loader neither caches nor rotates.
 */
public class DisplayConfigBuilder {
    public int loadingImageRes;
    public int emptyImageRes;
    public int failImageRes;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public boolean exifAware;
}
