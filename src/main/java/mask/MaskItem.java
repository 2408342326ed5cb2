package mask;

/**
 * A mask thumbnail: fileName is the image on the file host.
 */
public class MaskItem {
    public String fileName;
}
