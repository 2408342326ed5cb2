/*
 * Opens a NumberInputDialog seeded with the current count of the item at position. Its result goes
 * to a PageCountDismissListener, which keeps this listener so it can reach the same adapter,
 * position and row holder when the dialog closes.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.NumberInputDialog;

import android.app.Dialog;
import android.view.View;

public final class CountPickerClickListener implements View.OnClickListener {
	public final PrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder2 holder;

	public CountPickerClickListener(PrintSettingActivity.SettingItemAdapter adapter, int position, ItemViewHolder2 holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		PrintItem item = adapter.activity.printInfo.items.get(position);

		Dialog input = new NumberInputDialog(adapter.activity, item.count);
		// The dismiss listener writes the new value, not this click, so cancelling the input
		// leaves the item unchanged.
		input.setOnDismissListener(new PageCountDismissListener(this));
		input.show();
	}
}
