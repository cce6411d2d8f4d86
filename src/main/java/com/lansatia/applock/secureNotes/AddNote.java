/*
 * Lets the user write a note body and, for a new note, record an optional voice clip, then stores
 * the note through the ORMLite notepad DAO and returns RESULT_OK to the caller. onCreate binds the
 * views and calls loadNote, which switches to edit mode when the launching intent carries a
 * Notepad under the "id" extra. It also wires the record and stop buttons that drive a
 * MediaRecorder writing to a file chosen by prepareRecordingFile. The save action either updates
 * the loaded note or opens a title dialog whose save button stops any running recording and
 * creates a new row through saveNote. For an existing note with audio, tapping its card reveals a
 * MediaPlayer whose seek bar progressUpdater refreshes once a second through updateProgress, and
 * onDestroy releases the player, recorder and database helper and starts a backup.
 */
package com.lansatia.applock.secureNotes;

import app.util.ColorUtils;
import app.splash.MiscUtils;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Notepad;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.melnykov.fab.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Fields are public so the static helpers stopPlayback, saveNote and prepareRecordingFile can read
 * and write them through the AddNote instance they receive.
 */
public class AddNote extends FaceDownLockBaseActivity {


    /**
     * Holds the note body; its text is read by both the save action and the title dialog.
     */
    public EditText descEdit;
    /**
     * Set only by loadNote when the intent holds an "id" extra; non-null means save updates this
     * row instead of creating a new one.
     */
    public Notepad notepad;
    public TextView nameText, lengthText, dateText;
    public DatabaseHelper databaseHelper;
    /**
     * addLayout is the recording panel that statusToggle shows and hides; editLayout is the card
     * for a saved recording.
     */
    public LinearLayout addLayout, editLayout;
    public RelativeLayout playerLayout;
    public TextView recordingStatusText;
    public TextView fileNameText;
    public TextView fileLengthText;
    public TextView progressText;
    public SwitchCompat statusToggle;
    public CardView cardView;
    /**
     * Kept in fields so onPause can dismiss whichever of them is showing.
     */
    public AlertDialog dialog, errorDialog;
    public AlertDialog.Builder errorBuilder;

    //MediaRecorder Variables
    public final Handler handler = new Handler();
    public FloatingActionButton recordButton = null;
    public FloatingActionButton pauseButton = null;
    /**
     * Non-null only from a record tap until stop, failure, the save dialog's stop step or
     * onDestroy releases it.
     */
    public MediaRecorder recorder;
    /**
     * Wall-clock length of the last recording in ms, taken as stop time minus startTime; saveNote
     * stores it as the note's time.
     */
    public long elapsedMillis = 0;
    /**
     * Bare file name chosen by prepareRecordingFile, saved as the note's name.
     */
    public String fileName = null;
    /**
     * Drives the dot animation; it cycles through 0, 1 and 2 in the chronometer tick listener.
     */
    public int tickCount = 0;
    public long startTime = 0;
    public File recordingFile;
    public Chronometer chronometer = null;
    public TimerTask timerTask = null;
    /**
     * Counts taps on the stop button; while it is zero, the save dialog stops the recorder itself
     * before saving.
     */
    public int pauseCount = 0;

    //MediaPlayer Variables
    public MediaPlayer player = null;
    public SeekBar seekBar = null;
    /**
     * True means the next tap on playFab plays or resumes, false means it pauses; each tap and
     * each stopPlayback flips it.
     */
    public boolean playPending = true;
    public FloatingActionButton playFab;


