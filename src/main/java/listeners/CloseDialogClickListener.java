package listeners;

import android.view.View;

import com.lansatia.applock.wallet.AddEditGeneralPurposeDetailActivity;

/**
 * Close button (text_close) of the general purpose record delete dialog: closes the dialog and keeps the record.
 */
public final class CloseDialogClickListener implements View.OnClickListener {

    public final AddEditGeneralPurposeDetailActivity activity;

    public CloseDialogClickListener(AddEditGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
