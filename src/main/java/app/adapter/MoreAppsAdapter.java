/*
 * Lists promoted apps in either a vertical or a compact layout, loading each logo with Glide from
 * SplashActivity.imageBaseUrl followed by the item's logo path. The type string given at
 * construction decides both the row layout and which SplashActivity count caps the number of rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansatia.applock.R;
import com.lansatia.applock.SplashActivity;
import com.lansatia.applock.model.ResponseAds;

import java.util.ArrayList;
import java.util.List;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<ResponseAds.MoreApp> list = new ArrayList();
    /**
     * Compared with "vertical" ignoring case; any other value selects the compact layout and
     * adShowCount. Must not be null.
     */
    public final String type;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView name;
        public ImageView logo;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.txtAppName);
            TextView textView = view.findViewById(R.id.txtPlayStore);
            this.logo = view.findViewById(R.id.imgLogo);
            TextView textView2 = view.findViewById(R.id.txt_download);
            this.card = view.findViewById(R.id.cardView);
        }
    }

    public MoreAppsAdapter(Context context, List<ResponseAds.MoreApp> list, String str) {
        this.context = context;
        this.list = list;
        this.type = str;
    }

    @Override
    public int getItemCount() {
        if (this.type.equalsIgnoreCase("vertical")) {
            if (SplashActivity.adLoadCount > 0 && SplashActivity.adLoadCount <= this.list.size()) {
                return SplashActivity.adLoadCount;
            }
            return this.list.size();
        } else if (SplashActivity.adShowCount > 0 && SplashActivity.adShowCount <= this.list.size()) {
            return SplashActivity.adShowCount;
        } else {
            return this.list.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.name.setText(this.list.get(position).getName());
        if (this.list != null) {
            Glide.with(this.context).load(SplashActivity.imageBaseUrl + this.list.get(position).getLogo()).into(holder.logo);
        }
        // The click handler receives this adapter and the position bound here.
        holder.card.setOnClickListener(new MoreAppClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(this.type.equalsIgnoreCase("vertical") ? LayoutInflater.from(this.context).inflate(R.layout.item_ad_list_layout, viewGroup, false) : LayoutInflater.from(this.context).inflate(R.layout.item_apps_small, viewGroup, false));
    }
}
