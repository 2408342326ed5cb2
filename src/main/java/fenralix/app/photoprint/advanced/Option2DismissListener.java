/*
 * Reacts to the closing of the apply-to-all screen's face-check progress dialog and of the notice
 * that can follow it. Kind 1 stores photoprint_face_check as false in the fenralix_photo
 * preferences and goes on to print. Kind 0 reads the progress dialog's flags and shows the notice,
 * shows a network toast, opens the option dialog for the flagged photo, or prints.
 */
package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

/**
 * Follows the face check of the advanced apply-to-all screen: kind 0 the check (a face cut opens
 * the option dialog, followed by PrintDismissListener kind 2), kind 1 the notice that turns it off.
 */
public class Option2DismissListener implements DialogInterface.OnDismissListener {
    public final AdvancedPrintOption2Activity activity;
    public final int kind;

    public Option2DismissListener(AdvancedPrintOption2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit().putBoolean("photoprint_face_check", false).apply();
            activity.proceed(activity.printInfo);
            return;
        }
        // Every kind but 1 expects the dismissed dialog to be a ProgressDialog.
        ProgressDialog check = (ProgressDialog) dialog;
        Dialog next;
        // The flags are tested in the order ready, finished, stopped, and the first that holds
        // decides; only the notice and option branches reach the shared show at the end.
        if (check.ready) {
            next = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
            next.setOnDismissListener(new Option2DismissListener(activity, 1));
        } else if (check.finished) {
            Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
            return;
        } else if (check.stopped && check.state == 1) {
            // The check's count becomes the index of the flagged photo and is kept on the
            // activity, so the listener that follows can find it; a count of 2 opens the dialog
            // for the third item.
            activity.checkIndex = check.count;
            next = new OptionDialog(activity, activity.printInfo.items.get(activity.checkIndex));
            next.setOnDismissListener(new PrintDismissListener(this, 2));
        } else {
            // Reached when the check never stopped or stopped with a state other than 1; it prints
            // unless stopped with a state other than 2, in which case nothing happens.
            if (!check.stopped || check.state == 2)
                activity.proceed(activity.printInfo);
            return;
        }
        next.show();
    }
}
