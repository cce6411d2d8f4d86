package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.wallet.AddEditBusinessCardDetailsActivity;

import java.sql.SQLException;

/**
 * Confirm button (text_ok) of the business card delete dialog: deletes the record and closes the screen.
 */
public final class CardDeleteOkListener implements View.OnClickListener {

    public final AddEditBusinessCardDetailsActivity activity;

    public CardDeleteOkListener(AddEditBusinessCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.cardDao.deleteById(activity.getIntent().getIntExtra("action_getid_business_card", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_business_card", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
