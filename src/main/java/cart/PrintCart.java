package cart;

import image.BitmapLoader;
import model.PrintItem;

/** Size checks of the standard flow's items. */
public final class PrintCart {
    private PrintCart() {
    }

    public static boolean isValidSize(int width, int height, int sizeIndex) {
        return BitmapLoader.hasEnoughResolution(width, height, sizeIndex);
    }

    public static boolean isSpecAvailable(int width, int height, int sizeIndex) {
        return BitmapLoader.hasEnoughResolution(width, height, sizeIndex);
    }

    /** After a size change: the crop goes back to the new size's frame. */
    public static void updateItem(PrintItem item) {
        BitmapLoader.refresh(item);
    }
}
