package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class AdvancedDateClickListener implements android.view.View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder viewHolder;

    public AdvancedDateClickListener(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    public void onClick(android.view.View view) {
    }
}
