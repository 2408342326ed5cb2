package fenralix.app;

import android.content.DialogInterface;
import android.widget.TextView;

import app.dialog.NumberInputDialog;
import fenralix.app.photoprint.advanced.AdvancedPrintSettingActivity;
import fenralix.app.photoprint.advanced.LongPressTouchListener;

/**
 * Follows the number input that five touches on a row's − or + of the advanced settings list open
 * (LongPressTouchListener kind 1, kind 2 here): a confirmed value goes to row index through the
 * change confirm, which redraws the row's count label (tag).
 */
public class TagDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int index;
    public final TextView tag;
    public final int kind;

    public TagDismissListener(Object owner, int index, TextView tag, int kind) {
        this.owner = owner;
        this.index = index;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NumberInputDialog input = (NumberInputDialog) dialog;
        AdvancedPrintSettingActivity activity = (AdvancedPrintSettingActivity) ((LongPressTouchListener) owner).target;
        if (input.confirmed) {
            AdvancedPrintSettingActivity.updateCount(activity, index, input.value, tag);
        }
        // Cleared whether or not a value was confirmed, so the next click is handled normally.
        activity.suppressClick = false;
    }
}
