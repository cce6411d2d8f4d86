/*
 * Runnable that, when run, makes the save button of the owner task's activity unclickable;
 * EnableClickRunnable reverses it.
 */
package com.lansatia.applock.photoMovieVault;

public final class DisableClickRunnable implements Runnable {
    public final LoadImagesFromUrlActivity.LoadImageTask owner;

    public DisableClickRunnable(LoadImagesFromUrlActivity.LoadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.saveButton.setClickable(false);
    }
}
