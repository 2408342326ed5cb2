package model;

/** The photos chosen on the photo selection screen that passed its check. */
public class PhotoCart {
    public static final java.util.List<CartItem> items = new java.util.ArrayList<>();
}
