/*
 * Runs an in-app browser in which an address bar and back, forward and refresh buttons drive a
 * WebView, and collects the URLs of the resources each page loads so the user can pick images from
 * them. PageWebViewClient resets imageUrls when a page starts. It then adds each loaded resource
 * URL that does not end in ".com/", ".js" or ".css" and shows the running count. The load-images
 * button passes that list to LoadImagesFromUrlActivity under the "LoadImages" extra. A network
 * check at start and on each Go action can raise a dialog leading to system settings. Certificate
 * errors ask the user to proceed or cancel through SslProceedClickListener or
 * SslCancelClickListener.
 */
package com.lansatia.applock.photoMovieVault;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansatia.applock.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.splash.MiscUtils;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import app.util.ColorUtils;

public class LoadUrlActivity extends FaceDownLockBaseActivity {

    public EditText urlEditText = null;
    public WebView webView = null;
    public String currentUrl;
    public Button backButton;
    public Button forwardButton;
    public Button refreshButton;
    public ImageView loadImagesButton;
    /**
     * Replaced by a new empty list at every page start and null before the first one, which is why
     * onLoadResource checks for null.
     */
    public ArrayList<String> imageUrls;
    public AlertDialog networkDialog;
    public AlertDialog sslDialog;
    public TextView imageCountView;
    public static final int ZERO_INDEX = 0;
    public RelativeLayout loadingLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_url);

        // Keeps the soft keyboard hidden when the screen opens, even though it has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        urlEditText = this.findViewById(R.id.edit_text_url);
        webView = this.findViewById(R.id.WebView);
        backButton = this.findViewById(R.id.button_before);
        forwardButton = this.findViewById(R.id.button_next);
        refreshButton = this.findViewById(R.id.button_refresh);
        loadImagesButton = this.findViewById(R.id.button_load_images);
        imageCountView = this.findViewById(R.id.text_view_count_image);
        AVLoadingIndicatorView progress = this.findViewById(R.id.progressBar);

        loadingLayout = findViewById(R.id.rel);
        loadingLayout.setVisibility(View.GONE);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_browser));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // The dialog does not stop what follows; the start page is still requested.
        if (!isNetworkAvailable()) {
            showNoInternetDialog();
        }

        // The start address is written into the field first, because onResume reloads whatever the
        // field holds.
        urlEditText.setText("http://google.com");
        currentUrl = urlEditText.getText().toString();
        webView.setVisibility(View.VISIBLE);

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setAllowContentAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl(currentUrl);
        webView.clearCache(true);

        urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean mHandled = false;
                // Only the Go action is consumed; any other editor action returns false and gets
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    mHandled = true;
                    if (isNetworkAvailable()) {
                        currentUrl = urlEditText.getText().toString();
                        webView.setWebViewClient(new PageWebViewClient());
                        if (currentUrl.matches("[^./:]+\\.[A-Za-z]+(/.*)?")) {
                            currentUrl = "www." + currentUrl;
                        }
                        if (!currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")) {
                            currentUrl = "http://" + currentUrl;
                        }
                        webView.loadUrl(currentUrl);
                    } else {
                        showNoInternetDialog();
                    }
                }
                return mHandled;
            }
        });

        urlEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Works out the character offset where the finger lifted, allowing for scroll;
                // returning false lets the EditText still handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Layout layout = ((EditText) v).getLayout();
                    float x = event.getX() + urlEditText.getScrollX();
                    int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) (event.getY() + urlEditText.getScrollY())), x);
                }
                return false;
            }
        });

        urlEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlEditText.setSelectAllOnFocus(true);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });

        loadImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoadUrlActivity.this, LoadImagesFromUrlActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // ArrayList is Serializable and is read back with getSerializableExtra under the
                // same key. If no page has started yet the list is null, and the next screen then
                // shows no grid.
                intent.putExtra("LoadImages", imageUrls);
                startActivity(intent);
            }
        });

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is none does the base class handle
        // the key and leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // Both dialogs are dismissed on pause so neither is left showing over a screen that is
        // going away.
        StorageUtils.dismissDialog(networkDialog);
        StorageUtils.dismissDialog(sslDialog);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // disable caching
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // onResume also runs right after onCreate, so the first visit requests the start address a
        // second time. Later returns reload the last address onPageStarted wrote into the field,
        // with caching off.
        webView.loadUrl(urlEditText.getText().toString());
    }

    /**
     * True only when there is an active network that reports both connected and available; a
     * missing ConnectivityManager or no active network gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Each call builds and shows a new dialog and overwrites networkDialog, so onPause dismisses
     * only the latest one.
     */
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View filePasswordLayout = inflater.inflate(R.layout.alert_dialog_main, null);
        builder.setView(filePasswordLayout);

        TextView title = filePasswordLayout.findViewById(R.id.text_title);
        TextView ok = filePasswordLayout.findViewById(R.id.text_ok);
        TextView close = filePasswordLayout.findViewById(R.id.text_close);
        TextView data = filePasswordLayout.findViewById(R.id.text_data);

        title.setText(getResources().getString(R.string.internet_Warning_msg));
        data.setText(getResources().getString(R.string.internet_enable_msg));
        ok.setText(getResources().getString(R.string.enable_internet));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings open as a new task, and this dialog stays up behind them.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("no_user_leave_hint", true);
                startActivity(intent);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing swaps the site for the offline page bundled in the app's assets.
                webView.loadUrl("file:///android_asset/internet.html");
                networkDialog.cancel();
            }
        });

        networkDialog = builder.create();
        // Back presses and outside taps do not close it; the user has to choose one of its two
        // actions.
        networkDialog.setCancelable(false);
        MiscUtils.setWindowColor(0, networkDialog.getWindow());
        networkDialog.getWindow().setGravity(Gravity.CENTER);

        networkDialog.show();
    }

    public final class PageWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The newer error callback is forwarded to the older four-argument overload, which
            // this class does not override, so the base WebViewClient handles it.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The WebView holds the load until the handler gets proceed or cancel, so every way
            // out of this dialog ends in one of them. The positive button proceeds, the negative
            // button cancels, and the cancel listener covers back presses and outside taps.
            AlertDialog.Builder sslWarningDialog = new AlertDialog.Builder(LoadUrlActivity.this);
            sslWarningDialog.setMessage(R.string.notification_error_ssl_cert_invalid);
            sslWarningDialog.setPositiveButton(R.string.continue_msg,
                    new SslProceedClickListener(handler));
            sslWarningDialog.setNegativeButton(R.string.cancel,
                    new SslCancelClickListener(handler));

            sslDialog = sslWarningDialog.create();
            sslDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            sslDialog.show();
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A request whose URL contains "test.js" anywhere is answered from the bundled asset
            // cache.js as UTF-8 JavaScript. If the asset cannot be opened, super returns null and
            // the WebView fetches the URL itself.
            if (url.indexOf("test.js") >= 0) {
                try {
                    AssetFileDescriptor zip = getAssets().openFd("cache.js");
                    WebResourceResponse response = new WebResourceResponse("text/javascript", "UTF-8", zip.createInputStream());
                    return response;
                } catch (FileNotFoundException nfe) {
                    return super.shouldInterceptRequest(view, url);
                } catch (IOException e) {
                    return super.shouldInterceptRequest(view, url);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The field follows each page start, including link clicks and history steps, and
            // onResume relies on that.
            urlEditText.setText(url);
            loadingLayout.setVisibility(View.VISIBLE);
            // A fresh list per page makes the count and the handed-on list describe only the
            // current page. The count label keeps its old number until the new page's first
            // counted resource.
            LoadUrlActivity.this.imageUrls = new ArrayList<>();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            loadingLayout.setVisibility(View.GONE);
            webView.clearCache(true);
            super.onPageFinished(view, url);
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
            // The rename only changes what super and the filter below see; the request itself is
            // served by shouldInterceptRequest. The renamed URL ends in ".js", so it is never
            // counted.
            if (url.indexOf("test.js") > 0) {
                url = url.replace("test.js", "cache.js");
                super.onLoadResource(view, url);
            } else {
                super.onLoadResource(view, url);
            }

            if (!url.endsWith(".com/") && !url.endsWith(".js") && !url.endsWith(".css")) {
                if (imageUrls != null) {
                    imageUrls.add(url);

                    // The label shows the exact count up to 99 and "99+" from the hundredth URL
                    // on.
                    if (imageUrls.size() <= 99) {
                        imageCountView.setText(String.valueOf(imageUrls.size()));
                    } else {
                        imageCountView.setText("99+");
                    }

                }
            }
        }

    }

}
