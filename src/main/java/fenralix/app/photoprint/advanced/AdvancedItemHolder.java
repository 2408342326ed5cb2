/*
 * Opens a number input on a tap of the row's count label in the advanced list. The result goes to
 * PrintDialogDismissListener, which gets this holder's adapter, position and view holder.
 */
package fenralix.app.photoprint.advanced;

import app.dialog.NumberInputDialog;

/** Row count label: the number input for the photo's count. */
public class AdvancedItemHolder implements android.view.View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder viewHolder;

    public AdvancedItemHolder(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    public void onClick(android.view.View view) {
        // The input starts from the photo's current count.
        NumberInputDialog dialog = new NumberInputDialog(adapter.activity, adapter.activity.printInfo.items.get(position).count);
        dialog.setOnDismissListener(new PrintDialogDismissListener(this));
        dialog.show();
    }
}
