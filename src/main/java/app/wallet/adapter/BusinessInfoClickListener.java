/*
 * Starts AddEditBusinessInfoDetailActivity for one BusinessInfo when its row is tapped, passing
 * the record and its id. The result comes back to the launching activity's onActivityResult under
 * request code 1302.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.BusinessInfo;
import com.lansatia.applock.wallet.AddEditBusinessInfoDetailActivity;

public final class BusinessInfoClickListener implements View.OnClickListener {
    public final BusinessInfo businessInfo;
    public final BusinessInfoAdapter adapter;

    public BusinessInfoClickListener(BusinessInfoAdapter adapter, BusinessInfo businessInfo) {
        this.adapter = adapter;
        this.businessInfo = businessInfo;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditBusinessInfoDetailActivity.class);
        // Keeps the launching activity from receiving onUserLeaveHint for this switch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_business_info_detail", businessInfo);
        // The detail activity must read these same two keys.
        intent.putExtra("action_getid_business_info", businessInfo.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1302);
    }
}
