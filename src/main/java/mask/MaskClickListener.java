package mask;

import android.view.View;

/**
 * Picks the tapped MaskDialog cell, whose tag is its position, and closes the dialog.
 */
public final class MaskClickListener implements View.OnClickListener {
    public final MaskDialog owner;

    public MaskClickListener(MaskDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.selectedIndex = (Integer) v.getTag();
        this.owner.dismiss();
    }
}
