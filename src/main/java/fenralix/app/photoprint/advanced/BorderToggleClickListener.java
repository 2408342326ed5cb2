/*
 * Handles a choice in the border dialog for one setting row. It stores the border flag on that
 * row's print item, switches the row's icon and label to match, and queues a new preview render
 * through the activity.
 */
package fenralix.app.photoprint.advanced;

import fenralix.app.R;
import model.PrintItem;

import android.content.DialogInterface;

public final class BorderToggleClickListener implements DialogInterface.OnClickListener {
    public final TextItemBinding holder;

    public BorderToggleClickListener(TextItemBinding holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdvancedPrintSettingActivity.SettingItemAdapter adapter = holder.adapter;
        PrintItem item = adapter.activity.printInfo.items.get(holder.position);
        // Choice 0 stores 1 (on) and choice 1 stores 0 (off); for example, which=1 gives
        // (1+1)%2=0. Any even choice means on.
        item.border = (which + 1) % 2;

        SettingItemViewHolder h = holder.viewHolder;
        if (item.border == 1) {
            h.borderIcon.setImageResource(R.drawable.icon_border_on);
            h.borderText.setText("테두리있음");
        } else {
            h.borderIcon.setImageResource(R.drawable.icon_border_off);
            h.borderText.setText("테두리없음");
        }

        PreviewBitmapTask task = new PreviewBitmapTask(adapter.activity);
        task.imageView = h.previewImage;
        task.item = item;
        AdvancedPrintSettingActivity.startPreviewTask(adapter.activity, task);
    }
}
