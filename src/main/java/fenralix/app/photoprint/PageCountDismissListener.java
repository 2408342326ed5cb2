/*
 * Writes the number typed into a NumberInputDialog back to the item chosen by
 * CountPickerClickListener. It passes the row's count label to PrintSettingActivity.applyCount and
 * does nothing if the dialog was not confirmed.
 */
package fenralix.app.photoprint;

import app.dialog.NumberInputDialog;

import android.content.DialogInterface;

public final class PageCountDismissListener implements DialogInterface.OnDismissListener {
	public final CountPickerClickListener picker;

	public PageCountDismissListener(CountPickerClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		NumberInputDialog input = (NumberInputDialog) dialog;
		if (input.confirmed) {
			PrintSettingActivity activity = picker.adapter.activity;
			int count = input.value;
			PrintSettingActivity.applyCount(activity, picker.position, count, picker.holder.countText);
		}
	}
}
