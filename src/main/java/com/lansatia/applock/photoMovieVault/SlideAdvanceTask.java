/*
 * Runs on the Handler's thread on each timer tick. It loads the photo at slideIndex into the slide
 * view with Glide; once slideIndex passes the end, it returns currentIndex with code 101, stops
 * the timer and finishes. It then plays the slide animation with a SlideShowAdvanceListener
 * attached and copies slideIndex into currentIndex.
 */
package com.lansatia.applock.photoMovieVault;

import android.animation.AnimatorInflater;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.lansatia.applock.R;
import photo.gallery.SlideShowAdvanceListener;

public final class SlideAdvanceTask implements Runnable {

    private final PhotoSlideShowActivity activity;

    public SlideAdvanceTask(PhotoSlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.photos != null) {
            try {
                // Example: with 3 photos, indices 0 to 2 are loaded and index 3 ends the show.
                if (activity.slideIndex < activity.photos.size()) {
                    Glide.with(activity.self)
                            .asBitmap()
                            .load(activity.photos.get(activity.slideIndex).getNewPathUrl())
                            .into(activity.slideView);
                } else {
                    Intent i = new Intent();
                    i.putExtra("position", activity.currentIndex);
                    activity.setResult(101, i);
                    activity.timer.cancel();
                    activity.finish();
                }

                activity.animator = AnimatorInflater.loadAnimator(activity, R.animator.animation);
                activity.animator.setTarget(activity.slideView);
                activity.animator.start();

                activity.animator.addListener(new SlideShowAdvanceListener(activity));

                activity.currentIndex = activity.slideIndex;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
