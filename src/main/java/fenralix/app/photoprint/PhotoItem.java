package fenralix.app.photoprint;

/** A photo of the pictures folder on the photo selection screen; id is its place in the screen's list. */
public class PhotoItem {
    public long id;
    public String path;
    public String album;
    /** Pixel size, read when the chosen photos are checked. */
    public int width;
    public int height;
    /** Checked and added to PhotoCart. */
    public boolean selected;
}
