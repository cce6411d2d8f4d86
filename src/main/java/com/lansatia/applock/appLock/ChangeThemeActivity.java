/*
 * Loads the theme list saved as JSON under pref_themes and hands it to a ThemeAdapter shown in a
 * two-column grid. ThemeListType gives Gson the generic ArrayList<Theme> type, which a plain class
 * literal cannot express. What a tap stores is left to the adapter.
 */
package com.lansatia.applock.appLock;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeAdapter;
import app.adapter.ThemeListType;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.google.gson.Gson;
import com.lansatia.applock.R;
import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

/**
 * Grid of the stored lock themes (pref_themes); a tap on one makes it the lock screen's theme.
 */
public class ChangeThemeActivity extends FaceDownLockBaseActivity {
    public RecyclerView themeRecyclerView;
    public ThemeAdapter themeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        StorageUtils.setupToolbar(this, "Change Theme");
        ArrayList<Theme> themes = new Gson().fromJson(prefs.getString2(R.string.pref_themes), new ThemeListType().getType());
        // Gson's fromJson returns null for a missing or empty pref, so the grid then shows no
        // themes instead of failing in the adapter.
        if (themes == null) {
            themes = new ArrayList<>();
        }
        themeRecyclerView = findViewById(R.id.recyclerViewTheme);
        themeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        themeAdapter = new ThemeAdapter(this, themes);
        themeRecyclerView.setAdapter(themeAdapter);
    }
}
