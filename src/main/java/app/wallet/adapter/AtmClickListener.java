/*
 * Opens AddEditAtmDetailsActivity for one tapped ATM entry, with the entry and its id as extras,
 * and starts it for a result with request code 102 from the adapter's context, which therefore
 * must be an Activity.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.ATM;
import com.lansatia.applock.wallet.AddEditAtmDetailsActivity;

public final class AtmClickListener implements View.OnClickListener {
    public final AtmAdapter adapter;
    public final ATM atm;
    
    public AtmClickListener(AtmAdapter adapter, ATM atm) {
        this.adapter = adapter;
        this.atm = atm;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditAtmDetailsActivity.class);
        // Keeps onUserLeaveHint from being called on the current activity as the edit screen comes
        // to front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_atm_detail", atm);
        intent.putExtra("action_getid_atm", atm.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 102);
    }
}
