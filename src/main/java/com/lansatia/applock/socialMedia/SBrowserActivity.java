/*
 * Runs a small in-app browser made of a URL field, a WebView, and a panel of back, forward,
 * refresh and view-mode controls. onCreate wires the views, applies the WebView settings, and
 * loads the pref_url_link preference; the first onResume loads again, preferring PreferenceStore's
 * default link. BrowserWebViewClient mirrors addresses into the field, toggles a loading view,
 * passes non-web schemes to other apps and asks about certificate errors. A new default link
 * returns through onActivityResult under request code 2001. When offline, a non-cancelable dialog
 * offers system settings or a return to SocialMediaActivity.
 */
package com.lansatia.applock.socialMedia;

import app.splash.MiscUtils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

import com.lansatia.applock.R;
import com.lansatia.applock.browser.SetDefaultLinkActivity;

import java.util.ArrayList;

public class SBrowserActivity extends FaceDownLockBaseActivity {

    public static final int defaultCode = 0;
    public EditText urlEditText;
    public WebView webView;
    /**
     * Set from the field at startup and on the Go action, where it is completed into an http URL
     * before loading.
     */
    public String currentUrl;
    public TextView nextButton;
    public TextView backButton;
    public TextView closeButton;
    public Button refreshButton;
    public LinearLayout settingLayout;
    public TextView setDefaultHomeButton;
    public TextView desktopViewButton;
    public TextView mobileViewButton;
    public Button settingButton;
    /**
     * Loading indicator container: hidden at startup and in onPageFinished, shown in
     * onPageStarted.
     */
    public RelativeLayout relativeLayout;
    /**
     * The most recently built connectivity dialog. Its button listeners read this field, and
     * onPause dismisses it. It is null while no dialog has been shown.
     */
    public AlertDialog internetDialog;
    public Toolbar toolbar;
    /**
     * Makes the load in onResume happen only on the first resume of this instance, not on every
     * return to the foreground.
     */
    private boolean initialLoadDone;

    /**
     * Builds the dialog from alert_dialog_main and stores it in internetDialog. Because
     * setCancelable(false) blocks the back key and outside taps, its two buttons are the only way
     * to close it.
     */
    public final void showInternetDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
        dialogBuilder.setView(dialogView);

        TextView titleTextView = dialogView.findViewById(R.id.text_title);
        TextView internetEnableButton = dialogView.findViewById(R.id.text_ok);
        TextView closeButton = dialogView.findViewById(R.id.text_close);
        TextView messageTextView = dialogView.findViewById(R.id.text_data);

        titleTextView.setText(getResources().getString(R.string.internet_Warning_msg));
        messageTextView.setText(getResources().getString(R.string.internet_enable_msg));
        internetEnableButton.setText(getResources().getString(R.string.enable_internet));

        internetEnableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before leaving so it does not stay over this screen.
                // Settings then opens in a new task, with NO_USER_ACTION so onUserLeaveHint is not
                // triggered here.
                internetDialog.cancel();
                Intent dialogIntent = new Intent(Settings.ACTION_SETTINGS);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("no_user_leave_hint", true);
                startActivity(dialogIntent);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close does not finish this activity; it starts SocialMediaActivity on top and
                // then cancels the dialog.
                Intent intent = new Intent(SBrowserActivity.this, SocialMediaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                internetDialog.cancel();
            }
        });

        internetDialog = dialogBuilder.create();

        internetDialog.setCancelable(false);

        MiscUtils.setWindowColor(Color.TRANSPARENT, internetDialog.getWindow());
        internetDialog.getWindow().setGravity(Gravity.CENTER);
        internetDialog.show();
    }

    /**
     * Reports page events back to the activity's views; a new instance is set before each explicit
     * load in this class.
     */
    public final class BrowserWebViewClient extends WebViewClient {


        BrowserWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Echoes every URL the WebView starts loading, including redirects and followed links,
            // into the address field.
            urlEditText.setText(url);
            relativeLayout.setVisibility(View.VISIBLE);
            ArrayList<ImageView> linkImages = new ArrayList<ImageView>();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            relativeLayout.setVisibility(View.GONE);
            // clearCache(true) also removes disk-cached files, so each finished page empties the
            // cache and later visits fetch their resources again.
            webView.clearCache(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            String scheme = url.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                return false;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, url));
            } catch (ActivityNotFoundException e) {
                // No app can open this link
            }
            // Returns true even when no app matched, so the WebView never tries to load the
            // unsupported scheme itself.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String desc = error.getDescription().toString();
            int errorCode = error.getErrorCode();
            String urlString = request.getUrl().toString();
            // Forward to the legacy four-argument callback
            onReceivedError(view, errorCode, desc, urlString);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Let the user decide whether to continue despite the invalid certificate
            AlertDialog.Builder builder = new AlertDialog.Builder(SBrowserActivity.this);
            // The handler must get exactly one of proceed or cancel. The positive button proceeds;
            // the negative button, cancelling the dialog, and a finishing activity all cancel, so
            // the pending load is never left waiting.
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.continue_msg, new SslProceedListener(handler));
            builder.setNegativeButton(R.string.cancel, new SslCancelListener(handler));
            final Dialog dialog = builder.create();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    handler.cancel();
                }
            });
            // Showing a dialog for a finishing activity can fail with a bad window token, so in
            // that case the load is cancelled directly.
            if (!SBrowserActivity.this.isFinishing()) {
                dialog.show();
            } else {
                handler.cancel();
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the set-default screen's result under 2001 with action_set_link true leads to a
        // reload; a null Intent or any other result is ignored. If the stored default link is
        // empty, the field keeps its current text and that text is reloaded.
        if (requestCode == 2001 && data != null && data.getBooleanExtra("action_set_link", false)) {
            if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(SBrowserActivity.this))) {
                urlEditText.setText(PreferenceStore.getDefaultLink(SBrowserActivity.this));
            }
            webView.setWebViewClient(new BrowserWebViewClient());
            webView.loadUrl(urlEditText.getText().toString());
        }
    }

    /**
     * True only when an active network exists and reports both connected and available; a missing
     * ConnectivityManager or no active network gives false.
     */
    public final boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return ((activeNetworkInfo != null) && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbrowser);
        // Keeps the soft keyboard closed when the screen opens, even though the URL field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.urlEditText = findViewById(R.id.edit_text_url);
        this.webView = findViewById(R.id.WebView);
        this.backButton = findViewById(R.id.button_before);
        this.settingLayout = findViewById(R.id.setting_layout);
        this.settingButton = findViewById(R.id.setting_btn);
        this.nextButton = findViewById(R.id.button_next);
        this.refreshButton = findViewById(R.id.button_refresh);
        ImageView imageViewLoadImages = findViewById(R.id.button_load_images);
        TextView imagesCountTextView = findViewById(R.id.text_view_count_image);
        this.setDefaultHomeButton = findViewById(R.id.setDefaultHomePage);
        this.desktopViewButton = findViewById(R.id.goDesktopView);
        this.mobileViewButton = findViewById(R.id.goMobileView);
        this.relativeLayout = findViewById(R.id.rel);
        this.closeButton = findViewById(R.id.close_btn);
        relativeLayout.setVisibility(View.GONE);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The pref_toolbar value, null if never stored, is passed to setupToolbar, and the
        // returned Toolbar is kept for the refresh hook below.
        String toolbarMode = sharedPrefs.getString("pref_toolbar", null);
        toolbar = StorageUtils.setupToolbar(this, toolbarMode);
        // The refresh item's view only exists once the menu items are laid out into the toolbar,
        // so a layout listener waits for it. The listener attaches the click handler the first
        // time the view is found and then removes itself.
        toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View refreshView = toolbar.findViewById(R.id.action_refresh);
                if (refreshView != null) {
                    toolbar.removeOnLayoutChangeListener(this);
                    refreshView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap turns the icon a further 180 degrees from its current
                            // angle, for example 0 to 180 and then to 360, while the page reloads.
                            ObjectAnimator.ofFloat(v, "rotation", v.getRotation() + 180.0F).start();
                            webView.reload();
                        }
                    });
                }
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // The dialog is only a prompt; onCreate still goes on to load the page below.
        if (!isNetworkAvailable()) {
            showInternetDialog();
        }

        // With no stored preference getString returns null, the field shows empty text, and
        // currentUrl becomes the empty string.
        urlEditText.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_url_link", null));
        this.currentUrl = this.urlEditText.getText().toString();
        this.webView.setVisibility(View.VISIBLE);
        final WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient());
        // This load can be replaced during the first onResume, which loads again and prefers the
        // stored default link if one exists.
        this.webView.loadUrl(currentUrl);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingLayout.setVisibility(View.GONE);
            }
        });
        this.urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
                boolean b = false;

                // Only action code 2, EditorInfo.IME_ACTION_GO, is handled and consumed; any other
                // action returns false so default handling runs.
                if (n == 2) {
                    if (isNetworkAvailable()) {
                        currentUrl = urlEditText.getText().toString();
                        webView.setWebViewClient(new BrowserWebViewClient());

                        // Complete a bare host name into a full http URL
                        if (!currentUrl.startsWith("www.") && !currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")) {
                            currentUrl = MiscUtils.newBuilder("www.").append(currentUrl).toString();
                        }
                        if (!currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")) {
                            currentUrl = MiscUtils.newBuilder("http://").append(currentUrl).toString();
                        }
                        webView.loadUrl(currentUrl);
                    } else {
                        showInternetDialog();
                    }

                    // Go counts as handled whether it loaded a page or showed the offline dialog.
                    b = true;
                }

                return b;
            }
        });

        this.urlEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Layout layout = ((EditText) view).getLayout();
                    float x = event.getX() + urlEditText.getScrollX();
                    int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) (event.getY() + urlEditText.getScrollY())), x);
                }
                // Returning false leaves the touch to the EditText, so focus, cursor placement and
                // the click listener still happen.
                return false;
            }
        });
        this.urlEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all takes effect the next time the field gains focus; the tap also closes
                // the settings panel.
                urlEditText.setSelectAllOnFocus(true);
                settingLayout.setVisibility(View.GONE);
            }
        });

        this.setDefaultHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SBrowserActivity.this, SetDefaultLinkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Request code 2001 ties this launch to onActivityResult, which reloads with the
                // newly saved link.
                startActivityForResult(intent, 2001);
            }
        });

        this.desktopViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new user agent only applies to later requests, so the page is reloaded. It
                // loads the stored default link if that is non-empty, otherwise a fixed fallback
                // address, rather than the current page.
                String desktopUserAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.110 Safari/537.36";
                webView.getSettings().setUserAgentString(desktopUserAgent);
                webView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(SBrowserActivity.this))) {
                    urlEditText.setText(PreferenceStore.getDefaultLink(SBrowserActivity.this));
                } else {
                    urlEditText.setText("http://twitter.com");
                }
                webView.setWebViewClient(new BrowserWebViewClient());
                webView.loadUrl(urlEditText.getText().toString());
                settingLayout.setVisibility(View.GONE);
            }
        });

        this.mobileViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the desktop button, but with a mobile user agent string.
                String mobileUserAgent = "Mozilla/5.0 (Linux; U; Android 3.0; en-us; Xoom Build/HRI39) AppleWebKit/534.13 (KHTML, like Gecko) Version/4.0 Safari/534.13";
                webView.getSettings().setUserAgentString(mobileUserAgent);
                webView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(SBrowserActivity.this))) {
                    urlEditText.setText(PreferenceStore.getDefaultLink(SBrowserActivity.this));
                } else {
                    urlEditText.setText("http://twitter.com");
                }
                webView.setWebViewClient(new BrowserWebViewClient());
                webView.loadUrl(urlEditText.getText().toString());
                settingLayout.setVisibility(View.GONE);
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back only when history allows; with no history the panel stays open.
                if (webView.canGoBack()) {
                    webView.goBack();
                    settingLayout.setVisibility(View.GONE);
                }
            }
        });

        // Taps on the panel's empty area are absorbed here instead of reaching views behind it.
        this.settingLayout.setOnClickListener(new NoOpClickListener());

        this.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingLayout.setVisibility(View.VISIBLE);
            }
        });

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                    settingLayout.setVisibility(View.GONE);
                }
            }
        });

        // Hides the panel before reloading, unlike the toolbar refresh item, which only reloads
        // and rotates its icon.
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingLayout.setVisibility(View.GONE);
                webView.reload();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The toolbar layout listener in onCreate looks for an action_refresh view once these menu
        // items are laid out.
        getMenuInflater().inflate(R.menu.webview_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same loading-dialog and AdHelper route as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super here, so this method does not finish the activity. It shows a
        // loading dialog and passes navigation to AdHelper with the arguments null, FALSE and
        // TRUE.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onPause() {
        // The connectivity dialog is dismissed before the pause completes; internetDialog is still
        // null if no dialog was shown.
        StorageUtils.dismissDialog(internetDialog);
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new BannerSlot is built on each resume from the fl_ads container and the
        // tv_placeholder view.
        FrameLayout adContainerView = findViewById(R.id.fl_ads);
        TextView adPlaceholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, adContainerView, adPlaceholder));

        // Runs once per instance. It sets a fresh client and reloads, preferring the stored
        // default link over the pref_url_link value that onCreate put in the field.
        if (!initialLoadDone) {
            initialLoadDone = true;
            webView.setWebViewClient(new BrowserWebViewClient());
            if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(SBrowserActivity.this))) {
                urlEditText.setText(PreferenceStore.getDefaultLink(SBrowserActivity.this));
            }
            webView.loadUrl(urlEditText.getText().toString());
        }
    }

}
