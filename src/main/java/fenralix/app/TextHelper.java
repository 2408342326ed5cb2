package fenralix.app;

import android.widget.TextView;

/**
 * Builds a label from a prefix already in the builder and sets it on a view.
 */
public final class TextHelper {
    private TextHelper() {
    }

    // Example: builder "A4 (" with "30x40" and ")" shows "A4 (30x40)".
    public static String setJoinedText(StringBuilder sb, String s, String suffix, TextView tv) {
        String text = sb.append(s).append(suffix).toString();
        tv.setText(text);
        return text;
    }

    public static String appendIntAndSetText(StringBuilder sb, int n, String suffix, TextView tv) {
        String text = sb.append(n).append(suffix).toString();
        tv.setText(text);
        return text;
    }
}
