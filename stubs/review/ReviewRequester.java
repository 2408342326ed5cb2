package review;

/**
 * Stand-in for Google Play's in-app review manager. No store is here, so requestFlow() gives a
 * request that has already failed.
 */
public final class ReviewRequester {
    public final reviewcore.ReviewService service;

    public ReviewRequester(reviewcore.ReviewService service) {
        this.service = service;
    }

    public ReviewTask requestFlow() {
        return new ReviewTask(new IllegalStateException("no app store on this device"));
    }
}
