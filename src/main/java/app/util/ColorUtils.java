package app.util;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** The one colour lookup that the screens share. */
public class ColorUtils {
    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
