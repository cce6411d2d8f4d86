package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditIdCardDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the ID card delete dialog: deletes the record and closes the screen.
 */
public final class IdCardDeleteOkListener implements View.OnClickListener {

    public final AddEditIdCardDetailActivity activity;

    public IdCardDeleteOkListener(AddEditIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.idCardDao.deleteById(activity.getIntent().getIntExtra("action_getid_id_card", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_id_card", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
