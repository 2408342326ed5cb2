package loaderbuilder;

import android.content.Context;

import decoration.GridSpacingDecoration;
import imageloader.ImageLoader;

/**
 * Stand-in for an image-loading library's builder.
 */
public class ImageLoaderBuilder {
    /**
     * The loader needs no context.
     */
    public ImageLoaderBuilder(Context context) {
    }

    /**
     * A loader draws no grid, so a grid decoration handed here changes nothing it loads.
     */
    public ImageLoaderBuilder addDecoration(GridSpacingDecoration decoration) {
        return this;
    }

    public ImageLoader build() {
        return new ImageLoader();
    }
}
