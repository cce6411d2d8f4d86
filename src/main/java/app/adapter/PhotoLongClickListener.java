/*
 * Handles a long press on a photo cell. It sets longPressed, ends replace-all selection and
 * toggles that cell's path through PhotoAdapter.toggleSelection.
 */
package app.adapter;

import android.view.View;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final PhotoAdapter photoAdapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final int position;

    public PhotoLongClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder holder, int position) {
        this.photoAdapter = photoAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        photoAdapter.longPressed = true;
        // After a long press, items are added to the selection one by one
        photoAdapter.replaceSelection = false;
        PhotoAdapter.toggleSelection(photoAdapter, holder, position);
        // Returning true consumes the press, so no click is sent after it.
        return true;
    }
}
