/*
 * Base for values that keep one collection in one of three roles chosen at construction: a
 * keyframe list, a pool of reusable items capped at 20, or an identity set. getKeyframes, isStatic
 * and toString treat it as the list, obtain and recycle treat it as the pool, and updateSet treats
 * it as the set. Subclasses supply the item factory and the first-added and last-removed hooks.
 */
package animation;

import pool.Poolable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;


import com.airbnb.lottie.value.Keyframe;

public abstract class BaseKeyframeValue implements AnimatableValue {
    public final Collection values;
    public int mode;

    public BaseKeyframeValue(int mode) {
        this.mode = mode;
        // Mode 2 gets an identity set, so equal but distinct objects count separately; every other
        // mode gets a pool deque.
        if (mode != 2) {
            values = new ArrayDeque(20);
        } else {
            values = Collections.newSetFromMap(new IdentityHashMap<>());
        }
    }

    public BaseKeyframeValue(Float value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseKeyframeValue(List values) {
        this.mode = 0;
        this.values = values;
    }

    public final Poolable obtain() {
        Poolable item = (Poolable) ((Queue) values).poll();
        return item == null ? createNew() : item;
    }

    public abstract Poolable createNew();

    public final void recycle(Poolable item) {
        if (((Queue) values).size() < 20) {
            ((Queue) values).offer(item);
        }
    }

    public final void updateSet(Object obj, boolean add) {
        // Size is read before the change, so adding to an empty set fires onFirstAdded and
        // removing the only member fires onLastRemoved; a repeated add or removing an absent
        // object fires neither hook.
        int size = ((Set) values).size();
        if (add) {
            ((Set) values).add(obj);
            if (size == 0) {
                onFirstAdded();
                return;
            }
            return;
        }
        if (((Set) values).remove(obj) && size == 1) {
            onLastRemoved();
        }
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List) values).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) values).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final List getKeyframes() {
        return (List) values;
    }

    @Override
    public final boolean isStatic() {
        // An empty list, or a single keyframe that is itself static, means the value never
        // changes; two or more keyframes always count as animated.
        return ((List) values).isEmpty() || ((List) values).size() == 1 && ((Keyframe) ((List) values).get(0)).isStatic();
    }
}
