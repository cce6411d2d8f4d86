/*
 * Holds the animatable parts of a layer transform: anchor point, position, rotation, scale, skew,
 * skew angle and three opacity tracks. Each part is a public final field that may be null, and
 * readers take the fields directly. toContent returns null, so the transform adds no drawable
 * content of its own and serves only as a holder of these values.
 */
package animation;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.model.content.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final AnimatablePathValue anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    /**
     * Typed as the generic factory, so the animation this field builds depends on the kind number
     * given when the factory was made.
     */
    public final KeyframeValueFactory rotation;
    public final FloatKeyframeValue scale;
    public final KeyframeValueFactory skew;
    public final FloatKeyframeValue skewAngle;
    public final FloatKeyframeValue startOpacity;
    public final FloatKeyframeValue opacity;
    public final FloatKeyframeValue endOpacity;

    /**
     * Every part is null here, so code that reads a transform must handle a missing value in each
     * field.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position,
                               KeyframeValueFactory rotation, FloatKeyframeValue scale, KeyframeValueFactory skew,
                               FloatKeyframeValue skewAngle, FloatKeyframeValue startOpacity, FloatKeyframeValue opacity,
                               FloatKeyframeValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }
}
