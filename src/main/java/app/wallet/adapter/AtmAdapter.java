/*
 * Shows ATM entries in a RecyclerView, one row per list element, with the entry's cardName as
 * title beside a fixed ATM icon. Each bind attaches an AtmClickListener, so tapping a row opens
 * that entry for editing.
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
import com.lansatia.applock.model.walletModels.ATM;

import java.util.ArrayList;
import java.util.List;

public final class AtmAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor, and the count and rows are read from it on each
     * call, so whoever changes it must notify this adapter afterwards.
     */
    public List<ATM> atms;
    /**
     * AtmClickListener casts this to Activity to start its screen, so it has to be an Activity.
     */
    public final Context context;

    static {
        new ArrayList<>();
    }
    
    public AtmAdapter(Context context, List<ATM> atms) {
        this.atms = atms;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.atms.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AtmViewHolder.
        AtmViewHolder viewHolder = (AtmViewHolder) holder;
        ATM atm = atms.get(position);
        // A new listener is made on every bind, so a reused row always opens the entry now at its
        // position.
        viewHolder.itemView.setOnClickListener(new AtmClickListener(this, atm));
        viewHolder.titleView.setText(atms.get(position).cardName);
        viewHolder.iconView.setImageResource(R.mipmap.atm);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new AtmViewHolder(view);
    }
    
    public static final class AtmViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        
        public AtmViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }
}
