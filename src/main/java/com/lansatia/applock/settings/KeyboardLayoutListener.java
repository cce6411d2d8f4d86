/*
 * Listens for global layout passes on one view and, on each pass, reads the heights of that view
 * and of its root view and computes one fifth of the root view's height.
 */
package com.lansatia.applock.settings;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public KeyboardLayoutListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getRootView().getHeight();
        this.view.getHeight();
        int heightDiff = ((this.view).getRootView().getHeight()) / 5;
    }
}
