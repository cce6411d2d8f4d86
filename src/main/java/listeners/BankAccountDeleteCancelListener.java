package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditBankAccountDetailActivity;

/**
 * Close button (text_close) of the bank account delete dialog: closes the dialog and keeps the record.
 */
public final class BankAccountDeleteCancelListener implements View.OnClickListener {

    public final AddEditBankAccountDetailActivity activity;

    public BankAccountDeleteCancelListener(AddEditBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
