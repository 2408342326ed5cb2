package fenralix.app.photoprint;

// Skeleton: filled by issue 8.
public class PhotoItem {
    public long id;
    public boolean selected;
}
