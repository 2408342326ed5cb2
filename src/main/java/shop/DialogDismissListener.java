package shop;

import android.content.DialogInterface;

import app.dialog.ChoiceDialog2;
import app.dialog.FrameSizeDialog;

/**
 * Dismiss handling for dialogs opened by FrameSizeDialog. Kind 5: the size list closed, so a chosen
 * size becomes the product and the prices are shown again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final FrameSizeDialog owner;

    public DialogDismissListener(FrameSizeDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 5:
                ChoiceDialog2 c = (ChoiceDialog2) dialog;
                if (c.confirmed) {
                    this.owner.productName = c.selectedValue;
                    this.owner.refresh();
                }
                return;
        }
    }
}
