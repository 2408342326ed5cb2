/*
 * Lets page script report button names. Bridge calls arrive off the main thread, so each name is
 * posted to the main looper.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class WebButtonBridge {
     public final ReviewDialog host;

    public WebButtonBridge(ReviewDialog reviewDialog) {
        this.host = reviewDialog;
    }

    @JavascriptInterface
    public void buttonClicked(String buttonName) {
        new Handler(Looper.getMainLooper()).post(new tasks.MainThreadAction(2, this, buttonName));
    }
}
