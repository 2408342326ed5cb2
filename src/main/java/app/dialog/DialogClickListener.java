/*
 * Closes a NumberInputDialog from one of its buttons, first setting its confirmed flag unless the
 * button's index is 0.
 */
package app.dialog;

import android.view.View;

/**
 * Button handler for NumberInputDialog. Index 0 cancels. Any other index confirms.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final NumberInputDialog dialog;

    public DialogClickListener(NumberInputDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This only raises confirmed and never clears it, so a cancel keeps whatever value the
        // dialog already held.
        if (this.index != 0) {
            this.dialog.confirmed = true;
        }
        this.dialog.dismiss();
    }
}
