package app.dialog;

import android.app.Dialog;
import android.content.Context;

import imageloader.ImageLoader;
import loaderbuilder.ImageLoaderBuilder;
import transform.ImageTransform;

/**
 * Preview picker whose grid is LayoutAdapter type 1. styleType ("design", "background" or any
 * other) picks the thumbnail folder and ratio, and orientation ("width" or not) the cell's shape;
 * both must be assigned before a cell is bound.
 */
public final class PreviewDialog extends Dialog {
    public Context context;
    public ImageTransform requestManager;
    public ImageLoader imageLoader;
    public String styleType;
    public String orientation;

    public PreviewDialog(Context activity) {
        super(activity);
        this.context = activity;
        this.imageLoader = new ImageLoaderBuilder(activity).build();
    }
}
