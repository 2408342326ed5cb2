/*
 * Routes the close of each dialog that PrintSettingActivity shows to its next step, with mode
 * naming which dialog the listener was attached to. Modes 0 and 6 read a ProgressDialog and choose
 * between a notice, a network toast, a face warning for the item at loader.count, or proceeding
 * with the order. They differ only in whether the follow-ups go to PrintNoticeDismissListener or
 * FaceCheckDismissListener. Modes 1, 3 and 4 act on a confirmed ConfirmDialog, 2 starts a
 * PhotoLoadTask, 5 opens photo selection for a chosen size, and any other mode handles the
 * FaceCheckDialog. Nested listeners keep this instance to reach activity.
 */
package fenralix.app.photoprint;

import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.ListChoiceDialog;
import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import fenralix.app.fourcut.PhotoLoadTask;

public final class PrintSettingDismissListener implements DialogInterface.OnDismissListener {
	public final PrintSettingActivity activity;
	/**
	 * Sets which dialog type onDismiss casts to; a mode that does not match the dialog throws
	 * ClassCastException.
	 */
	public final int mode;

	public PrintSettingDismissListener(PrintSettingActivity activity, int mode) {
        this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                ProgressDialog loader = (ProgressDialog) dialog;

                // The loader flags are tested in the order ready, finished, stopped, so the first
                // one set wins; with none set the order proceeds.
                if (loader.ready) {
                    Dialog alert = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
                    alert.setOnDismissListener(new PrintNoticeDismissListener(this, 0));
                    alert.show();
                }
                else if (loader.finished) {
                    Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                }
                else if (loader.stopped) {
                    // loader.count is used as the index of the item where loading stopped, and it
                    // picks the item shown in the OptionDialog.
                    activity.currentIndex = loader.count;

                    // A stopped loader whose state is neither 1 nor 2 leaves the screen as it is.
                    if (loader.state == 1) {
                        Dialog face = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
                        face.setOnDismissListener(new PrintNoticeDismissListener(this, 1));
                        face.show();
                    }
                    else if (loader.state == 2) {
                        activity.proceed(activity.printInfo);
                    }
                }
                else {
                    activity.proceed(activity.printInfo);
                }
                break;
            }
            case 1: {
                ConfirmDialog confirm = (ConfirmDialog) dialog;
                if (confirm.confirmed) {
                    // Confirming closes the screen; declining keeps it open.
                    activity.finish();
                }
                break;
            }
            case 2: {
                // The dialog is not read here, so the task runs however the dialog closed; 29 is
                // passed to the task unchanged.
                new PhotoLoadTask(activity, 29).execute();
                break;
            }
            case 3: {
                ConfirmDialog confirm = (ConfirmDialog) dialog;
                if (confirm.confirmed) {
                    // Confirming goes through onBackPressed, so the activity's back handling runs,
                    // unlike mode 1 which calls finish directly.
                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                ConfirmDialog confirm = (ConfirmDialog) dialog;
                if (confirm.confirmed) {
                    // Behaves the same as mode 3.
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                ListChoiceDialog sizeList = (ListChoiceDialog) dialog;
                int value = sizeList.selectedIndex;
                // -1 is taken as no choice, and nothing opens.
                if (value != -1) {
                    Intent intent = new Intent(activity, PhotoSelectMainActivity.class);
                    // The order travels through PrintCartHolder, the chosen index is sent as
                    // PRINT_SIZE, and the result returns to the activity under request code 30.
                    PrintCartHolder.getInstance().cart = activity.printInfo;
                    intent.putExtra("PRINT_SIZE", value);
                    intent.putExtra("fromcart", activity.fromCart);
                    intent.putExtra("addPhoto", true);

                    activity.startActivityForResult(intent, 30);
                    activity.overridePendingTransition(0, 0);
                }
                break;
            }
            case 6: {
                ProgressDialog loader = (ProgressDialog) dialog;

                if (loader.ready) {
                    Dialog alert = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후 설정/SNS메뉴에서 다시 켤수 있습니다.");
                    // Unlike mode 0, the follow-ups here go to FaceCheckDismissListener.
                    alert.setOnDismissListener(new FaceCheckDismissListener(this, 0));
                    alert.show();
                }
                else if (loader.finished) {
                    Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                }
                else if (loader.stopped) {
                    // Same index handoff as mode 0; FaceCheckDismissListener later reads
                    // currentIndex to flag or edit this item.
                    activity.currentIndex = loader.count;

                    if (loader.state == 1) {
                        Dialog face = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
                        face.setOnDismissListener(new FaceCheckDismissListener(this, 1));
                        face.show();
                    }
                    else if (loader.state == 2) {
                        activity.proceed(activity.printInfo);
                    }
                }
                else {
                    activity.proceed(activity.printInfo);
                }
                break;
            }
            default: {
                // Marked shown before the dialog is read, so every path below sees it set,
                // including the plain order.
                activity.printInfo.faceCheckShown = true;

                FaceCheckDialog check = (FaceCheckDialog) dialog;
                // accepted shows a ProgressDialog for the order and retry shows the notice, both
                // handed on to PrintStateDismissListener; with neither set the order proceeds at
                // once.
                if (check.accepted) {
                    Dialog alert = new ProgressDialog(activity, activity.printInfo);
                    alert.setOnDismissListener(new PrintStateDismissListener(this, 0));
                    alert.show();
                } else if (check.retry) {
                    Dialog alert = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
                    alert.setOnDismissListener(new PrintStateDismissListener(this, 1));
                    alert.show();
                } else {
                    activity.proceed(activity.printInfo);
                }
                break;
            }
        }
	}
}
