package async.task;

import android.os.Handler;
import android.os.Looper;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A wrapper around a {@link Callable} that returns a {@link LottieResult}.
 * Provides listeners for convenience.
 * @param <T> The type of the result
 */
public final class ResultTask<T> {
    /**
     * Shared by every task; the cached pool creates threads on demand and reuses idle ones.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public final LinkedHashSet<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a result written on an executor thread is visible to the dispatcher on the main
     * thread.
     */
    public volatile LottieResult<T> result = null;

    public ResultTask(Callable<LottieResult<T>> callable, boolean runNow) {
        // Even when run on the caller's thread, listeners are notified later through the main
        // handler, so ones added right after construction still receive the result.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<T>(e));
            }
        } else {
            // Use an intermediate future task to be able to catch errors
            // thrown directly.
            executor.execute(new CallableFutureTask(callable));
        }
    }

    /**
     * An override of future task to be able to catch thrown and return exceptions in the listener.
     */
    public final class CallableFutureTask extends FutureTask<LottieResult<T>> {
        public CallableFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public final void done() {
            if (isCancelled()) {
                // We don't need to notify any listeners if the task is already canceled.
                return;
            }
            try {
                // get() returns at once because done() runs after completion; an exception from
                // the callable arrives wrapped in ExecutionException.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new LottieResult<T>(e));
            }
        }
    }

    public final void setResult(LottieResult<T> result) {
        // A second result throws, so listeners are notified at most once.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        mainHandler.post(new ResultDispatcher(this));
    }

    public ResultTask() {
        throw null;
    }
}
