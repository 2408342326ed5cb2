package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of ConfirmDialog2 and ConfirmDialog3: kind 0 applies, kind 1 cancels, kind 2 only closes.
 * ConfirmDialog3 records the answer in its fields; ConfirmDialog2 has none, so its negative button
 * cancels the dialog (the caller's OnCancelListener runs) and the positive one dismisses it.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog owner;

    public ConfirmClickListener(Dialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner instanceof ConfirmDialog3) {
            ConfirmDialog3 d = (ConfirmDialog3) this.owner;
            d.result = this.kind;
            d.confirmed = this.kind == 0;
            d.canceled = this.kind == 1;
        }
        switch (this.kind) {
            case 1:
                this.owner.cancel();
                return;
            default:
                this.owner.dismiss();
        }
    }
}
