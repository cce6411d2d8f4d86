/*
 * Opens AddEditBankAccountDetailActivity for one tapped bank account, with the account and its id
 * as extras, and starts it for a result with request code 202. The launch casts the adapter's
 * context to Activity, so it fails for any other context.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.BankAccount;
import com.lansatia.applock.wallet.AddEditBankAccountDetailActivity;

public final class BankAccountClickListener implements View.OnClickListener {
    public final BankAccountAdapter adapter;
    public final BankAccount account;
    
    public BankAccountClickListener(BankAccountAdapter adapter, BankAccount account) {
        this.adapter = adapter;
        this.account = account;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditBankAccountDetailActivity.class);
        // Stops onUserLeaveHint from being called on the current activity as the edit screen is
        // brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_bank_account_detail", account);
        intent.putExtra("action_getid_bank_account", account.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 202);
    }
}
