package animation;

import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keyframe.TextKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;

import pool.Poolable;

/**
 * Keyframe value whose animation type is chosen by kind. Each createAnimatable call builds a new
 * animation over the same values list.
 */
public final class KeyframeValueFactory extends BaseKeyframeValue {
    public final int kind;

    public KeyframeValueFactory(List values, int kind) {
        super(values);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        switch (kind) {
            case 0:
                return new ColorKeyframeAnimation((List) values);
            case 1:
                // Kinds 1, 3 and 4 share TypedKeyframeAnimation and differ only in the variant
                // passed: 0, 1 or 2.
                return new TypedKeyframeAnimation((List) values, 0);
            case 2:
                return new IntegerKeyframeAnimation((List) values);
            case 3:
                return new TypedKeyframeAnimation((List) values, 1);
            case 4:
                return new TypedKeyframeAnimation((List) values, 2);
            case 5:
                return new ShapeKeyframeAnimation((List) values);
            default:
                // Any kind outside 0 to 5, including negatives, yields a text animation.
                return new TextKeyframeAnimation((List) values);
        }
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
