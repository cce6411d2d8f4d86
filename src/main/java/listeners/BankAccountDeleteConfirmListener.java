package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditBankAccountDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the bank account delete dialog: deletes the record and closes the screen.
 */
public final class BankAccountDeleteConfirmListener implements View.OnClickListener {

    public final AddEditBankAccountDetailActivity activity;

    public BankAccountDeleteConfirmListener(AddEditBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.bankAccountDao.deleteById(activity.getIntent().getIntExtra("action_getid_bank_account", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_bank_account", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
