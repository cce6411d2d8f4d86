/*
 * Binds a list of WalletTypes entries to icon-and-name rows, and gives each row a click that looks
 * up the entry's web address by its name in a fixed map. The address and the name are written to
 * PreferenceStore before an intent for SBrowserActivity is handed to AdHelper, so the values are
 * stored before that screen starts. The adapter keeps the caller's list by reference and reads it
 * directly for the count and for binding.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.WalletTypes;
import com.lansatia.applock.socialMedia.SBrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The social sites grid. A tap stores the site's address and title where SBrowserActivity reads them,
 * then opens the secure in-app browser on it.
 */
public final class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialViewHolder> {
    /** The address of each site, as CommonSocialActivity opens it. */
    private static final Map<String, String> SITE_URLS = new HashMap<>();

    static {
        // Keys must equal walletName exactly, case included. For a name not listed here, get
        // returns null, and that null is what setUrlLink receives.
        SITE_URLS.put("Facebook", "http://www.facebook.com");
        SITE_URLS.put("Instagram", "http://www.instagram.com");
        SITE_URLS.put("Twitter", "http://twitter.com");
        SITE_URLS.put("YouTube", "http://www.youtube.com");
        SITE_URLS.put("Snapchat", "https://www.snapchat.com/l/en-gb/");
        SITE_URLS.put("Netflix", "http://www.netflix.com");
        SITE_URLS.put("Skype", "https://www.skype.com/en/");
        SITE_URLS.put("HotMail", "https://outlook.live.com/owa/");
        SITE_URLS.put("Gmail", "http://www.gmail.com");
        SITE_URLS.put("LinkedIn", "http://www.linkedin.com");
        SITE_URLS.put("Pinterest", "http://www.pinterest.com");
        SITE_URLS.put("Tumblr", "https://www.tumblr.com");
    }

    public final Activity activity;
    public final ArrayList<WalletTypes> sites;

    public SocialAdapter(Activity activity, ArrayList<WalletTypes> sites) {
        this.activity = activity;
        this.sites = sites;
    }

    @NonNull
    @Override
    public SocialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new SocialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SocialViewHolder holder, int position) {
        // The final local is captured by the click listener, so each click uses the entry bound to
        // that row.
        final WalletTypes site = sites.get(position);
        holder.name.setText(site.walletName);
        holder.icon.setImageResource(site.walletIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are stored before the intent is built and handed on, so they are in
                // place before the browser screen can start.
                PreferenceStore.setUrlLink(activity, SITE_URLS.get(site.walletName));
                PreferenceStore.setToolbar(activity, site.walletName);
                Intent intent = new Intent(activity, SBrowserActivity.class);
                // With this flag the current activity does not get its onUserLeaveHint callback
                // when the browser comes to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                AdHelper.showInterstitialAndNavigate(activity, intent, true, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public static final class SocialViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public SocialViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_social);
            name = itemView.findViewById(R.id.text_social);
        }
    }
}
