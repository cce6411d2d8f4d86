/*
 * Opens AddEditEmailAccountDetailActivity for the tapped account, sending the account and its id
 * and asking for a result with request code 802. The adapter's Context must be an Activity, or the
 * cast fails.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.EmailAccount;
import com.lansatia.applock.wallet.AddEditEmailAccountDetailActivity;

public final class EmailAccountClickListener implements View.OnClickListener {
    public final EmailAccount emailAccount;
    public final EmailAccountAdapter adapter;

    public EmailAccountClickListener(EmailAccountAdapter adapter, EmailAccount emailAccount) {
        this.adapter = adapter;
        this.emailAccount = emailAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditEmailAccountDetailActivity.class);
        // Suppresses onUserLeaveHint on the launching activity for this transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_email_account_detail", emailAccount);
        // The detail activity must read these two keys exactly.
        intent.putExtra("action_getid_email_account", emailAccount.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 802);
    }
}
