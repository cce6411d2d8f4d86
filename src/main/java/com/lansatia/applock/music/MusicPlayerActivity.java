/*
 * Plays a list of HideMusic tracks that the launching intent passes under "path", starting at the
 * "position" index, and shows the title, the elapsed and total time, and a seek bar. playTrack
 * resets the single MediaPlayer, then loads and starts the track at an index and schedules
 * ProgressUpdater on the shared handler. ProgressUpdater then reposts itself. Track completion and
 * the next and previous buttons choose the following index, with the repeat and shuffle flags
 * steering completion. Dragging the seek bar pauses the updater, seeks by percentage and restarts
 * it. onDestroy cancels the updater before releasing the player.
 */
package com.lansatia.applock.music;

import app.splash.MiscUtils;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NavUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.lansatia.applock.R;
import com.lansatia.applock.model.HideMusic;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.util.ColorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registers itself as the player's completion listener and the seek bar's change listener in
 * onCreate.
 */
public class MusicPlayerActivity extends FaceDownLockBaseActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    public ImageButton playButton;
    public ImageButton repeatButton;
    public ImageButton shuffleButton;
    public LottieAnimationView animationView;
    
    public SeekBar progressBar;
    public TextView currentTimeLabel;
    public TextView songNameLabel;
    public TextView totalTimeLabel;
    public MediaPlayer mediaPlayer;
    /**
     * Shared by playTrack, the seek bar callbacks and onDestroy to post and cancel
     * progressRunnable.
     */
    public final Handler handler = new Handler();
    /**
     * Index into playlist of the current track; it starts from the intent's "position" extra,
     * which defaults to 0.
     */
    public int currentIndex;
    /**
     * Shuffle and repeat exclude each other: turning either on clears the other, and in
     * onCompletion repeat is checked first.
     */
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    /**
     * Stays empty unless the intent carries a "path" extra; with an empty list playTrack loads
     * nothing.
     */
    public List<HideMusic> playlist = new ArrayList<>();

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the runnable that was
     * posted.
     */
    public Runnable progressRunnable = new ProgressUpdater();

    // Refreshes the time labels and the seek bar every 100 ms.
    private class ProgressUpdater implements Runnable {
        public final void run() {
            long duration = (long) MusicPlayerActivity.this.mediaPlayer.getDuration();
            long currentPosition = (long) MusicPlayerActivity.this.mediaPlayer.getCurrentPosition();
            MusicPlayerActivity.this.totalTimeLabel.setText(MiscUtils.newBuilder("").append(StorageUtils.formatDuration(duration)).toString());
            MusicPlayerActivity.this.currentTimeLabel.setText(MiscUtils.newBuilder("").append(StorageUtils.formatDuration(currentPosition)).toString());
            // Progress uses whole seconds on both sides: position 61500 ms and duration 200000 ms
            // give 61 / 200 * 100 = 30.5, truncated to 30.
            MusicPlayerActivity.this.progressBar.setProgress(Double.valueOf((((double) ((long) ((int) (currentPosition / 1000)))) / ((double) ((long) ((int) (duration / 1000))))) * 100.0d).intValue());
            // Reposting itself keeps the loop alive until removeCallbacks is called in the seek
            // handlers or onDestroy.
            MusicPlayerActivity.this.handler.postDelayed(this, 100);
        }
    }

    /**
     * Plays playlist[index] from the start but never updates currentIndex, so every caller sets it
     * before or after the call.
     */
    public final void playTrack(int index) {
        try {
            // reset returns the player to the idle state, so setDataSource is allowed even while
            // another track is playing or paused.
            mediaPlayer.reset();
            if (playlist != null && playlist.size() != 0) {
                this.songNameLabel.setText(this.playlist.get(index).getTitle());
                mediaPlayer.setDataSource(this.playlist.get(index).getNewPathUrl());
                // prepare is synchronous; it blocks until the source is ready and throws
                // IOException when the file cannot be read.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
            // The UI is reset and the updater is posted even when the playlist is empty and
            // nothing was loaded.
            playButton.setImageResource(R.drawable.ic_playlarge);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            handler.postDelayed(progressRunnable, 100);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unable to play this track", Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unable to play this track", Toast.LENGTH_SHORT).show();
        } catch (IOException e3) {
            e3.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unable to play this track", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the next track in priority order: repeat replays the same index, shuffle picks a
     * random one, otherwise the list advances and wraps to 0 after the last track.
     */
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.repeatEnabled) {
            playTrack(currentIndex);
        } else if (this.shuffleEnabled) {
            // nextInt(size) yields 0 to size - 1; with 5 tracks any of 0 to 4 can come up,
            // including the track that just finished.
            this.currentIndex = new Random().nextInt((this.playlist.size() - 1) - 0 + 1) + 0;
            playTrack(this.currentIndex);
        } else if (this.currentIndex < this.playlist.size() - 1) {
            playTrack(this.currentIndex + 1);
            this.currentIndex++;
        } else {
            playTrack(0);
            this.currentIndex = 0;
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_player);
        StorageUtils.setupToolbar(this, "Music Player");
        this.playButton = findViewById(R.id.btnPlay);
        this.animationView = findViewById(R.id.animationView);
        final ImageButton forwardButton = findViewById(R.id.btnForward);
        final ImageButton backwardButton = findViewById(R.id.btnBackward);
        final ImageButton nextButton = findViewById(R.id.btnNext);
        final ImageButton previousButton = findViewById(R.id.btnPrevious);
        this.repeatButton = findViewById(R.id.btnRepeat);
        this.shuffleButton = findViewById(R.id.btnShuffle);
        this.progressBar = findViewById(R.id.songProgressBar);
        this.currentTimeLabel = findViewById(R.id.songCurrentDurationLabel);
        this.totalTimeLabel = findViewById(R.id.songTotalDurationLabel);
        this.songNameLabel = findViewById(R.id.txtsongName);
        this.mediaPlayer = new MediaPlayer();
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        this.progressBar.setOnSeekBarChangeListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        // The serialized extra is cast unchecked to a list; currentIndex is only read from the
        // intent when that list is present.
        if (getIntent().getSerializableExtra("path") != null) {
            this.playlist = (List) getIntent().getSerializableExtra("path");
            this.currentIndex = getIntent().getIntExtra("position", 0);
            playTrack(this.currentIndex);
        }
        // Toggles playback and keeps the Lottie animation in step with it; the ic_pauselarge icon
        // marks the paused state and ic_playlarge marks playing.
        this.playButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (MusicPlayerActivity.this.mediaPlayer.isPlaying()) {
                    if (MusicPlayerActivity.this.mediaPlayer != null) {
                        MusicPlayerActivity.this.mediaPlayer.pause();
                        MusicPlayerActivity.this.animationView.pauseAnimation();
                        MusicPlayerActivity.this.playButton.setImageResource(R.drawable.ic_pauselarge);
                    }
                } else if (MusicPlayerActivity.this.mediaPlayer != null) {
                    MusicPlayerActivity.this.mediaPlayer.start();
                    MusicPlayerActivity.this.animationView.resumeAnimation();
                    MusicPlayerActivity.this.playButton.setImageResource(R.drawable.ic_playlarge);
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Skips ahead 5 s, clamped to the track end: at 58000 ms of 60000, the target
                // 63000 exceeds the duration, so the player seeks to 60000.
                int currentPosition = MusicPlayerActivity.this.mediaPlayer.getCurrentPosition() + 5000;
                if (currentPosition <= MusicPlayerActivity.this.mediaPlayer.getDuration()) {
                    MusicPlayerActivity.this.mediaPlayer.seekTo(currentPosition);
                } else {
                    MusicPlayerActivity.this.mediaPlayer.seekTo(MusicPlayerActivity.this.mediaPlayer.getDuration());
                }
            }
        });
        backwardButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Skips back 5 s and clamps at 0, so from 3000 ms the target -2000 becomes 0.
                int currentPosition = MusicPlayerActivity.this.mediaPlayer.getCurrentPosition() - 5000;
                if (currentPosition >= 0) {
                    MusicPlayerActivity.this.mediaPlayer.seekTo(currentPosition);
                } else {
                    MusicPlayerActivity.this.mediaPlayer.seekTo(0);
                }
            }
        });
        // Advances regardless of the shuffle flag, wrapping from the last track to index 0.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (MusicPlayerActivity.this.currentIndex < MusicPlayerActivity.this.playlist.size() - 1) {
                    MusicPlayerActivity.this.playTrack(MusicPlayerActivity.this.currentIndex + 1);
                    MusicPlayerActivity.this.currentIndex = MusicPlayerActivity.this.currentIndex + 1;
                } else {
                    MusicPlayerActivity.this.playTrack(0);
                    MusicPlayerActivity.this.currentIndex = 0;
                }
            }
        });
        // Steps back, wrapping from index 0 to the last track in the list.
        previousButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (MusicPlayerActivity.this.currentIndex > 0) {
                    MusicPlayerActivity.this.playTrack(MusicPlayerActivity.this.currentIndex - 1);
                    MusicPlayerActivity.this.currentIndex = MusicPlayerActivity.this.currentIndex - 1;
                    return;
                }
                MusicPlayerActivity.this.playTrack(MusicPlayerActivity.this.playlist.size() - 1);
                MusicPlayerActivity.this.currentIndex = MusicPlayerActivity.this.playlist.size() - 1;
            }
        });
        // Enabling repeat also clears shuffle and resets the shuffle icon; disabling it restores
        // the repeat_song icon.
        this.repeatButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (MusicPlayerActivity.this.repeatEnabled) {
                    MusicPlayerActivity.this.repeatEnabled = false;
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Repeat is OFF", Toast.LENGTH_SHORT).show();
                    MusicPlayerActivity.this.repeatButton.setImageResource(R.drawable.repeat_song);
                    return;
                }
                MusicPlayerActivity.this.repeatEnabled = true;
                Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Repeat is ON", Toast.LENGTH_SHORT).show();
                MusicPlayerActivity.this.shuffleEnabled = false;
                MusicPlayerActivity.this.shuffleButton.setImageResource(R.drawable.shuffle_song);
            }
        });
        // Mirrors the repeat toggle: enabling shuffle clears repeat and resets its icon.
        this.shuffleButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (MusicPlayerActivity.this.shuffleEnabled) {
                    MusicPlayerActivity.this.shuffleEnabled = false;
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Shuffle is OFF", Toast.LENGTH_SHORT).show();
                    MusicPlayerActivity.this.shuffleButton.setImageResource(R.drawable.shuffle_song);
                    return;
                }
                MusicPlayerActivity.this.shuffleEnabled = true;
                Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Shuffle is ON", Toast.LENGTH_SHORT).show();
                MusicPlayerActivity.this.repeatEnabled = false;
                MusicPlayerActivity.this.repeatButton.setImageResource(R.drawable.repeat_song);
            }
        });
    }

    /**
     * No menu is inflated; the result comes from the superclass.
     */
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The updater is removed before release so it does not query the released player on its next
     * tick.
     */
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.progressRunnable);
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.release();
    }

    /**
     * Up navigation returns to the parent activity; every item is reported as handled because the
     * method always returns true.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
        }
        return true;
    }

    /**
     * Left empty because seeking happens only when the drag ends, in onStopTrackingTouch.
     */
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater during a drag so it does not move the thumb back under the user's
        // finger.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressRunnable);
        int duration = this.mediaPlayer.getDuration();
        int progress = seekBar.getProgress();
        Boolean enabled = StorageUtils.enabled;
        duration /= 1000;
        // Maps the 0 to 100 bar onto whole seconds: duration 200500 ms becomes 200 s, progress 30
        // gives 60.0 s, and the player seeks to 60000 ms.
        duration = (int) ((((double) progress) / 100.0d) * ((double) duration)) * 1000;
        this.mediaPlayer.seekTo(duration);
        // Restarts the 100 ms refresh loop that onStartTrackingTouch stopped.
        this.handler.postDelayed(this.progressRunnable, 100);
    }
}
