package util;

import android.content.Context;

import java.util.ArrayList;

import fenralix.app.photopack.PhotoPack;
import model.PhotoPackSize;

/**
 * Print sizes by index. Sizes are in tenths of an inch; a size needs 150 dpi, so 4x6 needs
 * 600x900 pixels. The advanced flow uses indexes 0 to 3, the careful flow 0 to 9, and the standard
 * flow also 10 (10x15, stepped between 6 and 7).
 */
public final class PrintUtils {
    private static final String[] SIZE_NAMES = {"3x5", "4x6", "5x7", "6x8", "8x10", "8x12", "10x13", "11x14", "12x16", "12x18", "10x15"};
    private static final int[] WIDTHS = {35, 40, 50, 60, 80, 80, 100, 110, 120, 120, 100};
    private static final int[] HEIGHTS = {50, 60, 70, 80, 100, 120, 130, 140, 160, 180, 150};
    /** The size new photos get (4x6). */
    public static int defaultSizeIndex = 1;

    private PrintUtils() {
    }

    public static String getSizeName(int sizeIndex) {
        return SIZE_NAMES[sizeIndex];
    }

    /** Proportions of the paper: the crop frame's width and height. */
    public static int getRatioWidth(int sizeIndex) {
        return WIDTHS[sizeIndex];
    }

    public static int getRatioHeight(int sizeIndex) {
        return HEIGHTS[sizeIndex];
    }

    /** Smallest photo that prints well at this size, in pixels along the short and long side. */
    public static int getMinWidth(int sizeIndex) {
        return WIDTHS[sizeIndex] * 15;
    }

    public static int getMinHeight(int sizeIndex) {
        return HEIGHTS[sizeIndex] * 15;
    }

    /** Ends the message "사이즈를 조절할 수 없습니다.\n(": "4x6 최소 해상도 600x900)". */
    public static String getSizeRequirement(int sizeIndex) {
        return getSizeName(sizeIndex) + " 최소 해상도 " + getMinWidth(sizeIndex) + "x" + getMinHeight(sizeIndex) + ")";
    }

    public static String getSpecName(int sizeIndex) {
        return getSizeName(sizeIndex);
    }

    public static String sizeLabel(int sizeIndex) {
        return getSizeName(sizeIndex);
    }

    public static String sizeName(int sizeIndex) {
        return getSizeRequirement(sizeIndex);
    }

    public static int getCropWidth(int sizeIndex) {
        return getRatioWidth(sizeIndex);
    }

    public static int getCropHeight(int sizeIndex) {
        return getRatioHeight(sizeIndex);
    }

    public static int getSpecWidth(int sizeIndex) {
        return getRatioWidth(sizeIndex);
    }

    public static int getSpecHeight(int sizeIndex) {
        return getRatioHeight(sizeIndex);
    }

    public static int sizeWidth(int sizeIndex) {
        return getRatioWidth(sizeIndex);
    }

    public static int sizeHeight(int sizeIndex) {
        return getRatioHeight(sizeIndex);
    }

    // Upload: a product code is the catalogue entry "name^size^kind" that the product screen
    // stores with the design; kind is H/S (cover) for Instagram books, S/P (simple/pro) for DicaBooks.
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
