package decoration;

import android.content.Context;

import util.AppUtils;

/**
 * Stand-in for an image-loading library's grid spacing: the gap between the cells of a grid with
 * spanCount columns.
 */
public class GridSpacingDecoration {
    final Context context;
    public final int spanCount;
    public int spacing;

    public GridSpacingDecoration(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
    }

    /**
     * Works out the gap in pixels (8dp).
     */
    public GridSpacingDecoration apply() {
        this.spacing = AppUtils.dpToPx(this.context, 8.0F);
        return this;
    }
}
