/*
 * Turns a list of Passport records into RecyclerView rows, each showing a passport card number
 * beside a fixed icon. A holder finds its title and icon views once, when the row is inflated.
 * Each bind then fills those views and attaches a PassportClickListener built from this adapter
 * and that row's Passport. The adapter keeps the caller's list itself, so the rows follow whatever
 * that list contains.
 */
package app.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.Passport;

import java.util.List;

public final class PassportAdapter extends RecyclerView.Adapter<PassportAdapter.PassportViewHolder> {
    public final Context context;
    /**
     * The list is read on every count and bind, so it must not be null. After the list changes,
     * the rows only update once a notify call is made.
     */
    public List<Passport> items;

    public static final class PassportViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public PassportViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }

    public PassportAdapter(Context context, List<Passport> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PassportViewHolder holder, int position) {
        Passport item = items.get(position);
        // Holders are recycled, so the listener is replaced on every bind. This keeps a reused row
        // pointing at this position's passport.
        holder.itemView.setOnClickListener(new PassportClickListener(this, item));
        holder.titleView.setText(item.passportCardNumber);
        // The icon is the same resource for every row; only the title differs.
        holder.iconView.setImageResource(R.mipmap.passport_card);
    }

    @Override
    public PassportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new PassportViewHolder(view);
    }
}
