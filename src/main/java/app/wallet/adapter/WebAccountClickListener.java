/*
 * Opens AddEditWebAccountDetailActivity for one tapped web account, with the account and its id as
 * extras, and starts it for a result with request code 1202. The launch casts the adapter's
 * context to Activity, so any other context fails there.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.WebAccount;
import com.lansatia.applock.wallet.AddEditWebAccountDetailActivity;

public final class WebAccountClickListener implements View.OnClickListener {
    public final WebAccountAdapter adapter;
    public final WebAccount account;
    
    public WebAccountClickListener(WebAccountAdapter adapter, WebAccount account) {
        this.adapter = adapter;
        this.account = account;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditWebAccountDetailActivity.class);
        // Stops onUserLeaveHint from being called on the current activity as the edit screen comes
        // to front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_web_account_detail", account);
        intent.putExtra("action_getid_web_account", account.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1202);
    }
}
