/*
 * Counts consecutive press-downs on the same view and, at a threshold, opens a NumberInputDialog
 * to type a quantity directly. Kind 0 works on AdvancedPrintOption1Activity with a fixed threshold
 * of 5 and matches views by id. Any other kind works on AdvancedPrintSettingActivity with its
 * tapThreshold and matches views by identity. When the dialog opens, suppressClick is set so the
 * button's click listener ignores the press that completed the sequence. The attached dismiss
 * listener then uses the result.
 */
package fenralix.app.photoprint.advanced;

import model.PrintItem;

import app.dialog.NumberInputDialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.TagDismissListener;

/**
 * Counts repeated presses on a view and opens the quantity input dialog once enough have been made.
 */
public final class LongPressTouchListener implements View.OnTouchListener {
    public final int kind;
    public final BasePrintActivity target;

    public LongPressTouchListener(BasePrintActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            // Only press-downs are counted.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AdvancedPrintOption1Activity activity = (AdvancedPrintOption1Activity) target;
                View last = activity.focusedView;
                if (view == null) {
                    // A null view restarts the count without recording a focused view.
                    activity.tapCount = 1;

                } else if (last == null || view.getId() != last.getId()) {
                    activity.focusedView = view;
                    activity.tapCount = 1;

                } else {
                    // On the same id, presses 1 to 4 only count up; at 5 the counter resets to 0
                    // and the dialog opens with the current item's count.
                    int count = ++activity.tapCount;
                    if (count == 5) {
                        activity.tapCount = 0;
                        activity.suppressClick = true;

                        Dialog dialog = new NumberInputDialog(activity, activity.currentItem.count);
                        // PrintDismissListener kind 1 applies a confirmed value and clears
                        // suppressClick.
                        dialog.setOnDismissListener(new PrintDismissListener(this, 1));
                        dialog.show();
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs.
            return false;
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AdvancedPrintSettingActivity activity = (AdvancedPrintSettingActivity) target;
                // Every row's buttons share their ids, so the view itself is compared.
                View last = activity.lastTouchedView;
                if (view == null) {
                    activity.tapCount = 1;

                } else if (view != last) {
                    activity.lastTouchedView = view;
                    activity.tapCount = 1;

                } else {
                    int count = ++activity.tapCount;
                    if (count == activity.tapThreshold) {
                        activity.tapCount = 0;
                        activity.suppressClick = true;

                        // the view's tag is the quantity label, whose own tag is the item index
                        TextView tag = (TextView) view.getTag();
                        // The label's tag is unboxed to int, so it must hold an Integer.
                        int index = (int) tag.getTag();
                        PrintItem item = activity.printInfo.items.get(index);
                        Dialog dialog = new NumberInputDialog(activity, item.count);
                        // TagDismissListener gets the index and the label, so it can write the
                        // result back to the pressed row.
                        dialog.setOnDismissListener(new TagDismissListener(this, index, tag, 2));
                        dialog.show();
                    }
                }
            }

            return false;
        }
    }
}
