/*
 * Robolectric tests that drive SplashActivity from launch to the screen it opens. Each config test
 * writes the app_data document to Firestore with its live base URL pointing at a local
 * MockWebServer that serves the ad config. setUp loads Retrofit's platform under a Dalvik VM name
 * and drops the cached Retrofit client, and tearDown stops the server and clears static state that
 * outlives a test. start() pumps the main looper until an activity is started for a result, giving
 * Retrofit's network thread time to call back. The tests then check the route taken: password
 * set-up with request code 900 while the splash stays open, or the unlock screen with the splash
 * finishing.
 */
package com.lansatia.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.lansatia.applock.model.FstoreModel;
import com.lansatia.applock.model.Theme;
import com.lansatia.applock.settings.AuthByFingerPrint;
import com.lansatia.applock.settings.ClockPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.splash.AppOpenLoadCallback;
import app.storage.PreferenceStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The start: the splash reads its config (Firestore stand-in, then the ad server it names) and routes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context app;
    /**
     * Only serveConfig assigns this, so it stays null in tests that never serve a config, and
     * tearDown checks for that.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // On a device Retrofit calls back on the main thread; it picks that by the VM's name, so load it as on Android.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Forces the class to load and initialise while the property reads Dalvik; restoring the
        // old name right after keeps the rest of the JVM seeing its real name.
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        RetrofitClient.retrofit = null; // built once per process; each test is a fresh start
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
        SplashActivity.showExit = false; // set by the served config; the flags live for the process
        // the declared providers' FileProvider caches its roots, which name this test's folders, for the process
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The application object Robolectric creates has already run MyApp.onCreate, so the bundled
     * themes are in preferences before the test body starts.
     */
    @Test
    public void appStartSeedsTheBundledThemesAndReplacesAStoredNonLocalList() {
        PreferenceStore prefs = new PreferenceStore(app);
        Theme selected = new Gson().fromJson(prefs.getString2(R.string.pref_theme), Theme.class);
        assertEquals("t0", selected.getName());
        assertTrue(selected.isSelected());
        assertEquals(2, new Gson().fromJson(prefs.getString2(R.string.pref_themes), Theme[].class).length);

        // Stores a list whose only entry is not local, then runs onCreate again to check that such
        // a list is swapped for the bundled one, with t0 first and a local theme second.
        prefs.put(R.string.pref_themes, "[{\"name\":\"remote\",\"isLocal\":false}]");
        prefs.apply();
        ((MyApp) app).onCreate();
        Theme[] themes = new Gson().fromJson(prefs.getString2(R.string.pref_themes), Theme[].class);
        assertEquals("t0", themes[0].getName());
        assertTrue(themes[1].isLocal());
    }

    /**
     * Set by start() and read by assertPasswordSetup and the app-open test, which needs the
     * controller to tear the splash down.
     */
    private ActivityController<SplashActivity> splashController;
    private SplashActivity splash;

    /** Starts the launcher and lets its callbacks (main looper, network thread) run until it opens a screen. */
    private IntentForResult start() throws InterruptedException {
        splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = splashController.get();
        // Each round advances the looper 100 ms and then sleeps 10 ms of real time, so 150 rounds
        // cover 15 s of looper time; null comes back if nothing was started, which the soft-update
        // test relies on.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Set-up is started for a result (code 900) and the splash must not be finishing, so it is
     * still there to receive that result.
     */
    private void assertPasswordSetup(IntentForResult next) {
        assertEquals(ClockPasswordActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(900, next.requestCode);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstRunOpensPasswordSetup() throws Exception {
        assertPasswordSetup(start());
    }

    /** As ClockPasswordActivity saves a new password. */
    private void returningUser() {
        // commit writes synchronously, so the values are in place before the splash is built and
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_password", "1712026")
                .putBoolean("pref_switch_clock", true).putBoolean("pref_is_first_password_set", true).commit();
    }

    @Test
    public void returningUserOpensUnlockScreenAndFinishes() throws Exception {
        returningUser();
        IntentForResult next = start();
        assertEquals(AuthByFingerPrint.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartWaitsTwoSecondsThenRoutes() {
        // With no active network the splash skips the config fetch and routes after a fixed delay.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms shows nothing started yet, and 200 ms more (2100 ms in all) shows the route,
        // which brackets a two-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertPasswordSetup(shadowOf(splash).getNextStartedActivityForResult());
    }

    private void serveConfig(MockResponse response) throws Exception {
        // Only one response is queued, so only the splash's first request to this server gets an
        // answer.
        server = new MockWebServer();
        server.enqueue(response);
        server.start();
        FstoreModel config = new FstoreModel();
        config.setBase_url("");
        config.setBase_url_qureka("");
        // Only the live base URL is given the server's address, with a trailing slash the request
        // path is appended to.
        config.setBase_url_live(server.url("/").toString());
        FirebaseFirestore.getInstance().collection("app_data").document("app_data").set(config);
    }

    @Test
    public void configPresentFetchesAdConfigAndMovesOnThroughTheAdChain() throws Exception {
        serveConfig(new MockResponse().setBody("{\"status\":true,\"data\":{"
                + "\"app\":{\"name\":\"App Lock\",\"softUpdate\":\"1.0\",\"moreApp\":[{\"name\":\"Other\",\"packageName\":\"x.y\"}],"
                + "\"custom\":{\"game_url\":\"http://localhost/game\"}},"
                + "\"adsList\":{\"Admob\":{\"interstitial_splash\":\"admob-splash\"},\"Facebook\":{\"interstitial\":\"fb-1\"},"
                + "\"UnityAds\":{\"interstitial\":\"unity-1\"},\"AdColony\":{\"interstitial\":\"zone-1\"},"
                + "\"InMobi\":{\"interstitial\":\"1234\"}},"
                + "\"screenList\":[\"is_show_exit\"]}}"));
        assertPasswordSetup(start());
        // The request path is a slash plus the package name, so the splash asks for its own
        // package under the live base URL.
        assertEquals("/" + app.getPackageName(), server.takeRequest().getPath());
        // the keys bound: ids saved, lists and flags taken over
        assertEquals("admob-splash", MyApp.getPref("interstitial_splash"));
        assertEquals("1234", MyApp.getPref("inmobi_interstitial"));
        assertEquals("Other", SplashActivity.moreApps.get(0).getName());
        // The custom game_url is what ends up in lastAdId.
        assertEquals("http://localhost/game", SplashActivity.lastAdId);
        // is_show_exit in screenList switches the static showExit flag on, which tearDown resets.
        assertTrue(SplashActivity.showExit);
        assertNotNull(splash.inMobiInterstitial); // the chain reached its last link, whose no fill moved on
    }

    @Test
    public void comingBackToTheAppAsksForAnAppOpenAdAndResumesTheMainScreen() throws Exception {
        Host.createDeclaredProviders();
        serveConfig(new MockResponse().setBody("{\"data\":{\"app\":{\"moreApp\":[],\"custom\":{}},"
                + "\"adsList\":{\"Admob\":{\"app_open\":\"admob-open\"}}}}"));
        returningUser();
        start();
        AppOpenManager manager = null;
        // Reads Application's private list of registered lifecycle callbacks by reflection to
        // reach the AppOpenManager the app registered.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) manager = (AppOpenManager) callbacks;
        }
        splashController.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The callback held before leaving is kept so that a fresh load request after returning
        // can be told apart from the old one.
        AppOpenLoadCallback beforeLeaving = manager.loadCallback;

        // Backgrounding and then foregrounding the main screen is what triggers a new app-open
        // load; afterwards no ad is held or showing, and the main screen still reaches RESUMED.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.loadCallback);
        assertNotSame(beforeLeaving, manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isAdShowing);
        assertEquals(Lifecycle.State.RESUMED, main.get().getLifecycle().getCurrentState());
    }

    @Test
    public void configServerErrorMovesOn() throws Exception {
        // A 500 still leads to password set-up, and the request count of one shows the splash does
        // not retry.
        serveConfig(new MockResponse().setResponseCode(500));
        assertPasswordSetup(start());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void softUpdateDialogNotNowMovesOn() throws Exception {
        serveConfig(new MockResponse().setBody("{\"data\":{\"app\":{\"softUpdate\":\"2.0\",\"softTitle\":\"Version 2.0 is out\","
                + "\"moreApp\":[],\"custom\":{}}}}"));
        // start() returns null because the update dialog holds the route until it is answered.
        assertNull(start());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2.0 is out", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        TextView notNow = dialog.findViewById(R.id.tvNo);
        assertEquals(app.getString(R.string.notNow), notNow.getText().toString());
        // Clicking Not now and draining the looper is what lets the splash go on to password
        // set-up.
        notNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPasswordSetup(shadowOf(splash).getNextStartedActivityForResult());
    }
}
