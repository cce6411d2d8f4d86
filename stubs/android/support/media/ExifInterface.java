// Stand-in for android.support.media.ExifInterface (support-library exifinterface, served only outside Maven
// Central): subsampling-scale-image-view 3.10.0 reads a file's EXIF orientation through it. It hands the
// call to the served androidx.exifinterface ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {
    private final androidx.exifinterface.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new androidx.exifinterface.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
