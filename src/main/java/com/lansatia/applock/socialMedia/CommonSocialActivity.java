/*
 * Shows one web site inside a full-screen WebView, chosen by which boolean extra the launching
 * Intent carries. onCreate sets up the WebView, then tests each known extra key in turn, setting
 * the toolbar title and loading the matching address. Back, from either the system key or the
 * toolbar home item, runs the default back handling and then starts SocialMediaActivity.
 */
package com.lansatia.applock.socialMedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansatia.applock.R;

import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

public class CommonSocialActivity extends FaceDownLockBaseActivity {
    /**
     * Assigned in onCreate from the layout and null until then.
     */
    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // SocialMediaActivity is started explicitly rather than left to the back stack;
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on this activity
        // for that launch.
        Intent intent = new Intent(this, SocialMediaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_social);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        webView = findViewById(R.id.webView);
        final WebSettings webSettings = webView.getSettings();
        // JavaScript, a wide viewport with overview mode, and DOM storage let mobile sites lay out
        // and keep their state, while file access and file-URL cross access stay off so pages
        // cannot read local files.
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
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // These checks are separate ifs, not else-ifs, and each key must match the launching extra
        // name exactly, because getBooleanExtra returns false for any other name. If two keys are
        // true, for example Twitter and Gmail, both blocks run and the later loadUrl replaces the
        // earlier one. If none is true, nothing is loaded.
        if (getIntent().getBooleanExtra("Twitter", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_twitter));
            webView.loadUrl("http://twitter.com");
        }
        if (getIntent().getBooleanExtra("Instagram", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_instagram));
            webView.loadUrl("http://www.instagram.com");
        }
        if (getIntent().getBooleanExtra("Facebook", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_facebook));
            webView.loadUrl("http://www.facebook.com");
        }
        if (getIntent().getBooleanExtra("YouTube", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_youtube));
            webView.loadUrl("http://www.youtube.com");
        }
        if (getIntent().getBooleanExtra("LinkedIn", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_linked_in));
            webView.loadUrl("http://www.linkedin.com");
        }
        if (getIntent().getBooleanExtra("Pinterest", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_pinterest));
            webView.loadUrl("http://www.pinterest.com");
        }
        if (getIntent().getBooleanExtra("Tumblr", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_tumblr));
            webView.loadUrl("https://www.tumblr.com");
        }
        if (getIntent().getBooleanExtra("Gmail", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.title_gmail));
            webView.loadUrl("http://www.gmail.com");
        }
        if (getIntent().getBooleanExtra("Netflix", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.netflix));
            webView.loadUrl("http://www.netflix.com");
        }
        if (getIntent().getBooleanExtra("Snapchat", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.amazon));
            webView.loadUrl("https://www.snapchat.com/l/en-gb/");
        }
        if (getIntent().getBooleanExtra("Hotmail", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.primevideo));
            webView.loadUrl("https://outlook.live.com/owa/");
        }
        if (getIntent().getBooleanExtra("Skype", false)) {
            StorageUtils.setupToolbar(CommonSocialActivity.this, getResources().getString(R.string.flickr));
            webView.loadUrl("https://www.skype.com/en/");
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so both exits return to SocialMediaActivity the
        // same way; super still runs afterward for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
