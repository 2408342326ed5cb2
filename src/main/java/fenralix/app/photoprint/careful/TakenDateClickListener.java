/*
 * Click handler for a taken-date choice list driven directly by a DateSettingClickListener; it
 * does the same work as DateChoiceClickListener. It sets the PrintItem's showDate flag from the
 * chosen index, shows the matching date icon in the row and passes the item to applyItemChange in
 * a PrintItemChange.
 */
package fenralix.app.photoprint.careful;

import fenralix.app.R;
import model.PrintItem;

import android.content.DialogInterface;

public final class TakenDateClickListener implements DialogInterface.OnClickListener {
   public final DateSettingClickListener listener;

   public TakenDateClickListener(DateSettingClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      DateSettingClickListener listener = this.listener;
      CarefulPrintSettingActivity.SettingItemAdapter adapter = listener.adapter;
      PrintItem item = adapter.activity.printInfo.items.get(listener.position);
      // Index 0 sets showDate to 1 and every other index sets it to 0, so the icon check below
      // sees only those two values.
      if (which == 0) {
         item.showDate = 1;
      } else {
         item.showDate = 0;
      }
      int checked = item.showDate;
      ItemViewHolder holder = listener.holder;
      if (checked == 1) {
         holder.checkImage.setImageResource(R.drawable.icon_date_on);
      } else {
         holder.checkImage.setImageResource(R.drawable.icon_date_off);
      }
      PrintItemChange change = new PrintItemChange(adapter.activity);
      change.index = holder.position;
      change.item = item;
      CarefulPrintSettingActivity.applyItemChange(adapter.activity, change);
   }
}
