// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package callbacks;

/** One dispatch of a value to a target, tagged by kind. */
public class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
