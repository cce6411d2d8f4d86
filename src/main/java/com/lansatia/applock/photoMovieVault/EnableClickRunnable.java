/*
 * Runnable that, when run, makes the save button of the owner task's activity clickable again,
 * undoing DisableClickRunnable.
 */
package com.lansatia.applock.photoMovieVault;

public final class EnableClickRunnable implements Runnable {
    public final LoadImagesFromUrlActivity.LoadImageTask owner;

    public EnableClickRunnable(LoadImagesFromUrlActivity.LoadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.saveButton.setClickable(true);
    }
}
