package com.lansatia.applock;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import reflect.TypeHolder;

/**
 * Same list type as RawThemeListType, used to parse the stored pref_themes value.
 */
public final class StoredThemeListType extends TypeHolder<ArrayList<Theme>> {
}
