/*
 * Loads one row's preview bitmap on a background thread with BitmapLoader.loadPreview, then sets
 * it on the row's ImageView on the UI thread. The caller must set view and item before execute, as
 * PrintSettingActivity's adapter does through runUpdate.
 */
package fenralix.app.photoprint;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import image.BitmapLoader;
import model.PrintItem;

/** Redraws one row's preview off the UI thread after its size or date changed. */
public class PrintUpdateTask extends AsyncTask<Void, Void, Bitmap> {
    public final PrintSettingActivity activity;
    public ImageView view;
    public PrintItem item;

    public PrintUpdateTask(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The activity serves as the loader's context.
        return BitmapLoader.loadPreview(activity, item);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
