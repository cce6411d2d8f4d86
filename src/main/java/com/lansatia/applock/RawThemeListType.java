package com.lansatia.applock;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Carries ArrayList<Theme> for Gson.fromJson when the bundled raw theme JSON is parsed.
 */
public final class RawThemeListType extends TypeToken<ArrayList<Theme>> {
}
