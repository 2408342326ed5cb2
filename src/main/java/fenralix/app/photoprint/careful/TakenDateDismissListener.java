/*
 * Dismiss listener for a CheckDialog tied to one settings row. If the dialog's box was checked, it
 * stores photoprint_taken_date as false in the fenralix_photo preferences. It then opens a list of
 * DateOptions.takenDateItems handled by DateChoiceClickListener, or, when the item has no taken
 * date, shows an InfoDialog instead.
 */
package fenralix.app.photoprint.careful;

import model.PrintItem;

import util.DateOptions;

import app.dialog.CheckDialog;
import app.dialog.InfoDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class TakenDateDismissListener implements DialogInterface.OnDismissListener {
   public final DateSettingClickListener listener;

   public TakenDateDismissListener(DateSettingClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      boolean checked = ((CheckDialog) dialogInterface).checked;
      DateSettingClickListener listener = this.listener;
      CarefulPrintSettingActivity.SettingItemAdapter adapter = listener.adapter;
      // The preference is written before the date check below, and the date list or info dialog
      // still opens whether or not the box was checked.
      if (checked) {
         SharedPreferences.Editor editor = adapter.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
         editor.putBoolean("photoprint_taken_date", false);
         editor.apply();
      }
      ArrayList<PrintItem> items = adapter.activity.printInfo.items;
      int position = listener.position;
      // A null takenDate and an empty one both fall through to the InfoDialog.
      if (items.get(position).takenDate != null && !items.get(position).takenDate.isEmpty()) {
         AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
         builder.setTitle("\ucd2c\uc601\uc77c \uc124\uc815");
         builder.setItems(DateOptions.takenDateItems, new DateChoiceClickListener(this));
         builder.create().show();
         return;
      }
      new InfoDialog(adapter.activity,
            "\uc120\ud0dd\ud558\uc2e0 \uc0ac\uc9c4\uc758 EXIF \uc815\ubcf4\uc5d0\n\ucd2c\uc601\uc77c\uc774 \uc5c6\uc5b4 \uc785\ub825\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
            1).show();
   }
}
