package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditBusinessCardDetailsActivity;

/**
 * Close button (text_close) of the business card delete dialog: closes the dialog and keeps the record.
 */
public final class CardDeleteCloseListener implements View.OnClickListener {

    public final AddEditBusinessCardDetailsActivity activity;

    public CardDeleteCloseListener(AddEditBusinessCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
