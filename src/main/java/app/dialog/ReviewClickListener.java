/*
 * Handles the buttons of a review dialog by action code. It works through the owner's activity and
 * its shared preferences editor.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Action 0 requests the in-app review flow. Action 1 stores true and action 2 stores false under
 * "fenralix_review_flag".
 */
public final class ReviewClickListener
        implements View.OnClickListener {
    public final int action;
    public final ReviewDialog owner;

    public ReviewClickListener(ReviewDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ReviewDialog d = this.owner;
                Activity activity = d.activity;
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself if it has no application context.
                Context context = applicationContext != null ? applicationContext : activity;

                // The manager is passed to the completion listener that receives the review flow
                // request's result, and failures go to the failure handler with code 2. This
                // action does not dismiss the dialog itself.
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                reviewManager.requestReviewFlow();
                reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(2, this, reviewManager)).
                        addOnFailureListener(new FailureHandler(this, 2));
                return;
            }
            case 1: {
                ReviewDialog d = this.owner;
                d.prefsEditor.putBoolean("fenralix_review_flag", true);
                // commit() writes synchronously before the dialog is dismissed; its result is not
                // checked.
                d.prefsEditor.commit();
                d.dismiss();
                return;
            }
            default: {
                ReviewDialog d2 = this.owner;
                d2.prefsEditor.putBoolean("fenralix_review_flag", false);
                d2.prefsEditor.commit();
                d2.dismiss();
                return;
            }
        }
    }
}
