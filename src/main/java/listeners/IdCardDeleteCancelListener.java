package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditIdCardDetailActivity;

/**
 * Close button (text_close) of the ID card delete dialog: closes the dialog and keeps the record.
 */
public final class IdCardDeleteCancelListener implements View.OnClickListener {

    public final AddEditIdCardDetailActivity activity;

    public IdCardDeleteCancelListener(AddEditIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
