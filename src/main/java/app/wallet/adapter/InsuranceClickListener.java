/*
 * Starts AddEditInsuranceDetailActivity for the tapped record, passing the record and its id. The
 * result is expected under request code 702.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.Insurance;
import com.lansatia.applock.wallet.AddEditInsuranceDetailActivity;

public final class InsuranceClickListener implements View.OnClickListener {
    public final Insurance insurance;
    public final InsuranceAdapter adapter;

    public InsuranceClickListener(InsuranceAdapter adapter, Insurance insurance) {
        this.adapter = adapter;
        this.insurance = insurance;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditInsuranceDetailActivity.class);
        // Spares the launching activity an onUserLeaveHint call for this switch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_insurance_detail", insurance);
        // Read back by the detail activity under these exact keys.
        intent.putExtra("action_getid_insurance", insurance.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 702);
    }
}
