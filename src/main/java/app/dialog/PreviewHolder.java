package app.dialog;

import android.view.View;

/**
 * Thumbnail cell of the PreviewDialog grid (LayoutAdapter type 1).
 */
public final class PreviewHolder extends LayoutHolder {
    public PreviewHolder(View itemView) {
        super(itemView);
    }
}
