/*
 * Wraps a decoded Bitmap resource as a lazily built BitmapDrawable resource for Glide, tied to the
 * Resources given at construction.
 */
package transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources resources;

    public BitmapToDrawableTranscoder(Context context) {
        this(context.getResources());
    }

    public BitmapToDrawableTranscoder(Resources resources) {
        // A null Resources fails here with an exception, at construction and not at the first
        // transcode.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
    }

    @Override
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {

        // A null input yields null and not a wrapper.
        if (resource == null) return null;

        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
