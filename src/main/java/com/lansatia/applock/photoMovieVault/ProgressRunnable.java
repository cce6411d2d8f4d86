/*
 * Runnable that, when run, passes a one-element Integer array holding 100 to LoadImageTask's
 * static publish method, together with its owner.
 */
package com.lansatia.applock.photoMovieVault;

public final class ProgressRunnable implements Runnable {

    public final LoadImagesFromUrlActivity.LoadImageTask owner;

    public ProgressRunnable(LoadImagesFromUrlActivity.LoadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reports full progress to the task
        LoadImagesFromUrlActivity.LoadImageTask.publish(owner, new Integer[]{100});
    }
}
