package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import imageloader.ImageLoader;

/**
 * Stand-in for a renamed image loader library (Universal-Image-Loader style). It decodes a file
 * path, a "file://" URI or an http(s) URL into the ImageView: files at once, URLs through imageloader.ImageLoader.
 * The config's loading, empty and fail images are shown as the load goes; cache flags are ignored.
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;

    public static synchronized ImageDisplayer getInstance() {
        if (instance == null) {
            instance = new ImageDisplayer();
        }
        return instance;
    }

    public void display(String uri, ImageView view, DisplayConfig config) {
        if (uri == null || uri.isEmpty()) {
            show(view, null, config == null ? 0 : config.emptyImageRes);
            return;
        }
        if (uri.startsWith("file://")) {
            uri = uri.substring(7);
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            show(view, BitmapFactory.decodeFile(uri), config == null ? 0 : config.failImageRes);
            return;
        }
        // URLs go through the one image loader of this project (imageloader.ImageLoader).
        int failRes = config == null ? 0 : config.failImageRes;
        new ImageLoader().load(uri).into(view, () -> {
            if (view.getDrawable() == null) {
                view.setImageResource(failRes);
            }
        });
        show(view, null, config == null ? 0 : config.loadingImageRes);
    }

    // Shows the bitmap, or else the given image resource (0 clears the view).
    private static void show(ImageView view, Bitmap bitmap, int fallbackRes) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(fallbackRes);
        }
    }
}
