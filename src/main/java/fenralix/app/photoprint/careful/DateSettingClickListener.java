/*
 * Handles a tap on a row's taken-date setting in the careful settings list. If the
 * photoprint_taken_date preference is true (its default), a CheckDialog of type 3 is shown first.
 * Otherwise, a photo with no taken date gets an information message, and a photo that has one gets
 * a list of DateOptions.takenDateItems whose choice goes to TakenDateClickListener.
 */
package fenralix.app.photoprint.careful;

import model.PrintItem;

import app.dialog.CheckDialog;
import app.dialog.InfoDialog;

import util.DateOptions;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class DateSettingClickListener implements View.OnClickListener
{
	public final CarefulPrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder holder;

	public DateSettingClickListener(CarefulPrintSettingActivity.SettingItemAdapter adp, int pos, ItemViewHolder item)
	{
		adapter = adp;
		position = pos;
		holder = item;
	}

	@Override
	public final void onClick(View v)
	{
		CarefulPrintSettingActivity.SettingItemAdapter adp = adapter;
		if (adp.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).getBoolean("photoprint_taken_date", true))
		{
			CheckDialog dlg = new CheckDialog(adapter.activity);
			dlg.type = 3;
			dlg.setOnDismissListener(new TakenDateDismissListener(this));
			dlg.show();
		}
		else
		{
			ArrayList<PrintItem> list = adapter.activity.printInfo.items;
			// A null takenDate and an empty one are both treated as missing.
			if (list.get(position).takenDate == null || list.get(position).takenDate.isEmpty())
			{
				InfoDialog d = new InfoDialog(adapter.activity, "선택하신 사진의 EXIF 정보에\n촬영일이 없어 입력할수 없습니다.", 1);
				d.show();
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
				builder.setTitle("촬영일 설정");
				builder.setItems(DateOptions.takenDateItems, new TakenDateClickListener(this));
				builder.create().show();
			}
		}
	}
}
