/*
 * Opens PhotoActivity for a photo's folder. The intent carries a true boolean under
 * "image_file_path" and the photo's parent directory under "parent_dir", and is started from the
 * owning adapter's context.
 */
package photo.gallery;

import android.content.Intent;
import android.view.View;

import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.photoMovieVault.PhotoActivity;

public final class PhotoClickListener implements View.OnClickListener {

    public final MediaAdapter owner;
    public final HidePhoto photo;

    public PhotoClickListener(MediaAdapter owner, HidePhoto localPhoto) {
        this.owner = owner;
        this.photo = localPhoto;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, PhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("image_file_path", true);
        intent.putExtra("parent_dir", photo.getParentDir());
        owner.context.startActivity(intent);
    }
}
