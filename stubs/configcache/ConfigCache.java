// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package configcache;

import java.util.concurrent.Executor;

/** A cache of configs, with the executor its work runs on. */
public class ConfigCache {
    public final Executor executor;
    public ConfigSnapshot snapshot;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }
}
