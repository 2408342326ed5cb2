/*
 * Dismiss listener for a confirm dialog on one of three option screens. Only when the
 * ConfirmDialog's confirmed flag is set does it write count into the screen's current photo item
 * and redraw that screen. kind picks the screen class that owner is cast to.
 */
package common;

import app.dialog.ConfirmDialog;

import android.content.DialogInterface;

import fenralix.app.photoprint.PrintOption1Activity;
import fenralix.app.photoprint.advanced.AdvancedPrintOption1Activity;
import fenralix.app.photoprint.careful.CarefulPrintOption1Activity;

/**
 * Follows the confirm "N장으로 변경하시겠습니까?" of an option screen: when it is confirmed, the
 * current photo gets the count. Kind 11 advanced, 12 standard, 13 careful.
 */
public class CountDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Must be of the screen class that matches kind, or the cast throws.
     */
    public final Object owner;
    public final int count;
    public final int kind;

    public CountDismissListener(Object owner, int count, int kind) {
        this.owner = owner;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling or closing without confirming leaves the item and the view untouched.
        if (!((ConfirmDialog) dialog).confirmed) {
            return;
        }
        // Only 11 and 12 are tested. Every other kind, not only 13, takes the careful-screen
        // branch.
        if (kind == 11) {
            AdvancedPrintOption1Activity activity = (AdvancedPrintOption1Activity) owner;
            activity.currentItem.count = count;
            activity.updateViews();
        } else if (kind == 12) {
            PrintOption1Activity activity = (PrintOption1Activity) owner;
            activity.selectedItem.count = count;
            activity.updateOptionView();
        } else {
            CarefulPrintOption1Activity activity = (CarefulPrintOption1Activity) owner;
            activity.currentItem.count = count;
            activity.refreshUi();
        }
    }
}
