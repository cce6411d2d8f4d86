package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditPassportDetailActivity;

/**
 * Close button (text_close) of the passport delete dialog: closes the dialog and keeps the record.
 */
public final class DeletePassportCancelListener implements View.OnClickListener {

    public final AddEditPassportDetailActivity activity;

    public DeletePassportCancelListener(AddEditPassportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
