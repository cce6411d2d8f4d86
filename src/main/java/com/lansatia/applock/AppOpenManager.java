/*
 * Shows an app-open ad when the whole process returns to the foreground. The constructor registers
 * this object for per-activity callbacks, which track the activity on screen, and for process
 * lifecycle events. On ON_START it shows a held ad over the current activity unless that activity
 * is SplashActivity; it loads one instead when no ad is held or an ad is already showing. Loading
 * hands this manager to AppOpenLoadCallback and showing hands it to AppOpenContentCallback, so
 * both callbacks can act on its fields.
 */
package com.lansatia.applock;

import app.splash.AppOpenLoadCallback;
import app.splash.AppOpenContentCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static and shared across the process; while it is true, ON_START does not show another ad.
     */
    public static boolean isAdShowing = false;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    /**
     * Set on every start and resume, and cleared when any activity is destroyed, not only the
     * current one.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApp myApp) {
        this.application = myApp;
        myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        String pref = MyApp.getPref("app_open");
        // A held ad blocks reloading; a new request starts only while appOpenAd is null.
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new AppOpenLoadCallback(this);
        if (pref != null) {
            AdRequest build = new AdRequest.Builder().build();
            AppOpenLoadCallback appOpenLoadCallback = this.loadCallback;
            AppOpenAd.load(this.application, pref, build, 1, appOpenLoadCallback);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        activity.getClass().getSimpleName().equals("SplashActivity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        activity.getClass().getSimpleName().equals("SplashActivity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isAdShowing && this.appOpenAd != null) {
            AppOpenContentCallback appOpenContentCallback = new AppOpenContentCallback(this);
            this.appOpenAd.setFullScreenContentCallback(appOpenContentCallback);
            // On SplashActivity the content callback is still attached, but the ad is not shown
            // and stays held for a later start.
            if (!this.currentActivity.getClass().getSimpleName().equals("SplashActivity")) {
                this.appOpenAd.show(this.currentActivity);
                return;
            }
            return;
        }
        loadAd();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
