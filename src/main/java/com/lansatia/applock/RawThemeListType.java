package com.lansatia.applock;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import reflect.TypeHolder;

/**
 * Carries ArrayList<Theme> for JsonConverter.fromJson when the bundled raw theme JSON is parsed.
 */
public final class RawThemeListType extends TypeHolder<ArrayList<Theme>> {
}
