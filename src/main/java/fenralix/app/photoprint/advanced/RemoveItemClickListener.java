/*
 * Runs when OK is pressed in the removal dialog. It closes the dialog, removes the row's item from
 * printInfo, returns to photo selection if no items remain, and refreshes the list.
 */
package fenralix.app.photoprint.advanced;

import model.PhotoCart;
import model.PrintItem;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final ConfirmDialogOpenListener owner;
    public final Dialog dialog;

    public RemoveItemClickListener(ConfirmDialogOpenListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog closes even if the removal below throws.
        dialog.dismiss();

        try {
            // The item is looked up by the stored position and then removed by object; an
            // out-of-range position throws, and the exception is only logged.
            PrintItem item = owner.adapter.activity.printInfo.items.get(owner.position);
            owner.adapter.activity.printInfo.items.remove(item);

            // with no items left, go back to photo selection
            if (owner.adapter.activity.printInfo.items.isEmpty()) {
                PhotoCart.items.clear();
                Intent intent = new Intent(owner.adapter.activity, AdvancedPrintPhotoSelectActivity.class);
                intent.putExtra("PRINT_INFO", owner.adapter.activity.printInfo);
                intent.putExtra("fromcart", owner.adapter.activity.fromCart);

                owner.adapter.activity.startActivity(intent);
                owner.adapter.activity.finish();
                owner.adapter.activity.overridePendingTransition(0, 0);
            }

            // Also runs on the path where the activity has just been finished.
            owner.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("AdvancedPhotoSetting", "ERROR", e);
        }
    }
}
