/*
 * Opens a list titled 테두리 with two choices when a row's border control is clicked and hands the
 * choice to BorderToggleClickListener, which receives this object and so the adapter, row position
 * and view holder.
 */
package fenralix.app.photoprint.advanced;

import android.app.AlertDialog;

/** Row border control: the border chooser. */
public class TextItemBinding implements android.view.View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;
    public final SettingItemViewHolder viewHolder;

    public TextItemBinding(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position, SettingItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    /**
     * The item order fixes the indices the listener gets: 0 for 테두리있음, 1 for 테두리없음; each click
     * builds a new dialog.
     */
    public void onClick(android.view.View view) {
        new AlertDialog.Builder(adapter.activity).setTitle("테두리").setItems(new String[] {"테두리있음", "테두리없음"}, new BorderToggleClickListener(this)).show();
    }
}
