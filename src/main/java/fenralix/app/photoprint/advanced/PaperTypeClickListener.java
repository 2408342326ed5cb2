/*
 * Handles a choice in the paper-fit dialog for one setting row. It stores printType on the row's
 * item, switches the row's icon and label, refreshes the item through BitmapLoader, and queues a
 * new preview render via the activity.
 */
package fenralix.app.photoprint.advanced;

import fenralix.app.R;
import model.PrintItem;

import image.BitmapLoader;

import android.content.DialogInterface;

public final class PaperTypeClickListener implements DialogInterface.OnClickListener {
    public final ImageItemBinding holder;

    public PaperTypeClickListener(ImageItemBinding holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdvancedPrintSettingActivity.SettingItemAdapter adapter = holder.adapter;
        // holder.position indexes printInfo.items, so it must still be in range when the dialog
        // closes.
        PrintItem item = adapter.activity.printInfo.items.get(holder.position);
        // Dialog choices are zero-based but printType is one-based: choice 0 stores 1, and every
        // other value takes the second icon and label.
        item.printType = which + 1;

        SettingItemViewHolder h = holder.viewHolder;
        if (item.printType == 1) {
            h.paperTypeIcon.setImageResource(R.drawable.icon_paper_fit);
            h.paperTypeText.setText("인화지맞춤");
        } else {
            h.paperTypeIcon.setImageResource(R.drawable.icon_image_fit);
            h.paperTypeText.setText("이미지맞춤");
        }

        // Unlike the border change, a paper-fit change calls BitmapLoader.refresh on the item
        // before the new preview task is queued.
        BitmapLoader.refresh(item);
        PreviewBitmapTask task = new PreviewBitmapTask(adapter.activity);
        task.imageView = holder.viewHolder.previewImage;
        task.item = item;
        AdvancedPrintSettingActivity.startPreviewTask(adapter.activity, task);
    }
}
