package callbacks;

import android.util.Log;

import app.dialog.ReviewClickListener;

/**
 * Stand-in for the review request's on-failure callback: logs the failure and closes the prompt.
 */
public final class FailureHandler {
    public final ReviewClickListener listener;
    public final int kind;

    public FailureHandler(ReviewClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onFailure(Exception e) {
        Log.w("ReviewDialog", "review flow failed", e);
        listener.owner.dismiss();
    }
}
