/*
 * Reacts to two dialogs raised by Option1DismissListener on the AdvancedPrintOption1Activity
 * screen, chosen by kind. Kind 0 follows the notice dialog: it turns off the face-check preference
 * and continues with proceed. Any other kind follows the OptionDialog for the item at checkIndex.
 * Accepting either proceeds or marks that item faceIgnored and posts a UI task. Declining moves
 * the editor to that item and clears checkIndex.
 */
package fenralix.app.photoprint.advanced;

import app.dialog.OptionDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FaceCheckDismissListener implements DialogInterface.OnDismissListener {
    /**
     * 0 means the notice-dialog path; any other value means the option-dialog path, whose dialog
     * is cast to OptionDialog.
     */
    public final int kind;
    public final Option1DismissListener owner;

    public FaceCheckDismissListener(Option1DismissListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            // The preference is written off with apply(), which saves
            // asynchronously, and then the flow proceeds.
            SharedPreferences.Editor editor = owner.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
            editor.putBoolean("photoprint_face_check", false);
            editor.apply();
            owner.activity.proceed(owner.activity.printInfo);

        } else {
            OptionDialog option = (OptionDialog) dialog;
            boolean accepted = option.selected;
            AdvancedPrintOption1Activity activity = owner.activity;

            if (accepted) {
                if (option.stop) {
                    owner.activity.proceed(owner.activity.printInfo);
                } else {
                    // checkIndex must still hold a valid item index here; it was set from the
                    // progress dialog before this dialog opened.
                    activity.printInfo.items.get(activity.checkIndex).faceIgnored = true;
                    owner.activity.runOnUiThread(new UiTaskRunnable(this, 0));
                }
            } else {
                // jump to the item that was flagged
                activity.currentIndex = activity.checkIndex;
                activity.currentItem = activity.printInfo.items.get(activity.currentIndex);

                activity.updateViews();
                activity.messageHandler.sendEmptyMessage(0);
                // Reset to -1 only after the index has been used to pick currentItem.
                activity.checkIndex = -1;
            }
        }
    }
}
