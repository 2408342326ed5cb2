package fenralix.app.newcalendar.newcalendar_s8;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fenralix.app.photoprint.PrintOption1Activity;
import fenralix.app.photoprint.advanced.AdvancedPrintOption1Activity;
import fenralix.app.photoprint.careful.CarefulPrintOption1Activity;

/**
 * Handler of a screen, by kind. Kind 25 (standard), 26 (advanced) and 27 (careful) option screens: message 0
 * shows the current item's photo, frame, print type, date and crop in the crop view.
 */
public final class MessageHandler extends Handler {
    public final Object owner;
    public final int kind;

    public MessageHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        if (kind == 25) {
            PrintOption1Activity activity = (PrintOption1Activity) owner;
            activity.cropView.show(activity.selectedItem);
        } else if (kind == 26) {
            AdvancedPrintOption1Activity activity = (AdvancedPrintOption1Activity) owner;
            activity.cropImageView.show(activity.currentItem);
        } else if (kind == 27) {
            CarefulPrintOption1Activity activity = (CarefulPrintOption1Activity) owner;
            activity.cropView.show(activity.currentItem);
        }
    }
}
