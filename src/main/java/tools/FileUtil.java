/*
 * Careful-flow names that pass straight through to BitmapLoader's resolution check and crop reset.
 */
package tools;

import image.BitmapLoader;
import model.PrintItem;

/** Size checks of the careful flow's items. */
public final class FileUtil {
    private FileUtil() {
    }

    public static boolean canPrintSize(int width, int height, int sizeIndex) {
        return BitmapLoader.hasEnoughResolution(width, height, sizeIndex);
    }

    /**
     * Overwrites any crop the user set with the default frame.
     */
    public static void resetCrop(PrintItem item) {
        BitmapLoader.refresh(item);
    }
}
