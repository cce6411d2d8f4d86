/*
 * Shows themes as thumbnails, with a mark on each theme whose own selected flag is set, and hands
 * each click to a ThemeClickListener. That listener updates the preferences and this adapter's
 * selectedTheme. Local themes draw the mipmap named by getPic; other themes load getPic through
 * Glide, with t1_bg as a placeholder. The mark comes from each Theme's flag, not from
 * selectedTheme.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansatia.applock.R;
import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import app.storage.PreferenceStore;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public Context context;
    public PreferenceStore prefs;
    public Theme selectedTheme;
    public ArrayList<Theme> themes;

    public ThemeAdapter(Context context, ArrayList<Theme> themes) {
        this.context = context;
        this.prefs = new PreferenceStore(context);
        // The stored pref_theme JSON is parsed only once, here; after that, the click listener
        // keeps selectedTheme current. Its indexOf lookups need Theme.equals to match this parsed
        // copy against the list entries.
        this.selectedTheme = new Gson().fromJson(prefs.getString2(R.string.pref_theme), Theme.class);
        this.themes = themes;
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public ImageView selectedMark;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            this.thumbnailView = itemView.findViewById(R.id.image_theme);
            this.selectedMark = itemView.findViewById(R.id.image_selected);
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        Theme currentTheme = this.themes.get(position);
        if (currentTheme.isLocal()) {
            String drawableName = currentTheme.getPic();
            // getIdentifier returns 0 for an unknown name, and in that case the thumbnail shows no
            // image.
            int resId = context.getResources().getIdentifier(drawableName, "mipmap", context.getPackageName());
            holder.thumbnailView.setImageResource(resId);
        } else {
            // Fade the remote thumbnail in over 300 ms
            Glide.with(context)
                    .load(currentTheme.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.t1_bg))
                    .into(holder.thumbnailView);
        }

        if (currentTheme.isSelected()) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // A new listener is created on each bind and captures this theme and position, so a click
        // acts on the row's current item.
        holder.thumbnailView.setOnClickListener(new ThemeClickListener(this, currentTheme, position));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
