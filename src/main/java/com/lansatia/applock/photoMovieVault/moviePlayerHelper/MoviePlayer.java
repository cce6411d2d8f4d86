/*
 * A FrameLayout that stacks a VideoView filling the width with a play/pause button at the bottom
 * centre; both are built in code rather than inflated. The view registers itself as the prepared,
 * completion and error listener and forwards each event to the optional callback. start and pause
 * keep the button icon in step with playback: the pause icon shows while playing and the play icon
 * otherwise.
 */
package com.lansatia.applock.photoMovieVault.moviePlayerHelper;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.VideoView;

import callback.PlayerCallback;

/**
 * Video view of the movie vault: plays the given file as soon as it is set, with one button that
 * switches between play and pause, and reports to the PlayerCallback of the screen.
 */
public class MoviePlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public final VideoView videoView;
    public final ImageButton playPauseButton;
    /**
     * Optional. Every event handler checks it for null, so the player works with no callback set.
     */
    private PlayerCallback callback;

    public MoviePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        playPauseButton = new ImageButton(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides from the VideoView's own playing state rather than a stored
                // flag, so it stays right after completion or an error.
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads the source (a plain file path parses to a Uri without scheme, which MediaPlayer opens
     * as a path) and starts playing it.
     */
    public void setSource(Uri source) {
        videoView.setVideoURI(source);
        // start is called right after the URI is set, before preparation finishes; VideoView holds
        // that request and begins playing once the media is prepared.
        start();
    }

    public void start() {
        videoView.start();
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void pause() {
        videoView.pause();
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (callback != null) {
            callback.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback has ended, so the icon goes back to play to match the state isPlaying now
        // reports.
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        if (callback != null) {
            callback.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        if (callback != null) {
            callback.onError(this, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and VideoView shows no error dialog of its own.
        return true;
    }
}
