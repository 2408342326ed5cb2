/*
 * Starts the taken-date setting for one row. While the stored preference photoprint_taken_date is
 * true, which is also its default, a CheckDialog of type 3 comes first and
 * TakenDateDismissListener continues from there. Otherwise the date list opens at once if the item
 * has a taken date, and an InfoDialog is shown if it has none. The choice from that list is
 * applied by TakenDateChoiceClickListener.
 */
package fenralix.app.photoprint;

import app.dialog.CheckDialog;
import app.dialog.InfoDialog;

import util.DateOptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

public final class TakenDateClickListener implements View.OnClickListener {
	public final PrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder2 holder;

	public TakenDateClickListener(PrintSettingActivity.SettingItemAdapter adapter, int position, ItemViewHolder2 holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences preferences = adapter.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE);
		// A missing preference reads as true, so the notice shows until TakenDateDismissListener
		// stores false.
		boolean showNotice = preferences.getBoolean("photoprint_taken_date", true);
		if (showNotice) {
			CheckDialog dialog = new CheckDialog(adapter.activity);
			dialog.type = 3;
			dialog.setOnDismissListener(new TakenDateDismissListener(this));
			dialog.show();
		}
		else {
			// A null or empty takenDate both count as no date, and the list is not offered.
			if (adapter.activity.printInfo.items.get(position).takenDate == null || adapter.activity.printInfo.items.get(position).takenDate.equals("")) {
				InfoDialog info = new InfoDialog(adapter.activity, "선택하신 사진의 EXIF 정보에\n촬영일이 없어 입력할수 없습니다.", 1);
				info.show();
				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			builder.setTitle("촬영일 설정");
			// The list entries come from DateOptions.takenDateItems, and the index of the tapped
			// entry is passed on as which.
			builder.setItems(DateOptions.takenDateItems, new TakenDateChoiceClickListener(this));

			AlertDialog alert = builder.create();
			alert.show();

		}
	}
}
