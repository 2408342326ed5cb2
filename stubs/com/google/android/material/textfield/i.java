package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the Material text field's minified dropdown end icon (no served package holds
 * this name). u() opens the field's dropdown list, or closes it when open.
 */
public final class i {
    public final AutoCompleteTextView field;

    public i(AutoCompleteTextView field) {
        this.field = field;
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
