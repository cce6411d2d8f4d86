/*
 * Holds Lottie image assets keyed by id, together with the image folder path and the context of
 * the host view.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssets {
    public static final Object lock = new Object();
    public final Context context;
    public final Map<String, LottieImageAsset> images;
    public final String imagesFolder;

    public ImageAssets(Drawable.Callback callback, String str, ImageAssetDelegate delegate, Map<String, LottieImageAsset> map) {
        // A non-empty folder gets a trailing slash: images becomes images/, while img/ and an
        // empty or null value stay as given.
        if (!(TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/')) {
            str = str + '/';
        }
        imagesFolder = str;
        if (callback instanceof View) {
            context = ((View) callback).getContext();
            // The caller's map is kept as the same object, so changes made on either side are
            // visible to both.
            this.images = map;
            return;
        }
        Logger.warning("LottieDrawable must be inside of a view for images to work.");
        // Without a View host there is no context, and the assets map is a new empty one.
        this.images = new HashMap();
        context = null;
    }

    public final void setBitmap(String str, Bitmap bitmap) {
        // The lock is static, so bitmap updates from every instance are serialised; str must be a
        // key of images, otherwise the lookup yields null and the call throws
        // NullPointerException.
        synchronized (lock) {
            ((LottieImageAsset) this.images.get(str)).setBitmap(bitmap);
        }
    }
}
