package app.adapter;

import com.lansatia.applock.model.Theme;

import java.util.ArrayList;

import reflect.TypeReference;

/**
 * Carries the generic type ArrayList<Theme> so JsonMapper can rebuild a typed list.
 */
public final class ThemeListType extends TypeReference<ArrayList<Theme>> {
}
