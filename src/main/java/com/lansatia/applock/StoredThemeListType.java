/*
 * Gson type token for ArrayList<Theme>, used when MyApp parses stored themes.
 */
package com.lansatia.applock;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StoredThemeListType extends TypeToken<ArrayList<Theme>> {
}
