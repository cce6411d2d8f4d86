/*
 * Dismisses the dialog and turns the given switch off, whichever button was pressed.
 */
package applock.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchUncheckListener implements DialogInterface.OnClickListener {
    public final SwitchCompat switchView;

    public SwitchUncheckListener(SwitchCompat switchCompat) {
        switchView = switchCompat;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        switchView.setChecked(false);
    }
}
