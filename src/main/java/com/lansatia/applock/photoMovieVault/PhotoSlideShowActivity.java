/*
 * Slideshow over a list of hidden photos passed in the intent, starting from a given index. A
 * Timer fires SlideTimerTask every 2500 ms after an 800 ms delay. It posts SlideAdvanceTask to a
 * Handler, which shows the photo at slideIndex and records it in currentIndex. A tap or Back
 * returns currentIndex to the caller with result code 101 and stops the timer.
 */
package com.lansatia.applock.photoMovieVault;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HidePhoto;

import java.util.ArrayList;
import java.util.Timer;

public class PhotoSlideShowActivity extends FaceDownLockBaseActivity {
    /**
     * Activity reference that SlideAdvanceTask passes to Glide as its context.
     */
    public final PhotoSlideShowActivity self = this;
    public ArrayList<HidePhoto> photos = new ArrayList<>();
    public int startPosition, currentIndex;
    public int slideIndex = 0;
    public Timer timer;
    public ImageView slideView;
    public Animator animator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_slide_show);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.photos));

        slideView = findViewById(R.id.photo_slider);

        if (this.getIntent().getExtras() != null) {
            photos = (ArrayList) this.getIntent().getSerializableExtra("lock_photo_array");
            startPosition = (Integer) this.getIntent().getSerializableExtra("position");
        }

        // Negative start positions fall back to 0.
        slideIndex = (startPosition > 0) ? startPosition : 0;

        // Created on the main thread in onCreate, so runnables posted from the Timer thread do
        // their UI work here.
        Handler handler = new Handler();
        SlideAdvanceTask advanceTask = new SlideAdvanceTask(PhotoSlideShowActivity.this);
        timer = new Timer();
        timer.scheduleAtFixedRate(new SlideTimerTask(handler, advanceTask), 800, 2500);


        slideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("position", currentIndex);
                setResult(101, i);
                timer.cancel();
                finish();
            }

        });
    }

    @Override
    public final void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("position", currentIndex);
        setResult(101, i);
        timer.cancel();
        finish();
    }

    @Override
    public final void onDestroy() {
        // Also cancels the timer when the activity is destroyed without Back or a tap, so no more
        // advance posts are queued.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
