package util;

// Upload: folders of the product assets and the app version sent with error reports.
public final class DateOptions {
    public static String photoBookBackgroundDir = "/sdcard/fenralix/photobook/background";
    public static String photoBookLayoutDir = "/sdcard/fenralix/photobook/layout";
    public static String dicaBookBackgroundDir = "/sdcard/fenralix/dicabook/background";
    public static String dicaBookLayoutDir = "/sdcard/fenralix/dicabook/layout";
    public static String calendarBackgroundDir = "/sdcard/fenralix/calendar/background";
    public static String calendarLayoutDir = "/sdcard/fenralix/calendar/layout";
    public static String calendarGridDir = "/sdcard/fenralix/calendar/grid";
    public static String appVersion = "1.0";
}
