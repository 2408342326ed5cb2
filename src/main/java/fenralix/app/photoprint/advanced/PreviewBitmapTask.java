/*
 * Loads one item's preview bitmap off the UI thread. Back on the UI thread, it puts the bitmap
 * into the target ImageView and removes itself from the activity's previewTasks. Callers set item
 * and imageView before the task starts.
 */
package fenralix.app.photoprint.advanced;

import model.PrintItem;

import image.BitmapLoader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

public final class PreviewBitmapTask extends AsyncTask<Void, Integer, Void> {
    public final AdvancedPrintSettingActivity activity;
    /**
     * When true, the task leaves the view untouched but still removes itself from previewTasks.
     */
    public Boolean stopped = false;
    public Bitmap bitmap;
    public PrintItem item;
    public ImageView imageView;

    public PreviewBitmapTask(AdvancedPrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        try {
            // An exception is only logged and leaves bitmap null, which onPostExecute then sets on
            // the view.
            bitmap = BitmapLoader.loadPreview(activity, item);
        } catch (Exception e) {
            Log.e("AdvancedPhotoSetting", "ERROR", e);
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A cancelled task skips both the image update and its removal from previewTasks.
        if (!this.isCancelled()) {
            try {
                if (!this.stopped) {
                    imageView.setImageBitmap(bitmap);
                }

                activity.previewTasks.remove(this);
            } catch (Exception e) {
                Log.e("AdvancedPhotoSetting", "ERROR", e);
            }

        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
