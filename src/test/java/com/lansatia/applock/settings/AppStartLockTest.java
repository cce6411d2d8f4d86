/*
 * Walks the app's own start lock through first-run set-up, banner screens, and calendar, PIN,
 * pattern, typed-password and fingerprint unlocks. It also covers intruder capture and password
 * recovery. A returning user is made by writing the password, clock switch and security question
 * into preferences before the unlock screen is built. Most tests end by checking that MainActivity
 * was the next activity started. setUp registers a front camera and clears the cached database
 * helper for every test.
 */
package com.lansatia.applock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import app.ads.AdHelper;
import app.storage.PreferenceStore;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.MainActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Intruder;
import com.lansatia.applock.widget.PatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The app's own start lock: first-run set-up, unlocking, fingerprint and password recovery. */
@RunWith(RobolectricTestRunner.class)
public class AppStartLockTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
    private final PreferenceStore store = new PreferenceStore(context);

    @Before
    public void setUp() {
        // Clearing the helper OpenHelperManager holds makes the next getHelper build a
        // DatabaseHelper for this test's application.
        OpenHelperManager.setHelper(null);
        // Registers camera 0 as front-facing, so code that looks up a front camera finds one.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    /** A returning user: calendar password of 1 Dec 2026 (day, month, year run together), answer set. */
    private AuthByFingerPrint startAuth(boolean clock) {
        returningUser(clock);
        return Robolectric.buildActivity(AuthByFingerPrint.class).setup().get();
    }

    private void returningUser(boolean clock) {
        // commit writes synchronously, so the values are in place before the activity is built.
        defaults.edit().putString("pref_password", "1122026").putBoolean("pref_switch_clock", clock).commit();
        store.putString(R.string.preference_security_question, "Q?").commit();
        store.putString(R.string.preference_security_answer, "Rex").commit();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call checks the start
     * after it; with nothing started, next is null and the test fails there.
     */
    private static void assertStarted(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunSavesDatePasswordThenSecurityQuestionThenUnlockScreen() {
        ClockPasswordActivity clock = Robolectric.buildActivity(ClockPasswordActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_add_lock_add).performClick();
        ((EditText) clock.findViewById(R.id.edit_text_password)).setText("1122026");
        clock.findViewById(R.id.btn_set_password).performClick();
        ((EditText) clock.findViewById(R.id.edit_confirm_password)).setText("1122026");
        // The confirmation repeats the first entry; only after it are the password and both flags
        // checked.
        clock.findViewById(R.id.btn_conf_password).performClick();
        assertEquals("1122026", PreferenceStore.getPassword(context));
        assertTrue(PreferenceStore.isClockSwitchOn(context) && PreferenceStore.isFirstPasswordSet(context));
        assertEquals(Activity.RESULT_OK, shadowOf(clock).getResultCode());
        assertTrue(clock.isFinishing());

        // from_settings false runs the question set-up as part of first run, after which it hands
        // on to the unlock screen.
        SetupSecurityQuestionActivity setup = Robolectric.buildActivity(SetupSecurityQuestionActivity.class,
                new Intent(context, SetupSecurityQuestionActivity.class).putExtra("from_settings", false)).setup().get();
        ((Spinner) setup.findViewById(R.id.spinner_question_list)).setSelection(1);
        ((EditText) setup.findViewById(R.id.edit_question_answer)).setText("Rex");
        // Position 1, chosen above, is the array's second question, the text expected in the
        // store.
        setup.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getResources().getStringArray(R.array.question_list)[1],
                store.getString(R.string.preference_security_question));
        assertEquals("Rex", store.getString(R.string.preference_security_answer));
        assertStarted(setup, AuthByFingerPrint.class);
    }

    @Test
    public void bannerScreensStayUpWithTheirLabelWhenResumedASecondTime() {
        returningUser(true);
        // The assertion makes sure the network check passes, so the screens are built while
        // AdHelper reports a connection.
        assertTrue(AdHelper.isNetworkAvailable(context));
        for (Class<? extends Activity> screen : List.of(AuthByFingerPrint.class, ClockPasswordActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Runs a full stop and restart, so each screen is resumed a second time before the
            // label is looked up.
            controller.pause().stop().restart().start().resume();
            assertNotNull(controller.get().findViewById(R.id.tv_placeholder));
            assertFalse(controller.get().isFinishing());
        }
    }

    @Test
    public void rightCalendarDateOpensMain() {
        AuthByFingerPrint auth = startAuth(true);
        auth.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero in updateDate, so 11 is December, matching the stored date.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper three seconds so a delayed start of MainActivity has run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertStarted(auth, MainActivity.class);
    }

    @Test
    public void rightPinOrPatternOfTheAppLockOpensMain() {
        // PIN and pattern are queued with put and written together by apply. With the clock switch
        // off, the screen is then driven through its PIN and pattern views.
        store.put(R.string.pref_key_password, "2468");
        store.put(R.string.pref_key_pattern, "1236");
        store.apply();
        AuthByFingerPrint auth = startAuth(false);
        for (String key : new String[] {"2", "4", "6", "8"}) {
            auth.findViewById(R.id.pin_lock_view).findViewWithTag(key).performClick();
        }
        assertStarted(auth, MainActivity.class);

        // A new screen is needed because the first one has already started MainActivity.
        auth = startAuth(false);
        PatternView pattern = auth.patternView;
        // The pattern is a 3 by 3 grid, so each cell is a third of the view's width, used for both
        // axes.
        float cell = pattern.getWidth() / 3f;
        pattern.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell / 2, 0));
        // Cell c sits at column c % 3 and row c / 3, so c = 5 gives centre (2.5 × cell, 1.5 ×
        // cell). With the press on cell 0, the path is 0, 1, 2, 5, which, counted from one, is the
        // stored "1236".
        for (int c : new int[] {1, 2, 5}) {
            pattern.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (c % 3 + 0.5f) * cell, (c / 3 + 0.5f) * cell, 0));
        }
        pattern.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertStarted(auth, MainActivity.class);
    }

    @Test
    public void typedPasswordOpensMainOnlyWhenRightAndAWrongOneTakesAnIntruderPhoto() throws Exception {
        AuthByFingerPrint auth = startAuth(false);
        ((EditText) auth.findViewById(R.id.edit_text_password)).setText("999");
        // A wrong password shows the error toast, starts nothing and stores one intruder row.
        auth.findViewById(R.id.button_check).performClick();
        assertEquals(context.getString(R.string.enter_correct_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        Dao<Intruder, Integer> intruders = OpenHelperManager.getHelper(context, DatabaseHelper.class).getIntruderDao();
        assertEquals(1, intruders.countOf());
        ((EditText) auth.findViewById(R.id.edit_text_password)).setText("1122026");
        auth.findViewById(R.id.button_check).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertStarted(auth, MainActivity.class);

        // With the intruder switch off, a further wrong try with the field left empty adds no row,
        // so the count stays at 1.
        PreferenceStore.setIntruderSwitchOn(context, false);
        startAuth(false).findViewById(R.id.button_check).performClick();
        assertEquals(1, intruders.countOf());
    }

    @Test
    public void fingerprintSuccessOpensMain() {
        // Permission, detected hardware, one enrolled fingerprint and the app's fingerprint switch
        // are all set before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintManager fingerprints = context.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        defaults.edit().putBoolean("pref_switch_finger_print", true).commit();
        AuthByFingerPrint auth = startAuth(true);
        // The shadow reports success to the callback the screen registered; advancing the looper
        // two seconds lets the start of MainActivity run.
        shadow.authenticationSucceeds();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertStarted(auth, MainActivity.class);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheSecurityAnswer() {
        AuthByFingerPrint auth = startAuth(true);
        auth.findViewById(R.id.image_forgot_password).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(auth).getNextStartedActivity()).setup().get();
        EditText answer = forgot.findViewById(R.id.edit_question_answer);
        answer.setText("Max");
        forgot.findViewById(R.id.button_check).performClick();
        // "Max" is not the stored answer "Rex", so a toast is shown and nothing starts.
        assertEquals(context.getString(R.string.password_wrong_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
        answer.setText("Rex");
        forgot.findViewById(R.id.button_check).performClick();
        assertStarted(forgot, ClockPasswordActivity.class);
        assertTrue(forgot.isFinishing());
    }
}
