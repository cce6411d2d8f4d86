/*
 * Configures an ImageDecoder once the image header is known, using sizes and Glide decode options
 * captured at construction. The constructor reads the decode format, downsample strategy, hardware
 * flag and preferred color space from Options, and binds the shared BitmapPool. onHeaderDecoded
 * then picks the allocator, memory policy, target size and target color space for that one decode.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;

import bitmap.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapPool bitmapPool;
    public final DecodeFormat preference;
    public final boolean useHardwareAllocator;
    public final PreferredColorSpace colorSpace;
    public final int requestedWidth;
    public final int requestedHeight;
    public final DownsampleStrategy scaleCalculator;

    public ImageHeaderListener(int requestedWidth, int requestedHeight, Options options) {
        // Lazily create the shared instance
        if (BitmapPool.instance == null) {
            // The second null test, inside the lock, stops two threads that both saw null from
            // each creating a pool.
            synchronized (BitmapPool.class) {
                if (BitmapPool.instance == null) {
                    BitmapPool.instance = new BitmapPool();
                }
            }
        }
        bitmapPool = BitmapPool.instance;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.preference = options.get(Downsampler.DECODE_FORMAT);
        this.scaleCalculator = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false; the null test avoids unboxing a null Boolean.
        this.useHardwareAllocator = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    public final void onHeaderDecoded(
            ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (bitmapPool.canUseHardwareBitmap(requestedWidth, requestedHeight, useHardwareAllocator, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        // Preferring RGB_565 asks the decoder for its low-RAM policy, which trades quality for
        // memory.
        if (preference == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        // Returning false makes an incomplete or corrupt image fail the decode instead of yielding
        // a partly drawn bitmap.
        decoder.setOnPartialImageListener(e -> false);

        Size size = info.getSize();
        // Integer.MIN_VALUE as a requested side falls back to the source's own width or height.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        // Example: if the strategy gives 0.25 for a 4000x3000 source, the decoder targets 1000x750
        // after rounding.
        final float scaleFactor = scaleCalculator.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int resizeWidth = Math.round(size.getWidth() * scaleFactor);
        int resizeHeight = Math.round(size.getHeight() * scaleFactor);

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(resizeWidth, resizeHeight);
        // With no preferred color space the decoder's default is kept. On API 28+ Display P3 is
        // used only when it was requested and the source is wide gamut, otherwise sRGB. API 26 and
        // 27 always get sRGB.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean p3Eligible = colorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null
                        && info.getColorSpace().isWideGamut();
                decoder.setTargetColorSpace(ColorSpace.get(p3Eligible
                        ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
