/*
 * Applies the taken-date choice from the list that TakenDateClickListener opens directly. It sets
 * the item's showDate, switches the row's date icon to match, and runs a PrintUpdateTask to redraw
 * the preview. Adapter, position and holder are all read from the owner.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import android.content.DialogInterface;

public final class TakenDateChoiceClickListener implements DialogInterface.OnClickListener {
	public final TakenDateClickListener owner;

	public TakenDateChoiceClickListener(TakenDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrintSettingActivity.SettingItemAdapter adapter = owner.adapter;
		PrintItem item = adapter.activity.printInfo.items.get(owner.position);

		// Item 0 sets showDate 1 and any other item sets 0; the icon follows showDate.
		if (which == 0) {
			item.showDate = 1;
		}
		else {
			item.showDate = 0;
		}

		// The icon is chosen from showDate after it is set, so it matches the stored value.
		if (item.showDate == 1) {
			owner.holder.dateIcon.setImageResource(R.drawable.icon_date_on);
		}
		else {
			owner.holder.dateIcon.setImageResource(R.drawable.icon_date_off);
		}

		// The preview is redrawn even when the choice leaves showDate unchanged.
		PrintUpdateTask task = new PrintUpdateTask(adapter.activity);
		task.view = owner.holder.previewView;
		task.item = item;
		PrintSettingActivity.runUpdate(adapter.activity, task);
	}
}
