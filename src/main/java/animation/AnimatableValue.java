package animation;

import java.util.List;

import keyframe.BaseKeyframeAnimation;

import value.Keyframe;

/**
 * Keyframes hold K values; the animation built from them is typed K, A.
 */
public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimatable();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
