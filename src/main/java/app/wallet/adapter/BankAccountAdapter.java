/*
 * Shows bank accounts in a RecyclerView, one row per list element, titled with the account's
 * bankName beside a fixed bank icon. Each bind attaches a BankAccountClickListener, so tapping a
 * row opens that account for editing.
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
import com.lansatia.applock.model.walletModels.BankAccount;

import java.util.List;

public final class BankAccountAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor, and count and rows read it live, so changes to it
     * must be followed by a notify call on this adapter.
     */
    public List<BankAccount> accounts;
    /**
     * BankAccountClickListener casts this to Activity when starting its screen, so an Activity
     * must be passed in.
     */
    public final Context context;
    
    public BankAccountAdapter(Context context, List<BankAccount> accounts) {
        this.accounts = accounts;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return accounts.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BankAccountViewHolder.
        BankAccountViewHolder viewHolder = (BankAccountViewHolder) holder;
        BankAccount account = accounts.get(position);
        // A fresh listener on each bind ties a reused row to the account now at its position, not
        // the one it showed before.
        viewHolder.itemView.setOnClickListener(new BankAccountClickListener(this, account));
        viewHolder.titleView.setText(account.bankName);
        viewHolder.iconView.setImageResource(R.mipmap.bank_account);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new BankAccountViewHolder(view);
    }
    
    public static final class BankAccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        
        public BankAccountViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }
}
