/*
 * Each start first posts an ongoing notification and enters the foreground, then reads the action
 * to either build the overlay or tear it down and stop. showLocker adds one window with the theme
 * background, the app label and either a PatternView or a PasswordView, and may add a second cover
 * window above it. Both views are kept in fields so removeCover and removeViews can take them off
 * the WindowManager. Pattern and PIN listeners pass each entry to checkEntry, which compares it
 * with the stored credential and either calls removeLocker or shows the wrong-entry state.
 */
package com.lansatia.applock.appLock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.storage.PreferenceStore;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.widget.PasswordView;
import com.lansatia.applock.widget.PatternView;

import config.LockConfig;

/**
 * The lock put over a locked app. AppListService starts it with ACTION_SHOW_LOCKER and the
 * package (or "Wifi"/"Bluetooth") in EXTRA_PKG_CURRENT when a locked app comes to the front, and
 * with ACTION_EXIT when the user leaves for an unlocked app. The lock shows the pattern or PIN
 * pad of the saved lock type over the chosen theme, and goes away only on the saved credential.
 * A chosen fake cover is shown over it first.
 */
public class LockerService extends Service {
    public static final String ACTION_SHOW_LOCKER = "com.lansatia.applock.action.SHOW_LOCKER";
    public static final String ACTION_EXIT = "com.lansatia.applock.action.EXIT_LOCKER";
    public static final String EXTRA_PKG_CURRENT = "extra_pkg_current";

    public WindowManager windowManager;
    public View lockView;
    public View coverView;
    public PatternView patternView;
    public PasswordView passwordView;
    public TextView passwordDisplay;
    public TextView descText;
    /**
     * A new LockConfig is built on each fresh showLocker, so changes to lock type, theme, pattern
     * size or feedback apply from the next lock shown.
     */
    public LockConfig lockConfig;
    public PreferenceStore prefs;
    /**
     * This field is set on every show request, even one that returns early because a lock is
     * already up.
     */
    public String lockedPackage;

