package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the Material text field's minified password-toggle end icon (no served package
 * holds this name). f is the field; q() marks the icon activated while the password shows.
 */
public final class r_2 {
    public EditText f;
    public final View endIcon;

    public r_2(EditText field, View endIcon) {
        this.f = field;
        this.endIcon = endIcon;
    }

    public void q() {
        endIcon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
