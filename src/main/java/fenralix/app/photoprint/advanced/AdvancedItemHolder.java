package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class AdvancedItemHolder {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder viewHolder;

    public AdvancedItemHolder(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }
}
