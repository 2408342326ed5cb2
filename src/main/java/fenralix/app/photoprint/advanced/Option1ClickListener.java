package fenralix.app.photoprint.advanced;

import android.view.View;

/**
 * Buttons of AdvancedPrintOption1Activity that are not its own click handler. Kind 3 is the border
 * button: the border flips between 1 (테두리있음) and 0 (테두리없음).
 */
public final class Option1ClickListener implements View.OnClickListener {
    public final AdvancedPrintOption1Activity activity;
    public final int kind;

    public Option1ClickListener(AdvancedPrintOption1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            activity.currentItem.border = activity.currentItem.border == 1 ? 0 : 1;
            activity.updateViews();
        }
    }
}
