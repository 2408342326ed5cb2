/*
 * Handles the row's taken-date control in the advanced list. While the photoprint_taken_date
 * preference is true, or absent, it shows the CheckDialog notice. Once the preference is false, a
 * photo without an EXIF date gets an info message and a dated photo gets the date chooser. Both
 * the notice path and the chooser path end in a DateDismissListener built around this listener.
 */
package fenralix.app.photoprint.advanced;

import android.app.AlertDialog;
import android.content.Context;

import app.dialog.CheckDialog;
import app.dialog.InfoDialog;
import model.PrintItem;
import util.DateOptions;

/** Row taken-date control: the notice until it is ticked away, then the chooser. */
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
        AdvancedPrintSettingActivity activity = adapter.activity;
        if (activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).getBoolean("photoprint_taken_date", true)) {
            CheckDialog dialog = new CheckDialog(activity);
            dialog.type = 3;
            dialog.setOnDismissListener(new DateDismissListener(this));
            dialog.show();
            return;
        }
        PrintItem item = activity.printInfo.items.get(position);
        // AdvancedPrintPhotoSelectActivity.takenDate returns null when EXIF has no usable date;
        // the empty check also covers blank values.
        if (item.takenDate == null || item.takenDate.isEmpty()) {
            new InfoDialog(activity, "선택하신 사진의 EXIF 정보에\n촬영일이 없어 입력할수 없습니다.", 1).show();
            return;
        }
        // The chosen item reaches the same DateDismissListener type through
        // CaptureDateChoiceListener.
        new AlertDialog.Builder(activity).setTitle("촬영일 설정").setItems(DateOptions.takenDateItems, new CaptureDateChoiceListener(new DateDismissListener(this))).show();
    }
}
