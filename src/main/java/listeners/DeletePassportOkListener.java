package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditPassportDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the passport delete dialog: deletes the record and closes the screen.
 */
public final class DeletePassportOkListener implements View.OnClickListener {

    public final AddEditPassportDetailActivity activity;

    public DeletePassportOkListener(AddEditPassportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.passportDao.deleteById(activity.getIntent().getIntExtra("action_getid_passport", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_passport", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
