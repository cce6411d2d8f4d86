/*
 * A foreground service that watches which app is in front and starts LockerService to show a lock
 * screen when a locked app comes forward. On a start command it posts its notification and
 * schedules ServiceTimerTask. On the first start with stored credentials it also registers screen,
 * package, Wi-Fi and Bluetooth receivers, loads locked packages from the ORMLite database into
 * lockedApps, and polls usage stats every 250 ms on the main handler. Screen off stops polling and
 * the Wi-Fi and Bluetooth receivers, and screen on resumes them. The restart and stop actions set
 * restartRequested and stoppedByUser, which onDestroy reads to decide whether to broadcast
 * restartService.
 */
package com.lansatia.applock.appLock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.receiver.PackageAddReceiver;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;

import timer.ServiceTimerTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class AppListService extends Service {

    /**
     * Built once by getStartPendingIntent and then reused, so the alarm set in scheduleMonitoring
     * and the one cancelled in stopPolling are the same object.
     */
    public static PendingIntent startPendingIntent;
    public DatabaseHelper dbHelper = null;

    public PreferenceStore prefs;
    /**
     * Packages found in front on the last poll and on this poll. The lock logic runs only when
     * they differ.
     */
    public String previousPackage,currentPackage;
    /**
     * Maps package name to Boolean. True means the locker shows when that package comes forward.
     * Every entry loaded from the database starts as true.
     */
    public HashMap lockedApps;
    /**
     * Maps package name to a Runnable posted on handler. An entry is cancelled and removed when
     * its package comes back to the front.
     */
    public HashMap pendingRunnables;
    /**
     * Rows with islocked true. The receivers test membership of Wi-Fi and Bluetooth entries with
     * contains, which depends on AppListInfo's equals.
     */
    public List<AppListInfo> lockedAppList = new ArrayList<>();

    public Handler mainHandler = new Handler();
    public Runnable pollingRunnable;

    public Timer pollingTimer;

    public Handler handler;
    public ScreenStateReceiver screenReceiver;
    public PackageAddReceiver packageReceiver;
    public UsageStatsManager usageStatsManager;
    public List<UsageStats> usageStatsList;
    public UsageStats lastUsageStats;

    /**
     * initialized is set after the first full setup so later start commands skip it.
     * restartRequested and stoppedByUser steer the restart decision in onDestroy.
     */
    public boolean restartRequested, initialized, stoppedByUser, isWifiEnabled, isBluetoothEnabled;
    public BroadcastReceiver wifiReceiver,bluetoothReceiver;

    /**
     * Set true on a start-type command and false on the stop action or in onDestroy.
     */
    public static boolean isServiceRunning=false;

    public static final PendingIntent getStartPendingIntent(Context context) {//basic pending intent
        // The Intent carries "action_start", so each time the PendingIntent fires it reaches the
        // start branch of onStartCommand, which runs checkForegroundApp.
        if (startPendingIntent == null) {
            Intent intent = new Intent(context, AppListService.class);
            intent.setAction("action_start");
            if (Build.VERSION.SDK_INT >= 30) {
                startPendingIntent = PendingIntent.getService(context, 10002, intent, 67108864);
            } else {
                // The same request code 10002 and the same intent are used on both branches.
                startPendingIntent = PendingIntent.getService(context, 10002, intent, 0);
            }
        }
        return startPendingIntent;
    }

    /**
     * Sends "action_restart". On API 26 and later it uses startForegroundService, which requires a
     * startForeground call soon after; onStartCommand makes that call first on every command.
     */
    public final static void restartService(Context context) {

        Intent intent = new Intent(context, AppListService.class);
        intent.setAction("action_restart");
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    public final class LocalBinder extends Binder {
        LocalBinder(){
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // The binder exposes no methods, so binding gives callers no access to the service's
        // state.
        return new AppListService.LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        // Cancelling the Timer stops ServiceTimerTask before the database helper is released
        // below.
        if (pollingTimer != null) {
            pollingTimer.cancel();
            pollingTimer = null;
        }
        isServiceRunning=false;

        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        // Also unregisters the Wi-Fi and Bluetooth receivers, and clears their fields.
        unregisterReceivers();
        if (this.dbHelper != null) {
            // Pairs with getHelper in onStartCommand. Nulling dbHelper keeps the release from
            // running twice.
            OpenHelperManager.releaseHelper();
            this.dbHelper = null;
        }
        // restartRequested is set only in onStartCommand after prefs is assigned, so prefs is
        // non-null when this check reads it. A restart request broadcasts restartService only
        // while the running preference is still true, and returns before super.onDestroy.
        if (this.restartRequested && this.prefs.getBoolean2(R.string.pref_is_service_running, Boolean.FALSE)) {
            sendBroadcast(new Intent("restartService").setPackage(getPackageName()));
            this.mainHandler.removeCallbacksAndMessages(null);
            this.restartRequested = false;
            return;
        }
        // Any destroy not preceded by the stop action or the no-credentials path (stoppedByUser
        // false), such as the system stopping the service, also broadcasts restartService.
        if (!this.stoppedByUser) {
            sendBroadcast(new Intent("restartService").setPackage(getPackageName()));
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        this.stoppedByUser = false;
        super.onDestroy();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }


    public int onStartCommand(Intent intent, int flags, int startId) {
        // Used as the notification category below.
        String str = "service";

        // API 26 and later need a channel for the foreground notification. Both branches use
        // id 2, so repeated calls update a single notification.
        if (Build.VERSION.SDK_INT >= 26) {
           NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
           String channelId = "com.example.demoservice";
           String channelName = "Background Service";
           NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
           notificationChannel.setLightColor(Color.BLUE);
           notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
           notificationManager.createNotificationChannel(notificationChannel);

           NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
           builder.setOngoing(true);
           builder.setContentTitle("App is running in background");
           builder.setPriority(1);
           builder.setCategory(str);
           Notification build = builder.build();
            // startForeground runs on every command, not only the first. Callers use
            // startForegroundService, which expects this call after each start.
            startForeground(2,build);

       } else {
           startForeground(2, new Notification());
       }

        // Runs on every start command, repeats included. Each run replaces any earlier Timer with
        // a new one that ticks ServiceTimerTask every second after a one-second delay.
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }
        pollingTimer= new Timer();
        ServiceTimerTask time=new ServiceTimerTask(this);
        pollingTimer.schedule(time, 1000, 1000);

        // The preference is marked running on every command, including the stop action.
        // onDestroy's restart branch reads it.
        this.prefs = new PreferenceStore(this);
        this.prefs.put(R.string.pref_is_service_running, true).apply();

        // START_STICKY is returned on every path except the no-credentials path, which returns
        // START_NOT_STICKY.
        int res = Service.START_STICKY;

        // A null intent is what the system passes when it recreates a sticky service, and it is
        // handled like an explicit start.
        if (intent == null || "action_start".equals(intent.getAction()) || intent.getAction() == null) {
            isServiceRunning = true;

            if (!this.initialized) {
                Object o;
                // Without stored credentials nothing is set up. o stays null, which serves as the
                // failure marker checked below.
                if (new PreferenceStore(this).isCredentialEmpty()){

                    o=null;
                }else {

                    this.handler = new Handler();
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    this.screenReceiver=new ScreenStateReceiver();

                    IntentFilter screenStateFilter=new IntentFilter();
                    screenStateFilter.addAction("android.intent.action.SCREEN_ON");
                    screenStateFilter.addAction("android.intent.action.SCREEN_OFF");
                    // The screen receiver drives the pause and resume of polling.
                    registerReceiver(this.screenReceiver, screenStateFilter);

                    // From API 26 the manifest no longer receives package broadcasts.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.packageReceiver = new PackageAddReceiver();
                        IntentFilter packageFilter = new IntentFilter();
                        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
                        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                        packageFilter.addDataScheme("package");
                        registerReceiver(this.packageReceiver, packageFilter);
                    }

                    this.prefs= new PreferenceStore(this);
                    // Fresh maps on each initialization, so entries from an earlier run do not
                    // carry over.
                    this.lockedApps = new HashMap();
                    this.pendingRunnables = new HashMap();
                    try {
                        if (this.dbHelper == null) {
                            this.dbHelper = (DatabaseHelper) OpenHelperManager.getHelper(this, DatabaseHelper.class);
                        }
                        QueryBuilder<AppListInfo,Integer> queryBuilder = this.dbHelper.getAppListInfoDao().queryBuilder();
                        // Only locked rows are loaded, and each is put with true so the locker
                        // shows on the first entry to that app.
                        queryBuilder.where().eq("islocked", true);
                        this.lockedAppList = queryBuilder.query();

                        if (this.lockedAppList.size() > 0) {
                            for (AppListInfo info:this.lockedAppList){
                                this.lockedApps.put(info.getPackageName(), true);
                            }
                        }
                    } catch (SQLException e2) {
                        // On a query failure lockedApps stays empty, so polling still runs but no
                        // app gets locked.
                        e2.printStackTrace();
                    }

                    // On API 22 and later, scheduleMonitoring calls startPolling again. That call
                    // removes the runnable just posted, so one loop remains. Below 22 both the
                    // handler loop and the repeating alarm run.
                    startPolling();
                    scheduleMonitoring(this);

                    Intent broadcast = new Intent("broadcast_service_started");
                    broadcast.addCategory("category_state_events");
                    sendBroadcast(broadcast);

                    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        // The Wi-Fi state at registration becomes the state WifiStateReceiver
                        // restores.
                        this.isWifiEnabled = wifiManager.isWifiEnabled();
                        this.wifiReceiver = new WifiStateReceiver();
                        IntentFilter intentFilter2 = new IntentFilter();
                        intentFilter2.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                        registerReceiver(this.wifiReceiver, intentFilter2);
                    }

                    BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
                    if(bluetoothAdapter!=null){
                        // The Bluetooth state at registration becomes the state
                        // BluetoothStateReceiver restores.
                        this.isBluetoothEnabled=bluetoothAdapter.isEnabled();
                        this.bluetoothReceiver=new BluetoothStateReceiver();
                        IntentFilter intentFilter3=new IntentFilter();
                        intentFilter3.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                        registerReceiver(this.bluetoothReceiver,intentFilter3);
                    }

                    o=this;
                }
                if(o==null){
                    // stoppedByUser is true and restartRequested false, so onDestroy sends no
                    // restart broadcast.
                    stopPolling(this);
                    this.restartRequested = false;
                    this.stoppedByUser = true;
                    stopForeground(true);
                    stopSelf();
                    return Service.START_NOT_STICKY;
                }else{
                    this.initialized = true;
                }
            }
            // Runs on every start-type command. Below API 22 that includes each alarm firing.
            checkForegroundApp(); //check foreground apps

        } else if ("action_restart".equals(intent.getAction())) {
            // An initialized or force-restarted service stops with restartRequested set, and
            // onDestroy broadcasts restartService. Otherwise it stops like a user stop, with no
            // restart.
            if (this.initialized || intent.getBooleanExtra("extra_force_restart", false)) {
                this.restartRequested = true;
                stopSelf();
            } else {
                restartRequested = false;
                stoppedByUser = true;
                stopPolling(this);
                stopForeground(true);
                stopSelf();
            }
        }else if ("action_stop".equals(intent.getAction())){
            // stoppedByUser keeps onDestroy from broadcasting restartService.
            isServiceRunning=false;
            stopPolling(this);
            stopPolling(this);
            this.restartRequested = false;
            this.stoppedByUser = true;
            stopForeground(true);
            stopSelf();
        }

        return res;
    }

    /**
     * Finds the package most recently used in the last 20 s and compares it with previousPackage.
     * On a change it re-arms the package just left, may close the locker, and shows the locker if
     * the new package is locked.
     */
    public final void checkForegroundApp() {
        if (this.usageStatsManager == null) {
            this.usageStatsManager = (UsageStatsManager)getSystemService(Context.USAGE_STATS_SERVICE);
        }

        long l = System.currentTimeMillis();
        String str = null;
        // Asks for daily buckets overlapping the last 20 000 ms. An empty list leaves str null, so
        // currentPackage is null below.
        this.usageStatsList = this.usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, l - 20000L, l);

        if (this.usageStatsList != null) {
            this.lastUsageStats = null;
            // Keeps the entry with the largest last-used time. For example, if A was used at 1000
            // and B at 1500, B is picked.
            for (UsageStats usageStatsList : this.usageStatsList) {
                if (this.lastUsageStats == null) {
                    this.lastUsageStats = usageStatsList;
                } else {
                    if (usageStatsList.getLastTimeUsed() > this.lastUsageStats.getLastTimeUsed()) {
                        this.lastUsageStats = usageStatsList;
                    }
                }
            }
            UsageStats usageStats = this.lastUsageStats;
            // The package is reported only if it has any foreground time in its bucket.
            if (usageStats != null && usageStats.getTotalTimeInForeground() > 0) {
                str = this.lastUsageStats.getPackageName();
            }
        }
        this.currentPackage=str;

        if (this.currentPackage == null){
            // Returning here skips the previousPackage update, so the next package found is
            // compared with the last one actually seen.
            return;
        }

        // While StorageUtils.active is true the lock logic is skipped, but previousPackage is
        // still updated below, so that change is consumed without locking.
        if(!this.currentPackage.equals(this.previousPackage) && !StorageUtils.active) {

            String r_exitPkg=this.previousPackage;
            String r_enterPkg=this.currentPackage;

            if(this.lockedApps!=null&&this.lockedApps.containsKey(r_exitPkg)){
                // Re-arms a locked package that had been set false, so leaving it and coming back
                // shows the locker again.
                if(!((Boolean)this.lockedApps.get(r_exitPkg))&&this.lockedApps.containsKey(r_exitPkg)){
                    this.lockedApps.put(r_exitPkg,true);
                }
                // Close locker ui if user leaves to another app
                if((!getPackageName().equals(r_exitPkg)&&!getPackageName().equals(r_enterPkg))&&!this.lockedApps.containsKey(r_enterPkg)){

                    try {
                        Intent intent = new Intent(this,LockerService.class);
                        intent.setAction(LockerService.ACTION_EXIT);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            String r_currentPkg=this.currentPackage;

            // check if current app is locked
            if (this.lockedApps != null && this.lockedApps.containsKey(r_currentPkg)) {
                // show the locker for a locked app
                if (((Boolean)this.lockedApps.get(r_currentPkg)).booleanValue()) {
                    try {
                        Intent lockerIntent = LockerService.createIntent(this, r_currentPkg);
                        lockerIntent.setAction(LockerService.ACTION_SHOW_LOCKER);
                        lockerIntent.putExtra(LockerService.EXTRA_PKG_CURRENT, r_currentPkg);

//                    triggers the locker screen

                        if (Build.VERSION.SDK_INT >= 26) {
                            this.startForegroundService(lockerIntent);
                        } else {
                            this.startService(lockerIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // check waiting runnables of the current package name and remove them
               if (this.pendingRunnables.containsKey(r_currentPkg)) {

                     // This method removes the pending runnable task from the handler's message queue before it gets executed.
                    this.handler.removeCallbacks((Runnable) this.pendingRunnables.get(r_currentPkg));
                    this.pendingRunnables.remove(r_currentPkg);
                }
            }

        }

        // Recorded even when the lock logic was skipped, so the same package does not trigger
        // again on the next poll.
        this.previousPackage=this.currentPackage;
    }

    // Schedules monitoring of the current top running app using {@link AlarmManager} for pre-API 22
    // or {@link Handler} for API 22 and above
    public final void scheduleMonitoring(Context context) {
        // Below API 22 the alarm fires the cached start PendingIntent every 250 ms. Each firing
        // goes through onStartCommand, which also reposts the notification and replaces the Timer.
        if (Build.VERSION.SDK_INT < 22) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent getservicePending = getStartPendingIntent(context);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedRealtime, 250L, getservicePending);
            }
        } else {
            startPolling();

        }
    }

    public final void startPolling() {
        // Each call removes the previous runnable, then builds a new one and stores it in
        // pollingRunnable, which stopPolling removes. The first check runs at once, then every
        // 250 ms on the main thread.
        if (this.pollingRunnable != null) {
            this.mainHandler.removeCallbacks(this.pollingRunnable);
        }
        this.pollingRunnable = new Runnable() {

            @Override
            public void run() {
                checkForegroundApp();
                // Reposts the same runnable object, so removing pollingRunnable from mainHandler
                // ends the loop.
                AppListService.this.mainHandler.postDelayed(this, 250L);
            }
        };
        this.mainHandler.post(this.pollingRunnable);
    }

    // Stop monitoring the current top running app
    public final void stopPolling(Context context) {
        // Below API 22 both the repeating alarm and the handler loop are stopped. From 22 only the
        // handler loop is stopped.
        if (Build.VERSION.SDK_INT < 22) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent getservicePending = getStartPendingIntent(context);
            if (alarmManager != null) {
                alarmManager.cancel(getservicePending);
            }
            if (this.mainHandler != null && this.pollingRunnable != null) {
                this.mainHandler.removeCallbacks(this.pollingRunnable);
            }
        } else {
            if (this.mainHandler != null && this.pollingRunnable != null) {
                this.mainHandler.removeCallbacks(this.pollingRunnable);
                return;
            }
        }
    }

    // On Screen ON, restart polling the current top running app
    // and register the wifi and bluetooth receivers
    public final class ScreenStateReceiver extends BroadcastReceiver {
        ScreenStateReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                // Setting previousPackage to an empty string makes the first poll after screen on
                // count as a change, so the app in front gets the locker if it is locked.
                AppListService.this.previousPackage="";
                startPolling();
                scheduleMonitoring(AppListService.this);

                // registers wifi and bluetooth receivers
                if(lockedAppList.size() > 0) {
                        AppListInfo appWifi=new AppListInfo();
                        appWifi.setAppName("Wifi");
                        appWifi.setPackageName("setting.wifi");

                        AppListInfo appBluetooth=new AppListInfo();
                        appBluetooth.setAppName("Bluetooth");
                        appBluetooth.setPackageName("setting.bluetooth");

                        if(lockedAppList.contains(appWifi)){
                            WifiManager wifiManager=(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                            if (wifiManager!=null){
                                isWifiEnabled=wifiManager.isWifiEnabled();
                                wifiReceiver=new WifiStateReceiver();
                                IntentFilter intentFilter1=new IntentFilter();
                                intentFilter1.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                                // CONNECTIVITY_ACTION is added to the filter, but
                                // WifiStateReceiver returns early for any action other than
                                // WIFI_STATE_CHANGED.
                                intentFilter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                                registerReceiver(wifiReceiver,intentFilter1);
                            }
                        }

                        if(lockedAppList.contains(appBluetooth) && BluetoothAdapter.getDefaultAdapter() != null) {
                            BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
                            isBluetoothEnabled= bluetoothAdapter.isEnabled();
                            bluetoothReceiver=new BluetoothStateReceiver();
                            IntentFilter intentFilter2=new IntentFilter();
                            intentFilter2.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                            registerReceiver(bluetoothReceiver,intentFilter2);
                        }
                }


            }

            if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                // Only polling and the Wi-Fi and Bluetooth receivers stop. The screen and package
                // receivers stay registered, so screen on can resume the work.
                stopPolling(AppListService.this);
                unregisterReceivers();
            }
        }

    }

    public final void unregisterReceivers() {

        // Each field is nulled after unregistering, so repeated calls from screen off and
        // onDestroy skip receivers already removed. Exceptions are caught and printed.
        try {
            if (wifiReceiver != null) {

                unregisterReceiver(wifiReceiver);
                wifiReceiver = null;
            }
            if (bluetoothReceiver != null) {

                unregisterReceiver(bluetoothReceiver);
                bluetoothReceiver = null;
            }

        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    // Restores the wifi state when wifi is locked and shows the locker
    public final class WifiStateReceiver extends BroadcastReceiver {
        WifiStateReceiver(){
        }

        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                return;
            }
            AppListInfo appWifi=new AppListInfo();
            appWifi.setAppName("Wifi");
            appWifi.setPackageName("setting.wifi");

            if(AppListService.this.lockedAppList.contains(appWifi)){
                WifiManager wifiManager=(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // isWifiEnabled is not updated here, so any change is forced back to the state
                // saved when the receiver was registered.
                if(wifiManager!=null && AppListService.this.isWifiEnabled!=wifiManager.isWifiEnabled()){

                    wifiManager.setWifiEnabled(AppListService.this.isWifiEnabled);

                    // The locker is shown only with overlay permission, and it receives the name
                    // "Wifi" in place of a package name.
                    if(FaceDownLockBaseActivity.canDrawOverlay(getApplicationContext())) {
                        try {
                            Intent lockerIntent = LockerService.createIntent(context, appWifi.getAppName());
                            lockerIntent.setAction(LockerService.ACTION_SHOW_LOCKER);
                            lockerIntent.putExtra(LockerService.EXTRA_PKG_CURRENT, appWifi.getAppName());
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(context, lockerIntent);
                            } else {
                                context.startService(lockerIntent);
                            }
                        } catch (Exception th) {
                            th.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Restores the bluetooth state when bluetooth is locked and shows the locker
    public final class BluetoothStateReceiver extends BroadcastReceiver {
        BluetoothStateReceiver(){
        }

        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                String action=intent.getAction();

                AppListInfo info=new AppListInfo();
                info.setAppName("Bluetooth");
                info.setPackageName("setting.bluetooth");

                if (AppListService.this.lockedAppList.contains(info)) {
                    BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
                    // Like the Wi-Fi receiver, this compares with the state saved at registration
                    // and enables or disables the adapter to restore it. isBluetoothEnabled is
                    // never changed here.
                    if(AppListService.this.isBluetoothEnabled!=bluetoothAdapter.isEnabled()){

                        if (AppListService.this.isBluetoothEnabled) {
                            bluetoothAdapter.enable();
                        } else {
                            bluetoothAdapter.disable();
                        }

                        // Requires overlay permission, and passes "Bluetooth" as the current
                        // package name to the locker.
                        if(FaceDownLockBaseActivity.canDrawOverlay(getApplicationContext())){
                            try {
                                Intent lockerIntent = LockerService.createIntent(context, info.getAppName());
                                lockerIntent.setAction(LockerService.ACTION_SHOW_LOCKER);
                                lockerIntent.putExtra(LockerService.EXTRA_PKG_CURRENT, info.getAppName());
                                if (Build.VERSION.SDK_INT >= 26) {
                                    ContextCompat.startForegroundService(context, lockerIntent);
                                } else {
                                    context.startService(lockerIntent);
                                }
                            } catch (Exception th) {
                                th.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
    }
}
