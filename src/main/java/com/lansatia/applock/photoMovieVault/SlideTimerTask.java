/*
 * Timer task that posts the slide advance runnable to a Handler on each tick, so the UI work runs
 * on that Handler's thread instead of the Timer thread.
 */
package com.lansatia.applock.photoMovieVault;

import android.os.Handler;

import java.util.TimerTask;

public final class SlideTimerTask extends TimerTask {
    private final Handler handler;
    private final Runnable advanceTask;

    public SlideTimerTask(Handler handler, SlideAdvanceTask task) {
        this.handler = handler;
        this.advanceTask = task;
    }

    @Override
    public final void run() {
        handler.post(advanceTask);
    }
}
