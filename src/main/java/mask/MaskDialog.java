package mask;

import android.app.Dialog;
import android.content.Context;

import imageloader.ImageLoader;
import loaderbuilder.ImageLoaderBuilder;
import transform.ImageTransform;

/**
 * Mask picker whose grid is LayoutAdapter's default type, with a MaskClickListener. ratio is a
 * cell's height over its width; selectedIndex is the tapped cell, -1 if none.
 */
public final class MaskDialog extends Dialog {
    public Context context;
    public ImageTransform requestManager;
    public ImageLoader imageLoader;
    public float ratio = 1.0F;
    public int selectedIndex = -1;

    public MaskDialog(Context activity) {
        super(activity);
        this.context = activity;
        this.imageLoader = new ImageLoaderBuilder(activity).build();
    }
}
