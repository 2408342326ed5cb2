package fenralix.app.photopack;

/** A photo pack laid out for one size: its pages, each named by the layout key. */
public class PhotoPack {
    public final java.util.ArrayList<String> pages = new java.util.ArrayList<>();
}
