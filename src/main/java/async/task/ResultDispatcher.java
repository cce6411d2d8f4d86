/*
 * Delivers a finished ResultTask's outcome to its listeners; ResultTask.setResult stores the
 * result and then posts this runnable to the main-thread handler. A non-null value goes to every
 * success listener. Otherwise the result's exception goes to every failure listener, or is logged
 * when there are none. Both paths lock the task and notify from a snapshot of the listener set.
 */
package async.task;

import java.util.ArrayList;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

public final class ResultDispatcher implements Runnable {

    public final ResultTask<?> task;

    public ResultDispatcher(ResultTask<?> resultTask) {
        this.task = resultTask;
    }

    @Override
    public final void run() {
        // No result is stored yet, so no listener is called.
        if (task.result == null) {
            return;
        }
        final LottieResult result = task.result;
        final Object obj = result.getValue();
        if (obj != null) {
            synchronized (task) {
                // Iterate over a copy so listeners may change the set while being notified.
                for (final LottieListener listener : new ArrayList<>(task.successListeners)) {
                    listener.onResult(obj);
                }
            }
        } else {
            Throwable th = result.getException();
            synchronized (task) {
                final ArrayList<LottieListener> listeners = new ArrayList<>(task.failureListeners);
                if (listeners.isEmpty()) {
                    Logger.error("Lottie encountered an error but " +
                            "no failure listener was added:", th);
                } else {
                    for (final LottieListener listener : listeners) {
                        listener.onResult(th);
                    }
                }
            }
        }
    }
}
