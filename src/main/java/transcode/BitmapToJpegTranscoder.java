/*
 * Encodes a bitmap resource in memory as JPEG bytes at quality 100, the highest level, and returns
 * them as a byte resource.
 */
package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapToJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    public BitmapToJpegTranscoder() {
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(format, quality, os);
        // The bitmap resource is recycled once its bytes are copied out, so callers must not use
        // the input afterwards.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
