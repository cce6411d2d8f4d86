/*
 * Combines two float keyframe tracks, one for x and one for y, into one animated point.
 * createAnimatable builds a float animation for each axis and joins them into a single point
 * animation. The value counts as static only when both tracks are static. It has no keyframe list
 * of its own, so callers must go through createAnimatable and not getKeyframes.
 */
package animation;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframeValue xDimension;
    public final FloatKeyframeValue yDimension;

    public AnimatableSplitDimensionPathValue(FloatKeyframeValue xDimension, FloatKeyframeValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimatable() {
        BaseKeyframeAnimation<Float, Float> xAnimation = this.xDimension.createAnimatable();
        BaseKeyframeAnimation<Float, Float> yAnimation = this.yDimension.createAnimatable();
        // These casts hold because FloatKeyframeValue.createAnimatable, shown here, returns a
        // FloatKeyframeAnimation.
        FloatKeyframeAnimation x = (FloatKeyframeAnimation) xAnimation;
        FloatKeyframeAnimation y = (FloatKeyframeAnimation) yAnimation;
        return new SplitDimensionPathKeyframeAnimation(x, y);
    }

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
