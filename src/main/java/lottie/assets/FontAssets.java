/*
 * Holds the font lookup state for a Lottie drawable: the AssetManager of the hosting view, two
 * maps that start empty, and a default extension of .ttf.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;


import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

public final class FontAssets {
    public final MutablePair<String> lruCache = new MutablePair<>();
    public final HashMap typefaces = new HashMap();
    public final HashMap fontFamilies = new HashMap();
    public final AssetManager assets;
    public String fontExtension = ".ttf";

    public FontAssets(Drawable.Callback callback) {
        // Only a View host supplies an AssetManager; any other callback logs a warning and leaves
        // assets null, so users of this field must handle null.
        if (callback instanceof View) {
            assets = ((View) callback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
    }
}
