/*
 * Holds a false-by-default enabled flag, an untyped ArraySet and HashMap, and a one-method
 * change-listener interface.
 */
package async.task;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class TaskCache {
    public boolean enabled = false;
    public final ArraySet entries = new ArraySet<>();
    public final HashMap valueMap = new HashMap<>();

    public interface CacheListener {
        void onChanged();
    }
}
