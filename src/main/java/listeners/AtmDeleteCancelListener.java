package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditAtmDetailsActivity;

/**
 * Close button (text_close) of the ATM card delete dialog: closes the dialog and keeps the record.
 */
public final class AtmDeleteCancelListener implements View.OnClickListener {

    public final AddEditAtmDetailsActivity activity;

    public AtmDeleteCancelListener(AddEditAtmDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
