package app.dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * The review request's on-complete callback. On success the store shows its own review, so the
 * prompt closes; a failure is left to FailureHandler.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final ReviewClickListener listener;
    public final ReviewManager requester;

    public ReviewCompleteListener(int kind, ReviewClickListener listener, ReviewManager requester) {
        this.kind = kind;
        this.listener = listener;
        this.requester = requester;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            listener.owner.dismiss();
        }
    }
}
