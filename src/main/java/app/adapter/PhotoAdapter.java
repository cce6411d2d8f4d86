/*
 * Shows media paths as a grid of Glide thumbnails, with an overlay and a check icon on selected
 * cells. Each bind works out a cell's look from whether its path is in selectedPaths, and it
 * stores the result in the holder's selected flag. toggleSelection reads that flag to choose
 * between adding and removing, edits selectedPaths and rebinds every cell. replaceSelection starts
 * true; PhotoLongClickListener clears it, after which toggleSelection adds single paths.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansatia.applock.R;

import java.util.ArrayList;

import androidx.core.graphics.drawable.DrawableCompat;
import com.bumptech.glide.request.RequestOptions;
import app.util.ColorUtils;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public final RecyclerView recyclerView;
    public final Context context;
    public final Drawable checkDrawable;
    public Boolean longPressed = false;
    public Boolean replaceSelection = true;
    public ArrayList<String> paths;
    /**
     * Matching is by string equality, so a path listed twice in paths shows the same state in both
     * cells.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public PhotoAdapter(Context context, ArrayList<String> paths, RecyclerView recyclerView) {
        this.context = context;
        this.paths = paths;
        this.recyclerView = recyclerView;

        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_selected1, null);
        // Wrapping lets DrawableCompat tint the drawable. A missing resource leaves null, which
        // shows no check icon.
        checkDrawable = drawable != null ? DrawableCompat.wrap(drawable) : drawable;
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnailView;
        public final ImageView checkView;
        /**
         * This mirrors what the last bind or markSelected showed. toggleSelection trusts it
         * instead of looking in selectedPaths.
         */
        public Boolean selected = false;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.image_thumbnail);
            checkView = itemView.findViewById(R.id.image_check);
            ImageView videoIconView = itemView.findViewById(R.id.image_video_icon);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.element_photo, parent, false);
        return new PhotoViewHolder(item);
    }

    /**
     * A selected cell gets image_checked_padding, the check icon, a color overlay and its flag
     * set. An unselected bind resets all four.
     */
    public final void markSelected(PhotoViewHolder holder) {
        int selectedPadding = recyclerView
                .getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.image_checked_padding);

        holder.itemView.setPadding(
                selectedPadding,
                selectedPadding,
                selectedPadding,
                selectedPadding
        );

        holder.checkView.setImageDrawable(checkDrawable);
        holder.thumbnailView.setColorFilter(ColorUtils.getColor
                (context.getResources(), R.color.color_overlay));
        holder.selected = true;
    }

    // While replaceSelection is set, selecting an item selects every path at once
    public static void toggleSelection(PhotoAdapter adapter, PhotoViewHolder holder, int position) {
        adapter.getClass();
        if (!holder.selected) {
            if (adapter.replaceSelection) {
                // A new copy, so later removals from the selection do not change paths itself.
                adapter.selectedPaths = new ArrayList<>(adapter.paths);
            } else {
                // Without replacement, only the path at this holder's bound position is appended.
                adapter.selectedPaths.add(adapter.paths.get(position));
            }
            // Every cell is rebound because a select-all changes all of them, not only the pressed
            // one.
            adapter.notifyDataSetChanged();
        } else {
            // remove drops only the first equal string.
            adapter.selectedPaths.remove(adapter.paths.get(position));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Example: a grid 1080 px wide with 3 columns gives a cell height of 360 px. Before the
        // grid is first measured, its width is 0, so the cells get 0 height.
        int columnWidth = recyclerView.getMeasuredWidth() / recyclerView.getResources().getInteger(R.integer.num_columns_images);
        holder.itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, columnWidth));

        String path = paths.get(position);

        // This is a substring test on lowercase extensions anywhere in the path. Uppercase
        // extensions and other files take the second branch, which shows error_image_name if the
        // load fails.
        if (path.contains(".jpeg") || path.contains(".jpg")
                || path.contains(".ico") || path.contains(".gif")
                || path.contains(".png") || path.contains(".bmp")) {
            // Matched image paths load as a bitmap cropped to fill the cell.
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.thumbnailView);
        } else {
            Glide.with(context)
                    .load(path)
                    .apply(new RequestOptions().error(R.drawable.error_image_name))
                    .into(holder.thumbnailView);

        }

        if (selectedPaths.contains(paths.get(position))) {
            markSelected(holder);
        } else {
            // Each part is reset because a recycled holder keeps the padding, filter and icon of
            // the last item it showed.
            holder.itemView.setPadding(0, 0, 0, 0);
            holder.thumbnailView.setColorFilter(0);
            holder.checkView.setImageDrawable(null);
            holder.selected = false;
        }
        if (replaceSelection) {
            if (selectedPaths.contains(paths.get(position))) {
                markSelected(holder);
                holder.checkView.setImageDrawable(checkDrawable);
            }
        }
        // The listeners capture this holder and position, so they are replaced on every bind to
        // follow recycling.
        holder.thumbnailView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.thumbnailView.setOnLongClickListener(new PhotoLongClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        // paths must be non-null, because its size is read without a check.
        return paths.size();
    }
}
