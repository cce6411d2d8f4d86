/*
 * Float keyframe value backed by a list. With no arguments it holds one keyframe at 0.0 and so
 * reports itself static; createAnimatable turns the list into a float animation.
 */
package animation;

import pool.Poolable;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

public final class FloatKeyframeValue extends BaseKeyframeValue {
    public FloatKeyframeValue() {
        // The single keyframe sits in a fixed-size singleton list, so no keyframes can be added to
        // it later.
        super(Float.valueOf(0.0F));
    }

    public FloatKeyframeValue(ArrayList values) {
        super(values);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimatable() {
        return new FloatKeyframeAnimation((List) values);
    }

    // Keyframe values hold a list, never a pool or a set.
    @Override
    public final Poolable createNew() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFirstAdded() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLastRemoved() {
        throw new UnsupportedOperationException();
    }
}
