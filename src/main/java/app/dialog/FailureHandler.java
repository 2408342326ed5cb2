package app.dialog;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The review request's on-failure callback: logs the failure and closes the prompt.
 */
public final class FailureHandler implements OnFailureListener {
    public final ReviewClickListener listener;
    public final int kind;

    public FailureHandler(ReviewClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("ReviewDialog", "review flow failed", e);
        listener.owner.dismiss();
    }
}
