package com.lansatia.applock.photoMovieVault;

import android.content.DialogInterface;

/**
 * Negative-button handler that only closes the dialog and changes no other state.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
