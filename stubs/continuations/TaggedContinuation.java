// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Completes with the value it was given, whatever the previous step returned. */
public class TaggedContinuation implements SuccessContinuation<Object, Object> {
    private final Object value;
    private final int kind;

    public TaggedContinuation(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object previous) {
        return Tasks.forResult(value);
    }
}
