/*
 * Dismiss listener for a NumberInputDialog that passes the entered number to
 * CarefulPrintSettingActivity.updateCount, together with the row position and count TextView held
 * by the owning CountDialogClickListener, but only when the dialog was confirmed.
 */
package fenralix.app.photoprint.careful;

import app.dialog.NumberInputDialog;

import android.content.DialogInterface;
import android.widget.TextView;

public final class CountInputDismissListener implements DialogInterface.OnDismissListener {
   public final CountDialogClickListener listener;

   public CountInputDismissListener(CountDialogClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      NumberInputDialog inputDialog = (NumberInputDialog) dialogInterface;
      // A dialog dismissed without confirming leaves the count as it was.
      if (inputDialog.confirmed) {
         CountDialogClickListener listener = this.listener;
         CarefulPrintSettingActivity activity = listener.adapter.activity;
         int value = inputDialog.value;
         TextView countText = listener.holder.countText;
         CarefulPrintSettingActivity.updateCount(activity, listener.position, value, countText);
      }
   }
}
