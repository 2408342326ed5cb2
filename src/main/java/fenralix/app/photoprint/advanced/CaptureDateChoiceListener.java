/*
 * Handles a choice from the taken-date dialog for one row of the advanced settings list. The
 * chosen index sets the item's showDate flag and switches the row's date icon to match. It then
 * starts a PreviewBitmapTask that redraws that row's preview with the new setting.
 */
package fenralix.app.photoprint.advanced;

import fenralix.app.R;
import model.PrintItem;

import android.content.DialogInterface;

public final class CaptureDateChoiceListener implements DialogInterface.OnClickListener
{
	public final DateDismissListener holder;

	public CaptureDateChoiceListener(DateDismissListener holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i)
	{
		AdvancedDateClickListener h = holder.holder;
		PrintItem pitem = this.holder.holder.adapter.activity.printInfo.items.get(h.position);
		// Index 0 turns the date on; any other index turns it off.
		if (i == 0)
		{
			pitem.showDate = 1;
		}
		else
		{
			pitem.showDate = 0;
		}
		if (pitem.showDate == 1)
		{
			this.holder.holder.viewHolder.dateImage.setImageResource(R.drawable.icon_date_on);
		}
		else
		{
			this.holder.holder.viewHolder.dateImage.setImageResource(R.drawable.icon_date_off);
		}
		PreviewBitmapTask task = new PreviewBitmapTask(h.adapter.activity);
		task.imageView = this.holder.holder.viewHolder.previewImage;
		task.item = pitem;
		AdvancedPrintSettingActivity.startPreviewTask(h.adapter.activity, task);
	}
}
