/*
 * Dialog button listener that only dismisses its dialog; it serves as the delete confirmation's
 * negative button.
 */
package com.lansatia.applock.contact;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
