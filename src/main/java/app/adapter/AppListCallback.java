package app.adapter;

/**
 * Told by AppListAdapter and DefaultAppListAdapter how loading the app table goes: loading started,
 * apps loaded, and the list reloaded.
 */
public interface AppListCallback {
    void showEmptyView();

    void showAppList();

    void onListChanged();
}
