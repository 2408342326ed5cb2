/*
 * Opens a two-choice list titled 인화방식 when a row's paper-type control is clicked and hands the
 * pick to PaperTypeClickListener, which receives this object and through it the adapter, row
 * position and view holder.
 */
package fenralix.app.photoprint.advanced;

import android.app.AlertDialog;

/** Row paper-type control: 인화지맞춤 or 이미지맞춤. */
public class ImageItemBinding implements android.view.View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder viewHolder;

    public ImageItemBinding(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    /**
     * A new dialog is built on each click, and the order of the items fixes the indices the
     * listener gets: 0 for 인화지맞춤, 1 for 이미지맞춤.
     */
    public void onClick(android.view.View view) {
        new AlertDialog.Builder(adapter.activity).setTitle("인화방식").setItems(new String[] {"인화지맞춤", "이미지맞춤"}, new PaperTypeClickListener(this)).show();
    }
}
