package fenralix.app.photoprint.advanced;

import android.os.Handler;
import android.os.Message;

import model.PrintItem;

import fenralix.app.photoprint.CropImageView;

/**
 * The crop view's callback (kind 1): copies the frame the user set into the current item, in
 * photo pixels, and clears faceIgnored so that the new crop is checked again.
 */
public final class PrintOption1FaceDismissListener implements Handler.Callback {
    public final AdvancedPrintOption1Activity activity;
    public final int kind;

    public PrintOption1FaceDismissListener(AdvancedPrintOption1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        CropImageView view = activity.cropImageView;
        PrintItem item = activity.currentItem;
        item.cropLeft = (view.cropLeft - view.offsetX) * view.scaleX;
        item.cropRight = (view.cropRight - view.offsetX) * view.scaleX;
        item.cropTop = (view.cropTop - view.offsetY) * view.scaleY;
        item.cropBottom = (view.cropBottom - view.offsetY) * view.scaleY;
        item.faceIgnored = false;
        return true;
    }
}
