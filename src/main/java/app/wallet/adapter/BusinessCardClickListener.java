/*
 * Opens AddEditBusinessCardDetailsActivity for one tapped business card, with the card and its id
 * as extras, and starts it for a result with request code 1002. The launch casts the adapter's
 * context to Activity, so that context has to be one.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.BusinessCard;
import com.lansatia.applock.wallet.AddEditBusinessCardDetailsActivity;

public final class BusinessCardClickListener implements View.OnClickListener {
    public final BusinessCardAdapter adapter;
    public final BusinessCard card;
    
    public BusinessCardClickListener(BusinessCardAdapter adapter, BusinessCard card) {
        this.adapter = adapter;
        this.card = card;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditBusinessCardDetailsActivity.class);
        // Keeps onUserLeaveHint from running on the current activity when the edit screen takes
        // the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_business_card_detail", card);
        intent.putExtra("action_getid_business_card", card.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 1002);
    }
}
