package app.dialog;

import android.view.View;

/**
 * Picks the tapped DiagonalDialog cell, whose tag is its position, and closes the dialog.
 */
public final class DiagonalClickListener implements View.OnClickListener {
    public final DiagonalDialog owner;

    public DiagonalClickListener(DiagonalDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.selectedIndex = (Integer) v.getTag();
        this.owner.dismiss();
    }
}
