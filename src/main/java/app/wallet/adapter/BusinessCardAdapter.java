/*
 * Shows business cards in a RecyclerView, one row per list element, with the card's name as title
 * beside a fixed business-card icon. Each bind attaches a BusinessCardClickListener, so tapping a
 * row opens that card for editing.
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
import com.lansatia.applock.model.walletModels.BusinessCard;

import java.util.List;

public final class BusinessCardAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, and read on every count and bind, so changes to it need a
     * notify call on this adapter.
     */
    public List<BusinessCard> cards;
    /**
     * BusinessCardClickListener casts this to Activity to launch its screen, so it must be an
     * Activity.
     */
    public final Context context;
    
    public BusinessCardAdapter(Context context, List<BusinessCard> cards) {
        this.cards = cards;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return cards.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to cast, since onCreateViewHolder returns only BusinessCardViewHolder.
        BusinessCardViewHolder viewHolder = (BusinessCardViewHolder) holder;
        BusinessCard card = cards.get(position);
        // Rebuilt on every bind so that a recycled row opens the card now at its position.
        viewHolder.itemView.setOnClickListener(new BusinessCardClickListener(this, card));
        viewHolder.titleView.setText(card.name);
        viewHolder.iconView.setImageResource(R.mipmap.business_card);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new BusinessCardViewHolder(view);
    }
    
    public static final class BusinessCardViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        
        public BusinessCardViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }
}
