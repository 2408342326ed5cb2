package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the Material text field's minified clear-text end icon (no served package holds
 * this name). i is the field; q() shows the clear icon only while the field holds text.
 */
public final class d_2 {
    public EditText i;
    public final View endIcon;

    public d_2(EditText field, View endIcon) {
        this.i = field;
        this.endIcon = endIcon;
    }

    public void q() {
        endIcon.setVisibility(i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
