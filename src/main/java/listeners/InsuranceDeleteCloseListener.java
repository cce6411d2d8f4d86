package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditInsuranceDetailActivity;

/**
 * Close button (text_close) of the insurance card delete dialog: closes the dialog and keeps the record.
 */
public final class InsuranceDeleteCloseListener implements View.OnClickListener {

    public final AddEditInsuranceDetailActivity activity;

    public InsuranceDeleteCloseListener(AddEditInsuranceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
