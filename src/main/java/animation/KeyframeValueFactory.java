/*
 * Keyframe value whose kind number, fixed at construction, picks which animation type
 * createAnimatable builds from the same keyframe list. Each call builds a new animation.
 */
package animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import pool.Poolable;

public final class KeyframeValueFactory extends BaseKeyframeValue {
    public final int kind;

    /**
     * The list is used as given, and nothing here checks that the kind matches the type of
     * keyframes it holds, so the caller must keep them in agreement.
     */
    public KeyframeValueFactory(List values, int kind) {
        super(values);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        // Kinds 0 to 5 each select their own animation, and any other kind, for example 6 or -1,
        // falls to the default and builds a text animation, so an unexpected kind never throws
        // here.
        switch (kind) {
            case 0:
                return new ColorKeyframeAnimation((List) values);
            case 1:
                return new GradientColorKeyframeAnimation((List) values);
            case 2:
                return new IntegerKeyframeAnimation((List) values);
            case 3:
                return new PointKeyframeAnimation((List) values);
            case 4:
                return new ScaleKeyframeAnimation((List) values);
            case 5:
                return new ShapeKeyframeAnimation((List) values);
            default:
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
