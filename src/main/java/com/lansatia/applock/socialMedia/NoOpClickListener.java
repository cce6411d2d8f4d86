/*
 * Click listener with an empty body; setting it makes a view clickable, so that view absorbs taps.
 */
package com.lansatia.applock.socialMedia;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
