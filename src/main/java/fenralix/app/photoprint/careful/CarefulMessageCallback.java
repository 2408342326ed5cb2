/*
 * Handler callback that does one of two jobs on the UI message queue, picked by the mode fixed at
 * construction. Mode 0 fills the settings list of a CarefulPrintSettingActivity with a fresh
 * SettingItemAdapter while a loading dialog is up. Any other mode copies the crop rectangle of a
 * CarefulPrintOption1Activity's CropImageView back into its current PrintItem. The held
 * BasePrintActivity must be the subtype that the mode expects, or the cast throws
 * ClassCastException.
 */
package fenralix.app.photoprint.careful;

import fenralix.app.R;
import model.PrintItem;

import app.dialog.LoadingDialog;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ListView;

import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.CropImageView;

public final class CarefulMessageCallback implements Handler.Callback {
   /**
    * Picks the branch in handleMessage: 0 fills the settings list, and any other value copies the
    * crop.
    */
   public final int mode;
   public final BasePrintActivity activity;

   public CarefulMessageCallback(BasePrintActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final boolean handleMessage(Message message) {
      BasePrintActivity base = this.activity;
      switch (this.mode) {
      case 0: {
         CarefulPrintSettingActivity activity = (CarefulPrintSettingActivity) base;
         // Does no work once the activity is finishing or destroyed, because a dialog cannot be
         // shown on a dead window; the message is still reported as handled.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            LoadingDialog loadingDialog = null;
            // A dialog that fails to show, through lack of memory or a bad window token, is only
            // logged; loadingDialog then stays null and the dismiss below is skipped.
            try {
               loadingDialog = new LoadingDialog(activity);
               loadingDialog.show();
            } catch (OutOfMemoryError | WindowManager.BadTokenException e) {
               Log.e("CarefulPhotoSetting", "ERROR", e);
            }
            ListView listView = activity.findViewById(R.id.list_setting);
            if (listView != null) {
               listView.setItemsCanFocus(false);
               listView.setCacheColorHint(Color.TRANSPARENT);
               // activity.new is needed because SettingItemAdapter is an inner class bound to this
               // activity instance.
               listView.setAdapter(activity.new SettingItemAdapter());
            }
            if (loadingDialog != null) {
               loadingDialog.dismiss();
            }
         }
         return true;
      }
      default: {
         CarefulPrintOption1Activity activity = (CarefulPrintOption1Activity) base;
         CropImageView view = activity.cropView;
         // Until a crop view exists, the item keeps its previous crop values.
         if (view != null) {
            PrintItem item = activity.currentItem;
            float cropLeft = view.cropLeft;
            float offsetX = view.offsetX;
            float scaleX = view.scaleX;
            // Each edge is mapped from view space by taking away the view offset and multiplying
            // by the scale; e.g. cropLeft 150, offsetX 50 and scaleX 2 give 200.
            item.cropLeft = (cropLeft - offsetX) * scaleX;
            item.cropRight = (view.cropRight - offsetX) * scaleX;
            float cropTop = view.cropTop;
            float offsetY = view.offsetY;
            float scaleY = view.scaleY;
            item.cropTop = (cropTop - offsetY) * scaleY;
            item.cropBottom = (view.cropBottom - offsetY) * scaleY;
            // faceIgnored is cleared, so the new crop is checked for faces again.
            item.faceIgnored = false;
         }
         // Returns true in both modes, so the Handler treats every message as consumed.
         return true;
      }
      }
   }
}
