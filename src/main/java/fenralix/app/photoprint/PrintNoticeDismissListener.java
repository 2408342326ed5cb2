package fenralix.app.photoprint;

import android.content.DialogInterface;

/**
 * Follows the notice (kind 0) and the option dialog (kind 1) of PrintSettingDismissListener mode
 * 0: the same steps as FaceCheckDismissListener, which mode 6 uses.
 */
public class PrintNoticeDismissListener implements DialogInterface.OnDismissListener {
    public final PrintSettingDismissListener owner;
    public final int kind;

    public PrintNoticeDismissListener(PrintSettingDismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        new FaceCheckDismissListener(owner, kind).onDismiss(dialog);
    }
}
