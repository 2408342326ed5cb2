/*
 * Dismiss listener for the dialogs opened by PrintSettingDismissListener's FaceCheckDialog branch;
 * it reaches the activity through its parent. Mode 0 reads the face check's ProgressDialog and
 * then opens a message dialog or an OptionDialog handled by NestedDismissListener, shows a toast,
 * or proceeds. Any other mode follows the message dialog: it turns off photoprint_face_check in
 * the fenralix_photo preferences and proceeds.
 */
package fenralix.app.photoprint.careful;

import app.dialog.ProgressDialog;
import app.dialog.MessageDialog;
import app.dialog.OptionDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class SettingDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;
   public final PrintSettingDismissListener parent;

   public SettingDismissListener(PrintSettingDismissListener parent, int mode) {
      this.mode = mode;
      this.parent = parent;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (mode) {
      case 0: {
         // Checks run in order: ready (disabled), then finished (no network), then stopped. With none of these
         // set, the flow proceeds.
         ProgressDialog faceCheckDialog = (ProgressDialog) dialogInterface;
         boolean disabled = faceCheckDialog.ready;
         CarefulPrintSettingActivity activity = this.parent.activity;
         if (disabled) {
            Dialog dialog = new MessageDialog(activity, "\uc54c\ub9bc",
                  "\uba54\uc778 \ud398\uc774\uc9c0\uc5d0\uc11c \uba54\ub274\ubc84\ud2bc\uc744 \ub204\ub974\uc2e0\ud6c4 \uc124\uc815/SNS\uba54\ub274\uc5d0\uc11c \ub2e4\uc2dc \ucf24\uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            // NestedDismissListener mode 0 does the same preference write and proceed as this
            // class's default mode.
            dialog.setOnDismissListener(new NestedDismissListener(this, 0));
            dialog.show();
         } else if (faceCheckDialog.finished) {
            // A finished check shows only a toast; no dialog follows and proceed is not called.
            Toast.makeText(activity,
                  "\ub124\ud2b8\uc6cc\ud06c\uac00 \ubd88\uc548\uc815\ud569\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                  Toast.LENGTH_LONG).show();
         } else if (faceCheckDialog.stopped) {
            // count sets which item the OptionDialog and NestedDismissListener act on.
            activity.currentIndex = faceCheckDialog.count;
            int action = faceCheckDialog.state;
            // State 1 opens an OptionDialog for that item and state 2 proceeds; any other state
            // ends without proceeding.
            if (action == 1) {
               Dialog dialog = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
               dialog.setOnDismissListener(new NestedDismissListener(this, 1));
               dialog.show();
            } else if (action == 2) {
               activity.proceed(activity.printInfo);
            }
         } else {
            activity.proceed(activity.printInfo);
         }
         return;
      }
      default: {
         PrintSettingDismissListener parent = this.parent;
         SharedPreferences.Editor editor = parent.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
         editor.putBoolean("photoprint_face_check", false);
         // apply is asynchronous, so proceed may run before the flag reaches storage.
         editor.apply();
         CarefulPrintSettingActivity activity = parent.activity;
         activity.proceed(activity.printInfo);
         return;
      }
      }
   }
}
