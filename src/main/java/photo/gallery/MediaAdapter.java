/*
 * Turns a list of hidden photo or movie rows into folder cells. getItemCount sizes the grid from
 * whichever list is set, and onBindViewHolder takes the row at the position, counts the database
 * rows that share its parentDir, sets a click listener and loads its file path as a thumbnail
 * through Glide. Both methods pick the movie list whenever it is non-null, so they agree on which
 * list backs each position. Each bind runs one count query on the thread that binds, which for
 * RecyclerView is the main thread.
 */
package photo.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.j256.ormlite.stmt.SelectArg;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Grid of vault folders: one cell per row given (the first row of each parentDir group), showing
 * that row's thumbnail, the folder name and how many hidden files the folder holds. A tap opens the
 * folder in PhotoActivity. At most one of the two lists is given; movies are used when present.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.FolderViewHolder> {

    public final Context context;
    public final ArrayList<HidePhoto> photos;
    public final ArrayList<HideMovie> movies;
    public final RecyclerView recyclerView;
    public final DatabaseHelper databaseHelper;

    public MediaAdapter(Context context, ArrayList<HidePhoto> photos, ArrayList<HideMovie> movies, RecyclerView recyclerView, DatabaseHelper databaseHelper) {
        this.context = context;
        this.photos = photos;
        this.movies = movies;
        this.recyclerView = recyclerView;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the RecyclerView's own context; attachToRoot is false because RecyclerView
        // adds the cell to the parent itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.element_media_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        String path;
        String parentDir;
        // A failed query returns before any view is touched, so a recycled cell keeps the name,
        // count and image of the row it showed before.
        long count = 0;
        try {
            if (movies != null) {
                HideMovie movie = movies.get(position);
                path = movie.getNewPathUrl();
                parentDir = movie.getParentDir();
                // SelectArg passes parentDir as a bound parameter, so a folder name containing a
                // quote cannot break the SQL; three movie rows with the same parentDir make
                // countOf return 3, shown as "3".
                count = databaseHelper.gethideMoviesDao().queryBuilder().where().eq("parentDir", new SelectArg(parentDir)).countOf();
                // A new listener is set on every bind, so a recycled cell opens the folder of the
                // row it now shows rather than the one it showed before.
                holder.itemView.setOnClickListener(new MovieClickListener(this, movie));
            } else {
                HidePhoto photo = photos.get(position);
                path = photo.getNewPathUrl();
                parentDir = photo.getParentDir();
                count = databaseHelper.gethidePhotosDao().queryBuilder().where().eq("parentDir", new SelectArg(parentDir)).countOf();
                holder.itemView.setOnClickListener(new PhotoClickListener(this, photo));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        // The name and count are set only after both queries succeeded, which is what lets the
        // early return above leave the old values untouched.
        holder.folderName.setText(parentDir);
        holder.folderCount.setText(String.valueOf(count));
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().centerCrop())
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        // A non-null movie list is used even when it is empty, and with neither list set the grid
        // has no cells instead of failing.
        return movies != null ? movies.size() : photos != null ? photos.size() : 0;
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView folderName;
        public final TextView folderCount;

        public FolderViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so binding a recycled cell does no findViewById
            // calls.
            thumbnail = view.findViewById(R.id.image_thumbnail);
            folderName = view.findViewById(R.id.text_folder_name);
            folderCount = view.findViewById(R.id.text_folder_count);
        }
    }
}
