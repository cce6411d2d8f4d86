/*
 * When a slide-show animation ends, runs the base handler and then advances the activity's
 * slideIndex by one; no bound or wrap is applied here.
 */
package photo.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lansatia.applock.photoMovieVault.PhotoSlideShowActivity;

public final class SlideShowAdvanceListener extends AnimatorListenerAdapter {

    public final PhotoSlideShowActivity activity;

    public SlideShowAdvanceListener(PhotoSlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        activity.slideIndex++;
    }
}
