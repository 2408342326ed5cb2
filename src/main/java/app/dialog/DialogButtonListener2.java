/*
 * Click handler for MessageDialog3: index 0 records confirmed as false and any other index records
 * true, then dismisses. The flag is therefore set before the dialog closes.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int index;
    public final MessageDialog3 dialog;

    public DialogButtonListener2(MessageDialog3 dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                this.dialog.confirmed = false;
                this.dialog.dismiss();
                break;
            default:
                this.dialog.confirmed = true;
                this.dialog.dismiss();
        }

    }
}
