// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package client;

import java.util.concurrent.Callable;

/** A call tagged by kind; kind 5 stores a snapshot in a config cache. */
public class TaggedCallable implements Callable<Object> {
    private final int kind;
    private final Object target;
    private final Object value;

    public TaggedCallable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object call() {
        if (kind == 5) {
            ((configcache.ConfigCache) target).snapshot = (configcache.ConfigSnapshot) value;
        }
        return value;
    }
}
