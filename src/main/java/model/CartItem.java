package model;

/** A photo in PhotoCart: its album and its id on the photo selection screen. */
public class CartItem {
    public String album;
    public long photoId;
    public boolean selected;
}