    /**
     * No action is set here. The caller must add ACTION_SHOW_LOCKER, because an intent without it
     * makes onStartCommand remove the lock.
     */
    public static Intent createIntent(Context context, String pkgOrKey) {
        Intent intent = new Intent(context, LockerService.class);
        intent.putExtra(EXTRA_PKG_CURRENT, pkgOrKey);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started as a foreground service, so it must go to the foreground on every start.
        String channelId = "locker_service";
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "App lock", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.locker_notification))
                .setOngoing(true)
                .build();
        // startForeground runs before the action is read, so even an exit request briefly enters
        // the foreground before removeLocker stops the service.
        startForeground(4, notification);

        if (intent != null && ACTION_SHOW_LOCKER.equals(intent.getAction())) {
            showLocker(intent.getStringExtra(EXTRA_PKG_CURRENT));
        } else {
            // Any other action, and also a null intent, tears the overlay down and stops the
            // service.
            removeLocker();
        }
        // NOT_STICKY means a killed service is not restarted, so a lock only returns on a new
        // start.
        return START_NOT_STICKY;
    }

    public void showLocker(String pkg) {
        lockedPackage = pkg;
        // While a lock is up, a second request keeps the current view, title and any partly
        // entered input. Without overlay permission, nothing is shown.
        if (lockView != null || !FaceDownLockBaseActivity.canDrawOverlay(this)) {
            return;
        }
        prefs = new PreferenceStore(this);
        lockConfig = new LockConfig(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);

        lockView = inflater.inflate(R.layout.activity_lock, null);
        ImageView background = lockView.findViewById(R.id.lock_iv_background);
        // getIdentifier returns 0 for a missing resource. So a non-local theme, or a local one
        // without a name_bg mipmap, falls back to t0_bg.
        int backgroundId = lockConfig.theme.isLocal() ? getMipmapId(lockConfig.theme.getName() + "_bg") : 0;
        background.setImageResource(backgroundId != 0 ? backgroundId : R.mipmap.t0_bg);
        ((TextView) lockView.findViewById(R.id.lock_tv_title)).setText(getLabel(pkg));
        descText = lockView.findViewById(R.id.lock_tv_desc);
        lockView.findViewById(R.id.layout_password_next).setVisibility(View.GONE);
        // The next button and the lock type switch are hidden because the overlay only checks an
        // entry and never sets one.
        lockView.findViewById(R.id.lock_type_button).setVisibility(View.GONE);

        ViewGroup lockArea = lockView.findViewById(R.id.lock_lockview);
        // The area is emptied first so that exactly one input widget is in it.
        lockArea.removeAllViews();
        // A lock type of 2 gives the pattern grid, and any other value gives the PIN pad.
        if (lockConfig.lockType == 2) {
            descText.setText(R.string.locker_draw_pattern);
            inflater.inflate(R.layout.view_lock_pattern, lockArea, true);
            patternView = lockArea.findViewById(R.id.patternView);
            if (lockConfig.theme.isLocal()) {
                patternView.selectedResId = getMipmapId(lockConfig.theme.getName() + "_selected");
                patternView.wrongResId = getMipmapId(lockConfig.theme.getName() + "_wrong");
                patternView.normalResId = getMipmapId(lockConfig.theme.getName() + "_normal");
                // loadBitmaps has to run after all three ids are set. For non-local themes,
                // PatternView keeps the drawables it already has.
                patternView.loadBitmaps();
            }
            patternView.setSize(lockConfig.patternSize);
            patternView.setTactileFeedbackEnabled(lockConfig.tactileFeedback);
            patternView.setOnPatternListener(new PatternListener());
        } else {
            descText.setText(R.string.locker_enter_pin);
            passwordDisplay = (TextView) inflater.inflate(R.layout.view_lock_number_textview, lockArea, false);
            // The display is added before the pad, so it sits above the keys in the area.
            lockArea.addView(passwordDisplay);
            passwordView = (PasswordView) inflater.inflate(R.layout.view_lock_number, lockArea, false);
            lockArea.addView(passwordView);
            passwordView.setButtonBackgrounds(R.drawable.num_button);
            passwordView.setTactileFeedbackEnabled(lockConfig.tactileFeedback);
            passwordView.setOkButtonVisibility(View.VISIBLE);
            passwordView.setListener(new PasswordListener());
        }
        // The lock window is added before the cover, so the cover ends up on top of it.
        windowManager.addView(lockView, overlayParams());

        // The saved cover is a 1-based page of the cover pager; 3 (the default) means none.
        int cover = prefs.getInt(R.string.pref_is_fake_cover_selected, 3);
        // Any value other than 1 or 2, including the default 3, adds no cover. For example, a
        // value of 2 reads index 1 of both the image and message arrays.
        if (cover == 1 || cover == 2) {
            coverView = inflater.inflate(R.layout.view_fake_cover, null);
            ((ImageView) coverView.findViewById(R.id.fake_cover_image)).setImageResource(FakeLockCoverPagerActivity.COVER_IMAGES[cover - 1]);
            ((TextView) coverView.findViewById(R.id.fake_cover_message)).setText(String.format(getResources().getStringArray(R.array.fake_cover_messages)[cover - 1], getLabel(pkg)));
            View okButton = coverView.findViewById(R.id.fake_cover_ok);
            // A tap closes the "failed" app by going home; a long press reveals the lock.
            okButton.setOnClickListener(v -> goHome());
            okButton.setOnLongClickListener(v -> {
                removeCover();
                return true;
            });
            // removeCover takes only this window away and leaves the lock below it in place.
            windowManager.addView(coverView, overlayParams());
        }
    }

    public WindowManager.LayoutParams overlayParams() {
        // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps,
        // while older versions use TYPE_PHONE. The params leave out FLAG_NOT_FOCUSABLE, so the
        // window takes touches and keys.
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
    }

    public String getLabel(String pkg) {
        PackageManager pm = getPackageManager();
        try {
            // getApplicationInfo throws for names that are not installed packages, which is how
            // the key fallback below is reached.
            return pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
        } catch (Exception e) {
            // "Wifi" and "Bluetooth" are keys, not packages.
            return String.valueOf(pkg);
        }
    }

    public int getMipmapId(String resourceName) {
        return getResources().getIdentifier(resourceName, "mipmap", getPackageName());
    }

    public void checkEntry(String entry) {
        // A pattern is compared with pref_key_pattern as a getPatternString result, and a PIN with
        // pref_key_password. A missing saved value never matches.
        String saved = prefs.getString2(lockConfig.lockType == 2 ? R.string.pref_key_pattern : R.string.pref_key_password);
        if (saved != null && saved.equals(entry)) {
            removeLocker();
            return;
        }
        descText.setText(R.string.locker_wrong_entry);
        // The 300 ms vibration happens only when tactile feedback is on.
        if (lockConfig.tactileFeedback) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
        if (lockConfig.lockType == 2) {
            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            // Removing a pending clear before posting a new one lets a repeated wrong try restart
            // the one-second wait instead of queueing two clears.
            patternView.removeCallbacks(patternView.clearPatternRunnable);
            patternView.postDelayed(patternView.clearPatternRunnable, 1000);
        } else {
            // Both the pad's value and its display are cleared so that they stay equal.
            passwordView.setPassword("");
            passwordDisplay.setText("");
        }
    }

    public void goHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed to start an activity from a service context.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    public void removeCover() {
        // The null checks here and in removeViews make repeated calls harmless, which matters
        // because removeLocker and onDestroy both reach this code.
        if (coverView != null) {
            windowManager.removeView(coverView);
            coverView = null;
        }
    }

    public void removeViews() {
        removeCover();
        if (lockView != null) {
            windowManager.removeView(lockView);
            lockView = null;
        }
    }

    public void removeLocker() {
        removeViews();
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Removing the windows here ensures no overlay outlives the service, however it is
        // stopped.
        removeViews();
        super.onDestroy();
    }

    public final class PatternListener implements PatternView.OnPatternListener {
        public void onPatternStart() {
            // Cancelling the pending clear stops a previous wrong pattern from wiping the new
            // drawing, and Correct resets the wrong colouring.
            patternView.removeCallbacks(patternView.clearPatternRunnable);
            patternView.setDisplayMode(PatternView.DisplayMode.Correct);
        }

        public void onPatternCleared() {
        }

        public void onPatternCellAdded() {
        }

        public void onPatternDetected() {
            checkEntry(patternView.getPatternString());
        }
    }

    public final class PasswordListener implements PasswordView.OnNumberListener {
        public void onStart() {
        }

        public void onNumberButton(String current) {
            // current is the whole entry so far, not only the last digit.
            passwordDisplay.setText(current);
            // The right PIN opens at once; a wrong one is only judged on OK.
            String saved = prefs.getString2(R.string.pref_key_password);
            // Comparing current with saved is false when nothing is saved, so an unset PIN never
            // opens the lock here.
            if (current.equals(saved)) {
                checkEntry(current);
            }
        }

        public void onBackButton() {
            // After a deletion, the remaining entry is read back from the view.
            passwordDisplay.setText(passwordView.getPassword());
        }

        public void onBackButtonLong() {
            passwordDisplay.setText(passwordView.getPassword());
        }

        public void onOkButton() {
            checkEntry(passwordView.getPassword());
        }

        public void onOkButtonLong() {
        }
    }
}
