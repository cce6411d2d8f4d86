/*
 * Starts AddEditPassportDetailActivity for one Passport on tap, passing the passport and its id
 * and asking for a result under request code 602. The adapter's Context is cast to Activity for
 * that call, so it must be one.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.Passport;
import com.lansatia.applock.wallet.AddEditPassportDetailActivity;

public final class PassportClickListener implements View.OnClickListener {
    public final Passport passport;
    public final PassportAdapter adapter;

    public PassportClickListener(PassportAdapter adapter, Passport passport) {
        this.adapter = adapter;
        this.passport = passport;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditPassportDetailActivity.class);
        // Avoids an onUserLeaveHint call on the launching activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_passport_detail", passport);
        // The detail activity reads both values back by these keys.
        intent.putExtra("action_getid_passport", passport.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 602);
    }
}
