package ui;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Checks or unchecks a list row's radio and colours its label.
 */
public final class RadioStyle {
    private RadioStyle() {
    }

    public static void applyState(RadioButton rb, boolean checked, String colorHex, TextView label) {
        rb.setChecked(checked);
        label.setTextColor(Color.parseColor(colorHex));
    }
}
