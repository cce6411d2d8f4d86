/*
 * Animator listener that copies each animated value to the rating bar, so the animator drives the
 * star display frame by frame.
 */
package app.splash;

import android.animation.ValueAnimator;
import android.widget.RatingBar;

public final class RatingBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RatingBar ratingBar;

    public RatingBarAnimationListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat; an int animator throws
        // ClassCastException.
        float update = (float) animation.getAnimatedValue();
        ratingBar.setRating(update);
    }
}
