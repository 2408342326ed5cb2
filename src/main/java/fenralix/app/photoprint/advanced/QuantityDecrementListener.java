/*
 * Lowers one row's print count by one on click and shows the new value, unless that press just
 * opened the quantity dialog.
 */
package fenralix.app.photoprint.advanced;

import model.PrintItem;

import android.view.View;

/**
 * Decreases the print quantity of an item, never going below one.
 */
public final class QuantityDecrementListener implements View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder holder;

    public QuantityDecrementListener(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AdvancedPrintSettingActivity settingActivity = this.adapter.activity;
        // suppressClick is set by LongPressTouchListener when a press sequence opens the quantity
        // dialog.
        if (!settingActivity.suppressClick) {
            PrintItem item = settingActivity.printInfo.items.get(this.position);

            // Counts below 2 become 1: for example, 3 goes to 2, 1 stays 1, and 0 or a negative
            // value is raised to 1.
            item.count = item.count < 2 ? 1 : item.count - 1;
            this.holder.countText.setText(String.valueOf(item.count));
        } else {
            // the tap that opened the quantity dialog is swallowed once
            adapter.activity.suppressClick = false;
        }
    }
}
