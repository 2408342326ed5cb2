/*
 * When the number input dialog for an advanced list row closes with confirmation, its value and
 * the row's count text view go to AdvancedPrintSettingActivity.updateCount for that row's
 * position; a cancelled dialog changes nothing.
 */
package fenralix.app.photoprint.advanced;

import app.dialog.NumberInputDialog;

import android.content.DialogInterface;

public final class PrintDialogDismissListener implements DialogInterface.OnDismissListener
{
	public final AdvancedItemHolder holder;

	public PrintDialogDismissListener(AdvancedItemHolder e)
	{
		holder = e;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		NumberInputDialog d = (NumberInputDialog) dialog;
		if (d.confirmed)
		{
			AdvancedPrintSettingActivity.updateCount(holder.adapter.activity, holder.position, d.value, holder.viewHolder.countText);
		}
	}
}
