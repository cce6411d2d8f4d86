/*
 * Shows web accounts in a RecyclerView, one row per list element, with the account's websiteName
 * as title beside a fixed web-accounts icon. Each bind attaches a WebAccountClickListener, so
 * tapping a row opens that account for editing.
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
import com.lansatia.applock.model.walletModels.WebAccount;

import java.util.List;

public final class WebAccountAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor and read on each count and bind, so the owner must
     * notify this adapter after changing it.
     */
    public List<WebAccount> accounts;
    /**
     * WebAccountClickListener casts this to Activity to start its screen, so it has to be an
     * Activity.
     */
    public final Context context;
    
    public WebAccountAdapter(Context context, List<WebAccount> accounts) {
        this.accounts = accounts;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return accounts.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates WebAccountViewHolder.
        WebAccountViewHolder viewHolder = (WebAccountViewHolder) holder;
        WebAccount account = accounts.get(position);
        // Made anew on each bind, so a recycled row opens the account now at its position rather
        // than an earlier one.
        viewHolder.itemView.setOnClickListener(new WebAccountClickListener(this, account));
        viewHolder.titleView.setText(account.websiteName);
        viewHolder.iconView.setImageResource(R.mipmap.web_accounts);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new WebAccountViewHolder(view);
    }
    
    public static final class WebAccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        
        public WebAccountViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }
}
