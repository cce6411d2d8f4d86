/*
 * Runs the two-step setup that creates or replaces the app-lock credential, either as a drawn
 * pattern or as a numeric PIN. The ACTION intent extra selects the flow: for ACTION_CREATE and
 * ACTION_UPDATE_PASSWORD the screen opens in pattern mode, confirmInput checks the first entry,
 * and saveNewLock compares the repeat entry and stores it. The footer buttons, the lock-type
 * toggle and the two inner listener classes all drive the same step fields, currentStep and
 * nextStep. lockConfig.lockType tells every method which input view is live, and finishLockSetup
 * ends the screen after saving or cancelling.
 */
package com.lansatia.applock.appLock;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import config.LockConfig;
import app.storage.PreferenceStore;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.widget.PasswordView;
import com.lansatia.applock.widget.PatternView;

public class ApplicationLockActivity extends FaceDownLockBaseActivity implements View.OnClickListener, View.OnKeyListener {

    public static final int defaultIndex = 0;
    /**
     * Created once in onCreate and reattached each time the pattern or PIN view is rebuilt.
     */
    public PasswordListener passwordListener;
    public PatternListener patternListener;
    public ImageView backgroundImage;
    public TextView descText;
    public Button leftButton;
    public TextView titleText;
    /**
     * Container for whichever input view is active; its children are replaced on every lock-type
     * switch, and it is cast to LinearLayout to set gravity.
     */
    public ViewGroup lockView;
    // 2 = first entry, 1 = confirmation entry
    public int nextStep;
    /**
     * Mirrors nextStep; onBackPressed and the left button read it to choose between returning to
     * the first entry and leaving.
     */
    public int currentStep;

    public Button lockTypeButton;

    public TextView passwordDisplay;

    public PatternView patternView;
    public PasswordView passwordView;

    public LockConfig lockConfig;

    /**
     * True while the pattern view is shown; the lock-type button uses it to pick which view to
     * build next.
     */
    public boolean patternMode;
    public LinearLayout passwordNextLayout;
    public Button rightButton;
    /**
     * Holds the first entry until the confirmation is compared against it; resetInput sets it back
     * to null.
     */
    public String firstPassword;
    public String firstPattern;
    public String action;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        lockConfig = new LockConfig(this);
        setTheme(R.style.LockActivityTheme);
        RelativeLayout lockContainer = findViewById(R.id.lock_container);
        boolean showLeftButton = getIntent().getBooleanExtra("pin", true);

        lockView = findViewById(R.id.lock_lockview);

        patternView = findViewById(R.id.patternView);

        backgroundImage = findViewById(R.id.lock_iv_background);
        titleText = findViewById(R.id.lock_tv_title);
        descText = findViewById(R.id.lock_tv_desc);
        LinearLayout footerButtons = findViewById(R.id.lock_footer_buttons);
        passwordNextLayout = findViewById(R.id.layout_password_next);
        leftButton = findViewById(R.id.lock_footer_b_left);
        rightButton = findViewById(R.id.lock_footer_b_right);
        lockTypeButton = findViewById(R.id.lock_type_button);

        // Exceptions thrown while reading the intent or building the pattern view are only logged,
        // and execution continues to attach the button listeners.
        try {

            if (getIntent() != null) {
                getIntent().getStringExtra("from");
                this.action = getIntent().getStringExtra("ACTION");
            }

            patternListener = new PatternListener();
            passwordListener = new PasswordListener();
            updateBackground();


            // Both setup flows hide the PIN's next-button row and open in pattern mode.
            if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                passwordNextLayout.setVisibility(View.GONE);
                showPatternView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        lockTypeButton.setOnClickListener(this);


    }

