/*
 * Serves three dialogs, picked by kind, with target cast to a different activity in each. Kind 0
 * removes the current item on the option screen; it either returns to photo selection when nothing
 * is left or shows the neighbouring item. Kind 1 records and applies the chosen option on the
 * photo-select screen. Any other kind empties the setting screen's items and the shared PhotoCart,
 * then returns to photo selection. Both return paths pass printInfo and fromCart, so the select
 * screen gets the same print job.
 */
package fenralix.app.photoprint.advanced;

import model.PhotoCart;

import fenralix.app.ActivityHolder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class ItemRemoveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityHolder target;

    public ItemRemoveClickListener(ActivityHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            AdvancedPrintOption1Activity activity = (AdvancedPrintOption1Activity) target;

            // Removing a middle item leaves currentIndex pointing at the next one, while removing
            // the last item steps it back; for example, with 3 items and index 2 it becomes 1.
            // With a single item the index becomes -1, but the empty branch below leaves before
            // using it.
            if (activity.currentIndex < activity.printInfo.items.size() - 1) {
                activity.printInfo.items.remove(activity.currentIndex);
            } else {
                activity.printInfo.items.remove(activity.currentIndex);
                --activity.currentIndex;
            }

            if (activity.printInfo.items.isEmpty()) {
                // PhotoCart.items is static, so it is cleared together with the print list.
                PhotoCart.items.clear();

                Toast.makeText(activity, "인화할 사진을 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, AdvancedPrintPhotoSelectActivity.class);
                intent.putExtra("PRINT_INFO", activity.printInfo);
                intent.putExtra("fromcart", activity.fromCart);
                activity.startActivity(intent);
                activity.finish();
                // Passing 0 for both animations makes the screen swap immediate.
                activity.overridePendingTransition(0, 0);

            } else {
                activity.updateViews();
                activity.currentItem = activity.printInfo.items.get(activity.currentIndex);
                activity.updateViews();
                activity.messageHandler.sendEmptyMessage(0);
            }

        } else if (kind == 1) {
            AdvancedPrintPhotoSelectActivity activity = (AdvancedPrintPhotoSelectActivity) target;
            // which is the chosen dialog row, stored on the activity before applyOption uses it.
            activity.selectedOption = which;
            activity.applyOption(which);

        } else {
            AdvancedPrintSettingActivity activity = (AdvancedPrintSettingActivity) target;
            activity.printInfo.items.clear();
            PhotoCart.items.clear();

            Intent intent = new Intent(activity, AdvancedPrintPhotoSelectActivity.class);
            intent.putExtra("PRINT_INFO", activity.printInfo);
            intent.putExtra("fromcart", activity.fromCart);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
