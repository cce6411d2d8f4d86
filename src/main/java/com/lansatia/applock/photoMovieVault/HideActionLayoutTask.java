/*
 * Runnable that hides the pager activity's row of action buttons by setting it GONE, so it takes
 * no layout space.
 */
package com.lansatia.applock.photoMovieVault;

import android.view.View;

public final class HideActionLayoutTask implements Runnable {

    private final PhotoPagerActivity activity;

    public HideActionLayoutTask(PhotoPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.actionLayout.setVisibility(View.GONE);
    }
}
