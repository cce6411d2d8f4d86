/*
 * Opens AddEditLicenseDetailActivity for the tapped license, passing it and its id, with the
 * result returning under request code 502.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.License;
import com.lansatia.applock.wallet.AddEditLicenseDetailActivity;

public final class LicenseClickListener implements View.OnClickListener {
    public final License license;
    public final LicenseAdapter adapter;

    public LicenseClickListener(LicenseAdapter adapter, License license) {
        this.adapter = adapter;
        this.license = license;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditLicenseDetailActivity.class);
        // The current activity gets no onUserLeaveHint for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_license_detail", license);
        // The detail activity must read these same keys.
        intent.putExtra("action_getid_license", license.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 502);
    }
}
