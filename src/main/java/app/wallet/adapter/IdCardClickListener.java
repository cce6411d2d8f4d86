/*
 * Opens AddEditIdCardDetailActivity for the tapped card, passing the card and its id, with the
 * result returning under request code 402.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.IdCard;
import com.lansatia.applock.wallet.AddEditIdCardDetailActivity;

public final class IdCardClickListener implements View.OnClickListener {
    public final IdCard idCard;
    public final IdCardAdapter adapter;

    public IdCardClickListener(IdCardAdapter adapter, IdCard idCard) {
        this.adapter = adapter;
        this.idCard = idCard;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditIdCardDetailActivity.class);
        // No onUserLeaveHint is sent to the current activity for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_id_card_detail", idCard);
        // These keys must match those the detail activity reads.
        intent.putExtra("action_getid_id_card", idCard.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 402);
    }
}
