/*
 * On a row tap, starts AddEditGeneralPurposeDetailActivity with the record and its id as extras.
 * It asks for a result under request code 1402 through the adapter's Context cast to Activity.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.GeneralPurpose;
import com.lansatia.applock.wallet.AddEditGeneralPurposeDetailActivity;

public final class GeneralPurposeClickListener implements View.OnClickListener {
    public final GeneralPurpose generalPurpose;
    public final GeneralPurposeAdapter adapter;

    public GeneralPurposeClickListener(GeneralPurposeAdapter adapter, GeneralPurpose generalPurpose) {
        this.adapter = adapter;
        this.generalPurpose = generalPurpose;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditGeneralPurposeDetailActivity.class);
        // The current activity is not sent onUserLeaveHint for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_general_purpose_detail", generalPurpose);
        // The detail activity reads both values by these keys.
        intent.putExtra("action_getid_general_purpose", generalPurpose.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1402);
    }
}
