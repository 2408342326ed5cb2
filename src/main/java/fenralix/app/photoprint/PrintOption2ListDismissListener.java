package fenralix.app.photoprint;

import android.content.DialogInterface;

import app.dialog.ConfirmDialog;
import util.PrintUtils;

/**
 * Kind 5 follows the option dialog of a face cut found by PrintOption2DismissListener's default
 * kind: the same steps as PrintOption2FaceDismissListener's. Kind 6 follows the size list: the
 * owner (kind 5) takes the size, then a chosen size is confirmed (owner's kind 6).
 */
public class PrintOption2ListDismissListener implements DialogInterface.OnDismissListener {
    public final PrintOption2DismissListener owner;
    public final int kind;

    public PrintOption2ListDismissListener(PrintOption2DismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        if (kind == 5) {
            new PrintOption2FaceDismissListener(owner, 1).onDismiss(dialog);
            return;
        }
        owner.onDismiss(dialog);
        if (owner.activity.selectedSpec >= 0) {
            ConfirmDialog confirm = new ConfirmDialog(owner.activity, PrintUtils.getSpecName(owner.activity.selectedSpec) + " 사이즈를 전체 사진에 적용하시겠습니까?");
            confirm.setOnDismissListener(new PrintOption2DismissListener(owner.activity, 6));
            confirm.show();
        }
    }
}
