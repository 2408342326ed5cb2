package fenralix.app.photoprint.careful;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.ListView;

import fenralix.app.R;
import image.BitmapLoader;

/**
 * Redraws one row's preview off the UI thread after a change. The row is the given imageView, or
 * else the list's row at index.
 */
public class PrintItemChange extends AsyncTask<Void, Void, Bitmap> {
	public final CarefulPrintSettingActivity activity;
	public int index;
	public model.PrintItem item;
	public ImageView imageView;

	public PrintItemChange(CarefulPrintSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return BitmapLoader.loadPreview(activity, item);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (imageView == null) {
			ListView list = activity.findViewById(R.id.list_setting);
			android.view.View row = list.getChildAt(index - list.getFirstVisiblePosition());
			if (row == null)
				return;
			imageView = row.findViewById(R.id.row_preview);
		}
		imageView.setImageBitmap(bitmap);
	}
}
