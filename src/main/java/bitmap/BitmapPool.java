package bitmap;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/** The shared check whether a decode may use a hardware bitmap. */
public final class BitmapPool {
    public static volatile BitmapPool instance;

    public boolean canUseHardwareBitmap(int width, int height, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return HardwareConfigState.getInstance().isHardwareConfigAllowed(width, height, isHardwareConfigAllowed, isExifOrientationRequired);
    }
}
