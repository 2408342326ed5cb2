package app.util;

import android.content.Context;

import fenralix.app.R;

/**
 * Prices of the desk and wall products, read from the string-array size_prices. Each entry is
 * "productCode option price", e.g. "21 1 15000".
 */
public final class PrintUtils {
    private PrintUtils() {
    }

    // Codes: 21/22 desk standard/large, 23/24 two-tier wall, 30/31 wall. 0 when not listed.
    public static int getPrice(int productCode, int option, Context context) {
        String key = productCode + " " + option + " ";
        for (String entry : context.getResources().getStringArray(R.array.size_prices)) {
            if (entry.startsWith(key)) {
                return Integer.parseInt(entry.substring(key.length()));
            }
        }
        return 0;
    }
}
