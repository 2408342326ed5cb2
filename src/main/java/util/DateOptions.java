package util;

/** The taken-date choices: index 0 prints the date, 1 leaves it off. */
public final class DateOptions {
    public static final String[] takenDateItems = {"촬영일 표시", "촬영일 표시 안함"};

    // Upload: folders of the product assets and the app version sent with error reports.
    public static String photoBookBackgroundDir = "/sdcard/fenralix/photobook/background";
    public static String photoBookLayoutDir = "/sdcard/fenralix/photobook/layout";
    public static String dicaBookBackgroundDir = "/sdcard/fenralix/dicabook/background";
    public static String dicaBookLayoutDir = "/sdcard/fenralix/dicabook/layout";
    public static String calendarBackgroundDir = "/sdcard/fenralix/calendar/background";
    public static String calendarLayoutDir = "/sdcard/fenralix/calendar/layout";
    public static String calendarGridDir = "/sdcard/fenralix/calendar/grid";
    public static String appVersion = "1.0";
}
