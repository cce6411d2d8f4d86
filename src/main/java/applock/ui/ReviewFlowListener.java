/*
 * Takes the completed review-info request from the Play Core review library and passes its
 * ReviewInfo result to the held ReviewManager, which launches the flow on the held activity.
 */
package applock.ui;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the review flow once the request for it succeeds; a failed request shows nothing.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager manager;

    public ReviewFlowListener(int kind, Activity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only on success; on a failed task it would throw instead of returning
        // a ReviewInfo.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
