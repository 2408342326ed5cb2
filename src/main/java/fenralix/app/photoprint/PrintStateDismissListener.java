/*
 * Handles the dialogs that PrintSettingDismissListener raises after the FaceCheckDialog, and
 * reaches the activity through parent. Mode 0 reads a ProgressDialog the same way as modes 0 and 6
 * there. It sends a notice or a face warning on to FaceCheckNestedDismissListener, shows a toast
 * for the finished flag, or proceeds. Any other mode follows the retry notice: it stores false
 * under photoprint_face_check with commit and then proceeds with the order.
 */
package fenralix.app.photoprint;

import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class PrintStateDismissListener implements DialogInterface.OnDismissListener {
	public final PrintSettingDismissListener parent;
	public final int mode;

	public PrintStateDismissListener(PrintSettingDismissListener parent, int mode) {
        this.mode = mode;
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                ProgressDialog loader = (ProgressDialog) dialog;

                // Flags are checked in the order ready, finished, stopped; with none set the order
                // proceeds.
                if (loader.ready) {
                    Dialog alert = new MessageDialog(parent.activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후 설정/SNS메뉴에서 다시 켤수 있습니다.");
                    alert.setOnDismissListener(new FaceCheckNestedDismissListener(this, 0));
                    alert.show();
                }
                else if (loader.finished) {
                    Toast.makeText(parent.activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                }
                else if (loader.stopped) {
                    // loader.count becomes currentIndex, which FaceCheckNestedDismissListener
                    // later uses to flag or edit the same item.
                    parent.activity.currentIndex = loader.count;

                    // State 1 shows the face warning, state 2 proceeds, and any other state does
                    // nothing.
                    if (loader.state == 1) {
                        Dialog face = new OptionDialog(parent.activity, parent.activity.printInfo.items.get(parent.activity.currentIndex));
                        face.setOnDismissListener(new FaceCheckNestedDismissListener(this, 1));
                        face.show();
                    }
                    else if (loader.state == 2) {
                        parent.activity.proceed(parent.activity.printInfo);
                    }
                }
                else {
                    parent.activity.proceed(parent.activity.printInfo);
                }
                break;
            }
            default: {
                SharedPreferences preferences = parent.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("photoprint_face_check", false);
                // commit completes the write before proceed is called.
                editor.commit();

                parent.activity.proceed(parent.activity.printInfo);
                break;
            }
        }
	}
}
