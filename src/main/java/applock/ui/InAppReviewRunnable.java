/*
 * Starts a Play Core in-app review request on behalf of the given activity.
 */
package applock.ui;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class InAppReviewRunnable implements Runnable {
    public final FaceDownLockBaseActivity activity;

    public InAppReviewRunnable(FaceDownLockBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context and falls back to the activity when it is null.
        Context reviewContext = applicationContext == null ? context : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
        ReviewFlowListener listener = new ReviewFlowListener(0, activity, reviewManager);
        // The request is asynchronous; the finished task goes to a ReviewFlowListener built with
        // code 0, the activity and this same manager.
        reviewManager.requestReviewFlow().addOnCompleteListener(listener);
    }
}
