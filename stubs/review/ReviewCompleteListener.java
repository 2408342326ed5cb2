package review;

import app.dialog.ReviewClickListener;

/**
 * Stand-in for the review request's on-complete callback. On success the store shows its own
 * review, so the prompt closes; a failure is left to callbacks.FailureHandler.
 */
public final class ReviewCompleteListener {
    public final int kind;
    public final ReviewClickListener listener;
    public final ReviewRequester requester;

    public ReviewCompleteListener(int kind, ReviewClickListener listener, ReviewRequester requester) {
        this.kind = kind;
        this.listener = listener;
        this.requester = requester;
    }

    public void onComplete(ReviewTask task) {
        if (task.error == null) {
            listener.owner.dismiss();
        }
    }
}
