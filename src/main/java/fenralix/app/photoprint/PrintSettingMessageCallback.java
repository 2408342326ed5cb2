/*
 * Handler callback that does deferred work for the print screens, with mode picking the screen
 * type that host is cast to. Mode 0 builds the settings list of a PrintSettingActivity while a
 * LoadingDialog is shown. Any other mode copies the crop box from the CropImageView of a
 * PrintOption1Activity into its selected item. The message content is never read, and true is
 * returned on every path, so the Handler treats each message as handled.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.LoadingDialog;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ListView;

public final class PrintSettingMessageCallback implements Handler.Callback {
    public final BasePrintActivity host;
    public final int mode;

    public PrintSettingMessageCallback(BasePrintActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                PrintSettingActivity activity = (PrintSettingActivity) host;
                // A finishing or destroyed activity is skipped before any dialog or view work
                // begins.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return true;
                }

                LoadingDialog dialog = null;
                try {
                    dialog = new LoadingDialog(activity);
                    dialog.show();
                } catch (OutOfMemoryError | WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }

                ListView listView = (ListView) activity.findViewById(R.id.list_setting);
                // The lookup result is stored on the activity even when it is null.
                activity.listView = listView;
                if (listView != null) {
                    listView.setItemsCanFocus(false);
                    activity.listView.setCacheColorHint(Color.TRANSPARENT);
                    // SettingItemAdapter is an inner class, so it is created through the activity
                    // instance.
                    PrintSettingActivity.SettingItemAdapter adapter = activity.new SettingItemAdapter();
                    activity.listView.setAdapter(adapter);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                PrintOption1Activity activity = (PrintOption1Activity) host;

                CropImageView cropView = activity.cropView;
                if (cropView != null) {
                    PrintItem item = activity.selectedItem;
                    // Convert the crop box from view coordinates into image coordinates
                    item.cropLeft = (cropView.cropLeft - cropView.offsetX) * cropView.scaleX;
                    item.cropRight = (cropView.cropRight - cropView.offsetX) * cropView.scaleX;
                    // The vertical edges use offsetY and scaleY in the same way; for example
                    // cropTop 120, offsetY 20 and scaleY 2.5 give (120 - 20) * 2.5 = 250.
                    item.cropTop = (cropView.cropTop - cropView.offsetY) * cropView.scaleY;
                    item.cropBottom = (cropView.cropBottom - cropView.offsetY) * cropView.scaleY;

                    // A new crop clears any earlier face-warning dismissal on the item.
                    item.faceIgnored = false;
                }
                break;
            }
        }

        return true;
    }
}
