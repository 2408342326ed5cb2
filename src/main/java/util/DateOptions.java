package util;

/** The taken-date choices: index 0 prints the date, 1 leaves it off. */
public final class DateOptions {
    public static final String[] dateItems = {"촬영일 표시", "촬영일 표시 안함"};
    public static final String[] takenDateItems = dateItems;
    public static final String[] labels = dateItems;
    public static final String[] choices = dateItems;

    private DateOptions() {
    }
}
