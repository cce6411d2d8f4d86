/*
 * Opens PhotoActivity for a movie's folder. The intent carries a true boolean under
 * "video_file_path" and the movie's parent directory under "parent_dir", and is started from the
 * owning adapter's context.
 */
package photo.gallery;

import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.photoMovieVault.PhotoActivity;

public final class MovieClickListener implements View.OnClickListener {

    public final MediaAdapter owner;
    public final HideMovie movie;

    public MovieClickListener(MediaAdapter owner, HideMovie localMovie) {
        this.owner = owner;
        this.movie = localMovie;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, PhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("video_file_path", true);
        intent.putExtra("parent_dir", movie.getParentDir());
        owner.context.startActivity(intent);
    }
}
