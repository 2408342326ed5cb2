/*
 * Runs after the dialogs that the face check opens in the apply-to-all screen. Kind 1 closes the
 * notice: it turns the check off and prints. Kind 0 reads the ProgressDialog's flags in a fixed
 * order. ready leads to the notice, finished to a network toast, and a stop with state 1 opens
 * that photo's options. Otherwise the job prints, or nothing more happens.
 */
package fenralix.app.photoprint;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

/**
 * Follows the dialogs that PrintOption2DismissListener kind 4 opens after the face-cut consent:
 * kind 0 the check (ProgressDialog), kind 1 the notice that turns the check off before printing.
 */
public class PrintOption2TaskDismissListener implements DialogInterface.OnDismissListener {
    public final PrintOption2DismissListener listener;
    public final int kind;

    public PrintOption2TaskDismissListener(PrintOption2DismissListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        PrintOption2Activity activity = listener.activity;
        if (kind == 1) {
            // commit writes the preference before printing, so the next startPrint skips the check
            // and goes straight to proceed.
            activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit().putBoolean("photoprint_face_check", false).commit();
            activity.proceedWithPrint(activity.printInfo);
            return;
        }
        ProgressDialog check = (ProgressDialog) dialog;
        Dialog next;
        // The order matters: ready is tested before finished and stopped, so the notice wins when
        // several flags are set.
        if (check.ready) {
            next = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
            next.setOnDismissListener(new PrintOption2SubDismissListener(this, 0));
        } else if (check.finished) {
            Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
            return;
        } else if (check.stopped && check.state == 1) {
            activity.currentIndex = check.count;
            // check.count must be a valid item index, since it selects the photo whose options
            // open.
            next = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
            next.setOnDismissListener(new PrintOption2SubDismissListener(this, 1));
        } else {
            // A stop records the index, but only state 2 goes on to print. For example, stopped
            // with state 0 sets currentIndex and ends without printing.
            if (check.stopped)
                activity.currentIndex = check.count;
            if (!check.stopped || check.state == 2)
                activity.proceedWithPrint(activity.printInfo);
            return;
        }
        next.show();
    }
}
