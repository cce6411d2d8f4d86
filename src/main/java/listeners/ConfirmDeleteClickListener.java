package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditGeneralPurposeDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the general purpose record delete dialog: deletes the record and closes the screen.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {

    public final AddEditGeneralPurposeDetailActivity activity;

    public ConfirmDeleteClickListener(AddEditGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.generalPurposeDao.deleteById(activity.getIntent().getIntExtra("action_getid_general_purpose", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_general_purpose", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
