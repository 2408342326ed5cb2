package review;

/**
 * Stand-in for the store's review request task. It has ended when made: error is null on
 * success, else the failure. Listeners run as they are added.
 */
public final class ReviewTask {
    public final Exception error;

    public ReviewTask(Exception error) {
        this.error = error;
    }

    public ReviewTask addOnCompleteListener(ReviewCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public ReviewTask addOnFailureListener(callbacks.FailureHandler handler) {
        if (error != null) {
            handler.onFailure(error);
        }
        return this;
    }
}
