/*
 * Exercises the in-app browser screens under Robolectric with shadow WebViews. It covers address
 * entry and the history buttons, desktop and mobile user agents, the default-link chooser, the
 * offline dialog, the site grid that opens the secure browser, and the certificate-error dialog.
 * Each test builds its activities fresh. It reads back what the WebView was asked to do, such as
 * the last loaded URL or how many times a method was invoked, rather than any page content.
 */
package com.lansatia.applock.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lansatia.applock.R;
import com.lansatia.applock.socialMedia.CommonSocialActivity;
import com.lansatia.applock.socialMedia.SBrowserActivity;
import com.lansatia.applock.socialMedia.SocialMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static void idle() {
        // Advances the main looper by one second so that work the screens post with a delay has
        // run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ShadowWebView web(Activity activity, int id) {
        // Wraps the WebView in its Robolectric shadow, which records loads, history steps and
        // reloads without fetching anything.
        return shadowOf((WebView) activity.findViewById(id));
    }

    @Test
    public void typedAddressIsLoadedAndHistoryButtonsDriveTheWebView() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        idle();
        ShadowWebView webView = web(activity, R.id.WebView);
        // With no default link stored, the browser is expected to start on this address.
        assertEquals("http://www.google.co.in", webView.getLastLoadedUrl());

        EditText url = activity.findViewById(R.id.edit_text_url);
        url.setText("example.com");
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://www.example.com", webView.getLastLoadedUrl());

        webView.pushEntryToHistory("http://www.google.co.in");
        // Two history entries give the back and forward buttons a page to move to, so each button
        // is expected to call the WebView exactly once.
        webView.pushEntryToHistory("http://www.example.com");
        activity.findViewById(R.id.button_before).performClick();
        assertEquals(1, webView.getGoBackInvocations());
        activity.findViewById(R.id.button_next).performClick();
        assertEquals(1, webView.getGoForwardInvocations());
        activity.findViewById(R.id.button_refresh).performClick();
        assertEquals(1, webView.getReloadInvocations());
    }

    @Test
    public void desktopAndMobileViewSwitchTheUserAgentAndReloadTheDefaultLink() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.WebView);
        EditText url = activity.findViewById(R.id.edit_text_url);
        // Both modes are run in turn, each after another page is loaded, so the check shows that
        // switching reloads the default link rather than keeping the typed address.
        for (int view : new int[]{R.id.goDesktopView, R.id.goMobileView}) {
            url.setText("example.com");
            url.onEditorAction(EditorInfo.IME_ACTION_GO);
            activity.findViewById(R.id.setting_btn).performClick();
            activity.findViewById(view).performClick();
            assertEquals("http://www.google.co.in", shadowOf(webView).getLastLoadedUrl());
            // The desktop agent is recognised by its desktop OS token and the mobile agent by
            // containing Android.
            assertTrue(webView.getSettings().getUserAgentString().contains(view == R.id.goDesktopView ? "Windows NT" : "Android"));
        }
    }

    @Test
    public void chosenDefaultLinkIsStoredAndLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        browser.findViewById(R.id.setDefaultHomePage).performClick();
        // The chooser is opened for a result, so the request intent captured here is also the one
        // the result is matched against below.
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        SetDefaultLinkActivity chooser = Robolectric.buildActivity(SetDefaultLinkActivity.class, request).setup().get();
        Spinner spinner = chooser.findViewById(R.id.spinner_link_list);
        spinner.setSelection(1);
        chooser.findViewById(R.id.btn_submit).performClick();
        // Index 1 of the link_list array is the entry at spinner position 1, so it is the value
        // expected in the default preferences under pref_default_link.
        String chosen = context.getResources().getStringArray(R.array.link_list)[1];
        assertEquals(chosen, PreferenceManager.getDefaultSharedPreferences(context).getString("pref_default_link", null));
        // the browser loads it as soon as the chooser's result comes back
        shadowOf(browser).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(chosen, web(browser, R.id.WebView).getLastLoadedUrl());
    }

    @Test
    public void offlineDialogOpensTheSystemSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network reported, the dialog is expected to appear during setup, before
        // any user action.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_ok).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void socialGridOpensTheSecureBrowserOnTheTappedSite() {
        SocialMediaActivity grid = Robolectric.buildActivity(SocialMediaActivity.class).setup().get();
        RecyclerView recycler = grid.findViewById(R.id.socialRecycler);
        // Measuring the list and laying it out over 1000 by 2000 pixels binds its first rows, so
        // findViewHolderForAdapterPosition returns a holder for position 2.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        assertEquals(12, recycler.getAdapter().getItemCount());
        // The third tile is expected to open SBrowserActivity on that tile's site, with the site's
        // name as the toolbar title.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(SBrowserActivity.class.getName(), next.getComponent().getClassName());

        SBrowserActivity browser = Robolectric.buildActivity(SBrowserActivity.class, next).setup().get();
        assertEquals("http://twitter.com", web(browser, R.id.WebView).getLastLoadedUrl());
        assertEquals("Twitter", ((android.widget.TextView) browser.findViewById(R.id.toolbar_titles)).getText().toString());

        // CommonSocialActivity takes the site as a boolean extra keyed by the site's name, and
        // loads its address into a WebView with a different id, webView.
        Intent extra = new Intent(RuntimeEnvironment.getApplication(), CommonSocialActivity.class).putExtra("Instagram", true);
        CommonSocialActivity common = Robolectric.buildActivity(CommonSocialActivity.class, extra).setup().get();
        assertEquals("http://www.instagram.com", web(common, R.id.webView).getLastLoadedUrl());
    }

    @Test
    public void certificateErrorDialogProceedsOrCancelsInBothBrowsers() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(BrowserActivity.class, SBrowserActivity.class)) {
            WebView webView = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.WebView);
            for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                // A one-element array lets the anonymous handler record which method the dialog
                // called.
                final String[] answer = {""};
                // The SslError argument is null, so this passes only if the client shows its
                // dialog without reading the error.
                shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new android.webkit.SslErrorHandler() {
                    @Override public void proceed() { answer[0] = "proceed"; }
                    @Override public void cancel() { answer[0] = "cancel"; }
                }, null);
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertNotNull(dialog);
                dialog.getButton(button).performClick();
                idle();
                // The message names the screen and the button, so a failure shows which of the
                // four cases broke.
                assertEquals(screen + " " + button, button == AlertDialog.BUTTON_POSITIVE ? "proceed" : "cancel", answer[0]);
            }
        }
    }
}
