/*
 * Applies a chosen print count to one item of an order after a ChoiceDialog closes, and only if
 * that dialog was confirmed. The mode picks the screen type that holds the order: 0 casts the
 * holder to PrintSettingActivity, 1 to AdvancedPrintSettingActivity, and any other value to
 * CarefulPrintSettingActivity. In each case count is written into printInfo.items at index and
 * shown in countView with digit grouping. The count is fixed at construction, so each listener
 * carries one proposed value.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.ChoiceDialog;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Locale;

import fenralix.app.ActivityHolder;
import fenralix.app.photoprint.advanced.AdvancedPrintSettingActivity;
import fenralix.app.photoprint.careful.CarefulPrintSettingActivity;

public final class CountDismissListener implements DialogInterface.OnDismissListener {
	public final ActivityHolder parent;
	public final int index;
	public final int count;
	public final TextView countView;
	/**
	 * Chooses the screen type that parent is cast to in onDismiss; every value other than 0 and 1
	 * goes to the careful settings screen.
	 */
	public final int mode;

	public CountDismissListener(ActivityHolder parent, int index, int count, TextView countView, int mode) {
        this.mode = mode;
		this.parent = parent;
		this.index = index;
		this.count = count;
		this.countView = countView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                // A dismiss without confirmation leaves both the item and the label unchanged.
                ChoiceDialog choice = (ChoiceDialog) dialog;
                if (choice.confirmed) {
                    PrintSettingActivity activity = (PrintSettingActivity) parent;
                    activity.printInfo.items.get(index).count = count;
                    // %,d groups thousands, so a count of 1200 shows as 1,200 in a locale that
                    // groups with commas.
                    countView.setText(String.format("%,d", count));
                }
                break;
            }
            case 1: {
                ChoiceDialog choice = (ChoiceDialog) dialog;
                if (choice.confirmed) {
                    AdvancedPrintSettingActivity activity = (AdvancedPrintSettingActivity) parent;
                    PrintItem item = activity.printInfo.items.get(index);
                    item.count = count;
                    // Reads item.count back after the write, so the label shows the stored value.
                    countView.setText(String.format(Locale.getDefault(), "%,d", item.count));
                }
                break;
            }
            default: {
                ChoiceDialog choice = (ChoiceDialog) dialog;
                if (choice.confirmed) {
                    CarefulPrintSettingActivity activity = (CarefulPrintSettingActivity) parent;
                    PrintItem item = activity.printInfo.items.get(index);
                    item.count = count;
                    countView.setText(String.format(Locale.getDefault(), "%,d", item.count));
                }
                break;
            }
        }
	}
}
