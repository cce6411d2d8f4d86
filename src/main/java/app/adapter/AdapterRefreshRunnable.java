/*
 * Wraps a MusicAdapter so that posting this Runnable makes the adapter rebind every row when it
 * runs.
 */
package app.adapter;

public final class AdapterRefreshRunnable implements Runnable {

    public final MusicAdapter adapter;

    public AdapterRefreshRunnable(MusicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }

}
