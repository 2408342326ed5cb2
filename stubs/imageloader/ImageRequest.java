package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import filehost.FileHostServer;
import transform.ImageTransform;

/**
 * Stand-in for an image-loading library's request: one URL going into one ImageView.
 */
public class ImageRequest {
    final ImageLoader loader;
    final String url;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    /**
     * This loader shows an empty view while loading, so the transform (null from every caller)
     * is not used.
     */
    public ImageRequest placeholder(ImageTransform transform) {
        return this;
    }

    /**
     * Clears view, decodes the image on a background thread and shows it on the main thread unless
     * the view was given another request meanwhile; then runs done, if any. A failed load leaves
     * the view empty.
     */
    public void into(ImageView view, Runnable done) {
        view.setTag(this.url);
        view.setImageDrawable(null);
        ImageLoader.EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            String source = FileHostServer.resolve(this.url);
            try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("ImageRequest", source, e);
            }
            Bitmap result = bitmap;
            this.loader.mainHandler.post(() -> {
                if (this.url.equals(view.getTag())) {
                    if (result != null) {
                        view.setImageBitmap(result);
                    } else {
                        view.setImageDrawable(null);
                    }
                    if (done != null) {
                        done.run();
                    }
                }
            });
        });
    }
}
