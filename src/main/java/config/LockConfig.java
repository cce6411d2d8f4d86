package config;

import android.content.Context;

import app.storage.PreferenceStore;

import com.google.gson.Gson;
import com.lansatia.applock.R;
import com.lansatia.applock.model.Theme;

/**
 * The app-lock settings as stored: the chosen theme, the pattern grid size, vibration on touch
 * and the lock type (1 = PIN, 2 = pattern).
 */
public class LockConfig {
    public Theme theme;
    public int patternSize;
    public boolean tactileFeedback;
    public int lockType;

    public LockConfig(Context context) {
        PreferenceStore prefs = new PreferenceStore(context);
        String themeJson = prefs.getString2(R.string.pref_theme);
        theme = themeJson != null ? new Gson().fromJson(themeJson, Theme.class) : null;
        if (theme == null) {
            // Nothing chosen yet: the built-in background, no themed dots.
            theme = new Theme();
        }
        String size = prefs.getString2(R.string.pref_key_pattern_size);
        patternSize = size != null ? Integer.parseInt(size) : 3;
        tactileFeedback = prefs.getBoolean2(R.string.pref_key_vibrate, false);
        lockType = prefs.getLockType();
    }
}
