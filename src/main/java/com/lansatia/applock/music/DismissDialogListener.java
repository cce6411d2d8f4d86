/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package com.lansatia.applock.music;

import android.content.DialogInterface;

public final class DismissDialogListener  implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
