/*
 * Opens AddEditSocialNetworkDetailActivity for one tapped social network entry, with the entry and
 * its id as extras, and starts it for a result with request code 902. The adapter's context is
 * cast to Activity for the launch, so it must be one, and the result returns to that activity's
 * onActivityResult.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.walletModels.SocialNetwork;
import com.lansatia.applock.wallet.AddEditSocialNetworkDetailActivity;

public final class SocialNetworkClickListener implements View.OnClickListener {
    public final SocialNetworkAdapter adapter;
    public final SocialNetwork socialNetwork;
    
    public SocialNetworkClickListener(SocialNetworkAdapter adapter, SocialNetwork socialNetwork) {
        this.adapter = adapter;
        this.socialNetwork = socialNetwork;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditSocialNetworkDetailActivity.class);
        // Prevents onUserLeaveHint on the current activity as the edit screen comes to front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_social_nework_detail", socialNetwork);
        intent.putExtra("action_getid_social_network", socialNetwork.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 902);
    }
}
