// Stand-in for net.yazeed44.imagepicker.model.ImageEntry (yazeed44 image picker, not served by a registry):
// one picked MediaStore entry.
package net.yazeed44.imagepicker.model;

import java.io.Serializable;

public class ImageEntry implements Serializable {
    /** The MediaStore _ID of the entry. */
    public final int imageId;
    /** The file path (MediaStore DATA column). */
    public final String path;
    public final boolean isVideo;

    public ImageEntry(int imageId, String path, boolean isVideo) {
        this.imageId = imageId;
        this.path = path;
        this.isVideo = isVideo;
    }
}
