/*
 * Backs a selectable grid of hidden photos or hidden movies, with one list per adapter. Because
 * holders are reused, each bind loads a center-cropped thumbnail and redraws the cell's selected
 * look from selectedPhotos or selectedMovies. The click and long-click listeners call
 * toggleSelection, which edits those lists, recomputes allSelected and rebinds. selectItem,
 * unselectItem and updateActionButtons then show or hide the hosting PhotoActivity's buttons, so
 * the context must be that activity.
 */
package photo.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.photoMovieVault.PhotoActivity;

import androidx.core.graphics.drawable.DrawableCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.ColorUtils;

import java.util.ArrayList;

public final class PhotoGridAdapter extends RecyclerView.Adapter {

    public final Drawable checkedDrawable;
    public final Drawable transparentDrawable;
    public final Context context;
    public final RecyclerView recyclerView;
    public ArrayList<HidePhoto> photos;
    public ArrayList<HideMovie> movies;
    /**
     * This and position are overwritten on every bind, so they refer to the last cell bound.
     */
    public PhotoViewHolder lastBoundHolder;
    public int position;
    public Boolean selectionMode;
    public Boolean allSelected;
    public Boolean useActivityControls;
    public ArrayList<HidePhoto> selectedPhotos;
    public ArrayList<HideMovie> selectedMovies;

    public PhotoGridAdapter(Context context, ArrayList<HidePhoto> photos, ArrayList<HideMovie> movies, RecyclerView recyclerView) {
        selectionMode = false;
        // Starts true, so the first toggle on an unselected item copies the whole list into the
        // selection instead of adding just that item.
        allSelected = true;
        useActivityControls = false;
        selectedPhotos = new ArrayList<>();
        selectedMovies = new ArrayList<>();
        this.context = context;
        // Only one list is kept: movies win when both are given, and the other field stays null,
        // which the later null tests branch on.
        if (movies != null) {
            this.movies = movies;
        } else {
            this.photos = photos;
        }

        this.recyclerView = recyclerView;

        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_selected1, null);
        checkedDrawable = drawable != null ? DrawableCompat.wrap(drawable) : drawable;

