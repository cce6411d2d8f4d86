// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package configcache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** After a successful put, makes the snapshot the cache's current one. */
public class ConfigCacheUpdater implements SuccessContinuation<Object, Object> {
    private final ConfigCache cache;
    private final ConfigSnapshot snapshot;

    public ConfigCacheUpdater(ConfigCache cache, ConfigSnapshot snapshot) {
        this.cache = cache;
        this.snapshot = snapshot;
    }

    @Override
    public Task<Object> then(Object result) {
        cache.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }
}
