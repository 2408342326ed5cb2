/*
 * Continues the taken-date flow after the CheckDialog from TakenDateClickListener closes. If its
 * box was checked, photoprint_taken_date is stored as false so later clicks skip the dialog. The
 * date list then opens if the item has a non-empty takenDate, with TakenDateChoiceListener
 * applying the choice; otherwise an InfoDialog is shown.
 */
package fenralix.app.photoprint;

import app.dialog.CheckDialog;
import app.dialog.InfoDialog;

import util.DateOptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class TakenDateDismissListener implements DialogInterface.OnDismissListener {
	public final TakenDateClickListener owner;

	public TakenDateDismissListener(TakenDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		CheckDialog check = (CheckDialog) dialog;
		PrintSettingActivity.SettingItemAdapter adapter = owner.adapter;
		if (check.checked) {
			SharedPreferences preferences = adapter.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("photoprint_taken_date", false);
			// commit completes the write before the next click reads the preference.
			editor.commit();
		}

		// The list opens however the dialog closed; only the checkbox affects the preference.
		if (adapter.activity.printInfo.items.get(owner.position).takenDate != null && !adapter.activity.printInfo.items.get(owner.position).takenDate.equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			builder.setTitle("촬영일 설정");
			builder.setItems(DateOptions.takenDateItems, new TakenDateChoiceListener(this));

			AlertDialog alert = builder.create();
			alert.show();
		}
		else {
			InfoDialog info = new InfoDialog(adapter.activity, "선택하신 사진의 EXIF 정보에\n촬영일이 없어 입력할수 없습니다.", 1);
			info.show();
		}
	}
}
