/*
 * Opens a number input dialog prefilled with the count of the item at this row's position in the
 * careful settings list. The dialog's dismissal goes to CountInputDismissListener, which receives
 * this listener and so can reach the adapter, the position and the row's view holder.
 */
package fenralix.app.photoprint.careful;

import model.PrintItem;

import app.dialog.NumberInputDialog;

import android.view.View;

public final class CountDialogClickListener implements View.OnClickListener
{
	public final CarefulPrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder holder;

	public CountDialogClickListener(CarefulPrintSettingActivity.SettingItemAdapter adp, int pos, ItemViewHolder view)
	{
		adapter = adp;
		position = pos;
		holder = view;
	}

	@Override
	public final void onClick(View v)
	{
		PrintItem pitem = adapter.activity.printInfo.items.get(position);
		NumberInputDialog dlg = new NumberInputDialog(adapter.activity, pitem.count);
		dlg.setOnDismissListener(new CountInputDismissListener(this));
		dlg.show();
	}
}
