/*
 * Shows social network entries in a RecyclerView, one row per list element, titled with the
 * entry's title beside a fixed social-networks icon. Each bind attaches a
 * SocialNetworkClickListener, so tapping a row opens that entry for editing.
 */
package app.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.SocialNetwork;

import java.util.List;

public final class SocialNetworkAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor, and size and items are read from it on every call,
     * so after changing it the owner has to notify this adapter.
     */
    public List<SocialNetwork> networks;
    /**
     * SocialNetworkClickListener casts this to Activity to start its screen, so only an Activity
     * works here.
     */
    public final Context context;
    
    public SocialNetworkAdapter(Context context, List<SocialNetwork> networks) {
        this.networks = networks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.networks.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SocialNetworkViewHolder.
        SocialNetworkViewHolder viewHolder = (SocialNetworkViewHolder) holder;
        SocialNetwork socialNetwork = networks.get(position);
        // A new listener per bind keeps a reused row pointing at the entry currently at its
        // position.
        viewHolder.itemView.setOnClickListener(new SocialNetworkClickListener(this, socialNetwork));
        viewHolder.titleView.setText(socialNetwork.title);
        viewHolder.iconView.setImageResource(R.mipmap.social_networks);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new SocialNetworkViewHolder(view);
    }
    
    public static final class SocialNetworkViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        
        public SocialNetworkViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }
}
