/*
 * Runs the home screen of the vault. Tiles on the screen and a full-screen menu dialog open the
 * photo, video, app-lock, browser, audio, contacts, notes, wallet and social screens through one
 * onClick switch, and a navigation drawer and toolbar menu lead to settings. On API 23 and later,
 * onCreate starts a chain: runtime permissions, then all-files access on API 30 and later, then
 * checkBackupAndRestore, which may copy a backup database over the live one before the info dialog
 * appears. onResume advances a rating-prompt counter and refills the ad slots on the home layout,
 * the menu dialog and the drawer menu. onBackPressed closes the menu dialog or drawer before
 * leading to ExitActivity, sometimes behind an interstitial, and onDestroy starts a backup and
 * releases the shared static database helper.
 */
package com.lansatia.applock;

import app.splash.MiscUtils;
import app.splash.SettingsOpenListener;
import app.splash.CancelClickListener;
import app.splash.DatabaseResetListener;
import app.splash.InfoDialogListener;
import app.splash.DialogActionListener;
import app.splash.DialogDismissListener;
import app.splash.RatingBarAnimationListener;
import app.splash.NavigationDrawerToggle;
import app.splash.MainRefreshListener;
import app.splash.RewardDialogFragment;
import app.splash.DialogCloseListener;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActivityIntentCallback;
import app.ads.GeneralAdsListener;
import app.ads.AdCallback;
import app.ads.AdShowCallback;
import app.ads.AdHelper;
import app.ads.InterstitialCloseListener;

import com.lansatia.applock.appLock.AppListService;
import com.lansatia.applock.appLock.ApplicationListActivity;
import com.lansatia.applock.appLock.ApplicationLockActivity;
import com.lansatia.applock.appLock.DefaultAppLockActivity;
import com.lansatia.applock.browser.BrowserActivity;
import com.lansatia.applock.contact.ContactListActivity;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.DrawerModel;
import com.lansatia.applock.music.MusicActivity2;
import com.lansatia.applock.photoMovieVault.PhotoVideoActivity;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.lansatia.applock.secureNotes.SecureNotesActivity;
import com.lansatia.applock.settings.SettingActivity;
import com.lansatia.applock.socialMedia.SocialMediaActivity;
import com.lansatia.applock.wallet.WalletCategoryActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.UnityAds;

import config.AdConfig;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import app.storage.AppStartupHelper;

import app.adapter.DrawerAdapter;

import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import applock.ui.FaceDownLockBaseActivity;
import applock.ui.InAppReviewRunnable;
import applock.ui.SettingsNavigationListener;

/**
 * Implements View.OnClickListener itself, so the five home tiles and the four menu-dialog items
 * all go through the single onClick switch below. Any other view registered with this listener
 * reaches that switch's default branch and throws.
 */
public class MainActivity extends FaceDownLockBaseActivity implements View.OnClickListener
{
    /**
     * Static, so it belongs to the class rather than the instance. checkBackupAndRestore obtains
     * it from OpenHelperManager when it is null. onDestroy releases it and sets it back to null,
     * so a later instance of this activity asks for a fresh helper instead of reusing a released
     * one.
     */
    public static DatabaseHelper databaseHelper = null;
    public RelativeLayout photosLayout, videosLayout, applockLayout, menuLayout, browserLayout, audioLayout;
    /**
     * Version name from the package manager, read in onCreate before the drawer is built, because
     * the fifth drawer entry is created with it. It stays null if the package lookup throws.
     */
    public String appVersion;
    public androidx.appcompat.widget.Toolbar toolbar;
    public NavigationDrawerToggle drawerToggle;
    /**
     * Holds whichever of the permission-denied, all-files-access and no-internet dialogs was
     * created last. Their button listeners dismiss through this field when tapped, so each dialog
     * is stored here before it is shown.
     */
    public AlertDialog alertDialog;
    /**
     * Set from the "result" extra when an activity started with request code 202 returns
     * RESULT_OK. A null extra leaves the earlier value in place.
     */
    public String activityResultText;
    /**
     * Full-window menu dialog built in onCreate. onResume and onBackPressed dereference it without
     * a null check, so both depend on onCreate having built it first.
     */
    public Dialog menuDialog;
    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;

