package com.google.android.gms.internal.ads;

import java.text.DecimalFormat;

/**
 * Stand-in for a minified Play services helper that no served package holds under this name: it
 * appends a formatted number and a suffix, e.g. 12500 and "원" give "12,500원".
 */
public final class b_2 {
    private b_2() {
    }

    public static String p(DecimalFormat format, int value, StringBuilder sb, String suffix) {
        return sb.append(format.format(value)).append(suffix).toString();
    }
}
