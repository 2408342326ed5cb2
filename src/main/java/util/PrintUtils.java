package util;

import android.content.Context;

import java.util.ArrayList;

import fenralix.app.photopack.PhotoPack;
import model.PhotoPackSize;

public final class PrintUtils {
    // Upload: a product code is the catalogue entry "name^size^kind" that the product screen
    // stores with the design; kind is H/S (cover) for Instagram books, S/P (simple/pro) for DicaBooks.
    public static int kidsBookSize = 8;

    public static String part(String productCode, int index) {
        String[] parts = productCode.split("\\^");
        return index < parts.length ? parts[index] : "";
    }

    public static String getPhotoBookName(String productCode) {
        return part(productCode, 0);
    }

    public static String getStickerName(String productCode) {
        return part(productCode, 0);
    }

    public static String getStickerSizeName(String productCode) {
        return part(productCode, 1);
    }

    public static String getInstagramBookName(String productCode) {
        return part(productCode, 0);
    }

    public static String getInstagramCoverType(String productCode) {
        return part(productCode, 2);
    }

    public static String getDicaBookName(String productCode) {
        return part(productCode, 0);
    }

    public static boolean isSimpleBook(String productCode) {
        return part(productCode, 2).equals("S");
    }

    public static boolean isProPhotoBook(String productCode) {
        return part(productCode, 2).equals("P");
    }

    public static String getOutputName(String productCode) {
        return part(productCode, 0);
    }

    public static String getOutputSizeName(String productCode) {
        return part(productCode, 1);
    }

    public static String getCalendarName(String productCode) {
        return part(productCode, 0);
    }

    public static String getPhotoFrameName(String productCode) {
        return part(productCode, 0);
    }

    /** Adds the pages of the laid-out pack to pages. */
    public static void collectPhotoPackPages(PhotoPack pack, PhotoPackSize size, ArrayList pages, Context context) {
        pages.addAll(pack.pages);
    }
}
