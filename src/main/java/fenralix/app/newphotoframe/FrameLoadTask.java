package fenralix.app.newphotoframe;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.dialog.ProgressResultDialog;
import fenralix.app.photoprint.PhotoItem;
import fenralix.app.photoprint.advanced.AdvancedPrintPhotoSelectActivity;
import fenralix.app.photoprint.advanced.PrintDismissListener;
import image.BitmapLoader;
import model.CartItem;
import model.PhotoCart;
import util.PrintUtils;

/**
 * Kind 23: checks the next of the photo selection's chosen photos (pendingCount are left). One with
 * the pixels of the print size, or any once applyToAll is set, goes into PhotoCart; a smaller one
 * asks through ProgressResultDialog, whose PrintDismissListener (kind 4) starts the next check.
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
        } else if (activity.applyToAll || BitmapLoader.hasEnoughResolution(photo.width, photo.height, activity.sizeIndex)) {
            photo.selected = true;
            CartItem item = new CartItem();
            item.album = photo.album;
            item.photoId = photo.id;
            item.selected = true;
            PhotoCart.items.add(item);
            activity.pendingCount--;
            new FrameLoadTask(activity, kind).execute(new Void[0]);
        } else {
            ProgressResultDialog dialog = new ProgressResultDialog(activity, photo, String.format("해상도가 낮은 사진입니다. (%dx%d)\n%s 최소 해상도는 %dx%d 입니다.\n그래도 추가하시겠습니까?",
                    photo.width, photo.height, PrintUtils.getSizeName(activity.sizeIndex), PrintUtils.getMinWidth(activity.sizeIndex), PrintUtils.getMinHeight(activity.sizeIndex)));
            dialog.setOnDismissListener(new PrintDismissListener(this, 4));
            dialog.show();
        }
    }
}
