/*
 * Applies a clicked theme. It moves the selected flag to it, stores the theme list and the current
 * theme as JSON through Gson, records the theme as selectedTheme and rebinds all rows. Local
 * themes apply at once. Other themes apply only when their package is installed; they are then
 * also added to the stored local list if that list lacks them. Flags and lists change only when
 * the previous selectedTheme is found in the adapter list, but the current theme is stored in
 * either case.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.view.View;

import com.lansatia.applock.R;
import com.lansatia.applock.model.Theme;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter themeAdapter;
    public final Theme theme;
    public final int position;

    public ThemeClickListener(ThemeAdapter themeAdapter, Theme theme, int position) {
        this.themeAdapter = themeAdapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (theme.isLocal()) {
            // indexOf uses Theme.equals. A result of -1 means the previous theme is not in this
            // list, so the flags and the stored pref_themes are left alone.
            if (themeAdapter.themes.indexOf(themeAdapter.selectedTheme) > -1) {
                themeAdapter.themes.get(themeAdapter.themes.indexOf(themeAdapter.selectedTheme)).setSelected(false);
                themeAdapter.themes.get(position).setSelected(true);
                themeAdapter.prefs.put(R.string.pref_themes, new Gson().toJson(themeAdapter.themes));
                themeAdapter.prefs.apply();
            }

            themeAdapter.prefs.put(R.string.pref_theme, new Gson().toJson(theme));
            themeAdapter.prefs.apply();
            themeAdapter.selectedTheme = theme;
            themeAdapter.notifyDataSetChanged();
        } else {
            String selectedPackageName = theme.getPackageName();
            PackageManager packageManager = themeAdapter.context.getPackageManager();
            boolean isPackageInstalled;
            try {
                // The lookup succeeding is what marks the package as installed;
                // NameNotFoundException means it is not installed.
                packageManager.getPackageInfo(selectedPackageName, PackageManager.GET_ACTIVITIES);
                isPackageInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                isPackageInstalled = false;
            }

            if (isPackageInstalled) {
                // Setting the flag directly marks the theme even when the previous selection is
                // not found below.
                theme.setSelected(true);

                if (themeAdapter.themes.indexOf(themeAdapter.selectedTheme) > -1) {
                    themeAdapter.themes.get(themeAdapter.themes.indexOf(themeAdapter.selectedTheme)).setSelected(false);
                    themeAdapter.themes.get(position).setSelected(true);

                    // The full list here is stored under pref_themes_server, kept apart from the
                    // local pref_themes list.
                    themeAdapter.prefs.put(R.string.pref_themes_server, new Gson().toJson(themeAdapter.themes));
                    themeAdapter.prefs.apply();

                    String json = themeAdapter.prefs.getString2(R.string.pref_themes);
                    Type type = new ThemeListType().getType();

                    // pref_themes must already hold a stored JSON list here, because the result is
                    // used without a null check.
                    ArrayList<Theme> lt = (ArrayList<Theme>) new Gson().fromJson(json, type);
                    // The clicked theme is appended to the stored local list only when that list
                    // lacks the clicked theme.
                    if (!lt.contains(theme)) {
                        lt.add(theme);
                        themeAdapter.prefs.put(R.string.pref_themes, (new Gson()).toJson(lt));
                        themeAdapter.prefs.apply();
                    }
                }

                // The clicked theme is saved as pref_theme, which ThemeAdapter's constructor
                // parses into selectedTheme.
                themeAdapter.prefs.put(R.string.pref_theme, new Gson().toJson(theme));
                themeAdapter.prefs.apply();
                themeAdapter.selectedTheme = theme;
                themeAdapter.notifyDataSetChanged();

            }
        }

    }
}