        Drawable drawable2 = context.getResources().getDrawable(R.drawable.transparent, null);
        transparentDrawable = drawable2 != null ? DrawableCompat.wrap(drawable2) : drawable2;
    }

    /**
     * Selects or deselects one item according to the holder's selected flag. Deselecting removes
     * the item from the active selection list and rebinds every cell. An out-of-range position
     * throws IndexOutOfBoundsException, which is swallowed, so the tap is ignored. On either path,
     * allSelected is then recomputed from list sizes.
     */
    public final void toggleSelection(PhotoViewHolder photoViewHolder, int position) {
        if (!photoViewHolder.selected) {
            if (photos == null)
                try {
                    // In movie mode a full-list copy is followed by a rebind of every cell, while
                    // a single pick only restyles this holder.
                    if (allSelected) {
                        selectedMovies = new ArrayList<HideMovie>(movies);
                        notifyDataSetChanged();
                    } else {
                        selectedMovies.add(movies.get(position));
                        selectItem(photoViewHolder);
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
            else {
                if (allSelected) {
                    selectedPhotos = new ArrayList<HidePhoto>(photos);
                } else {
                    try {
                        selectedPhotos.add(photos.get(position));
                        selectItem(photoViewHolder);
                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    }
                }
                // Photo mode rebinds all cells on this path, even after a single pick.
                notifyDataSetChanged();
            }
        } else {
            try {
                if (photos == null) {
                    if (position >= 0 || position < movies.size()) {
                        selectedMovies.remove(movies.get(position));
                    }
                } else {
                    if (position >= 0 || position < photos.size()) {
                        selectedPhotos.remove(photos.get(position));
                    }
                }
                notifyDataSetChanged();
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            }
        }


        // allSelected becomes true only when a selection is non-empty and matches its list's size.
        // For example, 5 of 5 photos gives true, while 4 of 5 or an empty selection gives false.
        if (selectedPhotos != null && selectedPhotos.size() != 0 && photos != null && photos.size() != 0 && selectedPhotos.size() == photos.size()) {
            this.allSelected = true;
        } else if (selectedMovies != null && selectedMovies.size() != 0 && movies.size() != 0 && movies != null && selectedMovies.size() == movies.size()) {

            allSelected = true;
        } else {
            allSelected = false;
        }
    }

    /**
     * Glide loads the path as a bitmap, center-crops it to the thumbnail view and fills that view
     * asynchronously.
     */
    public final void loadThumbnail(PhotoViewHolder viewHolder, String path) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().centerCrop())
                .into(viewHolder.thumbnail);
    }

    /**
     * Clears the selected look by removing padding, tint and check icon. It also clears
     * allSelected, since an unselected cell means the full set is not selected.
     */
    public final void unselectItem(PhotoViewHolder viewHolder) {
        viewHolder.itemView.setPadding(0, 0, 0, 0);
        viewHolder.thumbnail.setColorFilter(0);
        viewHolder.checkIcon.setImageDrawable(null);
        if (useActivityControls)
            ((PhotoActivity) context).unlockFab.setVisibility(View.GONE);
        viewHolder.selected = false;
        allSelected = false;
        // Runs last, so the buttons end up following the selection list's size whatever visibility
        // was set above.
        updateActionButtons();
    }

    public final void selectItem(PhotoViewHolder viewHolder) {
        Resources resources = recyclerView.getContext().getResources();
        // This padding insets the thumbnail inside its cell; together with the overlay tint and
        // check icon, it marks the cell as selected.
        int padding = resources.getDimensionPixelSize(R.dimen.image_checked_padding);
        viewHolder.itemView.setPadding(padding, padding, padding, padding);
        viewHolder.checkIcon.setImageDrawable(checkedDrawable);
        if (useActivityControls)
            ((PhotoActivity) context).unlockFab.setVisibility(View.VISIBLE);
        viewHolder.thumbnail.setColorFilter(ColorUtils.getColor(context.getResources(), R.color.color_overlay));
        viewHolder.selected = true;
        updateActionButtons();
    }

    /**
     * Shows the unlock button and its layout when the active list has a non-empty selection, and
     * hides both when it is empty. A null photos list means movie mode.
     */
    public final void updateActionButtons() {
        if (photos == null) {
            if (selectedMovies.size() > 0) {
                ((PhotoActivity) context).unlockFab.setVisibility(View.VISIBLE);
                ((PhotoActivity) context).fabLayout.setVisibility(View.VISIBLE);
                ((PhotoActivity) context).unlockFab.setImageResource(R.drawable.ic_unlock_new);
            } else {
                ((PhotoActivity) context).unlockFab.setVisibility(View.GONE);
                ((PhotoActivity) context).fabLayout.setVisibility(View.GONE);
            }
        } else {
            if (selectedPhotos.size() > 0) {
                ((PhotoActivity) context).unlockFab.setVisibility(View.VISIBLE);
                ((PhotoActivity) context).fabLayout.setVisibility(View.VISIBLE);
                ((PhotoActivity) context).unlockFab.setImageResource(R.drawable.ic_unlock_new);
            } else {
                ((PhotoActivity) context).unlockFab.setVisibility(View.GONE);
                ((PhotoActivity) context).fabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor kept; with neither, the grid is empty.
        return photos != null ? photos.size() : movies != null ? movies.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) viewHolder1;
        View view = viewHolder.itemView;

        // Each cell is made as tall as one column is wide, so a 1080px-wide list with 3 columns
        // gives 360px rows.
        int width = recyclerView.getMeasuredWidth() / recyclerView.getResources().getInteger(R.integer.num_columns_images);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width));
        lastBoundHolder = viewHolder;
        this.position = position;

        if (movies != null) {
            // Load the movie's thumbnail and show the video icon over it
            loadThumbnail(viewHolder, movies.get(position).getNewPathUrl());
            viewHolder.videoIcon.setImageDrawable(transparentDrawable);
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
        } else if (photos != null) {
            loadThumbnail(viewHolder, photos.get(position).getNewPathUrl());
            viewHolder.videoIcon.setVisibility(View.GONE);
        }

        // Recycled holders may still show a previous item's state, so the selected look is
        // reapplied or cleared from the selection lists on every bind.
        if (movies != null) {
            if (selectedMovies.contains(movies.get(position))) {
                selectItem(viewHolder);
            } else {
                unselectItem(viewHolder);
            }
        } else if (photos != null) {
            if ((selectedPhotos.contains(photos.get(position)))) {
                selectItem(viewHolder);
            } else {
                unselectItem(viewHolder);
            }
        }
        // When allSelected is set, selected items are styled again and given the check icon
        // explicitly.
        if (allSelected) {
            if (movies != null) {
                if (selectedMovies.contains(movies.get(position))) {
                    selectItem(viewHolder);
                    viewHolder.checkIcon.setImageDrawable(checkedDrawable);
                }
            } else if (photos != null) {
                if ((selectedPhotos.contains(photos.get(position)))) {
                    selectItem(viewHolder);
                    viewHolder.checkIcon.setImageDrawable(checkedDrawable);
                }
            }
        }

        // New listeners are created on each bind so they capture this position and holder.
        viewHolder.thumbnail.setOnClickListener(new ItemClickListener(position, viewHolder, this));
        viewHolder.thumbnail.setOnLongClickListener(new ItemLongClickListener(position, viewHolder, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches it.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.element_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Holds one cell's views. selected mirrors whether selectItem or unselectItem last ran on the
     * cell, and toggleSelection reads it to choose between select and deselect.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView checkIcon;
        public final ImageView videoIcon;
        public Boolean selected = false;

        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image_thumbnail);
            checkIcon = view.findViewById(R.id.image_check);
            videoIcon = view.findViewById(R.id.image_video_icon);
        }
    }
}
