package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A corner size equal to another measure shifted by a fixed amount and floored at zero.
 */
public final class OffsetCornerSize implements CornerMeasure {
    public final CornerMeasure inner;
    public final float offset;

    /**
     * Inner is never itself an OffsetCornerSize. For example, an offset of 2 wrapping an offset of
     * 3 around X becomes offset 5 around X.
     */
    public OffsetCornerSize(float adjustment, CornerMeasure other) {
        // Flatten nested offsets into a single adjustment.
        while (other instanceof OffsetCornerSize) {
            adjustment += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).inner;
        }
        this.inner = other;
        this.offset = adjustment;
    }

    public final float measure(RectF rectF) {
        // A negative result is clamped to 0. For example, an inner value of 4 with offset -6
        // measures 0.
        return Math.max(0.0f, this.inner.measure(rectF) + this.offset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        // Comparison relies on the flattened form, so equal chains compare equal by their summed
        // offset.
        if (!this.inner.equals(offsetCornerSize.inner) || this.offset != offsetCornerSize.offset) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
