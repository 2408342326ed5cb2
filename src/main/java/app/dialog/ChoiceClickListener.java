package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Rows of the size lists ChoiceDialog2 and OptionPickerDialog. Kind 0 closes without a choice;
 * kinds 1 (radio) and 2 (row) pick the row whose Integer tag is its index.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog owner;

    public ChoiceClickListener(Dialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // A plain close reports no choice.
                if (this.owner instanceof ChoiceDialog2) {
                    ((ChoiceDialog2) this.owner).confirmed = false;
                } else {
                    ((OptionPickerDialog) this.owner).changed = false;
                }
                this.owner.dismiss();
                return;
            default:
                int index = (Integer) v.getTag();
                if (this.owner instanceof ChoiceDialog2) {
                    ((ChoiceDialog2) this.owner).selectOption(index);
                } else {
                    ((OptionPickerDialog) this.owner).selectIndex(index);
                }
        }
    }
}