    /**
     * One step of the playback progress loop: it mirrors the player position onto the seek bar and
     * the mm:ss label, then updateProgress posts it again after 1 s, so the loop ends on the first
     * run after player becomes null.
     */
    public final Runnable progressUpdater = new Runnable() {
        public void run() {
            if (player != null) {
                int position = player.getCurrentPosition();
                seekBar.setProgress(position);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(position);
                // Keeps only the seconds left over after whole minutes; for example 75,000 ms
                // gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
                long seconds = TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(minutes);
                progressText.setText(String.format("%02d:%02d", minutes, seconds));
                updateProgress();
            }

        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // loadNote below reads and sets many of the views, so every view it touches has to be
        // bound before it is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_note);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.note_list));


        Window window = getWindow();
        // The status bar can only be coloured after the window is allowed to draw system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));


        statusToggle = findViewById(R.id.toggleButton_status);

        // The toggle only shows or hides the recording panel; recording itself starts from
        // recordButton.
        statusToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusToggle.isChecked()) {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.GONE);
                }
            }
        });


        // Asks the input method to show the keyboard with SHOW_FORCED, both before and after focus
        // moves to the body field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        descEdit = findViewById(R.id.edt_desc);
        descEdit.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        //Enter font type
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/montserrat-light.otf");
        descEdit.setTypeface(custom_font);


        cardView = findViewById(R.id.card_view);
        addLayout = findViewById(R.id.layout_add);
        editLayout = findViewById(R.id.layout_edit);
        playerLayout = findViewById(R.id.layout_mediaplayer);
        nameText = findViewById(R.id.txt_filename);
        lengthText = findViewById(R.id.txt_filelength);
        dateText = findViewById(R.id.txt_filedate);

        seekBar = findViewById(R.id.seekbar);
        fileNameText = findViewById(R.id.file_name_text_view);
        progressText = findViewById(R.id.current_progress_text_view);
        playFab = findViewById(R.id.fab_play);
        fileLengthText = findViewById(R.id.file_length_text_view);

        // Switches to edit mode when the intent carries a note; for a new note it leaves every
        // view as inflated.
        loadNote();


        chronometer = findViewById(R.id.chronometer);
        recordingStatusText = findViewById(R.id.recording_status_text);
        pauseButton = findViewById(R.id.btnPause);
        recordButton = findViewById(R.id.btnRecord);
        // Picks a fresh file, swaps the record button for the stop button, then configures the
        // recorder in the order MediaRecorder requires: source, output format, output file and
        // encoder, with prepare and start last.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the count query fails, only the stack trace is logged and recordingFile
                    // keeps whatever value it held before.
                    prepareRecordingFile(AddNote.this);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
                recordButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                // Concatenating with "" passes the File's path as a String.
                recorder.setOutputFile(recordingFile + "");
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioChannels(1);
                // Resetting the base to now makes the chronometer count from zero; its displayed
                // text later becomes the stored length of the note.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    public void onChronometerTick(Chronometer cArg) {

                        // Animates one, two, then three dots. Because tickCount is already 1 when
                        // the first tick arrives, ticks show "..", "...", ".", "..", and so on;
                        // setting it to -1 makes the following increment bring it back to 0.
                        if (tickCount == 0)
                            recordingStatusText.setText(getString(R.string.record_in_progress) + ".");
                        else if (tickCount == 1)
                            recordingStatusText.setText(getString(R.string.record_in_progress) + "..");
                        else if (tickCount == 2) {
                            recordingStatusText.setText(getString(R.string.record_in_progress) + "...");
                            tickCount = -1;
                        }
                        tickCount++;

                    }
                });
                // Keeps the display on while recording; the stop paths and the failure path clear
                // the flag again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                recordingStatusText.setText(getString(R.string.record_in_progress));
                tickCount++;
                try {
                    if (recorder != null) {
                        recorder.prepare();
                        recorder.start();
                    }

                    // Reached when prepare() and start() succeed, or when there is no recorder.
                    startTime = System.currentTimeMillis();
                } catch (IOException | IllegalStateException e) {
                    recorder.release();
                    recorder = null;
                    chronometer.stop();
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    pauseButton.setVisibility(View.GONE);
                    recordButton.setVisibility(View.VISIBLE);
                    recordingStatusText.setText("Recording failed.");
                    Toast.makeText(getApplicationContext(), "Recording failed", Toast.LENGTH_LONG).show();
                }

            }

        });


        // This listener stops and frees the recorder and records the elapsed time; the recording
        // file stays where prepareRecordingFile put it.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the recording
                pauseCount++;
                pauseButton.setVisibility(View.GONE);
                recordButton.setImageResource(R.drawable.stop_recording);
                chronometer.stop();
                // MediaRecorder.stop throws a RuntimeException when too little has been recorded;
                // swallowing it lets reset and release still run.
                try {
                    if (recorder != null)
                        recorder.stop();
                } catch (Exception e) {
                }

                if (recorder != null) {
                    recorder.reset();
                    recorder.release();
                    recorder = null;

                }
                recordingStatusText.setText("Recording Completed.");
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Measured against the startTime set after a successful start.
                elapsedMillis = (System.currentTimeMillis() - startTime);

                Toast.makeText(getApplicationContext(), "Recording saved to" + recordingFile, Toast.LENGTH_LONG).show();


                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }

            }
        });
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Starts the backup on every destroy, whether or not anything was saved.
        SafeFolderBackupService.startBackup(this);
        if (databaseHelper != null) {
            // Pairs with the getHelper call in getDatabaseHelper; it runs only when a helper was
            // actually obtained.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        // Stop and free up the player
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        // A recorder still running here, for example when leaving mid-recording, is stopped and
        // released; a failing stop is ignored so release still happens.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
            }
            recorder.release();
            recorder = null;
        }
    }

    /* Saves the note when the save action is selected */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // For a loaded note with a non-empty body, the note is updated directly; otherwise the
        // title dialog opens and repeats the empty-body check there. Any item other than save
        // returns false.
        switch (item.getItemId()) {
            case R.id.action_save:
                try {
                    String desc = descEdit.getText().toString();
                    if (desc.length() > 0) {
                        if (notepad != null) {
                            updateNote(desc);
                        } else {
                            showSaveDialog();

                        }
                    } else
                        showSaveDialog();
                    // Re-reads the launching intent and applies its note to the views again.
                    loadNote();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return true;
        }
        return false;
    }

    /**
     * Builds the title dialog used for new notes, and for a loaded note whose body is empty.
     */
    public final void showSaveDialog() {
        // The body is read once when the dialog opens, and that captured value is what gets saved.
        final String desc = descEdit.getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.add_todolist_dialog, null);
        builder.setView(dialoglayout);
        final Button saveButton = dialoglayout.findViewById(R.id.btn_dialog_ok);
        Button cancelButton = dialoglayout.findViewById(R.id.btn_dialog_cancel);
        final EditText titleEdit = dialoglayout.findViewById(R.id.edit_txt_title);
        titleEdit.setHint("Enter Title");

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/montserrat-light.otf");
        titleEdit.setTypeface(custom_font);

        final Activity activity = this;

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleEdit.getText().toString();
                // Both the captured body and the typed title must be non-empty; otherwise an error
                // dialog opens and the title dialog stays up.
                if (desc.length() > 0 && title.length() > 0) {
                    if (notepad != null) {
                        // For a loaded note, only the body is written; the title field is set back
                        // to the stored title.
                        titleEdit.setText(notepad.getTitle());
                        try {
                            updateNote(desc);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The stop button was never tapped, so a recording may still be running;
                        // these steps repeat the stop handler so the file is closed and
                        // elapsedMillis is set before the row is written.
                        if(pauseCount == 0){
                            pauseButton.setVisibility(View.GONE);
                            recordButton.setImageResource(R.drawable.stop_recording);
                            if (recorder != null) {
                                chronometer.stop();
                                try {
                                    if (recorder != null)
                                        recorder.stop();
                                } catch (RuntimeException e) {
                                }
                                recorder.reset();
                                recorder.release();
                                recorder = null;

                            }
                            recordingStatusText.setText("Recording Completed.");
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            elapsedMillis = (System.currentTimeMillis() - startTime);
                            if (timerTask != null) {
                                timerTask.cancel();
                                timerTask = null;
                            }
                        }
                        // The chronometer's displayed text becomes the stored length; loadNote
                        // later hides the recording card when that length is "00:00".
                        String time = chronometer.getText().toString();

                        try {
                            saveNote(AddNote.this, title, desc, String.valueOf(recordingFile), fileName, elapsedMillis, time);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    finish();

                } else {
                    errorBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    errorBuilder.setTitle(R.string.error);
                    errorBuilder.setMessage(R.string.empty_name_body);
                    // DismissDialogListener only closes the error dialog, so the user can go back
                    // and correct the title.
                    errorBuilder.setNegativeButton(R.string.ok_d, new DismissDialogListener());
                    errorDialog = errorBuilder.create();
                    errorDialog.show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the title dialog; nothing is saved and the activity stays open.
                dialog.dismiss();
            }
        });

        // Stored in the field so the cancel button and onPause can dismiss it.
        dialog = builder.create();
        MiscUtils.setWindowColor(0, dialog.getWindow());
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Obtains the ORMLite helper lazily and reuses it for the life of the activity; onDestroy
     * releases it.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = (DatabaseHelper) OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Switches to edit mode only when the intent extras contain "id" holding a serialized Notepad;
     * otherwise it changes nothing.
     */
    public final void loadNote() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                notepad = (Notepad) getIntent().getSerializableExtra("id");
                // An existing note cannot get a new recording, so the recording panel and its
                // toggle are hidden.
                addLayout.setVisibility(View.GONE);
                statusToggle.setVisibility(View.GONE);

                // A stored length of "00:00" means no audio was recorded, so the recording card is
                // hidden.
                if (notepad.getmLength().equals("00:00")) {
                    editLayout.setVisibility(View.GONE);
                } else
                    editLayout.setVisibility(View.VISIBLE);

                descEdit.setText(notepad.getBody());

                //Enter font type
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/montserrat-light.otf");
                descEdit.setTypeface(custom_font);

                dateText.setText(notepad.getDate());
                lengthText.setText(notepad.getmLength());
                nameText.setText(notepad.getmName());
                // Tapping the card replaces it with the player panel, filled with the note's file
                // name and length.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editLayout.setVisibility(View.GONE);
                        playerLayout.setVisibility(View.VISIBLE);
                        fileNameText.setText(notepad.getmName());
                        fileLengthText.setText(notepad.getmLength());

                        //changing seekbar drawable according to the theme.
                        LightingColorFilter colorFilter = new LightingColorFilter(ColorUtils.getColor(getResources(), R.color.colorPrimary), ColorUtils.getColor(getResources(), R.color.colorPrimary));
                        seekBar.getProgressDrawable().setColorFilter(colorFilter);


                        // Playback controls are wired only when the note has a file path;
                        // otherwise the seek bar and play button are disabled.
                        if (notepad.getmFilePath() != null) {


                            playFab.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // playPending picks play or resume versus pause, and the flip
                                    // at the end of the listener prepares the next tap.
                                    if (playPending) {
                                        if (player == null) {
                                            playFab.setImageResource(R.drawable.ic_pauselarge);
                                            player = new MediaPlayer();
                                            // prepare is synchronous, so getDuration is valid
                                            // right after it and the seek bar maximum is in
                                            // milliseconds, matching getCurrentPosition.
                                            try {

                                                player.setDataSource(notepad.getmFilePath());
                                                player.prepare();
                                                seekBar.setMax(player.getDuration());
                                                player.start();
                                                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mediaPlayer) {

                                                    }

                                                });

                                            } catch (IOException e) {
                                                // Returning here skips the flip of playPending, so
                                                // the next tap tries to play again.
                                                player.release();
                                                player = null;
                                                Toast.makeText(getApplicationContext(), "Unable to play recording", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // When the clip ends, stopPlayback frees the player
                                            // and resets the controls.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    playFab.setImageResource(R.drawable.ic_pauselarge);
                                                    stopPlayback(AddNote.this);
                                                }
                                            });
                                            // Starts the once-a-second progress loop.
                                            updateProgress();

                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                        } else {
                                            playFab.setImageResource(R.drawable.ic_pauselarge);
                                            // Removes any pending update first so only one
                                            // progress loop runs after resuming.
                                            handler.removeCallbacks(progressUpdater);
                                            player.start();
                                            updateProgress();

                                        }
                                    } else if (player != null) {
                                        playFab.setImageResource(R.drawable.ic_pauselarge);
                                        handler.removeCallbacks(progressUpdater);
                                        player.pause();
                                        updateProgress();

                                    }
                                    playPending = !playPending;
                                }
                            });

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                // Only drags by the user seek; the progress loop's own setProgress
                                // calls arrive with fromUser false and are ignored here.
                                public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                                    if (player != null && fromUser) {
                                        player.seekTo(i);
                                        handler.removeCallbacks(progressUpdater);
                                        //Update current progress text.
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition());
                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                                        progressText.setText(String.format("%02d:%02d", minutes, seconds));
                                        updateProgress();
                                    } else if (player == null & fromUser) {
                                        player = new MediaPlayer();
                                        try {
                                            player.setDataSource(notepad.getmFilePath());
                                            player.prepare();
                                            seekBar.setMax(player.getDuration());
                                            player.seekTo(i);
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    playFab.setImageResource(R.drawable.ic_pauselarge);
                                                    stopPlayback(AddNote.this);
                                                }
                                            });

                                        } catch (IOException ignored) {
                                        }
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                        updateProgress();
                                    }

                                }

                                // Halts the progress loop while the finger is down, so the loop
                                // does not move the thumb against the drag.
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    if (player != null) {
                                        handler.removeCallbacks(progressUpdater);
                                    }
                                }

                                // Seeks to where the thumb was released, refreshes the label and
                                // restarts the loop.
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    if (player != null) {
                                        handler.removeCallbacks(progressUpdater);
                                        player.seekTo(seekBar.getProgress());
                                        //Update current progress text.
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition());
                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                                        progressText.setText(String.format("%02d:%02d", minutes, seconds));
                                        updateProgress();
                                    }
                                }

                            });
                        } else {
                            seekBar.setEnabled(false);
                            playFab.setEnabled(false);

                        }

                    }
                });


            }
        }
    }

    /**
     * Writes the new body into the loaded note, updates its row, returns RESULT_OK with
     * "action_edit_notes" set and finishes; it does nothing when no note is loaded.
     */
    public final void updateNote(String body) throws SQLException {
        if (notepad != null) {
            notepad.setBody(body);
            getDatabaseHelper().getNotepadDao().update(notepad);
            Intent ret = new Intent();
            ret.putExtra("action_edit_notes", true);
            ret.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            setResult(RESULT_OK, ret);

            finish();
        }
    }

    @Override
    public final void onPause() {

        // Dismisses both dialogs before the activity goes to the background, whichever of them is
        // showing.
        StorageUtils.dismissDialog(dialog);
        StorageUtils.dismissDialog(errorDialog);
        super.onPause();
    }

    /**
     * Static end-of-playback handler called from the completion listeners. It expects
     * instance.player to be non-null, then frees the player, moves the seek bar to its maximum and
     * restores the stored length text.
     */
    public static void stopPlayback(AddNote instance) {
        instance.playFab.setImageResource(R.drawable.ic_pauselarge);
        instance.player.stop();
        instance.player.reset();
        instance.player.release();
        instance.player = null;
        //forcing progressbar to the maximum
        instance.seekBar.setProgress(instance.seekBar.getMax());
        //Telling the next play button click to start playing audio
        instance.playPending = !instance.playPending;
        //Giving the original length
        instance.progressText.setText(instance.notepad.getmLength());
        //Making progress bar to 100%
        instance.seekBar.setProgress(instance.seekBar.getMax());

        instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Requires a non-null player; it sets the seek bar now and schedules progressUpdater to run
     * again in 1000 ms.
     */
    public final void updateProgress() {
        seekBar.setProgress(player.getCurrentPosition());
        handler.postDelayed(progressUpdater, 1000);
    }

    /**
     * Builds a new Notepad from the dialog values, stamps it with the current date and time in the
     * default locale format, and inserts it with the DAO's create. It then returns RESULT_OK with
     * "action_add_notes" set and finishes.
     */
    public static void saveNote(AddNote instance,String title, String desc, String recordingFile, String fileName, long elapsedMillis, String time) throws SQLException {
        Notepad notepad = new Notepad();
        notepad.setTitle(title);
        notepad.setBody(desc);
        notepad.setmFilePath(recordingFile);
        notepad.setmName(fileName);
        notepad.setmName(fileName);
        notepad.setmTime(elapsedMillis);
        notepad.setmLength(time);
        notepad.setDate(DateFormat.getDateTimeInstance().format(new Date()));
        instance.getDatabaseHelper().getNotepadDao().create(notepad);

        Intent ret = new Intent();
        ret.putExtra("action_add_notes", true);
        ret.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        instance.setResult(RESULT_OK, ret);

        instance.finish();
    }

    /**
     * The file name starts from the number of saved notes. For example, 4 notes give "My
     * Recording#5.mp4", moving to the next number while that file already exists.
     */
    public static void prepareRecordingFile(AddNote instance) throws SQLException {
        List<Notepad> NoteList;
        // Reads every note row only to count them; an SQLException propagates to the record button
        // handler, which logs it.
        NoteList = instance.getDatabaseHelper().getNotepadDao().queryForAll();
        int noNote = NoteList.size();
        instance.fileName = "My Recording#" + (noNote + 1) + ".mp4";
        // This File holds only the bare name, which is appended to the recordings directory on the
        // next line.
        File file = new File(instance.fileName);
        instance.recordingFile = new File(StorageUtils.getExternalDir("/.Calendar_samplevendor/" + ".SoundRecorder") + File.separator + file.toString());
        while (instance.recordingFile.exists()) {
            noNote++;
            instance.fileName = "My Recording#" + (noNote + 1) + ".mp4";
            instance.recordingFile = new File(StorageUtils.getExternalDir("/.Calendar_samplevendor/" + ".SoundRecorder") + File.separator + instance.fileName);
        }

    }
}
