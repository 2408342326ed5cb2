/*
 * Handles dialogs the same way FaceCheckDismissListener does, but for dialogs opened one level
 * deeper by a SettingDismissListener, so the activity is reached through parent.parent. Mode 0
 * turns off the photoprint_face_check preference and proceeds. Any other mode reads an
 * OptionDialog and does one of three things: proceeds, marks the current item faceIgnored and
 * posts a FaceCheckResumeRunnable, or, when nothing was selected, restarts
 * CarefulPrintOption1Activity with the print info, cart flag and current index.
 */
package fenralix.app.photoprint.careful;

import app.dialog.OptionDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class NestedDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;
   public final SettingDismissListener parent;

   public NestedDismissListener(SettingDismissListener parent, int mode) {
      this.mode = mode;
      this.parent = parent;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (mode) {
      case 0: {
         SettingDismissListener parent = this.parent;
         SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
         editor.putBoolean("photoprint_face_check", false);
         // apply writes asynchronously, so proceed runs without waiting for the preference to
         // reach storage.
         editor.apply();
         CarefulPrintSettingActivity activity = parent.parent.activity;
         activity.proceed(activity.printInfo);
         return;
      }
      default: {
         OptionDialog optionDialog = (OptionDialog) dialogInterface;
         boolean confirmed = optionDialog.selected;
         PrintSettingDismissListener root = this.parent.parent;
         if (confirmed) {
            if (optionDialog.stop) {
               CarefulPrintSettingActivity activity = root.activity;
               activity.proceed(activity.printInfo);
            } else {
               CarefulPrintSettingActivity activity = root.activity;
               activity.printInfo.items.get(activity.currentIndex).faceIgnored = true;
               // Passes 8 and this listener, where FaceCheckDismissListener passes 7 and itself
               // for the same step.
               root.activity.runOnUiThread(new FaceCheckResumeRunnable(this, 8));
            }
         } else {
            Intent intent = new Intent(root.activity, CarefulPrintOption1Activity.class);
            intent.putExtra("PRINT_INFO", root.activity.printInfo);
            intent.putExtra("fromcart", root.activity.fromCart);
            intent.putExtra("curIndex", root.activity.currentIndex);
            root.activity.startActivity(intent);
            root.activity.finish();
            root.activity.overridePendingTransition(0, 0);
         }
         return;
      }
      }
   }
}
