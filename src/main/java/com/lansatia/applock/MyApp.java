/*
 * Handles process-wide startup and string settings. onCreate initialises the ad and Firebase SDKs
 * and opens the PreferencesCalender preferences behind the static getPref and setPref helpers. It
 * also sets a one-hour Remote Config fetch interval and seeds the theme preferences from the
 * bundled raw theme JSON. The static fields are filled only in onCreate, so getPref and setPref
 * must not be called before the Application is created.
 */
package com.lansatia.applock;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.lansatia.applock.model.Theme;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.Gson;

import androidx.multidex.MultiDexApplication;

import androidx.multidex.MultiDex;


import java.lang.reflect.Type;
import java.util.ArrayList;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MyApp extends MultiDexApplication {
    public static FirebaseRemoteConfig remoteConfig;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;
    public static MyApp instance;

    /**
     * A key that was never stored yields the empty string.
     */
    public static String getPref(String str) {
        return prefs.getString(str, "");
    }

    /**
     * commit writes synchronously before returning, unlike apply.
     */
    public static void setPref(String str, String str2) {
        prefsEditor.putString(str, str2);
        prefsEditor.commit();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String str;
        instance = this;
        AudienceNetworkAds.initialize(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("PreferencesCalender", 0);
        prefs = sharedPreferences;
        prefsEditor = sharedPreferences.edit();
        prefsEditor.apply();
        MobileAds.initialize(this, new AdapterStatusLogger());
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());
        FirebaseRemoteConfig appConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig = appConfig;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds: fetched values are reused for up to an hour before a new fetch goes to the
        // server.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings remoteConfigSettings = builder.build();
        // Applies the settings
        appConfig.setConfigSettingsAsync(remoteConfigSettings);
        PreferenceStore preferenceStore = new PreferenceStore(this);
        RawThemeListType rawThemeListType = new RawThemeListType();
        Type type = rawThemeListType.getType();
        Gson jsonConverter = new Gson();
        // Seeds the selected theme only when none is stored: the bundled list is parsed, and its
        // first entry is marked selected and saved as a single Theme JSON.
        if (TextUtils.isEmpty(preferenceStore.getString(R.string.pref_theme)) && (str = StorageUtils.readRawTheme(this)) != null && !str.isEmpty()) {
            Theme theme = (Theme) ((ArrayList) jsonConverter.fromJson(str, type)).get(0);
            theme.setSelected(true);
            preferenceStore.put(R.string.pref_theme, new Gson().toJson(theme));
            preferenceStore.apply();
        }
        // With no stored list, the bundled list is parsed and written back; the return skips the
        // isLocal check below.
        if (TextUtils.isEmpty(preferenceStore.getString(R.string.pref_themes))) {
            String readRawTheme = StorageUtils.readRawTheme(this);
            if (readRawTheme != null && !readRawTheme.isEmpty()) {
                preferenceStore.put(R.string.pref_themes, jsonConverter.toJson((ArrayList) jsonConverter.fromJson(readRawTheme, type)));
                preferenceStore.apply();
                return;
            }
            return;
        }
        // Stored themes that are not local are replaced by the bundled list
        if (!((Theme) ((ArrayList) new Gson().fromJson(preferenceStore.getString(R.string.pref_themes), new StoredThemeListType().getType())).get(0)).isLocal()) {
            String readRawTheme2 = StorageUtils.readRawTheme(this);
            if (readRawTheme2 != null && !readRawTheme2.isEmpty()) {
                preferenceStore.put(R.string.pref_themes, jsonConverter.toJson((ArrayList) jsonConverter.fromJson(readRawTheme2, type)));
                preferenceStore.apply();
                return;
            }
            return;
        }
    }
}
