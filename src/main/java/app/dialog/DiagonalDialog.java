package app.dialog;

import android.app.Dialog;
import android.content.Context;

import imageloader.ImageLoader;
import loaderbuilder.ImageLoaderBuilder;
import transform.ImageTransform;

/**
 * Diagonal layout picker whose grid is LayoutAdapter type 2, with a DiagonalClickListener.
 * orientation must be assigned before a cell is bound; selectedIndex is the tapped cell, -1 if none.
 */
public final class DiagonalDialog extends Dialog {
    public Context context;
    public ImageTransform requestManager;
    public ImageLoader imageLoader;
    public String orientation;
    public int selectedIndex = -1;

    public DiagonalDialog(Context activity) {
        super(activity);
        this.context = activity;
        this.imageLoader = new ImageLoaderBuilder(activity).build();
    }
}
