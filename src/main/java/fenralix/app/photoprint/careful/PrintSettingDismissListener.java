/*
 * Central dismiss listener for CarefulPrintSettingActivity's dialogs; the mode fixed at
 * construction tells it which dialog it listens to. Modes 0 and 6 read a ProgressDialog, and modes
 * 1, 3 and 4 read a ConfirmDialog. Mode 2 starts a PrintLoadTask, mode 5 opens photo selection for
 * a picked size, and any other mode reads a FaceCheckDialog. On the face-check path, that dialog
 * opens a ProgressDialog watched by SettingDismissListener, which may open dialogs watched by
 * NestedDismissListener, while modes 0 and 6 here hand theirs to FaceCheckDismissListener. Each
 * chain ends in proceed, a toast, or a return to CarefulPrintOption1Activity, and all of them
 * reach back through this activity field.
 */
package fenralix.app.photoprint.careful;

import model.PrintInfo;

import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.ProgressDialog;
import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.SizePickDialogResult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import fenralix.app.photoprint.advanced.PrintLoadTask;

public final class PrintSettingDismissListener implements DialogInterface.OnDismissListener {
   /**
    * Decides which dialog type onDismiss casts to; if the mode and the dialog do not match, the
    * cast throws ClassCastException.
    */
   public final int mode;
   public final CarefulPrintSettingActivity activity;

