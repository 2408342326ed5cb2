package com.google.android.material.datepicker;

/**
 * Stand-in for a minified internal of the Material date picker (no served package holds this
 * name). DispatchClickListener kind 8 calls p(); nothing in this project opens a date picker.
 */
public final class l_2 {
    public void p() {
    }
}