    @Override
    public final void onStart()
    {
        super.onStart();
    }
    /**
     * Runs every time the screen comes back to the foreground. It first handles the rating-prompt
     * counter, then fills the home ad slot, the menu dialog's ad slot and the drawer-menu ad, and
     * finally dismisses the shared loading dialog.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        // The rating prompt only runs when SplashActivity.inAppReview is set. Its visit counter
        // lives in the preferences file named by R.string.preference, not in the default
        // preferences that the permission and backup code uses.
        if (SplashActivity.inAppReview){
            SharedPreferences sharedpreferences = getSharedPreferences(getString(R.string.preference), Context.MODE_PRIVATE);
            SharedPreferences.Editor pref = sharedpreferences.edit();
            // A missing key reads as 1. Trace from a fresh install: resumes one to six read 1 to 6
            // and store 2 to 7. The seventh resume reads 7, shows the dialog and stores 0. After
            // that the stored value cycles from 0 to 7, so the dialog returns on every eighth
            // resume.
            Integer counter = sharedpreferences.getInt(getString(R.string.counter_app), 1);
            if (counter == 7) {
                // A new dialog is built on each qualifying visit. Tapping outside does not close
                // it, so it ends only through its rate, cancel or close views, each wired to its
                // own listener.
                final Dialog d = new Dialog(MainActivity.this);
                d.setCanceledOnTouchOutside(false);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (d.getWindow() != null) {
                    d.getWindow().setBackgroundDrawableResource(R.drawable.rateus_background);
                }
                d.setContentView(R.layout.rate_us);

                LinearLayout lnrLyt;
                RatingBar ratBar;
                TextView tvRate, tvCancel;
                ImageView imgCancel;

                lnrLyt = d.findViewById(R.id.rate_us_dialog);
                ratBar = d.findViewById(R.id.review_rating);
                tvRate = d.findViewById(R.id.rate);
                tvCancel = d.findViewById(R.id.cancel);
                imgCancel = d.findViewById(R.id.close);

                // Moves the bar's "rating" property from its current value up to 5 over one
                // second. The ValueAnimator below runs from 0 to 5 over three seconds and sends
                // each update to a RatingBarAnimationListener built on the same bar.
                ObjectAnimator ratingBarAnimation = ObjectAnimator.ofFloat(ratBar,
                        "rating", ratBar.getRating(), 5.0f);
                ratingBarAnimation.setDuration(1000);
                ratingBarAnimation.start();
                tvRate.setOnClickListener(new DialogActionListener(this, d));
                tvCancel.setOnClickListener(new DialogDismissListener(d));

                imgCancel.setOnClickListener(new DialogCloseListener(d));
                // Showing a dialog for an activity that is already finishing can fail for lack of
                // a valid window, so the show is skipped in that case. The animators and the
                // counter update still run.
                if (!isFinishing()) {
                    d.show();
                }

                // Create a ValueAnimator animation
                ValueAnimator animator = ValueAnimator.ofFloat(0, 5);
                animator.setDuration(3000);
                animator.addUpdateListener(new RatingBarAnimationListener(ratBar));
                animator.start();
            }
            // The reset to 0 happens in the same resume that showed the dialog. commit writes
            // synchronously, so the new value is stored before onResume goes on to the ads.
            if (counter < 7) {
                counter = counter + 1;
            } else {
                counter = 0;
            }
            pref.putInt(getString(R.string.counter_app), counter);
            pref.commit();
        }
        // BannerSlot bundles this activity with the home ad container and its placeholder text.
        // The branches below read those three back through its activity, container and placeholder
        // fields.
        BannerSlot adloadFl_Main = new BannerSlot(MainActivity.this,
                (ViewGroup) (findViewById(R.id.fl_ads)),
                (TextView) (findViewById(R.id.tv_placeholder)));
        ViewGroup homeAdContainer = adloadFl_Main.container;
        TextView homeAdPlaceholder = adloadFl_Main.placeholder;
        // With no network, nothing is shown or loaded and the placeholder is hidden. Otherwise
        // AdConfig.squareAdsHome picks the ad format, and within that format a per-slot network
        // key on AdHelper picks which provider's ad is shown in the container.
        if (AdHelper.isNetworkAvailable(adloadFl_Main.activity)) {
            // Each format follows the same pattern. The ad for the current key is shown, the key
            // is reset to "ADMOB", and a new AdMob ad is requested under the slot tag. Example:
            // with adNetworkAsbHome set to "FB", this resume shows the FB banner, sets the key to
            // "ADMOB" and loads a 300x250 AdMob banner for "asbHome", so the next resume shows
            // AdMob unless something changes the key again.
            if (AdConfig.squareAdsHome.equals("ADMOB_BANNER_300X250")) {
                homeAdContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsbHome.equals("ADMOB")) {
                    AdHelper.showAdmobBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "asbHome");
                } else if (AdHelper.adNetworkAsbHome.equals("FB")) {
                    AdHelper.showFbBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "asbHome");
                } else if (AdHelper.adNetworkAsbHome.equals("APPLOVIN")) {
                    AdHelper.showApplovinBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAsbHome.equals("ADCOLONY")) {
                    AdHelper.showAdColonyBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAsbHome.equals("INMOBI")) {
                    AdHelper.showInMobiBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                }
                AdHelper.adNetworkAsbHome = "ADMOB";
                AdHelper.loadAdMobBanner300x250(adloadFl_Main.activity, MyApp.getPref("banner_300x250_home"), "asbHome");
            } else if (AdConfig.squareAdsHome.equals("ADMOB_NATIVE")) {
                homeAdContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsnHome.equals("ADMOB")) {
                    AdHelper.showNativeAd(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "asnHome");
                } else if (AdHelper.adNetworkAsnHome.equals("FB")) {
                    AdHelper.showFacebookNativeAd(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "asnHome");
                } else if (AdHelper.adNetworkAsnHome.equals("APPLOVIN")) {
                    // Within this format, the APPLOVIN case is the one that also asks that
                    // provider for a new native ad under the same "asnHome" tag. That request
                    // comes before the AdMob reload below, which still runs.
                    AdHelper.showApplovinNative((FrameLayout) homeAdContainer, homeAdPlaceholder, "asnHome");
                    AdHelper.loadMaxNativeAd(adloadFl_Main.activity, MyApp.getPref("applovin_native"), "asnHome");
                } else if (AdHelper.adNetworkAsnHome.equals("INMOBI")) {
                    AdHelper.showInMobiNative(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "asnHome");
                } else {
                    // A key matching none of the providers shows nothing and hides the
                    // placeholder. The key is still reset and the AdMob native reload below still
                    // runs.
                    homeAdPlaceholder.setVisibility(View.GONE);
                }
                AdHelper.adNetworkAsnHome = "ADMOB";
                AdHelper.loadNativeAd(adloadFl_Main.activity, MyApp.getPref("native_home"), "asnHome");
            } else if (AdConfig.squareAdsHome.equals("ADMOB_NATIVE_SMALL")) {
                // Unlike the other formats, this one leaves the container's visibility unchanged.
                // The small native ad uses its own key and the "anSmallHome" tag, and is reloaded
                // from the native_small_home unit.
                if (AdHelper.adNetworkAnSmallHome.equals("ADMOB")) {
                    AdHelper.showNativeAd(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "anSmallHome");
                } else if (AdHelper.adNetworkAnSmallHome.equals("FB")) {
                    AdHelper.showFacebookNativeAd(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "anSmallHome");
                } else if (AdHelper.adNetworkAnSmallHome.equals("APPLOVIN")) {
                    AdHelper.showApplovinNative((FrameLayout) homeAdContainer, homeAdPlaceholder, "anSmallHome");
                } else if (AdHelper.adNetworkAnSmallHome.equals("INMOBI")) {
                    AdHelper.showInMobiNative(adloadFl_Main.activity, (FrameLayout) homeAdContainer, homeAdPlaceholder, "anSmallHome");
                } else {
                    homeAdPlaceholder.setVisibility(View.GONE);
                }
                AdHelper.adNetworkAnSmallHome = "ADMOB";
                AdHelper.loadNativeAd(adloadFl_Main.activity, MyApp.getPref("native_small_home"), "anSmallHome");
            } else if (AdConfig.squareAdsHome.equals("ADMOB_BANNER_INLINE_ADAPTIVE")) {
                homeAdContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAiaBannerHome.equals("ADMOB")) {
                    AdHelper.showBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "aiaBannerHome");
                } else if (AdHelper.adNetworkAiaBannerHome.equals("FB")) {
                    AdHelper.showFbBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "aiaBannerHome");
                } else if (AdHelper.adNetworkAiaBannerHome.equals("APPLOVIN")) {
                    AdHelper.showApplovinBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAiaBannerHome.equals("ADCOLONY")) {
                    AdHelper.showAdColonyBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAiaBannerHome.equals("INMOBI")) {
                    AdHelper.showInMobiBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else {
                    homeAdPlaceholder.setVisibility(View.GONE);
                }
                AdHelper.adNetworkAiaBannerHome = "ADMOB";
                AdHelper.loadAdMobBanner(adloadFl_Main.activity, MyApp.getPref("banner_inline_adaptive_home"), "aiaBannerHome");
            } else {
                homeAdContainer.setVisibility(View.VISIBLE);
                if (AdHelper.adNetworkAsbHome.equals("ADMOB")) {
                    AdHelper.showAdmobBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "asbHome");
                } else if (AdHelper.adNetworkAsbHome.equals("FB")) {
                    AdHelper.showFbBanner((FrameLayout) homeAdContainer, homeAdPlaceholder, "asbHome");
                } else if (AdHelper.adNetworkAsbHome.equals("APPLOVIN")) {
                    AdHelper.showApplovinBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAsbHome.equals("ADCOLONY")) {
                    AdHelper.showAdColonyBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                } else if (AdHelper.adNetworkAsbHome.equals("INMOBI")) {
                    AdHelper.showInMobiBanner((FrameLayout) homeAdContainer, homeAdPlaceholder);
                }
                AdHelper.adNetworkAsbHome = "ADMOB";
                AdHelper.loadAdMobBanner300x250(adloadFl_Main.activity, MyApp.getPref("banner_300x250_home"), "asbHome");
            }
        } else {
            homeAdPlaceholder.setVisibility(View.GONE);
        }
        // The lookup runs against the menu dialog's view tree, whose layout has its own fl_ads and
        // tv_placeholder ids alongside the activity's. This is why menuDialog must already be
        // built in onCreate.
        BannerSlot adloadMainDialog = new BannerSlot(MainActivity.this,
                (FrameLayout) (menuDialog.findViewById(R.id.fl_ads)),
                (TextView) (menuDialog.findViewById(R.id.tv_placeholder)));
        ViewGroup popupAdContainer = adloadMainDialog.container;
        TextView popupAdPlaceholder = adloadMainDialog.placeholder;
        // The popup slot follows the home pattern with adNetworkAnPopup, the "anPopup" tag and the
        // native_popup unit. Here the container is made visible whenever the network is up.
        if (AdHelper.isNetworkAvailable(adloadMainDialog.activity)) {
            popupAdContainer.setVisibility(View.VISIBLE);
            if (AdHelper.adNetworkAnPopup.equals("ADMOB")) {
                AdHelper.showNativeAd(adloadMainDialog.activity, (FrameLayout) popupAdContainer, popupAdPlaceholder, "anPopup");
            } else if (AdHelper.adNetworkAnPopup.equals("FB")) {
                AdHelper.showFacebookNativeAd(adloadMainDialog.activity, (FrameLayout) popupAdContainer, popupAdPlaceholder, "anPopup");
            } else if (AdHelper.adNetworkAnPopup.equals("APPLOVIN")) {
                AdHelper.showApplovinNative((FrameLayout) popupAdContainer, popupAdPlaceholder, "anPopup");
                AdHelper.loadMaxNativeAd(adloadMainDialog.activity, MyApp.getPref("applovin_native"), "anPopup");
            } else if (AdHelper.adNetworkAnPopup.equals("INMOBI")) {
                AdHelper.showInMobiNative(adloadMainDialog.activity, (FrameLayout) popupAdContainer, popupAdPlaceholder, "anPopup");
            } else {
                popupAdPlaceholder.setVisibility(View.GONE);
            }
            AdHelper.adNetworkAnPopup = "ADMOB";
            AdHelper.loadNativeAd(adloadMainDialog.activity, MyApp.getPref("native_popup"), "anPopup");
        } else {
            popupAdPlaceholder.setVisibility(View.GONE);
        }
        // The drawer-menu native ad is loaded inside a try, so an exception here is logged and
        // does not stop onResume before the loading dialog is dismissed.
        try {
            FrameLayout mNativeAdContainer = findViewById(R.id.fl_ads_menu);
            TextView mAdPlaceholderText = findViewById(R.id.tv_placeholder_menu);
            AdHelper.loadMenuNativeAd(this, mNativeAdContainer, mAdPlaceholderText, MyApp.getPref("native_menu"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String resultText = activityResultText;
        if (resultText != null) {
            resultText.equals("back");
        }
        // Dismissing the loading dialog kept by StorageUtils is also wrapped, so an exception
        // there is only logged.
        try{
            StorageUtils.dismissLoadingDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Last step of the permission chain, reached from requestStoragePermissions, onActivityResult
     * and onRequestPermissionsResult. It opens the database, then chooses between a restore prompt
     * and showInfoDialog. Every path ends in showInfoDialog, either directly, after the user
     * accepts the restore, or from the catch block.
     */
    public final void checkBackupAndRestore()
    {
        try
        {
            if (databaseHelper == null)
            {
                // getReadableDatabase makes the helper open, or create, the database file. The
                // live file therefore exists when RestoreBackupTask checks for it before copying.
                databaseHelper = OpenHelperManager.getHelper(MainActivity.this, DatabaseHelper.class);
            }
            databaseHelper.getReadableDatabase();
            // Fixed backup location under the external storage root. RestoreBackupTask builds the
            // same path to read from, so the two strings have to change together.
            String path = Environment.getExternalStorageDirectory() + File.separator + ".Calendar_usemysmartapp/calendar_vaultapp.db";
            File backupfile = new File(path);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // pref_is_restored is set only after RestoreBackupTask copies the backup. Once a
            // restore succeeds, the prompt never appears again, while a failed restore leaves the
            // flag false and the prompt returns on the next run.
            boolean isRestored = sharedPreferences.getBoolean("pref_is_restored", false);
            if (!isRestored)
            {
                if (backupfile.exists())
                {
                    // Not cancelable and with only a positive button, so the user can leave this
                    // dialog only by accepting the restore.
                    AlertDialog.Builder permissionAlert = new AlertDialog.Builder(this,R.style.MyDialogTheme);
                    permissionAlert.setTitle(Html.fromHtml("<font color='" + getResources().getColor(R.color.border_color) + "'>" + getString(R.string.restore_backup_title) + "</font>"));
                    permissionAlert.setMessage(R.string.restore_backup_msg);
                    permissionAlert.setTitle(R.string.Backup_found);
                    permissionAlert.setCancelable(false);
                    // The copy runs on a background thread while showInfoDialog appears at once,
                    // so the info dialog does not wait for the restore to finish.
                    permissionAlert.setPositiveButton(R.string.yes_d,(dialog, id) -> {
                        new RestoreBackupTask().execute();
                        dialog.dismiss();
                        showInfoDialog();
                    });
                    final AlertDialog alert = permissionAlert.create();
                    alert.show();

                }
                else
                {
                    showInfoDialog();
                }
            }
            else
            {
                showInfoDialog();
            }
        }
        catch (Exception e)
        {
            // Any exception, whether from getting the helper, opening the database or checking the
            // file, still moves the user on to the info dialog.
            e.printStackTrace();
            showInfoDialog();
        }
    }



