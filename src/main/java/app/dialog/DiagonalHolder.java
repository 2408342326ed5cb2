package app.dialog;

import android.view.View;

/**
 * Thumbnail cell of the DiagonalDialog grid (LayoutAdapter type 2).
 */
public final class DiagonalHolder extends LayoutHolder {
    public DiagonalHolder(View itemView) {
        super(itemView);
    }
}
