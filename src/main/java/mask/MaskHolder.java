package mask;

import android.view.View;

import app.dialog.LayoutHolder;

/**
 * Thumbnail cell of the MaskDialog grid (LayoutAdapter's default type).
 */
public final class MaskHolder extends LayoutHolder {
    public MaskHolder(View itemView) {
        super(itemView);
    }
}
