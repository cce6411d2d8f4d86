package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditBusinessInfoDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the business info record delete dialog: deletes the record and closes the screen.
 */
public final class InfoDeleteOkListener implements View.OnClickListener {

    public final AddEditBusinessInfoDetailActivity activity;

    public InfoDeleteOkListener(AddEditBusinessInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.infoDao.deleteById(activity.getIntent().getIntExtra("action_getid_business_info", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_business_info", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
