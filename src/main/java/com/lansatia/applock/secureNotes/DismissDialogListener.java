/*
 * Closes the dialog whose button was tapped; the title dialog's error alert uses it.
 */
package com.lansatia.applock.secureNotes;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

        public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        }
}
