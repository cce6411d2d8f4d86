/*
 * Lists songs as RecyclerView rows with a scrolling title, opens MusicPlayerActivity on a tap and
 * toggles a selection on a long press. Each bind works out its row's check mark from
 * selectedSongs. When selectMode is true, each bind first copies every song into that list. After
 * each bind and each long press, updateViewVisibility swaps the host's fab layout for its
 * unlock-all layout whenever anything is selected, and it invalidates the host's menu. The context
 * must be a MusicActivity2, because its fields are reached through a cast.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HideMusic;
import com.lansatia.applock.music.MusicActivity2;
import com.lansatia.applock.music.MusicPlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.storage.PreferenceStore;

public final class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    public RecyclerView recyclerView;
    public final Context context;
    /**
     * Membership uses HideMusic.equals. Each bind reads this list to draw its row, so changes here
     * must come before the rebind.
     */
    public ArrayList<HideMusic> selectedSongs = new ArrayList<>();
    /**
     * This field is static, so each new adapter replaces the drawable that all instances share.
     */
    public static Drawable checkedDrawable;
    public boolean selectMode = false;
    public List<HideMusic> songs;

    /**
     * songs comes in as a raw ArrayList; anything other than HideMusic elements fails with
     * ClassCastException only when onBindViewHolder reads it.
     */
    public MusicAdapter(Context context, ArrayList songs, RecyclerView recyclerView) {
        this.songs = songs;
        this.context = context;
        this.recyclerView = recyclerView;

        Drawable drawable = ContextCompat
                .getDrawable(recyclerView.getContext(), R.drawable.ic_selected);
        // Wrapping lets DrawableCompat tint the drawable. A missing resource leaves null, and
        // setting null as the check image clears it.
        checkedDrawable = drawable != null ? DrawableCompat.wrap(drawable) : drawable;


        PreferenceStore prefs = new PreferenceStore(context);
        String uri = prefs.getString(R.string.uri);
        if (uri != null) {
            Uri.parse(uri);
        }
    }

    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView checkView;

        public MusicViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_songs);
            checkView = view.findViewById(R.id.image_check);
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.song_row_list, parent, false);
        return new MusicViewHolder(item);
    }

    public void unmarkSelected(MusicViewHolder holder) {
        // Unmarked rows use the same image_unChecked_padding as marked rows, so the visible
        // difference is only the check icon.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        int unCheckedPadding = recyclerView
                .getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);

        holder.itemView.setPadding(
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding
        );

        holder.checkView.setVisibility(View.GONE);

    }

    public void markSelected(MusicViewHolder holder) {
        int unCheckedPadding = recyclerView
                .getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);

        holder.itemView.setPadding(
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding
        );
        holder.checkView.setImageDrawable(checkedDrawable);
        holder.checkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {
        // The listeners below capture this position. They keep acting on it until the row is bound
        // again.
        HideMusic song = songs.get(position);

        // Selection plus marquee ellipsize with a repeat limit of -1 (no limit) makes long titles
        // scroll without end on one line.
        holder.titleView.setSelected(true);
        holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.titleView.setMarqueeRepeatLimit(-1);
        holder.titleView.setFocusable(true);
        holder.titleView.setFocusableInTouchMode(true);
        holder.titleView.setHorizontallyScrolling(true);
        holder.titleView.setFreezesText(true);
        holder.titleView.setSingleLine(true);

        holder.titleView.setText(song.getTitle());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MusicPlayerActivity.class);
                intent.putExtra("position", position);
                // The whole list travels as a Serializable extra, so the list and each HideMusic
                // in it must be serializable for the intent to be delivered.
                intent.putExtra("path", (Serializable) songs);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                context.startActivity(intent);
            }
        };
        holder.itemView.setOnClickListener(clickListener);

        if (selectMode) {
            selectMode = true;
        } else {
            selectMode = false;
        }
        // In selectMode each bind resets selectedSongs to all songs; otherwise the row shows
        // whether its song was picked by long-press.
        holder.checkView.setVisibility(View.GONE);

        if (selectMode) {
            if (songs != null) {
                // Clearing first avoids duplicates. With 5 songs, binding any row leaves exactly 5
                // entries.
                selectedSongs.clear();
                selectedSongs.addAll(songs);
            }

            markSelected(holder);
        } else if (selectedSongs.contains(song)) {
            markSelected(holder);
        } else {
            unmarkSelected(holder);
        }

        // This runs on every bind, so the host's layouts and menu refresh as rows scroll into
        // view.
        updateViewVisibility();

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press toggles this one song and redraws only this row.
                // updateViewVisibility then refreshes the host controls.
                markSelectedMode(holder, position);
                updateViewVisibility();
                return true;
            }
        };

        holder.itemView.setOnLongClickListener(longClickListener);
    }

    /**
     * Toggles one song by HideMusic.equals; remove drops only the first match and ends select-all
     * mode, so a rebind keeps it dropped. A position past the end throws IndexOutOfBoundsException.
     */
    private void markSelectedMode(MusicViewHolder holder, int position) {
        if (songs != null) {
            if (selectedSongs.contains(songs.get(position))) {
                selectedSongs.remove(songs.get(position));
                selectMode = false;
                unmarkSelected(holder);
            } else {
                selectedSongs.add(songs.get(position));
                markSelected(holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called to read it.
        return songs != null ? songs.size() : 0;
    }

    /**
     * Example: one selected song hides fabLayout and shows unlockAllLayout, zero selected songs
     * does the reverse, and a null songs list hides both.
     */
    public void updateViewVisibility() {
        if (songs != null) {

            if (selectedSongs.size() > 0) {
                ((MusicActivity2) context).fabLayout.setVisibility(View.GONE);
                ((MusicActivity2) context).unlockAllLayout.setVisibility(View.VISIBLE);

            } else {

                ((MusicActivity2) context).fabLayout.setVisibility(View.VISIBLE);
                ((MusicActivity2) context).unlockAllLayout.setVisibility(View.GONE);
            }
        } else {
            ((MusicActivity2) context).fabLayout.setVisibility(View.GONE);
            ((MusicActivity2) context).unlockAllLayout.setVisibility(View.GONE);
        }
        ((MusicActivity2) context).invalidateOptionsMenu();

    }
}
