/*
 * Collects dismiss handling for several dialogs, chosen by kind, with target holding a different
 * owner in each case. The owner is a PreviewTask, a LongPressTouchListener, an
 * Option2DismissListener, an AdvancedPrintPhotoSelectActivity or a FrameLoadTask. Each branch
 * casts the dialog and target to the types it expects, so pairing a kind with the wrong objects
 * throws ClassCastException.
 */
package fenralix.app.photoprint.advanced;

import model.CartItem;
import model.PhotoCart;

import app.dialog.OptionDialog;
import app.dialog.ProgressResultDialog;
import app.dialog.NumberInputDialog;
import app.dialog.SimpleResultDialog;

import android.content.DialogInterface;
import android.content.Intent;

import tasks.PreviewTask;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.PhotoItem;
import fenralix.app.newphotoframe.FrameLoadTask;

public final class PrintDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public PrintDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 cancels the activity's preview task with interruption allowed.
        if (kind == 0) {
            ((PreviewTask) ((BasePrintActivity) ((PreviewTask) target).activity).previewTask).cancel(true);

        } else if (kind == 1) {
            NumberInputDialog input = (NumberInputDialog) dialog;
            boolean confirmed = input.confirmed;
            AdvancedPrintOption1Activity activity = (AdvancedPrintOption1Activity) ((LongPressTouchListener) target).target;
            if (confirmed) {
                AdvancedPrintOption1Activity.confirmCopyCount(activity, input.value);
            }
            // Cleared whether or not a value was entered, so the next tap on the button counts as
            // a normal click.
            activity.suppressClick = false;

        } else if (kind == 2) {
            OptionDialog option = (OptionDialog) dialog;
            boolean confirmed = option.selected;
            AdvancedPrintOption2Activity activity = ((Option2DismissListener) target).activity;

            if (confirmed) {
                if (option.stop) {
                    activity.proceed(activity.printInfo);
                } else {
                    // checkIndex must still be a valid item index here.
                    activity.printInfo.items.get(activity.checkIndex).faceIgnored = true;
                    activity.runOnUiThread(new UiTaskRunnable(this, 5));
                }
            } else {
                // Declining reopens the option-1 screen at checkIndex so that item can be changed.
                Intent intent = new Intent(activity, AdvancedPrintOption1Activity.class);
                intent.putExtra("PRINT_INFO", activity.printInfo);
                intent.putExtra("fromcart", activity.fromCart);
                intent.putExtra("curIndex", activity.checkIndex);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

        } else if (kind == 3) {
            SimpleResultDialog simpleResult = (SimpleResultDialog) dialog;
            if (simpleResult.confirmed) {
                AdvancedPrintPhotoSelectActivity activity = (AdvancedPrintPhotoSelectActivity) target;
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.onSelectionDone();
            }

        } else {
            ProgressResultDialog progressResult = (ProgressResultDialog) dialog;
            boolean accepted = progressResult.confirmed;
            AdvancedPrintPhotoSelectActivity activity = (AdvancedPrintPhotoSelectActivity) ((FrameLoadTask) target).target;

            if (accepted) {
                // An accepted photo is marked selected and added to the shared PhotoCart under the
                // current album; applyAll is copied into the activity's applyToAll.
                PhotoItem item = progressResult.photo;
                item.selected = true;
                CartItem cartItem = new CartItem();
                cartItem.album = activity.currentAlbum;
                cartItem.photoId = item.id;
                cartItem.selected = true;
                PhotoCart.items.add(cartItem);

                if (progressResult.applyAll) {
                    activity.applyToAll = true;
                } else {
                    activity.applyToAll = false;
                }
            }

            // Decremented for every dismissed dialog, accepted or not; afterwards a new
            // FrameLoadTask built with code 23 is started.
            activity.pendingCount--;

            FrameLoadTask task = new FrameLoadTask(activity, 23);
            task.execute(new Void[0]);
        }
    }
}
