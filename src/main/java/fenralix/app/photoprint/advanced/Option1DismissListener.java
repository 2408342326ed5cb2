/*
 * Drives the face-check flow of AdvancedPrintOption1Activity by reacting to dialogs as they close,
 * chosen by kind. Kind 2 handles the FaceCheckDialog: accepting starts a ProgressDialog, retry
 * shows a message dialog, and otherwise the job proceeds. Kinds 0 and 1 read a ProgressDialog
 * result the same way and differ mainly in the follow-up listener: FaceCheckDismissListener or
 * FaceCheckRetryDismissListener. Any other kind applies a confirmed NumberInputDialog value as the
 * copy count. Where a result sets checkIndex, the follow-up listeners read it back from the
 * activity.
 */
package fenralix.app.photoprint.advanced;

import model.PrintItem;

import app.dialog.FaceCheckDialog;
import app.dialog.MessageDialog;
import app.dialog.NumberInputDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

public final class Option1DismissListener implements DialogInterface.OnDismissListener {
    /**
     * 0 or 1 means a ProgressDialog, 2 a FaceCheckDialog, and anything else a NumberInputDialog.
     * The dismissed dialog is cast to that type, so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final AdvancedPrintOption1Activity activity;

    public Option1DismissListener(AdvancedPrintOption1Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind != 0) {
            if (kind == 1) {
                ProgressDialog progress = (ProgressDialog) dialog;
                // Flags are tested in the order ready, finished, stopped; the first one set
                // decides the outcome, and if none is set the job proceeds.
                boolean result = progress.ready;
                if (result) {
                    Dialog messageDialog = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
                    messageDialog.setOnDismissListener(new FaceCheckRetryDismissListener(this, 0));
                    messageDialog.show();
                } else {
                    // finished without ready leads only to a toast, and nothing proceeds.
                    result = progress.finished;
                    if (result) {
                        // The user stays on this screen.
                        Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                    } else {
                        result = progress.stopped;
                        if (result) {
                            // progress.count is used as the index of the item the check stopped
                            // on. State 1 opens the option dialog for that item, state 2 proceeds,
                            // and any other state does nothing more.
                            activity.checkIndex = progress.count;
                            int state = progress.state;
                            if (state == 1) {
                                final PrintItem item = activity.printInfo.items.get(activity.checkIndex);
                                Dialog optionDialog = new OptionDialog(activity, item);
                                optionDialog.setOnDismissListener(new FaceCheckRetryDismissListener(this, 1));
                                optionDialog.show();
                            } else if (state == 2) {
                                activity.proceed(activity.printInfo);
                            }
                        } else {
                            activity.proceed(activity.printInfo);
                        }
                    }
                }
            } else if (kind == 2) {
                // Set before branching, so the print job records that the check dialog was shown
                // whatever the choice.
                activity.printInfo.faceCheckShown = true;
                FaceCheckDialog check = (FaceCheckDialog) dialog;
                if (check.accepted) {
                    Dialog progressDialog = new ProgressDialog(activity, activity.printInfo);
                    // FaceCheckStartDismissListener handles the progress result with kind 0 and
                    // the message with kind 1.
                    progressDialog.setOnDismissListener(new FaceCheckStartDismissListener(this, 0));
                    progressDialog.show();
                } else if (check.retry) {
                    Dialog messageDialog = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
                    messageDialog.setOnDismissListener(new FaceCheckStartDismissListener(this, 1));
                    messageDialog.show();
                } else {
                    activity.proceed(activity.printInfo);
                }
            } else {
                NumberInputDialog input = (NumberInputDialog) dialog;
                boolean confirmed = input.confirmed;
                if (confirmed) {
                    AdvancedPrintOption1Activity option1Activity = this.activity;
                    // Only a confirmed dialog changes the count; cancelling leaves it as it was.
                    AdvancedPrintOption1Activity.confirmCopyCount(option1Activity, input.value);
                }
            }

        } else {
            // Same order of checks as kind 1, but the follow-up dialogs go through
            // FaceCheckDismissListener.
            ProgressDialog progress = (ProgressDialog) dialog;
            boolean result = progress.ready;
            if (result) {
                Dialog messageDialog = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후 설정/SNS메뉴에서 다시 켤수 있습니다.");
                messageDialog.setOnDismissListener(new FaceCheckDismissListener(this, 0));
                messageDialog.show();
            } else {
                result = progress.finished;
                if (result) {
                    Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                } else {
                    result = progress.stopped;
                    if (result) {
                        activity.checkIndex = progress.count;
                        int state = progress.state;
                        if (state == 1) {
                            final PrintItem item = activity.printInfo.items.get(activity.checkIndex);
                            Dialog optionDialog = new OptionDialog(activity, item);
                            optionDialog.setOnDismissListener(new FaceCheckDismissListener(this, 1));
                            optionDialog.show();
                        } else if (state == 2) {
                            activity.proceed(activity.printInfo);
                        }
                    } else {
                        activity.proceed(activity.printInfo);
                    }
                }
            }
        }
    }
}
