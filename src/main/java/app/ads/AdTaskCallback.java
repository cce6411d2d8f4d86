/*
 * Serves as one callback object for four unrelated interfaces, and reads its four untyped fields
 * differently in each method. For a loaded native ad they are the container, placement, activity
 * and label. For a user value they are the client, a once-flag, a completion source and a queue.
 * For an event-store function they are the store, a SQL query, a map and a metrics builder, and
 * for a fetch continuation the fetch handler, the two installation tasks and the fetch time. Each
 * method casts its fields on entry, so an instance works only for the interface whose types were
 * passed in; any other call throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import async.TaskQueue;
import async.ValueListener;
import auth.AuthUser;
import callbacks.DispatchRunnable;
import client.DatabaseClient;
import client.TaggedCallable;
import common.Checks;
import configcache.ConfigCache;
import configcache.ConfigCacheUpdater;
import configcache.ConfigSnapshot;
import configerrors.ConfigClientException;
import configerrors.ConfigException;
import continuations.TaggedContinuation;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import installations.InstallationToken;
import metrics.DropMetrics;
import store.CursorHandler;

public final class AdTaskCallback implements
        NativeAd.OnNativeAdLoadedListener,
        EventStore.Function,
        ValueListener,
        Continuation {
    /**
     * Untyped slots whose meaning depends on which interface method runs; the casts at the top of
     * each method give the expected types.
     */
    private final Object key;
    private final Object target;
    private final Object view;
    private final Object owner;

    /**
     * The parameter order (owner, key, target, view) differs from the field declaration order, so
     * callers must follow the parameter list.
     */
    public AdTaskCallback(Object owner,
                          Object key,
                          Object target,
                          Object view){
        this.owner = owner;
        this.key = key;
        this.target = target;
        this.view = view;
    }

    /**
     * Shows a loaded native ad in the container. When the ad is null, it hands the placement to
     * the Facebook native fallback instead.
     */
    @Override
    public void onNativeAdLoaded(final NativeAd ad) {
        FrameLayout ownerObject = (FrameLayout)owner;

        String placement = (String)key;

        Activity activityRef = (Activity)target;

        TextView labelText = (TextView)view;

        // Old children are cleared first so the new ad replaces earlier content instead of
        // stacking on it. This also runs when the ad is null, so the container is empty before the
        // fallback is tried.
        if (ownerObject != null && ownerObject.getChildCount() > 0) {
            ownerObject.removeAllViews();
        }

        if (ad != null) {

            // "anMenu" and "anSmall" get the compact layout bound with an icon; every other
            // placement gets the full layout and full binding.
            if (placement.equals("anMenu")) {
                NativeAdView nativeView = (NativeAdView) activityRef.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                AdHelper.bindNativeAdWithIcon(ad, nativeView);
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so any existing parent is detached first.
                if (nativeView.getParent() != null) {
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                }
                ownerObject.addView(nativeView);
            } else if (placement.equals("anSmall")) {
                NativeAdView nativeView = (NativeAdView) activityRef.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                AdHelper.bindNativeAdWithIcon(ad, nativeView);
                if (nativeView.getParent() != null) {
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                }
                ownerObject.addView(nativeView);
            } else {
                NativeAdView nativeView = (NativeAdView) activityRef.getLayoutInflater().inflate(R.layout.layout_native_ads, null, false);
                AdHelper.bindFullNativeAd(ad, nativeView);
                if (nativeView.getParent() != null) {
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                }
                ownerObject.addView(nativeView);
            }
            // The label is hidden only once an ad is attached; in the null-ad path it is passed on
            // to the fallback instead.
            labelText.setVisibility(View.GONE);
        }else{
            // Each placement maps to its own Facebook pref key; for example "anMenu" reads
            // "fb_native_menu". "asnExit" and "asnScroll" reuse the "an" keys, and "anWelcome"
            // reads the "_scroll" welcome key. An unlisted placement loads nothing.
            if(placement.equals("anWelcome")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_welcome_scroll"), placement);
            }else if(placement.equals("anScroll")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_scroll"), placement);
            }else if(placement.equals("anExit")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_exit"), placement);
            }else if(placement.equals("anMenu")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_menu"), placement);
            }else if(placement.equals("anMedium")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_medium"), placement);
            }else if(placement.equals("anBanner")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_banner"), placement);
            }else if(placement.equals("anBannerHome")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_banner_home"), placement);
            }else if(placement.equals("anSmall")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_small"), placement);
            }else if(placement.equals("anSmallHome")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_small_home"), placement);
            }else if(placement.equals("anSmallScroll")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_small_scroll"), placement);
            }else if(placement.equals("anPopup")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_popup"), placement);
            }else if(placement.equals("asnHome")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_home"), placement);
            }else if(placement.equals("asnCommon")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_ads"), placement);
            }else if(placement.equals("asnExit")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_exit"), placement);
            }else if(placement.equals("asnScroll")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_scroll"), placement);
            }else if(placement.equals("asnWelcome")){
                AdHelper.loadFacebookNative(activityRef, ownerObject, labelText, MyApp.getPref("fb_native_welcome"), placement);
            }

        }

    }

    /**
     * Completes the pending first-user task with the first value received and forwards every later
     * value to the task queue.
     */
    @Override
    public void onValue(AuthUser taskResult) {
        DatabaseClient ownerObject = (DatabaseClient)owner;
        AtomicBoolean firstUserTaskCompleted = (AtomicBoolean)key;
        TaskCompletionSource taskCompetionSource = (TaskCompletionSource)target;
        TaskQueue taskExecutor = (TaskQueue)view;

        // The first user fulfils the pending task; later changes are queued
        if (firstUserTaskCompleted.compareAndSet(false, true)) {
            // compareAndSet lets exactly one caller win, even across threads. The check then
            // asserts that no other path already completed the source, because setResult on a
            // completed source throws.
            Checks.checkState(
                    !taskCompetionSource.getTask().isComplete(),
                    "Already fulfilled first user task");

            taskCompetionSource.setResult(taskResult);
        } else {
            // Later values are handed to the queue together with the owning client, so the already
            // completed task is not touched again.
            taskExecutor.enqueue(new DispatchRunnable(18, ownerObject, taskResult));
        }

    }

    /**
     * Runs the stored SQL on the database passed in, with no bind arguments. A CursorHandler then
     * turns the cursor into DropMetrics using the store, the map and the builder.
     */
    @Override
    public Object apply(Object o) {
        EventStore ownerObject = (EventStore)owner;

        String queryStr = (String)key;

        Map rqc = (Map)target;

        DropMetrics.Builder getSessionListener = (DropMetrics.Builder)view;

        SQLiteDatabase db = (SQLiteDatabase) o;

        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;

        // The cursor goes straight from rawQuery into tryWithCursor, and the result is cast to
        // DropMetrics, so the handler must produce that type.
        return (DropMetrics) EventStore.tryWithCursor(db.rawQuery(queryStr, new String[0]),
                new CursorHandler(ownerObject, rqc, getSessionListener, 3));
    }

    /**
     * Builds the fetch task once both installation lookups have finished. A failed id or token
     * lookup yields a failed task that wraps its cause.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler ownerObject = (ConfigFetchHandler)owner;

        Task installationIdTask = (Task) key;

        Task installationTokenTask = (Task) target;

        Date fetchTime = (Date) view;

        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;

        Task fetchTask;
        // The id task is checked first, so when both lookups fail only the id failure is reported.
        if (!installationIdTask.isSuccessful()) {
            fetchTask =
                    Tasks.forException(
                            new ConfigClientException(
                                    "Firebase Installations failed to get installation ID for fetch.",
                                    installationIdTask.getException()));
        } else if (!installationTokenTask.isSuccessful()) {
            fetchTask =
                    Tasks.forException(
                            new ConfigClientException(
                                    "Firebase Installations failed to get installation auth token for fetch.",
                                    installationTokenTask.getException()));

        } else {
            // Results are read only after both success checks, because getResult on a failed task
            // throws.
            String installationId = (String) installationIdTask.getResult();
            String installationToken = ((InstallationToken) installationTokenTask.getResult()).getToken();

            try {
                ConfigFetchHandler.FetchResponse fetchResponse = ownerObject.fetchFromBackend(installationId, installationToken, fetchTime);

                // Only status 0 goes through the cache chain below; any other status completes at
                // once with the response and leaves the cache untouched.
                if (fetchResponse.status != 0) {
                    fetchTask = Tasks.forResult(fetchResponse);
                } else {
                    // Store the fetched configs before completing with the response
                    ConfigCache configCache = ownerObject.fetchedConfigsCache;
                    ConfigSnapshot fetchedConfigs = fetchResponse.fetchedConfigs;
                    // The steps are chained with onSuccessTask, so a failure in the cache write or
                    // update skips the last step and fails the whole task. The first two steps run
                    // on the cache executor and the last on the handler's executor.
                    fetchTask = Tasks.call(configCache.executor, new TaggedCallable(5, configCache, fetchedConfigs))
                            .onSuccessTask(configCache.executor, new ConfigCacheUpdater(configCache, fetchedConfigs))
                            .onSuccessTask(ownerObject.executor, new TaggedContinuation(fetchResponse, 8));
                }
            } catch (ConfigException firebaseRemoteConfigFetchThrottledException) {
                fetchTask = Tasks.forException(firebaseRemoteConfigFetchThrottledException);
            }

        }

        return fetchTask;
    }
}
