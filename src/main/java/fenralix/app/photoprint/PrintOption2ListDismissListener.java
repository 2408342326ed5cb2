package fenralix.app.photoprint;

import android.content.DialogInterface;

/**
 * Follows the option dialog of a face cut found by PrintOption2DismissListener's default kind
 * (kind 5): the same steps as PrintOption2FaceDismissListener's.
 */
public class PrintOption2ListDismissListener implements DialogInterface.OnDismissListener {
    public final PrintOption2DismissListener owner;
    public final int kind;

    public PrintOption2ListDismissListener(PrintOption2DismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        new PrintOption2FaceDismissListener(owner, 1).onDismiss(dialog);
    }
}
