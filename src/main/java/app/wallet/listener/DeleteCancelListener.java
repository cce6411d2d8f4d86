package app.wallet.listener;

import android.view.View;

import com.lansatia.applock.wallet.AddEditWebAccountDetailActivity;

/**
 * Close button (text_close) of the web account delete dialog: closes the dialog and keeps the record.
 */
public final class DeleteCancelListener implements View.OnClickListener {

    public final AddEditWebAccountDetailActivity activity;

    public DeleteCancelListener(AddEditWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
