package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog.FaceCheckDialog;
import app.dialog.MessageDialog;
import app.dialog.ProgressDialog;

/**
 * Follows the face-cut consent of the advanced settings screen (kind 1): the check, the notice
 * that turns it off, or print. Kind 0 only owns the AdvancedDismissListener of a resumed check.
 */
public class AdvancedPrintContext implements DialogInterface.OnDismissListener {
    public final AdvancedPrintSettingActivity activity;
    public final int kind;

    public AdvancedPrintContext(AdvancedPrintSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        activity.printInfo.faceCheckShown = true;
        FaceCheckDialog check = (FaceCheckDialog) dialog;
        Dialog next;
        if (check.accepted) {
            next = new ProgressDialog(activity, activity.printInfo);
            next.setOnDismissListener(new AdvancedDismissListener(this, 0));
        } else if (check.retry) {
            next = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
            next.setOnDismissListener(new AdvancedDismissListener(this, 1));
        } else {
            activity.proceed(activity.printInfo);
            return;
        }
        next.show();
    }
}
