/*
 * Applies the taken-date choice from the list that TakenDateDismissListener opens after the notice
 * dialog. It reaches the row through owner.owner, sets showDate, updates the date icon and redraws
 * the preview with a PrintUpdateTask.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import android.content.DialogInterface;

public final class TakenDateChoiceListener implements DialogInterface.OnClickListener {
	public final TakenDateDismissListener owner;

	public TakenDateChoiceListener(TakenDateDismissListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TakenDateClickListener listener = owner.owner;
		PrintSettingActivity activity = listener.adapter.activity;
		PrintItem item = activity.printInfo.items.get(listener.position);

		// Item 0 sets showDate 1; any other item sets 0.
		if (which == 0) {
			item.showDate = 1;
		}
		else {
			item.showDate = 0;
		}

		// Icon and preview both follow the showDate just written.
		if (item.showDate == 1) {
			listener.holder.dateIcon.setImageResource(R.drawable.icon_date_on);
		}
		else {
			listener.holder.dateIcon.setImageResource(R.drawable.icon_date_off);
		}

		PrintUpdateTask task = new PrintUpdateTask(activity);
		task.view = listener.holder.previewView;
		task.item = item;
		// The task is bound to this row's preview view and item.
		PrintSettingActivity.runUpdate(activity, task);
	}
}
