package fenralix.app.photoprint.advanced;

import util.DateOptions;

import app.dialog.InfoDialog;
import app.dialog.CheckDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DateDismissListener implements DialogInterface.OnDismissListener {

    public final AdvancedDateClickListener holder;

    public DateDismissListener(AdvancedDateClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast assumes the dismissed dialog is always a CheckDialog; any other
        // dialog throws ClassCastException.
        boolean dontShowAgain = ((CheckDialog) dialogInterface).checked;
        AdvancedDateClickListener action = this.holder;
        AdvancedPrintSettingActivity.SettingItemAdapter settingItemAdapter = action.adapter;
        // Opting out stores false under "photoprint_taken_date" in "fenralix_photo". The write is
        // asynchronous, and the date menu below still opens this time.
        if (dontShowAgain) {
            settingItemAdapter.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit()
                    .putBoolean("photoprint_taken_date", false)
                    .apply();
        }
        int position = action.position;
        // A null or empty taken date for the item at action.position shows an info dialog and no
        // picker.
        if (settingItemAdapter.activity.printInfo.items.get(position).takenDate == null
                || settingItemAdapter.activity.printInfo.items.get(position).takenDate.isEmpty()) {
            new InfoDialog(settingItemAdapter.activity, "선택하신 사진의 EXIF 정보에\n촬영일이 없어 입력할수 없습니다.", 1).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(settingItemAdapter.activity);
        builder.setTitle("촬영일 설정");
        builder.setItems(DateOptions.takenDateItems, new CaptureDateChoiceListener(this));
        builder.create().show();
    }
}