   public PrintSettingDismissListener(CarefulPrintSettingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (mode) {
      // The checks run in a fixed order: ready (disabled) first, then finished (no network), then stopped. With
      // none of these set, the flow goes on through proceed.
      case 0: {
         ProgressDialog faceCheckDialog = (ProgressDialog) dialogInterface;
         boolean disabled = faceCheckDialog.ready;
         CarefulPrintSettingActivity activity = this.activity;
         if (disabled) {
            Dialog dialog = new MessageDialog(activity, "\uc54c\ub9bc",
                  "\uba54\uc778 \ud398\uc774\uc9c0\uc5d0\uc11c \uba54\ub274\ubc84\ud2bc\uc744 \ub204\ub974\uc2e0\ud6c4\n\uc124\uc815/SNS\uba54\ub274\uc5d0\uc11c \ub2e4\uc2dc \ucf24\uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            // The later dismissal goes to FaceCheckDismissListener mode 0, which turns off the
            // face-check preference and proceeds.
            dialog.setOnDismissListener(new FaceCheckDismissListener(this, 0));
            dialog.show();
         } else if (faceCheckDialog.finished) {
            // No dialog follows and proceed is not called, so the flow ends with only the toast.
            Toast.makeText(activity,
                  "\ub124\ud2b8\uc6cc\ud06c\uac00 \ubd88\uc548\uc815\ud569\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                  Toast.LENGTH_LONG).show();
         } else if (faceCheckDialog.stopped) {
            // count gives the item index where the check stopped; storing it in currentIndex lets
            // the OptionDialog and its listener act on the same PrintItem.
            activity.currentIndex = faceCheckDialog.count;
            int action = faceCheckDialog.state;
            // State 1 opens an OptionDialog for that item and state 2 goes straight on; any other
            // state ends the flow without proceeding.
            if (action == 1) {
               Dialog dialog = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
               dialog.setOnDismissListener(new FaceCheckDismissListener(this, 1));
               dialog.show();
            } else if (action == 2) {
               activity.proceed(activity.printInfo);
            }
         } else {
            activity.proceed(activity.printInfo);
         }
         return;
      }
      // Modes 1, 3 and 4 act only when the ConfirmDialog was confirmed: mode 1 finishes the
      // activity, and modes 3 and 4 run onBackPressed.
      case 1:
         if (((ConfirmDialog) dialogInterface).confirmed) {
            this.activity.finish();
         }
         return;
      case 2:
         // Runs whatever the dialog's result was, with an empty argument array.
         new PrintLoadTask(this.activity, 1).execute(new Void[0]);
         return;
      case 3:
         if (((ConfirmDialog) dialogInterface).confirmed) {
            this.activity.onBackPressed();
         }
         return;
      case 4:
         if (((ConfirmDialog) dialogInterface).confirmed) {
            this.activity.onBackPressed();
         }
         return;
      case 5: {
         int selectedSize = ((SizePickDialogResult) dialogInterface).selectedIndex;
         // -1 means no size was picked, and then nothing happens.
         if (selectedSize != -1) {
            CarefulPrintSettingActivity activity = this.activity;
            Intent intent = new Intent(activity, CarefulPrintPhotoSelectActivity.class);
            intent.putExtra("PRINT_INFO", activity.printInfo);
            intent.putExtra("PRINT_SIZE", selectedSize);
            intent.putExtra("fromcart", activity.fromCart);
            intent.putExtra("addPhoto", true);
            // Started for a result, so the selection screen reports back to this activity under
            // request code 30.
            activity.startActivityForResult(intent, 30);
            activity.overridePendingTransition(0, 0);
         }
         return;
      }
      // Same flow as mode 0, for the check that FaceCheckResumeRunnable resumes after a photo was
      // accepted.
      case 6: {
         ProgressDialog faceCheckDialog = (ProgressDialog) dialogInterface;
         boolean disabled = faceCheckDialog.ready;
         CarefulPrintSettingActivity activity = this.activity;
         if (disabled) {
            Dialog dialog = new MessageDialog(activity, "\uc54c\ub9bc",
                  "\uba54\uc778 \ud398\uc774\uc9c0\uc5d0\uc11c \uba54\ub274\ubc84\ud2bc\uc744 \ub204\ub974\uc2e0\ud6c4 \uc124\uc815/SNS\uba54\ub274\uc5d0\uc11c \ub2e4\uc2dc \ucf24\uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            // Modes 0 and 6 both pass this listener to FaceCheckDismissListener, so its later
            // steps are the same whichever mode opened them.
            dialog.setOnDismissListener(new FaceCheckDismissListener(this, 0));
            dialog.show();
         } else if (faceCheckDialog.finished) {
            Toast.makeText(activity,
                  "\ub124\ud2b8\uc6cc\ud06c\uac00 \ubd88\uc548\uc815\ud569\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                  Toast.LENGTH_LONG).show();
         } else if (faceCheckDialog.stopped) {
            activity.currentIndex = faceCheckDialog.count;
            int action = faceCheckDialog.state;
            if (action == 1) {
               Dialog dialog = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex));
               dialog.setOnDismissListener(new FaceCheckDismissListener(this, 1));
               dialog.show();
            } else if (action == 2) {
               activity.proceed(activity.printInfo);
            }
         } else {
            activity.proceed(activity.printInfo);
         }
         return;
      }
      // Any mode outside 0–6 treats the dialog as a FaceCheckDialog. printInfo is marked
      // shown before any branch runs, even when the flow goes straight to proceed.
      default: {
         CarefulPrintSettingActivity activity = this.activity;
         PrintInfo printInfo = activity.printInfo;
         printInfo.faceCheckShown = true;
         FaceCheckDialog startDialog = (FaceCheckDialog) dialogInterface;
         // accepted starts the check with a ProgressDialog read by SettingDismissListener mode 0.
         // retry shows a message dialog handled by SettingDismissListener mode 1, which turns off
         // the face-check preference. Only when neither flag is set does it proceed at once.
         if (startDialog.accepted) {
            Dialog dialog = new ProgressDialog(activity, activity.printInfo);
            dialog.setOnDismissListener(new SettingDismissListener(this, 0));
            dialog.show();
         } else if (startDialog.retry) {
            Dialog dialog = new MessageDialog(activity, "\uc54c\ub9bc",
                  "\uba54\uc778 \ud398\uc774\uc9c0\uc5d0\uc11c \uba54\ub274\ubc84\ud2bc\uc744 \ub204\ub974\uc2e0\ud6c4\n\uc124\uc815/SNS\uba54\ub274\uc5d0\uc11c \ub2e4\uc2dc \ucf24\uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            dialog.setOnDismissListener(new SettingDismissListener(this, 1));
            dialog.show();
         } else {
            // The local printInfo is the same object as activity.printInfo and is already flagged
            // faceCheckShown.
            activity.proceed(printInfo);
         }
         return;
      }
      }
   }
}
