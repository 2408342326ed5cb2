package imageloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for an image-loading library (load(url).into(view)), built by
 * loaderbuilder.ImageLoaderBuilder. It decodes on two shared background threads and shows on the
 * main thread.
 */
public class ImageLoader {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A request for an http(s) or file URL, or a plain file path.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }
}
