/*
 * Handles a tap on a grid thumbnail for the position it was bound to. In selection mode it toggles
 * that item's selection through the adapter. Otherwise it starts a pager or movie-player activity
 * for a result, which requires the adapter's context to be a PhotoActivity.
 */
package photo.gallery;

import android.content.Intent;
import android.view.View;

import com.lansatia.applock.photoMovieVault.MoviePlayerActivity;
import com.lansatia.applock.photoMovieVault.PhotoActivity;
import com.lansatia.applock.photoMovieVault.PhotoPagerActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final PhotoGridAdapter adapter;
    public final int position;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    public ItemClickListener(int position, PhotoGridAdapter.PhotoViewHolder holder, PhotoGridAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectionMode) {
            if (position < 0 && position >= adapter.photos.size() && position >= adapter.movies.size()) {
                return;
            }
            adapter.toggleSelection(holder, position);
        } else {
            // The adapter constructor assigns only one of photos and movies and leaves the other
            // null.
            if (adapter.photos != null) {
                // Passes the photo's parent directory and the position; the result comes back
                // under request code 1250.
                Intent intent = new Intent(adapter.context, PhotoPagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("image_file_path", (adapter.photos.get(position)).getParentDir());
                intent.putExtra("position", position);
                ((PhotoActivity) adapter.context).startActivityForResult(intent, 1250);
            }
            if (adapter.movies != null) {
                // Passes the position, the movie's parent directory and the movie object itself;
                // the result comes back under request code 5550.
                Intent intent = new Intent(adapter.context, MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("position", position);
                intent.putExtra("video_file_path", (adapter.movies.get(position)).getParentDir());
                intent.putExtra("uri", adapter.movies.get(position));
                ((PhotoActivity) adapter.context).startActivityForResult(intent, 5550);
            }
        }
    }
}
