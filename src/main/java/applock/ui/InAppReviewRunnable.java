package applock.ui;

import android.content.Context;

import androidx.appcompat.widget.k_2;

import playlog.PlayLogger;

import review.ReviewClient;

import reviewcore.ReviewException;
import reviewcore.ReviewRequest;

import tasks.CompletionListenerEntry;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutor;
import tasks.TaskExecutors;

public final class InAppReviewRunnable implements Runnable {
    public final FaceDownLockBaseActivity activity;

    public InAppReviewRunnable(FaceDownLockBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        Context applicationContext = context.getApplicationContext();
        // The application context is preferred, so the client does not hold the activity. The
        // activity is used only when no application context exists.
        Context reviewContext = applicationContext == null ? context : applicationContext;
        k_2 reviewManager = new k_2(new ReviewClient(reviewContext));
        ReviewClient client = (ReviewClient) reviewManager.b;
        PlayLogger logger = ReviewClient.LOGGER;
        logger.info("requestInAppReview (%s)", client.packageName);
        Task requestReviewFlow;
        // With no Play Store connection the flow is a task that has already failed with a
        // ReviewException.
        if (client.connection == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException exception = new ReviewException(-1, 1);
            requestReviewFlow = new Task<>();
            // The completion flag is set under the task lock. Completing the same task twice
            // throws.
            synchronized (requestReviewFlow.lock) {
                if (requestReviewFlow.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                requestReviewFlow.complete = true;
                requestReviewFlow.exception = exception;
            }
            requestReviewFlow.listenerQueue.flush(requestReviewFlow);
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            client.connection.submit(new ReviewRequest(client, source, source, 3), source);
            requestReviewFlow = source.task;
        }
        ReviewFlowListener listener = new ReviewFlowListener(0, activity, reviewManager);
        TaskExecutor executor = TaskExecutors.DEFAULT;
        requestReviewFlow.listenerQueue.add(new CompletionListenerEntry(executor, listener));
        // The listener is added after the task may already be complete, so this dispatch is needed
        // for it to run at all.
        requestReviewFlow.dispatchIfComplete();
    }
}
