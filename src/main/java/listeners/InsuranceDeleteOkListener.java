package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditInsuranceDetailActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the insurance card delete dialog: deletes the record and closes the screen.
 */
public final class InsuranceDeleteOkListener implements View.OnClickListener {

    public final AddEditInsuranceDetailActivity activity;

    public InsuranceDeleteOkListener(AddEditInsuranceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.insuranceDao.deleteById(activity.getIntent().getIntExtra("action_getid_insurance", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_insurance", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
