/*
 * Carries the color space, range and transfer of a video format, plus optional HDR static metadata
 * bytes, and moves them through Android Parcels. writeToParcel and the Parcel constructor must
 * keep the same field order. Equality and hashing compare the metadata by its content.
 */
package app.callbacks;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Arrays;

public final class ColorInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so fields are read back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ColorInfo> CREATOR = new Parcelable.Creator<ColorInfo>() {
        @Override
        public final ColorInfo createFromParcel(Parcel parcel) {
            return new ColorInfo(parcel);
        }

        @Override
        public final ColorInfo[] newArray(int size) {
            return new ColorInfo[size];
        }
    };
    /**
     * Cached hash, where 0 means not yet computed. A hash that really is 0 is therefore recomputed
     * on every call.
     */
    public int hashCodeValue;
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subclass. hdrStaticInfo is compared by content,
        // and two nulls count as equal.
        if (obj != null && ColorInfo.class == obj.getClass()) {
            ColorInfo colorInfo = (ColorInfo) obj;
            return this.colorSpace == colorInfo.colorSpace && this.colorRange == colorInfo.colorRange && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeValue == 0) {
            // 527 is 17 * 31. With all fields 0 and no metadata, the result is 527 * 31 * 31 * 31
            // = 15699857.
            this.hashCodeValue = ((((((this.colorSpace + 527) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31) + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.hashCodeValue;
    }

    @Override
    public final String toString() {
        int colorSpace = this.colorSpace;
        int colorRange = this.colorRange;
        int colorTransfer = this.colorTransfer;
        // Only whether metadata is present is printed, never its bytes.
        boolean hasHdrStaticInfo = this.hdrStaticInfo != null;
        StringBuilder sb = new StringBuilder(55);
        sb.append("ColorInfo(");
        sb.append(colorSpace);
        sb.append(", ");
        sb.append(colorRange);
        sb.append(", ");
        sb.append(colorTransfer);
        sb.append(", ");
        sb.append(hasHdrStaticInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.colorSpace);
        parcel.writeInt(this.colorRange);
        parcel.writeInt(this.colorTransfer);
        // A 1 or 0 flag comes before the array, so a null array comes back as null rather than
        // empty.
        int hasHdrStaticInfo = this.hdrStaticInfo != null ? 1 : 0;
        parcel.writeInt(hasHdrStaticInfo);
        byte[] hdrStaticInfo = this.hdrStaticInfo;
        if (hdrStaticInfo != null) {
            parcel.writeByteArray(hdrStaticInfo);
        }
    }

    public ColorInfo(Parcel parcel) {
        this.colorSpace = parcel.readInt();
        this.colorRange = parcel.readInt();
        this.colorTransfer = parcel.readInt();
        this.hdrStaticInfo = parcel.readInt() != 0 ? parcel.createByteArray() : null;
    }
}
