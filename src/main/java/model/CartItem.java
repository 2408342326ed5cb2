package model;

// Skeleton: filled by issue 8.
public class CartItem {
    public String album;
    public long photoId;
    public boolean selected;
}
