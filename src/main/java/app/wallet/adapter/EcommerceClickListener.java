/*
 * Launches AddEditEcommerceDetailActivity for one record on tap, passing the record and its id. A
 * result is expected under request code 1102 in the launching activity.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.Ecommerce;
import com.lansatia.applock.wallet.AddEditEcommerceDetailActivity;

public final class EcommerceClickListener implements View.OnClickListener {
    public final Ecommerce ecommerce;
    public final EcommerceAdapter adapter;

    public EcommerceClickListener(EcommerceAdapter adapter, Ecommerce ecommerce) {
        this.adapter = adapter;
        this.ecommerce = ecommerce;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditEcommerceDetailActivity.class);
        // The current activity gets no onUserLeaveHint call for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_ecommerce_detail", ecommerce);
        // The receiving activity reads the record and id by these exact keys.
        intent.putExtra("action_getid_ecommerce", ecommerce.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1102);
    }
}
