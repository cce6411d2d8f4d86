package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditLicenseDetailActivity;

/**
 * Close button (text_close) of the licence delete dialog: closes the dialog and keeps the record.
 */
public final class LicenseDeleteCloseListener implements View.OnClickListener {

    public final AddEditLicenseDetailActivity activity;

    public LicenseDeleteCloseListener(AddEditLicenseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
