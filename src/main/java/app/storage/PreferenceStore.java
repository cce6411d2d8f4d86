/*
 * Reads and writes app settings in two places. The static helpers use the default shared
 * preferences with literal keys and write with commit, which saves before returning. The instance
 * methods use the private pref_file_default file, take their keys from string resources, and stage
 * writes on a single editor that only apply saves. Lock type and the stored password or pattern
 * together decide whether a credential is set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansatia.applock.R;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final Context context;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("pref_file_default", 0);
    }


    public static String getPassword(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_password", "");
    }

    public static boolean isClockSwitchOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_switch_clock", false);
    }

    public static boolean isIntruderSwitchOn(Context context) {
        // The intruder switch reads as on until false is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREF_INTRUDER_SWITCH_ON", true);
    }

    public static boolean isFirstPasswordSet(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_first_password_set", false);
    }

    public static void setIntruderSwitchOn(Context context, boolean z) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PREF_INTRUDER_SWITCH_ON", z).commit();
    }

    public static String getDefaultLink(Context context) {
        // Returns null when no default link has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_default_link", null);
    }

    public static void setUrlLink(Context context, String url_str) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_url_link", url_str).commit();
    }

    public static void setToolbar(Context context, String toolbar_str) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_toolbar", toolbar_str).commit();
    }

    /**
     * Stages a value on the shared editor without saving; apply persists it. Only String,
     * Integer, Boolean, Float and Long are accepted. Null or any other type throws
     * IllegalArgumentException.
     */
    public final SharedPreferences.Editor put(int key, Object value) {
        // The key is the text of the given string resource, so one resource id always maps to the
        // same preference.
        String string = context.getString(key);
        if (string == null) {
            throw new IllegalArgumentException("No resource matched key resource id");
        }
        SharedPreferences.Editor editor = getEditor();
        if (value instanceof String) {
            editor.putString(string, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(string, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(string, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(string, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(string, (Long) value);
        } else {
            throw new IllegalArgumentException("Unknown data type");
        }
        return editor;
    }

    public final void apply() {
        getEditor().apply();
        // Clearing the editor makes the next write start a new one and not reuse the editor that
        // was just applied.
        editor = null;
    }

    /**
     * One editor is reused across put and putUri calls until apply runs.
     */
    public final SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public final boolean getBoolean2(int resId, Boolean orsDefault) {
        String string = context.getString(resId);
        Boolean ofs = null;
        // When the key is absent, the default is unboxed into the boolean result, so callers must
        // pass a non-null default.
        if (preferences.contains(string)) {
            ofs = preferences.getBoolean(string, false);
        }
        return ofs != null ? ofs : orsDefault;
    }

    public final int getInt(int resId, int orsDefault) {
        String str = context.getString(resId);
        int i = 0;
        if (preferences.contains(str)) {
            i = preferences.getInt(str, 0);
        }
        // A stored 0 is treated like a missing key: with 0 stored and a default of 5, the result
        // is 5.
        return i != 0 ? i : orsDefault;
    }

    public final SharedPreferences.Editor putUri(String value) {
        SharedPreferences.Editor editor = getEditor();
        // This is staged only; nothing is saved until apply.
        editor.putString(context.getString(R.string.uri), value);
        return editor;
    }

    public final int getLockType() {
        String str;
        String string = context.getString(R.string.pref_key_lock_type);

        // A missing lock type counts as password, so with nothing stored the result is 1.
        if (preferences.contains(string)) {
            str = preferences.getString(string, null);
        } else {
            str = context.getString(R.string.pref_val_lock_type_password);
        }
        // Password maps to 1, pattern to 2, and any other stored value to 0.
        if (str.equals(context.getString(R.string.pref_val_lock_type_password))) {
            return 1;
        }
        if (str.equals(context.getString(R.string.pref_val_lock_type_pattern))) {
            return 2;
        }
        return 0;
    }

    public final String getString2(int resId) {
        return preferences.getString(context.getString(resId), null);
    }

    /**
     * Delegates to getString2, so it returns null when the key is unset.
     */
    public final String getString(int resId) {
        return getString2(resId);
    }

    public final boolean getBoolean(int resId, boolean orsDefault) {
        return getBoolean2(resId, orsDefault);
    }

    /**
     * Goes through put, so the value is staged on the shared editor and is not saved until apply.
     */
    public final SharedPreferences.Editor putString(int resId, String value) {
        return put(resId, value);
    }

    public final boolean isCredentialEmpty() {
        String string = null;
        int lockType = getLockType();
        // Type 1 reads the password and type 2 the pattern; type 0 reads nothing, so it always
        // reports empty.
        if (lockType != 1) {
            if (lockType == 2) {
                string = getString2(R.string.pref_key_pattern);
            }
        } else {
            string = getString2(R.string.pref_key_password);
        }
        // A null or empty stored value both count as no credential.
        return string == null || string.isEmpty();
    }
}
