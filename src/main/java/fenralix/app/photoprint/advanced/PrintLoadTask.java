package fenralix.app.photoprint.advanced;

import android.os.AsyncTask;
import android.os.Handler;

import fenralix.app.photoprint.PrintSettingActivity;
import fenralix.app.photoprint.careful.CarefulMessageCallback;
import fenralix.app.photoprint.careful.CarefulPrintSettingActivity;

/**
 * Reloads a settings screen's photos when its notice closes (kind 1 careful, fourcut.PhotoLoadTask
 * 29 standard): the list is bound again, and each row loads its photo.
 */
public class PrintLoadTask extends AsyncTask<Void, Void, Void> {
    public final Object owner;
    public final int kind;

    public PrintLoadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (owner instanceof CarefulPrintSettingActivity) {
            new Handler(new CarefulMessageCallback((CarefulPrintSettingActivity) owner, 0)).sendEmptyMessage(0);
        } else {
            PrintSettingActivity activity = (PrintSettingActivity) owner;
            activity.listView.setAdapter(activity.new SettingItemAdapter());
        }
    }
}
