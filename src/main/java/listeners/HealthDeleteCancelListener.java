package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditHealthAndHygieneDetailActivity;

/**
 * Close button (text_close) of the health and hygiene card delete dialog: closes the dialog and keeps the record.
 */
public final class HealthDeleteCancelListener implements View.OnClickListener {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public HealthDeleteCancelListener(AddEditHealthAndHygieneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
