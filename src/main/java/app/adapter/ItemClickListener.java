/*
 * Handles a tap on a photo row: while the adapter is in long-press selection mode, the tap toggles
 * that row's selection through PhotoAdapter.toggleSelection, using the holder and position given
 * when the listener was made.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener
        implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder holder;
    /**
     * Fixed at construction, so the listener keeps this index until a new listener replaces it.
     */
    public final int position;
    public final PhotoAdapter adapter;

    public ItemClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        PhotoAdapter adapter = this.adapter;
        PhotoAdapter.PhotoViewHolder holder = this.holder;
        int position = this.position;


        if (adapter.longPressed) {
            PhotoAdapter.toggleSelection(adapter, holder, position);
        } else {
            final ArrayList<String> paths = adapter.paths;
        }


    }
}
