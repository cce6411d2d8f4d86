package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditSocialNetworkDetailActivity;

/**
 * Close button (text_close) of the social network account delete dialog: closes the dialog and keeps the record.
 */
public final class DeleteSocialCancelListener implements View.OnClickListener {

    public final AddEditSocialNetworkDetailActivity activity;

    public DeleteSocialCancelListener(AddEditSocialNetworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
