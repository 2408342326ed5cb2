package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for a renamed image loader library (Universal-Image-Loader style). It decodes a file
 * path, a "file://" URI or an http(s) URL into the ImageView: files at once, URLs on a worker thread.
 * The config's loading, empty and fail images are shown as the load goes; cache flags are ignored.
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;
    private final Handler main = new Handler(Looper.getMainLooper());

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
        show(view, null, config == null ? 0 : config.loadingImageRes);
        String url = uri;
        view.setTag(url);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            main.post(() -> {
                // A later display() on the same view wins.
                if (url.equals(view.getTag())) {
                    show(view, result, config == null ? 0 : config.failImageRes);
                }
            });
        }).start();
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
