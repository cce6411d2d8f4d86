/*
 * Ignores every click; attaching it only makes a view clickable.
 */
package com.lansatia.applock.settings;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
