/*
 * Starts AddEditCreditCardDetailActivity for the tapped card, handing over the card and its id,
 * with the result coming back under request code 302.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.CreditCard;
import com.lansatia.applock.wallet.AddEditCreditCardDetailActivity;

public final class CreditCardClickListener implements View.OnClickListener {
    public final CreditCard creditCard;
    public final CreditCardAdapter adapter;

    public CreditCardClickListener(CreditCardAdapter adapter, CreditCard creditCard) {
        this.adapter = adapter;
        this.creditCard = creditCard;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditCreditCardDetailActivity.class);
        // Stops onUserLeaveHint from firing in the current activity for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_credit_card_detail", creditCard);
        // Both keys must match what the detail activity reads.
        intent.putExtra("action_getid_credit_card", creditCard.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 302);
    }
}
