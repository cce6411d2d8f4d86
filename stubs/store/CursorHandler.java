// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package store;

import eventstore.EventStore;
import java.util.Map;
import metrics.DropMetrics;

/** Reads a query's rows into the metrics builder and returns the metrics. */
public class CursorHandler implements EventStore.Function {
    private final DropMetrics.Builder builder;

    public CursorHandler(EventStore store, Map counts, DropMetrics.Builder builder, int kind) {
        this.builder = builder;
    }

    @Override
    public Object apply(Object cursor) {
        return builder.build();
    }
}
