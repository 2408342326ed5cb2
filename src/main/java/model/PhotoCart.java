package model;

// Skeleton: filled by issue 8.
public class PhotoCart {
    public static final java.util.List<CartItem> items = new java.util.ArrayList<>();
}
