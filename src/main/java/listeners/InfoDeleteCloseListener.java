package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditBusinessInfoDetailActivity;

/**
 * Close button (text_close) of the business info record delete dialog: closes the dialog and keeps the record.
 */
public final class InfoDeleteCloseListener implements View.OnClickListener {

    public final AddEditBusinessInfoDetailActivity activity;

    public InfoDeleteCloseListener(AddEditBusinessInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
