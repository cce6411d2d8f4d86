/*
 * An in-app browser screen: an address field drives a WebView, with back, forward and refresh
 * buttons and a slide-in settings panel for picking a default link and switching the user agent.
 * Each load installs a fresh BrowserWebViewClient, which copies the loading URL into the address
 * field, shows the loading overlay until the page finishes, passes non-web links to other apps and
 * asks the user about certificate errors. The start page is the stored default link, or a fixed
 * fallback address when none is stored. SetDefaultLinkActivity is started with request code 2001,
 * and its result triggers a reload. Connectivity is checked on create and on each Go action, and a
 * dialog offers the system settings when it is missing.
 */
package com.lansatia.applock.browser;

import app.splash.MiscUtils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import com.lansatia.applock.R;
import applock.ui.FaceDownLockBaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class BrowserActivity extends FaceDownLockBaseActivity {

	public static final int initialIndex = 0;
	public WebView webView;
	public EditText urlEditText;
	public TextView nextButton, backButton;
	public ImageView settingButton, refreshButton;
	public TextView setDefaultLinkButton, desktopViewButton,mobileViewButton,closeButton;
	public LinearLayout settingsLayout;
	public RelativeLayout loadingLayout;
	/**
	 * Last address typed or loaded at start; page navigations done inside the WebView do not
	 * update it.
	 */
	public String currentUrl;
	/**
	 * The no-internet dialog; its buttons cancel it and onPause dismisses it.
	 */
	public AlertDialog alertDialog;

	/**
	 * Builds the dialog from a custom layout and makes it non-cancelable, so the user must pick
	 * one of its two buttons. The listeners read alertDialog only when clicked, after it has been
	 * assigned below.
	 */
	public void showInternetDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.alert_dialog_main, null);
		alertDialogBuilder.setView(dialogLayout);

		TextView title = dialogLayout.findViewById(R.id.text_title);
		TextView okButton = dialogLayout.findViewById(R.id.text_ok);
		TextView closeButton = dialogLayout.findViewById(R.id.text_close);
		TextView dataText = dialogLayout.findViewById(R.id.text_data);

		title.setText(getResources().getString(R.string.internet_Warning_msg));
		dataText.setText(getResources().getString(R.string.internet_enable_msg));
		okButton.setText(getResources().getString(R.string.enable_internet));

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();

				// Opens system Settings in a new task so the user can turn on a network.
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("no_user_leave_hint", true);
				startActivity(intent);
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
				// Closing the dialog leaves the screen by the same ad-then-navigate path as the
				// back key.
				onBackPressed();
			}
		});
		alertDialog = alertDialogBuilder.create();
		alertDialog.setCancelable(false);
		MiscUtils.setWindowColor(0, alertDialog.getWindow());
		alertDialog.getWindow().setGravity(Gravity.CENTER);
		alertDialog.show();
	}

	/**
	 * Returns false when the connectivity service is unavailable or there is no active network,
	 * and true only for a network that is both connected and available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
		return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		// Reacts only to the result of the request started with code 2001 that carries the
		// action_set_link extra set by SetDefaultLinkActivity. If no link is stored, the address
		// already in the field is reloaded.
		if(requestCode==2001 &&
				data != null && data.getBooleanExtra("action_set_link", false)) {
			if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(BrowserActivity.this)))
				this.urlEditText.setText(PreferenceStore.getDefaultLink(this));
			webView.setWebViewClient(new BrowserWebViewClient());
			webView.loadUrl(this.urlEditText.getText().toString());

		}

	}

	/**
	 * Does not call super, so the back key never walks WebView history. It shows a loading dialog
	 * and hands navigation to AdHelper.
	 */
	@Override
	public void onBackPressed() {
		StorageUtils.showLoadingDialog(this);
		AdHelper.showInterstitialAndNavigate(this, null, false, true);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.urlEditText = findViewById(R.id.edit_text_url);
		this.webView = findViewById(R.id.WebView);
		this.backButton = findViewById(R.id.button_before);
		this.settingsLayout = findViewById(R.id.setting_layout);
		this.settingButton = findViewById(R.id.setting_btn);
		this.nextButton = findViewById(R.id.button_next);
		this.refreshButton = findViewById(R.id.button_refresh);
		ImageView loadImagesButton = findViewById(R.id.button_load_images);
		TextView countImageText = findViewById(R.id.text_view_count_image);
		this.setDefaultLinkButton = findViewById(R.id.setDefaultHomePage);
		this.desktopViewButton = findViewById(R.id.goDesktopView);
		this.mobileViewButton=findViewById(R.id.goMobileView);
		this.loadingLayout =  findViewById(R.id.rel);
		AVLoadingIndicatorView progressBar = findViewById(R.id.progressBar);
		this.closeButton=findViewById(R.id.close_btn);

		// The overlay stays hidden until onPageStarted shows it.
		loadingLayout.setVisibility(View.GONE);
		StorageUtils.setupToolbar(this, getResources().getString(R.string.title_browser));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

		if (!isNetworkAvailable())
			showInternetDialog();

		if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(BrowserActivity.this)))
			this.urlEditText.setText(PreferenceStore.getDefaultLink(this));
		else
			this.urlEditText.setText("http://www.google.co.in");

		this.currentUrl = this.urlEditText.getText().toString();
		this.webView.setVisibility(View.VISIBLE);

		// JavaScript and DOM storage are enabled for normal sites, while file access from pages
		// and file URLs is turned off.
		WebSettings webSettings = this.webView.getSettings();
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

		this.webView.setWebViewClient(new BrowserWebViewClient());
		this.webView.loadUrl(this.currentUrl);

		this.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingsLayout.setVisibility(View.GONE);
			}
		});

		this.urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Go action is consumed. Any other action returns false so the field
				// handles it normally.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_GO) {
					if (isNetworkAvailable()) {
						BrowserActivity.this.currentUrl = urlEditText.getText().toString();
						BrowserActivity.this.webView.setWebViewClient(new BrowserWebViewClient());
						if (!BrowserActivity.this.currentUrl.startsWith("www.") &&
								!BrowserActivity.this.currentUrl.startsWith("http://") && !BrowserActivity.this.currentUrl.startsWith("https://"))
							BrowserActivity.this.currentUrl = (new StringBuilder()).append("www.").append(BrowserActivity.this.currentUrl).toString();

						if (!BrowserActivity.this.currentUrl.startsWith("http://") && !BrowserActivity.this.currentUrl.startsWith("https://"))
							BrowserActivity.this.currentUrl = (new StringBuilder()).append("http://").append(BrowserActivity.this.currentUrl).toString();

						BrowserActivity.this.webView.loadUrl(BrowserActivity.this.currentUrl);
					} else
						showInternetDialog();

					handled = true;
				}
				return handled;
			}
		});


		this.urlEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Layout layout = ((EditText) v).getLayout();
					float x = event.getX() + urlEditText.getScrollX();
					// Offset under the touch point is computed but not used
					layout.getOffsetForHorizontal(layout
							.getLineForVertical((int) (event.getY() + urlEditText
									.getScrollY())), x);
				}
				// Returning false lets the EditText keep its normal touch handling, including
				// cursor placement and focus.
				return false;
			}
		});


		this.urlEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Affects later focus gains, so the whole address is selected the next time the
				// field takes focus.
				urlEditText.setSelectAllOnFocus(true);
				settingsLayout.setVisibility(View.GONE);
			}
		});


		this.setDefaultLinkButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(BrowserActivity.this,SetDefaultLinkActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				// The request code must match the 2001 checked in onActivityResult.
				startActivityForResult(intent, 2001);
			}
		});


		this.desktopViewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets a fixed desktop-style user agent and then reloads the default link, not the
				// current page, so sites serve their desktop layout.
				webView.getSettings().setUserAgentString(
						"Mozilla/5.0 (Windows NT 6.1; WOW64) "+
								"AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.110 Safari/537.36");
				webView.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(BrowserActivity.this)))
					urlEditText.setText(PreferenceStore.getDefaultLink(BrowserActivity.this));
				else
					urlEditText.setText("http://www.google.co.in");
				webView.setWebViewClient(new BrowserWebViewClient());
				webView.loadUrl(urlEditText.getText().toString());
				settingsLayout.setVisibility(View.GONE);
			}
		});

		this.mobileViewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same flow as the desktop button, but with a fixed mobile-style user agent.
				webView.getSettings().setUserAgentString(
						"Mozilla/5.0 (Linux; U; Android 3.0; en-us; Xoom Build/HRI39) "
								+ "AppleWebKit/534.13 (KHTML, like Gecko) Version/4.0 Safari/534.13");
				webView.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(BrowserActivity.this)))
					urlEditText.setText(PreferenceStore.getDefaultLink(BrowserActivity.this));
				else
					urlEditText.setText("http://www.google.co.in");
				webView.setWebViewClient(new BrowserWebViewClient());
				webView.loadUrl(urlEditText.getText().toString());
				settingsLayout.setVisibility(View.GONE);
			}
		});


		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
					settingsLayout.setVisibility(View.GONE);
				}
			}
		});

		// An empty listener makes the panel clickable, so taps on it are absorbed instead of
		// reaching the views behind it.
		this.settingsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		this.settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingsLayout.setVisibility(View.VISIBLE);
			}
		});

		this.nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (webView.canGoForward()) {
					webView.goForward();
					settingsLayout.setVisibility(View.GONE);
				}
			}
		});


		this.refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingsLayout.setVisibility(View.GONE);
				// Rotates the icon from its current angle, so each tap adds a half turn (0 to 180,
				// then to 360).
				ObjectAnimator.ofFloat(v, "rotation", new float[]{v.getRotation() + 180.0f}).start();
				webView.reload();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up button takes the same ad-then-navigate path as the back key.
		if (item.getItemId() == android.R.id.home) { // Back button in Action Bar
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// Closes the no-internet dialog when the activity leaves the foreground.
		StorageUtils.dismissDialog(this.alertDialog);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		FrameLayout adLayout=findViewById(R.id.fl_ads);
		TextView tvPlaceHolder=findViewById(R.id.tv_placeholder);
		// The banner is requested again on every resume.
		AdHelper.showBannerAd(new BannerSlot(this, adLayout, tvPlaceHolder));

		// Loads a page only when the WebView has no current URL, so returning to the screen keeps
		// the page already shown.
		if (this.webView.getUrl() == null) {
			this.webView.setWebViewClient(new BrowserWebViewClient());

			if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(BrowserActivity.this)))
				this.urlEditText.setText(PreferenceStore.getDefaultLink(this));

			this.webView.loadUrl(this.urlEditText.getText().toString());
		}
	}


	public final class BrowserWebViewClient extends WebViewClient {

		public BrowserWebViewClient() {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri url = request.getUrl();
			String scheme = url.getScheme();
			// http and https links stay in the WebView. Any other scheme, or a missing one, is
			// offered to other apps through ACTION_VIEW.
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				return false;
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, url));
			} catch (ActivityNotFoundException e) {
				// No app can open this link
			}
			// Returns true even when no app can handle the link, so the WebView never tries to
			// load that scheme itself.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String str) {
			super.onPageFinished(view, str);
			loadingLayout.setVisibility(View.GONE);
			// Clears the cache, including disk files, after each finished page.
			webView.clearCache(true);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap facIcon) {
			super.onPageStarted(view, url, facIcon);
			// Keeps the address field in step with redirects and links followed inside the page.
			urlEditText.setText(url);
			loadingLayout.setVisibility(View.VISIBLE);
			new ArrayList();
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request,
									WebResourceError error) {
			// Passes the error to the older four-argument overload of the callback.
			onReceivedError(view,error.getErrorCode(),error.getDescription().toString(),request.getUrl().toString());
		}


		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
			AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this);
			builder.setMessage(R.string.notification_error_ssl_cert_invalid);
			builder.setPositiveButton(R.string.continue_msg, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.proceed();
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.cancel();
				}
			});
			final Dialog dialog = builder.create();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					handler.cancel();
				}
			});
			if (!BrowserActivity.this.isFinishing())
				dialog.show();
			else
				handler.cancel();
		}


	}


}
