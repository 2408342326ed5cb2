package tasks;

import java.util.Arrays;

import app.dialog.ReviewClickListener;
import app.dialog.WebButtonBridge;

/**
 * Runs a review page button on the main thread: "review", "never" and "later" are
 * ReviewClickListener's actions 0, 1 and 2. Other names are ignored.
 */
public final class MainThreadAction implements Runnable {
    public final int kind;
    public final WebButtonBridge bridge;
    public final String buttonName;

    public MainThreadAction(int kind, WebButtonBridge bridge, String buttonName) {
        this.kind = kind;
        this.bridge = bridge;
        this.buttonName = buttonName;
    }

    @Override
    public final void run() {
        int action = Arrays.asList("review", "never", "later").indexOf(buttonName);
        if (action >= 0) {
            new ReviewClickListener(bridge.host, action).onClick(null);
        }
    }
}
