/*
 * Dismiss listener for the dialogs that PrintSettingDismissListener opens after a face check, with
 * its behaviour picked by mode. Mode 0 follows the message dialog: it stores photoprint_face_check
 * as false and continues through proceed. Any other mode reads an OptionDialog. A selection either
 * proceeds or marks the current item's face as ignored and resumes checking. No selection reopens
 * CarefulPrintOption1Activity on the current photo.
 */
package fenralix.app.photoprint.careful;

import app.dialog.OptionDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class FaceCheckDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;
   public final PrintSettingDismissListener parent;

   public FaceCheckDismissListener(PrintSettingDismissListener parent, int mode) {
      this.mode = mode;
      this.parent = parent;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (mode) {
      case 0: {
         PrintSettingDismissListener parent = this.parent;
         // The flag is written to the fenralix_photo preferences before proceeding. apply writes it
         // asynchronously.
         SharedPreferences.Editor editor = parent.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
         editor.putBoolean("photoprint_face_check", false);
         editor.apply();
         CarefulPrintSettingActivity activity = parent.activity;
         activity.proceed(activity.printInfo);
         return;
      }
      default: {
         OptionDialog optionDialog = (OptionDialog) dialogInterface;
         boolean confirmed = optionDialog.selected;
         CarefulPrintSettingActivity activity = this.parent.activity;
         if (confirmed) {
            if (optionDialog.stop) {
               activity.proceed(activity.printInfo);
            } else {
               // currentIndex was set from the progress dialog's count before this dialog opened,
               // so the flag lands on the photo where the check stopped.
               activity.printInfo.items.get(activity.currentIndex).faceIgnored = true;
               activity.runOnUiThread(new FaceCheckResumeRunnable(this, 7));
            }
         } else {
            Intent intent = new Intent(activity, CarefulPrintOption1Activity.class);
            intent.putExtra("PRINT_INFO", activity.printInfo);
            intent.putExtra("fromcart", activity.fromCart);
            intent.putExtra("curIndex", activity.currentIndex);
            activity.startActivity(intent);
            activity.finish();
            // Calling overridePendingTransition(0, 0) right after startActivity and finish turns
            // off the switch animation.
            activity.overridePendingTransition(0, 0);
         }
         return;
      }
      }
   }
}
