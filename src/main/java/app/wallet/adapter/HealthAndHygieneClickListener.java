/*
 * Starts AddEditHealthAndHygieneDetailActivity for the tapped record, passing the record and its
 * id. It waits for a result under request code 1502.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.HealthandHygiene;
import com.lansatia.applock.wallet.AddEditHealthAndHygieneDetailActivity;

public final class HealthAndHygieneClickListener implements View.OnClickListener {
    public final HealthandHygiene healthAndHygiene;
    public final HealthAndHygieneAdapter adapter;

    public HealthAndHygieneClickListener(HealthAndHygieneAdapter adapter, HealthandHygiene healthAndHygiene) {
        this.adapter = adapter;
        this.healthAndHygiene = healthAndHygiene;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditHealthAndHygieneDetailActivity.class);
        // Keeps onUserLeaveHint from being called on the launching activity here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // This key mixes a hyphen with underscores; the detail activity must use it character for
        // character.
        intent.putExtra("action_get_health-and_hygiene_detail", healthAndHygiene);
        intent.putExtra("action_getid_health_hygiene", healthAndHygiene.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1502);
    }
}
