package app.adapter;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type ArrayList<Theme> so Gson can rebuild a typed list.
 */
public final class ThemeListType extends TypeToken<ArrayList<Theme>> {
}