    /**
     * Copies the external backup file over the live database on a background thread, then reports
     * failure on the UI thread. The copy happens only when the external storage root is writable
     * and the live database file exists. Otherwise the task returns without copying, without
     * setting pref_is_restored and without a toast.
     */
    public final class RestoreBackupTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask runs those two in order
         * and makes the write visible to the UI thread.
         */
        private boolean restoreFailed = false;

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... param)
        {
            try
            {
                if (Environment.getExternalStorageDirectory().canWrite())
                {
                    // The destination is the live database file in the app's private database
                    // directory, found with getDatabasePath.
                    String currentDBPath = getDatabasePath("calendar_vaultapp.db").getAbsolutePath();
                    String backUpPath = Environment.getExternalStorageDirectory() + File.separator + ".Calendar_usemysmartapp/calendar_vaultapp.db";
                    File currentDB = new File(currentDBPath);
                    File backUpDB = new File(backUpPath);
                    if (currentDB.exists())
                    {
                        // The source stream opens first, so a missing backup throws before the
                        // live file is touched. The output stream then truncates the live file,
                        // and transferFrom copies src.size() bytes from position 0. The result
                        // matches the backup exactly, even when the backup is shorter than the old
                        // database.
                        try (FileChannel src = new FileInputStream(backUpDB).getChannel();
                             FileChannel dst = new FileOutputStream(currentDB).getChannel())
                        {
                            dst.transferFrom(src, 0, src.size());
                            src.close();
                            dst.close();
                        }
                        // The new PreferenceStore is not kept. The restored flag is then committed
                        // synchronously from this background thread, before the task finishes.
                        new PreferenceStore(MainActivity.this);
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                        pref.edit().putBoolean("pref_is_restored", true).commit();
                        pref.edit().apply();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                restoreFailed = true;
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, where a Toast can be shown. A
         * successful copy shows nothing.
         */
        @Override
        public final void onPostExecute(Void result)
        {
            if (restoreFailed)
            {
                Toast.makeText(MainActivity.this, "Backup could not be restored.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens this package's store listing through the market: scheme. NO_HISTORY keeps the store
     * screen out of the history stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate
     * document task. If no app handles that scheme, ActivityNotFoundException is caught and the
     * web listing for the same package is opened instead.
     */
    public final void rateApp()
    {
        Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try
        {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }

    /**
     * Shows the FAQ dialog while the default preference pref_show_info is false or absent. This
     * method only reads the flag. The dialog is not cancelable, and its OK button goes to an
     * InfoDialogListener that receives this activity and the builder.
     */
    public final void showInfoDialog()
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (!sharedPreferences.getBoolean("pref_show_info", false))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
            builder.setTitle(R.string.faq);
            builder.setMessage(R.string.info_main_description);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok_d, new InfoDialogListener(MainActivity.this, builder));
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Shown when the runtime permissions stay refused. OK opens this app's system details page
     * with request code 1010, and onActivityResult rechecks the three permissions on return,
     * opening this dialog again if any is still denied. Close calls finishAffinity, which finishes
     * this activity and those below it in the task with the same affinity, and then System.exit
     * ends the process.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.text_title);
        TextView okButton = view.findViewById(R.id.text_ok);
        TextView cancelButton = view.findViewById(R.id.text_close);
        TextView tv_data = view.findViewById(R.id.text_data);
        tv_title.setText(getResources().getString(R.string.device_permission_title));
        tv_data.setText(getResources().getString(R.string.alert_for_permissions));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getPackageName();
                Intent appSettr = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + MainActivity.this.getPackageName()));
                appSettr.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(appSettr, 1010);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finishAffinity();
                System.exit(0);
            }
        });
        // The dialog is stored in the shared field before it is shown, so the click listeners
        // above, which read that field, dismiss this dialog. Not cancelable, so OK or Close is the
        // only way out.
        alertDialog = builder.create();
        MiscUtils.setWindowColor(0, alertDialog.getWindow());
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Asks only for the permissions still missing among storage write, camera and audio recording,
     * under request code 1, which onRequestPermissionsResult handles. When all three are already
     * granted, the method moves on to the next step of the chain instead of requesting anything.
     */
    public final void requestStoragePermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audioStoragePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
        List<String> listpermission = new ArrayList<>();
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listpermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listpermission.add(Manifest.permission.CAMERA);
        }
        if (audioStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listpermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!listpermission.isEmpty()) {
            ActivityCompat.requestPermissions(
                            this,   /* Activity context */
                            listpermission.toArray(new String[listpermission.size()]),
                            1  /* request code */);
        } else {
            // On API 30 and later, all-files access is also required. Example: all three
            // permissions granted but no all-files access, so the access dialog opens. Once
            // isExternalStorageManager is true, the same path goes to checkBackupAndRestore. Older
            // releases go straight to the backup check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    showAllFilesAccessDialog();
                } else {
                    checkBackupAndRestore();
                }
            } else {
                checkBackupAndRestore();
            }
        }
    }
    /**
     * OK opens the system all-files access page for this package. If that intent cannot be
     * started, a toast asks for storage permission and the general settings screen opens instead.
     * Both routes use request code 1001, and onActivityResult reopens this dialog on return until
     * isExternalStorageManager reports true.
     */
    public final void showAllFilesAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.text_title);
        TextView okButton = view.findViewById(R.id.text_ok);
        TextView cancelButton = view.findViewById(R.id.text_close);
        TextView tv_data = view.findViewById(R.id.text_data);
        tv_title.setText(getResources().getString(R.string.device_permission_title_11));
        tv_data.setText(getResources().getString(R.string.alert_for_permissions_11));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getPackageName();
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 1001);
                } catch (Exception ex) {
                    Toast.makeText(MainActivity.this, "Please provide Storage Permission.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        // Close works like the permission-denied dialog: it finishes the affinity and then ends
        // the process, so the app cannot continue without all-files access.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finishAffinity();
                System.exit(0);
            }
        });
        alertDialog = builder.create();
        MiscUtils.setWindowColor(0, alertDialog.getWindow());
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Dispatches on the request codes this class starts: 1001 for the all-files access page, 1010
     * for the app details page, and 202 for a text result from another screen. More than one of
     * the checks below can run, but each code matches only one of them.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the all-files page the check repeats, so the dialog keeps coming back
        // until access is granted. Code 1001 is only started on API 30 and later, so the version
        // check never blocks a real return.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    showAllFilesAccessDialog();
                } else {
                    checkBackupAndRestore();
                }
            }
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            // data is read only when the result is RESULT_OK.
            String result = data.getStringExtra("result");
            if (result != null) {
                activityResultText = result;
            }
        }
        if (requestCode == 1010) {
            // All three permissions are checked again, because the user may have changed any of
            // them on the details page. Below API 23 the check is skipped and
            // allPermissionsGranted stays true. Example: camera and storage granted but audio
            // denied, so the loop stops at audio, the denial toast appears and
            // showPermissionDeniedDialog opens again.
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO
            };
            boolean allPermissionsGranted = true;
            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }
            if (allPermissionsGranted) {
                Toast.makeText(this, "All permissions granted!", Toast.LENGTH_SHORT).show();
                checkBackupAndRestore();
            } else {
                Toast.makeText(this, "Permissions not granted.", Toast.LENGTH_LONG).show();
                showPermissionDeniedDialog();

            }
        }
    }



    /**
     * Back closes the innermost open surface first: the menu dialog, then the navigation drawer.
     * Only when both are closed does it lead toward ExitActivity.
     */
    @Override
    public final void onBackPressed()
    {
        if (menuDialog.isShowing())
        {
            dismissMenuDialog();
        }
        else if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            // With the back-interstitial flag off, ExitActivity starts directly. With it on,
            // adCallback carries the exit step and is handed to the show call of the provider
            // chosen by commonAdNetwork. The UNITY and ADCOLONY branches call it directly when
            // they have no unit id or no loaded ad.
            if (SplashActivity.showBackInterstitial){
                AdCallback adCallback = new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                        startActivity(intent);
                    }
                };
                if (AdHelper.isNetworkAvailable(MainActivity.this)) {
                    if (AdHelper.commonAdNetwork.equals("ADMOB")) {
                        AdHelper.showInterstitialWithCallback(MainActivity.this, adCallback, "aiCommon");
                    } else if (AdHelper.commonAdNetwork.equals("FB")) {
                        AdHelper.showInterstitialWithCallback(adCallback, "aiCommon");
                    } else if (AdHelper.commonAdNetwork.equals("APPLOVIN")) {
                        AdHelper.showMaxInterstitialAdWithCallback(adCallback);
                    } else if (AdHelper.commonAdNetwork.equals("UNITY")) {
                        // A null or empty Unity unit id skips the ad and exits at once. Otherwise
                        // AdShowCallback wraps adCallback as the Unity show listener.
                        String unityId = MyApp.getPref("unity_interstitial");
                        if (unityId != null && !unityId.equals("")) {
                            UnityAds.show(MainActivity.this, unityId, new UnityAdsShowOptions(), new AdShowCallback(adCallback));
                        } else {
                            adCallback.onComplete();
                        }
                    } else if (AdHelper.commonAdNetwork.equals("ADCOLONY")) {
                        // The AdColony branch attaches an InterstitialCloseListener around
                        // adCallback to the loaded interstitial before showing it. With nothing
                        // loaded, the exit runs immediately.
                        if (AdHelper.adColonyInterstitial != null) {
                            AdHelper.adColonyInterstitial.setListener(new InterstitialCloseListener(adCallback));
                            AdHelper.adColonyInterstitial.show();
                        } else {
                            adCallback.onComplete();
                        }
                    } else if (AdHelper.commonAdNetwork.equals("INMOBI")) {
                        AdHelper.showInMobiInterstitialOrRun(adCallback);
                    }
                    // As with the home slots, the key goes back to "ADMOB" and a new AdMob
                    // interstitial is requested under "aiCommon". This request is made right after
                    // the show call, before the shown ad has closed.
                    AdHelper.commonAdNetwork = "ADMOB";
                    AdHelper.loadInterstitial(MainActivity.this, MyApp.getPref("interstitial"), "aiCommon");
                } else {
                    // Offline, no ad is attempted and the exit screen opens immediately.
                    adCallback.onComplete();
                }
                StorageUtils.dismissLoadingDialog();
            }else {
                Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Skips the dismiss while the activity is finishing or when the menu dialog was never built.
     * onBackPressed and the menu-item cases in onClick use it.
     */
    public final void dismissMenuDialog()
    {
        if(!isFinishing())
        {
            if(menuDialog != null)
            {
                menuDialog.dismiss();
            }
        }
    }

    /**
     * Routes taps by view id. The four menu items dismiss the menu dialog after starting their
     * screen, while the home tiles leave it alone. Each launched screen gets
     * FLAG_ACTIVITY_NO_USER_ACTION, which stops the platform from calling onUserLeaveHint on this
     * activity as it is paused.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Photos and videos open the same PhotoVideoActivity; the isMovieTypeMedia extra,
            // false here and true for videos, is the only difference.
            case R.id.layout_photos:
                Intent bcsActivityIntentPhotos = new Intent(MainActivity.this, PhotoVideoActivity.class);
                bcsActivityIntentPhotos.putExtra("isMovieTypeMedia", false);
                bcsActivityIntentPhotos.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(bcsActivityIntentPhotos);
                break;
            case R.id.layout_videos:
                Intent bcsActivityIntentVideos = new Intent(MainActivity.this, PhotoVideoActivity.class);
                bcsActivityIntentVideos.putExtra("isMovieTypeMedia", true);
                bcsActivityIntentVideos.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(bcsActivityIntentVideos);
                break;
            // Opens the screen for the first unmet prerequisite. With no stored credential,
            // ApplicationLockActivity opens with ACTION set to ACTION_CREATE. Without the overlay
            // ability, DefaultAppLockActivity opens. Otherwise the app list opens, unless the
            // usage check below fails.
            case R.id.layout_applock:
                if (new PreferenceStore(MainActivity.this).isCredentialEmpty()) {
                    Intent applicationLockIntent = new Intent(MainActivity.this, ApplicationLockActivity.class);
                    applicationLockIntent.putExtra("ACTION", "ACTION_CREATE");
                    applicationLockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(applicationLockIntent);
                } else if (!canDrawOverlay(MainActivity.this)) {
                    Intent k = new Intent(MainActivity.this, DefaultAppLockActivity.class);
                    k.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(k);
                } else if (((UsageStatsManager) getSystemService("usagestats")).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, System.currentTimeMillis()).isEmpty()) {
                    Intent k = new Intent(MainActivity.this, DefaultAppLockActivity.class);
                    k.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(k);
                } else {
                    Intent k = new Intent(MainActivity.this, ApplicationListActivity.class);
                    k.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(k);
                }
                break;
            case R.id.layout_browser:
                Intent browserIntent = new Intent(MainActivity.this, BrowserActivity.class);
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(browserIntent);
                break;
            case R.id.layout_contacts:
                Intent cntListActivity = new Intent(MainActivity.this, ContactListActivity.class);
                cntListActivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(cntListActivity);
                dismissMenuDialog();
                break;
            case R.id.layout_secure_notes:
                Intent noteListIntent = new Intent(MainActivity.this, SecureNotesActivity.class);
                noteListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(noteListIntent);
                dismissMenuDialog();
                break;
            case R.id.layout_audio:
                Intent audioActivity = new Intent(MainActivity.this, MusicActivity2.class);
                audioActivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(audioActivity);
                break;
            case R.id.layout_wallet:
                Intent walletActivity = new Intent(MainActivity.this, WalletCategoryActivity.class);
                walletActivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(walletActivity);
                dismissMenuDialog();
                break;
            // Requires a network. AdConfig.rewardCommon selects the gate in front of
            // SocialMediaActivity. "REWARD" and every value other than "REWARD_INTERSTITIAL" open
            // the premium template dialog with the target intent and header text.
            // "REWARD_INTERSTITIAL" uses the second-slot rewarded interstitial.
            case R.id.layout_social_media:
                if (StorageUtils.isNetworkAvailable(MainActivity.this))
                {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    String text = getResources().getString(R.string.header_social);
                    Boolean keepInterstitialAd = true;
                    Boolean firstTimeShowAd = false;
                    Intent intent = new Intent(MainActivity.this, SocialMediaActivity.class);
                    if (AdConfig.rewardCommon.equals("REWARD")) {
                        AdHelper.showPremiumTemplateDialog(this, keepInterstitialAd, firstTimeShowAd, intent, text);
                    } else if (AdConfig.rewardCommon.equals("REWARD_INTERSTITIAL")) {
                        String reward_unit_slot2 = MyApp.getPref("reward_interstitial_common");
                        // The shared admobRewardedInterstitial is pointed at slot 2 before use.
                        // When slot 2 has nothing loaded, the user gets a toast and no screen
                        // opens.
                        AdHelper.admobRewardedInterstitial = AdHelper.admobRewardedInterstitialSlot2;
                        if (AdHelper.admobRewardedInterstitial == null) {
                            Toast.makeText(this, "Video Ads are not available", Toast.LENGTH_SHORT).show();
                        } else {
                            // The reward amount, reward type and header text go to
                            // RewardDialogFragment in its arguments bundle. ActivityIntentCallback
                            // receives this activity, the target intent, the slot-2 unit id and
                            // the fragment itself.
                            RewardItem rewardItem = AdHelper.admobRewardedInterstitial.getRewardItem();
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            RewardDialogFragment newFragment = new RewardDialogFragment();
                            Bundle args = new Bundle();
                            args.putInt("rewardAmount", rewardAmount);
                            args.putString("rewardType", rewardType);
                            args.putString("rewardText", text);
                            newFragment.setArguments(args);
                            // Set the callback
                            newFragment.callback = new ActivityIntentCallback(this, intent, reward_unit_slot2, newFragment);
                            // Show the dialog
                            newFragment.show(fragmentManager, "AdDialogFragment");
                        }
                    } else {
                        AdHelper.showPremiumTemplateDialog(this, keepInterstitialAd, firstTimeShowAd, intent, text);
                    }
                } else {
                    // Offline, a no-internet dialog built from the same layout as the permission
                    // dialogs is stored in alertDialog and shown. Its buttons use
                    // SettingsOpenListener and CancelClickListener, and it is not cancelable.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                    builder.setView(view);
                    TextView title = view.findViewById(R.id.text_title);
                    TextView okButton = view.findViewById(R.id.text_ok);
                    TextView cancelButton = view.findViewById(R.id.text_close);
                    TextView data = view.findViewById(R.id.text_data);
                    title.setText(getResources().getString(R.string.internet_Warning_msg));
                    data.setText(getResources().getString(R.string.internet_enable_msg));
                    okButton.setText(getResources().getString(R.string.enable_internet));
                    okButton.setOnClickListener(new SettingsOpenListener(MainActivity.this));
                    cancelButton.setOnClickListener(new CancelClickListener(MainActivity.this));
                    alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    MiscUtils.setWindowColor(0, alertDialog.getWindow());
                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                    alertDialog.show();
                }
                // Runs on both the online and offline paths, after any dialog above has been
                // shown.
                dismissMenuDialog();
                break;
            // Reached by any view registered with this listener whose id is not one of the cases
            // above; it throws rather than ignoring the tap.
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }

    }

    /**
     * Order matters here. The layout is set before any findViewById, appVersion is read before the
     * drawer entries are built, and menuDialog is built before onResume runs and fills its ad
     * slot.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // When SplashActivity.qurekaHome is set, AdHelper loads an image into iv_qureka with the
        // "RG" tag. Otherwise the whole rl_qureka block is hidden.
        if (SplashActivity.qurekaHome){
            ImageView qure_iv=findViewById(R.id.iv_qureka);
            AdHelper.loadRandomImage(MainActivity.this, qure_iv, "RG");
        }else {
            findViewById(R.id.rl_qureka).setVisibility(View.GONE);
        }

        /*
        In App Review
         */
        if (SplashActivity.inAppReview){
            // Uses the activity itself if the application context is null.
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            ReviewManagerFactory.create(context);
            // reviewCount grows by one on every onCreate, so counter is 1 only on the first
            // creation after install. That one time, InAppReviewRunnable is posted on a Handler on
            // this thread to run 90000 ms, which is 90 seconds, later.
            int counter= MyApp.prefs.getInt("reviewCount",0) + 1;
            if (counter == 1) {
                Handler handler = new Handler();
                handler.postDelayed(new InAppReviewRunnable(this), 90000);
            }
            MyApp.prefsEditor.putInt("reviewCount", counter);
            MyApp.prefsEditor.commit();

        }
        AdView mAdView=AdHelper.admobBanner;
        // The remote config fetch runs asynchronously. Because the listener is added with this
        // activity, the Tasks API removes it when the activity stops, and GeneralAdsListener is
        // not called after that.
        MyApp.remoteConfig.fetchAndActivate().addOnCompleteListener(MainActivity.this, new GeneralAdsListener(MainActivity.this));

        new AppStartupHelper(this);
        photosLayout = findViewById(R.id.layout_photos);
        videosLayout = findViewById(R.id.layout_videos);
        applockLayout = findViewById(R.id.layout_applock);
        browserLayout = findViewById(R.id.layout_browser);
        audioLayout = findViewById(R.id.layout_audio);

        photosLayout.setOnClickListener(this);
        videosLayout.setOnClickListener(this);
        applockLayout.setOnClickListener(this);
        browserLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);

        // If the lookup fails, the error is logged and appVersion stays null, and the last drawer
        // entry is then built with null.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getResources().getStringArray(R.array.navigation_drawer_items_array);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);

        // Five fixed drawer entries. Only the version entry carries a third value; the others pass
        // an empty string. The adapter also receives a new DrawerItemListener.
        DrawerModel[] data = new DrawerModel[5];
        data[0] = new DrawerModel(R.drawable.drawer_contact_us, getResources().getString(R.string.feedback), "");
        data[1] = new DrawerModel(R.drawable.drawer_rate_us, getResources().getString(R.string.rate), "");
        data[2] = new DrawerModel(R.drawable.drawer_share, getResources().getString(R.string.share), "");
        data[3] = new DrawerModel(R.drawable.ic_moreapps, getResources().getString(R.string.more_apps), "");
        data[4] = new DrawerModel(R.drawable.drawer_version_info, getResources().getString(R.string.version_info), appVersion);
        DrawerAdapter adapter = new DrawerAdapter(this, data,new DrawerItemListener());
        drawerList.setAdapter(adapter);
        drawerList.setLayoutManager(new LinearLayoutManager(this));

        drawerLayout = findViewById(R.id.drawer_layout);
        // The default drawer indicator is turned off and replaced with ic_menu. Toolbar navigation
        // taps go to MainRefreshListener instead of the toggle, and syncState then matches the
        // icon to whether the drawer is open.
        drawerToggle = new NavigationDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.setDrawerListener(drawerToggle);

        // Turn off the default drawer indicator
        drawerToggle.setDrawerIndicatorEnabled(false);

        drawerToggle.setToolbarNavigationClickListener(new MainRefreshListener(this));

        // Use the custom menu icon as the up indicator
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);

        // Match the toggle to the drawer's current state
        drawerToggle.syncState();

        // Below API 23, permissions are granted at install, so this call is skipped. That call
        // starts the permission, backup and info-dialog chain, so none of that chain starts from
        // here on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestStoragePermissions();
        }

        // The flag is committed before the dialog is shown, so the disclosure appears once per
        // install even if the app closes before OK is tapped. The OK label is tinted with
        // border_color through an HTML font tag, and the tap goes to DatabaseResetListener.
        if(!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_key_disclosure", false))
        {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_key_disclosure", true).commit();
            AlertDialog.Builder permissionAlert = new AlertDialog.Builder(this,R.style.MyDialogTheme);
            permissionAlert.setTitle(getResources().getString(R.string.device_administrator_permission_title));
            CharSequence message = Html.fromHtml(getResources().getString(R.string.alert_for_permission_of_device_admin));
            permissionAlert.setMessage(message);
            permissionAlert.setIcon(R.drawable.ic_app_icon);
            permissionAlert.setCancelable(false);
            CharSequence button = Html.fromHtml("<font color='" + getResources().getColor(R.color.border_color) + "'>" + getString(R.string.ok) + "</font>");
            DatabaseResetListener buttonListener = new DatabaseResetListener(MainActivity.this);
            permissionAlert.setPositiveButton(button, buttonListener);
            permissionAlert.create();
            permissionAlert.show();
        }

        findViewById(R.id.rel_menu);

        menuLayout = findViewById(R.id.menu);
        // Built once per activity and reused each time the menu button is tapped. It has no title
        // and is inflated from fragment_bottomsheet_main.
        menuDialog = new Dialog(this);
        menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View dialogView = inflater.inflate(R.layout.fragment_bottomsheet_main, null, false);
        menuDialog.setContentView(dialogView);
        try
        {
            // The window fills the screen, loses the dim behind it and gets a transparent
            // background. The setup sits in a try, so a failure leaves a plain dialog instead of
            // stopping onCreate. Being cancelable lets back close it.
            Window window = menuDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuDialog.setCancelable(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The close icon gets a SettingsNavigationListener built with this activity and 5. The
        // four feature items route to this class's onClick, which dismisses the dialog after
        // starting their screen.
        ImageView close = dialogView.findViewById(R.id.iv_close);
        close.setOnClickListener(new SettingsNavigationListener(MainActivity.this,5));
        dialogView.findViewById(R.id.layout_wallet).setOnClickListener(this);
        dialogView.findViewById(R.id.layout_contacts).setOnClickListener(this);
        dialogView.findViewById(R.id.layout_secure_notes).setOnClickListener(this);
        dialogView.findViewById(R.id.layout_social_media).setOnClickListener(this);

        // The menu button shows the dialog built above, with the same finishing and null checks as
        // dismissMenuDialog.
        menuLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Dialog dialog = menuDialog;
                if(!isFinishing())
                {
                    if(dialog != null)
                    {
                        dialog.show();
                    }
                }
            }
        });

        // Starts AppListService only when a lock credential has been set and the service's static
        // isServiceRunning flag is false. From API 26, a service started this way must be started
        // as a foreground service, which is why startForegroundService is used there.
        if (!(new PreferenceStore(MainActivity.this).isCredentialEmpty()) && !(AppListService.isServiceRunning))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                Intent intent = new Intent(this, AppListService.class);
                startForegroundService(intent);
            }
            else
            {
                Intent intent = new Intent(this, AppListService.class);
                startService(intent);
            }
        }

        // Called with false every time this screen is created.
        StorageUtils.scheduleDailyNotification(MainActivity.this,false);
    }

    public final class DrawerItemListener
    {
    }

    /**
     * Adds the home action-bar menu. Its action_setting item is handled in onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_actionbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * android.R.id.home opens the drawer if it is closed and closes it if it is open.
     * action_setting opens SettingActivity. Any other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else
            {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        else if (id == R.id.action_setting)
        {
            Intent i = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy()
    {
        // The backup service is started before the helper is released, while this activity is
        // still a valid context.
        SafeFolderBackupService.startBackup(this);
        // OpenHelperManager counts getHelper and releaseHelper calls. checkBackupAndRestore calls
        // getHelper only while the field is null, so this one release balances it. If the backup
        // check never ran, the field is null and nothing is released.
        if (databaseHelper != null)
        {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    /**
     * Handles request code 1 from requestStoragePermissions. The map starts with all three
     * permissions marked granted, because only the missing ones were requested, and each reported
     * result then overwrites its entry. Example: only camera was requested and then denied, so the
     * map holds camera denied and the other two granted, and the all-granted test fails.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final Map<String, Integer> permissionsMap = new HashMap<>();
        if (requestCode == 1)
        {
            permissionsMap.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            permissionsMap.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            // An empty grantResults, which the platform reports when the request is interrupted,
            // changes nothing and shows no dialog. permissions and grantResults have the same
            // length, so the loop indexes both.
            if(grantResults.length > 0)
            {
                for (int i = 0; i < permissions.length; i++)
                {
                    permissionsMap.put(permissions[i], grantResults[i]);
                }
                // When all three are granted on API 30 and later, the all-files access page opens
                // directly under request code 1001, without showAllFilesAccessDialog first. The
                // same settings fallback applies if the intent cannot be started. Older releases
                // go straight to the backup check.
                if (permissionsMap.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && permissionsMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && permissionsMap.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 1001);
                        } catch (Exception ex) {
                            Toast.makeText(MainActivity.this, "Please provide Storage Permission.", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        checkBackupAndRestore();
                    }
                }
                else if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO))
                {
                    // If the system would still show a rationale for any of the three, the request
                    // is repeated. Otherwise the denial is final, as after "don't ask again", and
                    // showPermissionDeniedDialog offers the details page or exiting the app.
                    requestStoragePermissions();
                }
                else
                {
                    showPermissionDeniedDialog();
                }
            }
        }
    }

}
