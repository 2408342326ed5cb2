/*
 * Click handler for the taken-date choice list opened by TakenDateDismissListener. It sets the
 * chosen PrintItem's showDate flag, swaps the row's date icon to match and hands the item to
 * applyItemChange inside a PrintItemChange. It reaches the adapter, row position and view holder
 * through the TakenDateDismissListener's own DateSettingClickListener.
 */
package fenralix.app.photoprint.careful;

import fenralix.app.R;
import model.PrintItem;

import android.content.DialogInterface;

public final class DateChoiceClickListener implements DialogInterface.OnClickListener {
   public final TakenDateDismissListener listener;

   public DateChoiceClickListener(TakenDateDismissListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      DateSettingClickListener settingListener = this.listener.listener;
      PrintItem item = settingListener.adapter.activity.printInfo.items.get(settingListener.position);
      // Choice 0 turns the date on (1), and every other index turns it off (0).
      if (which == 0) {
         item.showDate = 1;
      } else {
         item.showDate = 0;
      }
      if (item.showDate == 1) {
         settingListener.holder.checkImage.setImageResource(R.drawable.icon_date_on);
      } else {
         settingListener.holder.checkImage.setImageResource(R.drawable.icon_date_off);
      }
      PrintItemChange change = new PrintItemChange(settingListener.adapter.activity);
      change.index = settingListener.holder.position;
      change.item = item;
      CarefulPrintSettingActivity.applyItemChange(settingListener.adapter.activity, change);
   }
}
