package reviewcore;

import android.content.Context;

/**
 * Stand-in for Google Play's in-app review service. No store is here, so it offers nothing and
 * every review request made through review.ReviewRequester fails.
 */
public final class ReviewService {
    public ReviewService(Context context) {
    }
}
