/*
 * Robolectric tests of the welcome pages and the two text screens. The static showWelcome flags on
 * SplashActivity decide whether a page opens the next page or password set-up, and resetFlags
 * clears them after each test because static fields persist for the whole process.
 * setupThenSecurityQuestion checks that set-up is started for result 900, writes the preferences a
 * saved password leaves behind, delivers RESULT_OK, and expects the security-question page to open
 * while the current page finishes. The FAQ and privacy tests read their texts from string
 * resources.
 */
package com.lansatia.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lansatia.applock.settings.ClockPasswordActivity;
import com.lansatia.applock.settings.SetupSecurityQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Welcome pages route on to the next page, to set-up, unlock or the main screen; FAQ and privacy show their texts. */
@RunWith(RobolectricTestRunner.class)
public class WelcomePagesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        SplashActivity.showWelcome1 = SplashActivity.showWelcome2 = SplashActivity.showWelcome3 = false;
    }

    /**
     * clockOn sets the clock switch; page 3 goes straight to the main screen when the switch is
     * off.
     */
    private void setPassword(boolean clockOn) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_is_first_password_set", true).putBoolean("pref_switch_clock", clockOn).commit();
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Set-up is started for a result; once a password is set the page goes on to the security question. */
    private static void setupThenSecurityQuestion(Activity a, WelcomePagesTest t) {
        ShadowActivity.IntentForResult setup = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ClockPasswordActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertEquals(900, setup.requestCode);
        // The preferences are written before the result is delivered, so the page finds a set
        // password when it handles that result.
        t.setPassword(true);
        shadowOf(a).receiveResult(setup.intent, Activity.RESULT_OK, null);
        assertEquals(SetupSecurityQuestionActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashOpensPage1WhenItsFlagIsSet() {
        SplashActivity.showWelcome1 = true;
        // Offline, the splash routes after its two-second wait, and 2100 ms of looper time runs
        // past it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void page1GoesToPage2ElseToSetup() {
        SplashActivity.showWelcome2 = true;
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The same button is clicked twice with the flag flipped in between, which shows the flag
        // is read at click time and not at creation.
        a.findViewById(R.id.dashboard_next).performClick();
        assertEquals(StartActivity2.class.getName(), next(a));

        SplashActivity.showWelcome2 = false;
        a.findViewById(R.id.dashboard_next).performClick();
        setupThenSecurityQuestion(a, this);
    }

    @Test
    public void page2SetupRoutesOnAfterThePasswordIsSet() {
        StartActivity2 a = Robolectric.buildActivity(StartActivity2.class).setup().get();
        a.findViewById(R.id.iv_start).performClick();
        setupThenSecurityQuestion(a, this);
    }

    @Test
    public void page3GoesToMainWithTheClockOff() {
        setPassword(false);
        StartActivity3 a = Robolectric.buildActivity(StartActivity3.class).setup().get();
        a.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void faqListsQuestionsWithTheirAnswers() {
        FAQActivity a = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ListView list = a.findViewById(R.id.androidList);
        // The FAQ has 15 entries, so position 14 is the last one, the password-recovery question.
        assertEquals(15, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(14, null, list);
        assertEquals(a.getString(R.string.txt_recover_password), ((TextView) row.findViewById(R.id.heading)).getText().toString());
        assertEquals(a.getString(R.string.recovery_password_detail), ((TextView) row.findViewById(R.id.txt_lock)).getText().toString());
    }

    @Test
    public void privacyPolicyShowsItsText() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("Privacy Policy", ((TextView) a.findViewById(R.id.toolbar_titles)).getText().toString());
        assertEquals(a.getString(R.string.info_privacy_policy),
                ((TextView) a.findViewById(R.id.text_view_privacy_policy)).getText().toString());
    }
}
