package item;

/**
 * A layout thumbnail: fileName is the image on the file host and styleType the style that picking
 * it gives back (StyleDialog, PreviewDialog, DiagonalDialog).
 */
public class ImageItem {
    public String fileName;
    public String styleType;
}
