package async.task;

import collection.ArrayCollection;

import java.util.HashMap;

public final class TaskCache {
    /**
     * Starts disabled; the collections are raw-typed, so readers must cast.
     */
    public boolean enabled = false;
    public final ArrayCollection entries = new ArrayCollection<>();
    public final HashMap valueMap = new HashMap<>();

    public interface CacheListener {
        void onChanged();
    }
}
