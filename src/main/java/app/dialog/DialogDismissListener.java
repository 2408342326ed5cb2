/*
 * Click handler for ConfirmDialog: index 0 sets confirmed to true before dismissing, while any
 * other index only dismisses and leaves confirmed as it was.
 */
package app.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int index;

    public DialogDismissListener(ConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.confirmed = true;
            this.dialog.dismiss();
        }

    }
}
