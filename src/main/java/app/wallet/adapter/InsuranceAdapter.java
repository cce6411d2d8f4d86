/*
 * Shows Insurance records as rows of wallet_item_layout, each titled with the record's cardName
 * and given a fixed insurance icon. The holder caches its title and icon views at creation. Each
 * bind fills them for the record at that position and attaches an InsuranceClickListener carrying
 * it.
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
import com.lansatia.applock.model.walletModels.Insurance;

import java.util.List;

public final class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder> {
    /**
     * InsuranceClickListener casts this to Activity to launch the detail screen, so it needs to be
     * an Activity.
     */
    public final Context context;
    public List<Insurance> items;

    public static final class InsuranceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public InsuranceViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_title);
            iconView = view.findViewById(R.id.image_item);
            CardView cardView = view.findViewById(R.id.card_view_item);
        }
    }

    public InsuranceAdapter(Context context, List<Insurance> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null one throws NullPointerException.
        return items.size();
    }

    @Override
    public void onBindViewHolder(InsuranceViewHolder holder, int position) {
        Insurance item = items.get(position);
        // Rebound per position so a reused row opens the right record.
        holder.itemView.setOnClickListener(new InsuranceClickListener(this, item));
        holder.titleView.setText(item.cardName);
        holder.iconView.setImageResource(R.mipmap.insurance);
    }

    @Override
    public InsuranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, null);
        return new InsuranceViewHolder(view);
    }
}