    /**
     * Rebuilds lockView around a freshly inflated pattern view, so any earlier pattern or PIN
     * views are discarded and the listener has to be set again.
     */
    public final void showPatternView() {
        lockView.removeAllViews();
        ((LinearLayout) lockView).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(this).inflate(R.layout.view_lock_pattern, lockView, true);
        patternView = lockView.findViewById(R.id.patternView);
        patternView.setOnPatternListener(patternListener);
        // A local theme supplies three mipmap images named after the theme; a theme named blue
        // would use blue_selected, blue_wrong and blue_normal. loadBitmaps runs after all three
        // ids are set.
        if (lockConfig.theme.isLocal()) {
            PatternView themedView = patternView;
            themedView.selectedResId = getMipmapId(lockConfig.theme.getName() + "_selected");
            themedView.wrongResId = getMipmapId(lockConfig.theme.getName() + "_wrong");
            themedView.normalResId = getMipmapId(lockConfig.theme.getName() + "_normal");
            themedView.loadBitmaps();
        }
        patternView.setSize(lockConfig.patternSize);
        patternView.setTactileFeedbackEnabled(lockConfig.tactileFeedback);

        patternView.inStealthMode = false;
        patternView.setInErrorStealthMode(false);
        patternView.clearPattern();
        patternView.setVisibility(View.VISIBLE);
        // 2 = pattern lock, 1 = PIN lock
        lockConfig.lockType = 2;
        patternMode = true;
        // In the setup flows, titles, buttons and step counters are reset to the first entry.
        if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
            resetInput();
        }
    }

    /**
     * getMipmapId returns 0 if the themed name has no matching resource; non-local themes always
     * use the built-in background.
     */
    public final void updateBackground() {

        if (lockConfig.theme.isLocal()) {
            backgroundImage.setImageResource(getMipmapId(lockConfig.theme.getName() + "_bg"));
        } else {
            backgroundImage.setImageResource(R.mipmap.t0_bg);
        }
    }

    /**
     * During confirmation (step 1), back returns to the first entry instead of closing the screen.
     */
    public void onBackPressed() {
        if (currentStep == 1) {
            resetInput();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the flow to the first entry for the current lock type: clears the stored first
     * value, resets the texts and sets both step fields to 2. The next right-button press or
     * completed input therefore goes to confirmInput.
     */
    public final void resetInput() {
        if (lockConfig.lockType == 2) {
            patternView.inStealthMode = false;
            titleText.setText("Add Pattern");
            descText.setText(R.string.pattern_change_head);
            firstPattern = null;
        } else {
            passwordView.setPassword(null);
            updatePasswordDisplay();
            titleText.setText("Add Password");
            descText.setText(R.string.password_change_head);
            firstPassword = null;
        }
        leftButton.setText(android.R.string.cancel);
        rightButton.setText("Next");
        currentStep = 2;
        nextStep = 2;
    }

    /**
     * Validates the first entry and moves to the confirmation step. A pattern or PIN shorter than
     * 4 shows a toast and returns, leaving both step fields at 2 so the user can try again; a
     * pattern string of length 3 is rejected, while one of length 4 advances.
     */
    public final void confirmInput() {
        if (lockConfig.lockType == 2) {
            firstPattern = patternView.getPatternString();
            if (firstPattern.length() == 0 || firstPattern.length() < 4) {
                Toast.makeText(this, "Pattern minimum length must be 4 digit.", Toast.LENGTH_SHORT).show();
                return;
            }

            descText.setText(R.string.pattern_change_confirm);
            // The drawing is cleared so the confirmation can be drawn from scratch.
            patternView.clearPattern();
        } else {
            firstPassword = passwordView.getPassword();
            if (firstPassword.length() == 0 || firstPassword.length() < 4) {
                Toast.makeText(this, "Password cannot be empty and minimum length must be 4 digit.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Empties the keypad for the confirmation entry, and the display is then refreshed
            // from it.
            passwordView.setPassword("");
            updatePasswordDisplay();
            descText.setText(R.string.password_change_confirm);
        }
        leftButton.setText("Back");
        rightButton.setText("Confirm");
        // Both step fields become 1, so the right button now calls saveNewLock and back returns to
        // resetInput.
        currentStep = 1;
        nextStep = 1;
    }

    /**
     * Keeps the keypad value to at most 8 characters and copies it to the text display; a 9-digit
     * entry 123456789 is cut to 12345678. It reads passwordDisplay, which exists only after the
     * PIN view has been built.
     */
    public final void updatePasswordDisplay() {
        // PINs are capped at 8 digits
        String passwordInputString = passwordView.getPassword();
        if (passwordInputString.length() >= 8) {
            passwordView.setPassword(passwordInputString.substring(0, 8));
        }
        passwordDisplay.setText(passwordView.getPassword());
    }


    /**
     * Left button: cancels from the first step, or goes back to the first step from the
     * confirmation.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock_footer_b_left:
                if (currentStep == 1) {
                    resetInput();
                } else {
                    finishLockSetup();
                }
                break;
            case R.id.lock_footer_b_right:
                // The right button acts only in the two setup flows: nextStep 2 validates the
                // first entry, and 1 compares and saves.
                if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                    if (nextStep == 2) {
                        confirmInput();
                    } else {
                        saveNewLock();
                    }
                }
                break;

            case R.id.lock_type_button:
                // Toggles between the two input types; each branch rebuilds lockView from scratch,
                // so any entry in progress is lost.
                if (!patternMode) {
                    showPatternView();
                    passwordNextLayout.setVisibility(View.GONE);
                    lockTypeButton.setText("Add PIN");
                } else {
                    lockView.removeAllViews();
                    ((LinearLayout) lockView).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    patternView = null;
                    LayoutInflater inflater = LayoutInflater.from(this);
                    // Inflated without a parent and then added, so these views get lockView's
                    // default layout params rather than params from their layout roots.
                    passwordDisplay = (TextView) inflater.inflate(R.layout.view_lock_number_textview, null);
                    lockView.addView(passwordDisplay);
                    passwordView = (PasswordView) inflater.inflate(R.layout.view_lock_number, null);
                    lockView.addView(passwordView);
                    patternMode = false;
                    // Both theme branches end with the same num_button backgrounds; a failure here
                    // is logged and the rest of the keypad setup still runs.
                    try {
                        if (lockConfig.theme.isLocal()) {
                            GradientDrawable buttonDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.num_norm);
                            buttonDrawable.invalidateSelf();
                            passwordView.setButtonBackgrounds(R.drawable.num_button);
                        } else {
                            passwordView.setButtonBackgrounds(R.drawable.num_button);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    passwordView.setListener(passwordListener);
                    passwordView.setTactileFeedbackEnabled(lockConfig.tactileFeedback);
                    passwordView.setSwitchButtons(false);
                    passwordView.setVisibility(View.VISIBLE);
                    lockConfig.lockType = 1;
                    // In setup flows the keypad's OK button is hidden, because progress comes from
                    // the right button or from an 8-digit entry reaching onNumberButton.
                    if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                        passwordView.setOkButtonVisibility(View.INVISIBLE);
                        resetInput();
                    } else {
                        passwordView.setOkButtonVisibility(View.VISIBLE);
                    }
                    passwordNextLayout.setVisibility(View.VISIBLE);
                    lockTypeButton.setText("Add Pattern");
                }
                break;


            default:
                break;

        }
    }

    /**
     * Returning false leaves every key event to the default handling.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Second step: compares the new entry with the first one. On a match it writes the credential,
     * sets the lock-type preference directly through the editor, and commits both with one
     * prefs.apply. On a mismatch it shows a toast, and resetInput returns to the first entry.
     */
    public final void saveNewLock() {
        if (lockConfig.lockType == 2) {
            String patternInput = patternView.getPatternString();
            if (patternInput.equals(firstPattern)) {
                PreferenceStore prefs = new PreferenceStore(this);
                prefs.put(R.string.pref_key_pattern, patternInput);
                prefs.getEditor().putString(prefs.context.getString(R.string.pref_key_lock_type), prefs.context.getString(R.string.pref_val_lock_type_pattern));
                // The pattern size is stored as a string.
                prefs.put(R.string.pref_key_pattern_size, String.valueOf(lockConfig.patternSize));
                prefs.apply();


                Toast.makeText(ApplicationLockActivity.this, R.string.pattern_change_saved, Toast.LENGTH_SHORT).show();
                finishLockSetup();
            } else {
                Toast.makeText(ApplicationLockActivity.this, R.string.pattern_change_not_match, Toast.LENGTH_SHORT).show();
                patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                resetInput();
            }
        } else {
            String passwordInput = passwordView.getPassword();
            if (passwordInput.equals(firstPassword)) {
                PreferenceStore prefs = new PreferenceStore(this);
                prefs.put(R.string.pref_key_password, passwordInput);
                prefs.getEditor().putString(prefs.context.getString(R.string.pref_key_lock_type), prefs.context.getString(R.string.pref_val_lock_type_password));
                // Also stores the PIN prefixed with '#', so PIN 1234 becomes #1234; a char plus a
                // String concatenates to a String.
                prefs.put(R.string.pref_key_dial_launch_number, '#' + passwordInput);
                prefs.apply();


                Toast.makeText(ApplicationLockActivity.this, "Password changed successfully", Toast.LENGTH_SHORT).show();
                finishLockSetup();
            } else {
                Toast.makeText(ApplicationLockActivity.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                resetInput();
            }
        }

    }

    /**
     * For a first-time creation with a credential now stored, it continues to
     * DefaultAppLockActivity. Otherwise (cancel, update, or nothing stored) it starts
     * AppListService, as a foreground service on API 26 and higher, before finishing.
     */
    public final void finishLockSetup() {
        if (action.equals("ACTION_CREATE") && !new PreferenceStore(this).isCredentialEmpty()) {
            Intent intent = new Intent(this, DefaultAppLockActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(getApplicationContext(), AppListService.class));
            } else {
                startService(new Intent(getApplicationContext(), AppListService.class));
            }
        }

        finish();
    }


    /**
     * Looks up a mipmap by name in this package; getIdentifier returns 0 when no such resource
     * exists, and the catch also yields 0.
     */
    public final int getMipmapId(String resourceName) {
        try {
            return getResources().getIdentifier(resourceName, "mipmap", getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final class PasswordListener implements PasswordView.OnNumberListener {

        public void onStart() {
            System.nanoTime();

        }

        /**
         * Receives the whole current keypad string, not a single digit, and mirrors it on the
         * display.
         */
        public void onNumberButton(String input) {
            passwordDisplay.setText(input);
            // At exactly 8 digits the entry is pinned to 8 characters and submitted without a
            // button press.
            if (input.length() == 8) {
                input = input.substring(0, 8);
                passwordView.setPassword(input);

                // A full-length PIN advances the setup without pressing the button
                if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                    if (nextStep == 2) {
                        confirmInput();
                    } else {
                        saveNewLock();
                    }
                }
            }
        }

        /**
         * Deleting digits refreshes the display from the keypad value.
         */
        public void onBackButton() {
            updatePasswordDisplay();
        }

        public void onBackButtonLong() {
            updatePasswordDisplay();
        }

        /**
         * OK presses do nothing here; setup progresses through the right button or the 8-digit
         * auto-submit.
         */
        public void onOkButton() {
        }

        public void onOkButtonLong() {
        }
    }

    public final class PatternListener implements PatternView.OnPatternListener {

        /**
         * A finished pattern is handled like a right-button press: a first entry goes to
         * confirmInput, a confirmation to saveNewLock.
         */
        public void onPatternDetected() {

            if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                if (nextStep == 2) {
                    confirmInput();
                } else {
                    saveNewLock();
                }

            }
        }

        public void onPatternCleared() {
        }

        public void onPatternStart() {
            System.nanoTime();

            // Cancels any pending clearPatternRunnable posted on the view so it cannot clear the
            // new drawing, and switches the display back to the Correct style after a Wrong one.
            patternView.removeCallbacks(patternView.clearPatternRunnable);
            patternView.setDisplayMode(PatternView.DisplayMode.Correct);

            // Restores the prompt for the current step, replacing any message shown after the last
            // attempt.
            if (action.equals("ACTION_CREATE") || action.equals("ACTION_UPDATE_PASSWORD")) {
                if (nextStep == 2)
                    descText.setText(R.string.pattern_change_head);
                else
                    descText.setText(R.string.pattern_change_confirm);
            }
        }

        public void onPatternCellAdded() {
        }
    }
}
