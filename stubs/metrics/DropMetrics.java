// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package metrics;

/** Counts of events dropped, built by its Builder. */
public class DropMetrics {
    public static class Builder {
        public DropMetrics build() {
            return new DropMetrics();
        }
    }
}
