/*
 * Performs the same pair of dismiss reactions as FaceCheckDismissListener, for the kind 1 branch
 * of Option1DismissListener. In the shown code, the only difference is that the posted UI task is
 * created with code 1 instead of 0. Kind 0 disables the stored face-check preference and proceeds.
 * Otherwise the dialog must be an OptionDialog, and the outcome either proceeds, marks the checked
 * item faceIgnored, or returns the editor to that item.
 */
package fenralix.app.photoprint.advanced;

import app.dialog.OptionDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FaceCheckRetryDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Option1DismissListener owner;

    public FaceCheckRetryDismissListener(Option1DismissListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            Option1DismissListener listener = owner;

            SharedPreferences preferences = listener.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("photoprint_face_check", false);
            // apply() writes asynchronously, so proceed runs without waiting for the write to
            // finish.
            editor.apply();

            listener.activity.proceed(listener.activity.printInfo);

        } else {
            OptionDialog option = (OptionDialog) dialog;
            boolean accepted = option.selected;
            AdvancedPrintOption1Activity activity = owner.activity;

            if (accepted) {
                if (option.stop) {
                    owner.activity.proceed(owner.activity.printInfo);
                } else {
                    activity.printInfo.items.get(activity.checkIndex).faceIgnored = true;
                    owner.activity.runOnUiThread(new UiTaskRunnable(this, 1));
                }
            } else {
                // Declining shows the flagged item so the user can change it, then clears
                // checkIndex.
                activity.currentIndex = activity.checkIndex;
                activity.currentItem = activity.printInfo.items.get(activity.currentIndex);
                activity.updateViews();
                activity.messageHandler.sendEmptyMessage(0);
                activity.checkIndex = -1;
            }
        }
    }
}
