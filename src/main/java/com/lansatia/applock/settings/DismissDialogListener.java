/*
 * Dismisses the dialog whose button was clicked, whatever the button index.
 */
package com.lansatia.applock.settings;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
