/*
 * Dialog button listener that only closes its dialog; the unhide prompt's No button uses it.
 */
package com.lansatia.applock.photoMovieVault;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
