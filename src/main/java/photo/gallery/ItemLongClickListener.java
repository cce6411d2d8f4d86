/*
 * A long press on a thumbnail switches the adapter into selection mode and lets selectItem and
 * unselectItem drive the activity's unlock button. It then toggles the pressed item and returns
 * true, so the press counts as handled.
 */
package photo.gallery;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder holder;
    public final int position;

    public ItemLongClickListener(int position, PhotoGridAdapter.PhotoViewHolder holder, PhotoGridAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.selectionMode = Boolean.TRUE;
        adapter.useActivityControls = Boolean.TRUE;
        adapter.toggleSelection(holder, position);
        return true;
    }
}
