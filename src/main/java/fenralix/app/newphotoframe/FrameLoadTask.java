package fenralix.app.newphotoframe;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.dialog.ProgressResultDialog;
import fenralix.app.photoprint.PhotoItem;
import fenralix.app.photoprint.advanced.AdvancedPrintPhotoSelectActivity;
import fenralix.app.photoprint.advanced.PrintDismissListener;
import image.BitmapLoader;
import util.PrintUtils;

/**
 * Kind 23: checks the next of the photo selection's chosen photos (pendingCount are left). A photo
 * smaller than the print size needs asks through ProgressResultDialog, unless applyToAll is set;
 * PrintDismissListener (kind 4) adds an accepted one to PhotoCart and starts the next check.
 */
public class FrameLoadTask extends AsyncTask<Void, Void, PhotoItem> {
    public final Object target;
    public final int kind;

    public FrameLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected PhotoItem doInBackground(Void... params) {
        AdvancedPrintPhotoSelectActivity activity = (AdvancedPrintPhotoSelectActivity) target;
        if (activity.pendingCount <= 0) {
            return null;
        }
        PhotoItem photo = activity.chosen.get(activity.chosen.size() - activity.pendingCount);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.path, options);
        photo.width = options.outWidth;
        photo.height = options.outHeight;
        return photo;
    }

    @Override
    protected void onPostExecute(PhotoItem photo) {
        AdvancedPrintPhotoSelectActivity activity = (AdvancedPrintPhotoSelectActivity) target;
        if (photo == null) {
            activity.onCheckDone();
            return;
        }
        ProgressResultDialog dialog = new ProgressResultDialog(activity, photo, String.format("해상도가 낮은 사진입니다. (%dx%d)\n%s 최소 해상도는 %dx%d 입니다.\n그래도 추가하시겠습니까?",
                photo.width, photo.height, PrintUtils.getSizeName(activity.sizeIndex), PrintUtils.getMinWidth(activity.sizeIndex), PrintUtils.getMinHeight(activity.sizeIndex)));
        PrintDismissListener listener = new PrintDismissListener(this, 4);
        if (activity.applyToAll || BitmapLoader.hasEnoughResolution(photo.width, photo.height, activity.sizeIndex)) {
            // Nothing to ask: the photo is added as if the question were answered yes.
            dialog.confirmed = true;
            dialog.applyAll = activity.applyToAll;
            listener.onDismiss(dialog);
        } else {
            dialog.setOnDismissListener(listener);
            dialog.show();
        }
    }
}
