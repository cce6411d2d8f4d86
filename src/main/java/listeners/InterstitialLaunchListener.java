package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditCreditCardDetailActivity;

/**
 * Close button (text_close) of the credit card delete dialog: closes the dialog and keeps the record.
 */
public final class InterstitialLaunchListener implements View.OnClickListener {

    public final AddEditCreditCardDetailActivity activity;

    public InterstitialLaunchListener(AddEditCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
