package imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for an image-loading library (load(url).into(view)), built by
 * loaderbuilder.ImageLoaderBuilder. It decodes on background threads and shows on the main thread.
 */
public class ImageLoader {
    final Context context;
    final ExecutorService executor = Executors.newFixedThreadPool(2);
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * A request for an http(s) or file URL, or a plain file path.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }
}
