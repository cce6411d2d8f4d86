package listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;

import com.lansatia.applock.wallet.AddEditEcommerceDetailActivity;

import java.sql.SQLException;

/**
 * Yes button of the e-commerce account delete dialog: deletes the record and closes the screen.
 */
public final class EcommerceDeleteListener implements DialogInterface.OnClickListener {

    public final AddEditEcommerceDetailActivity activity;

    public EcommerceDeleteListener(AddEditEcommerceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The row id is the one the list sent with the record; a failed delete is only printed.
        try {
            activity.ecommerceDao.deleteById(activity.getIntent().getIntExtra("action_getid_ecommerce", 0));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("action_delete_ecommerce", true);
        // The list reloads when this screen closes.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
