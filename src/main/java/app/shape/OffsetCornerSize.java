/*
 * Adds a fixed offset to another CornerSize's result and clamps at zero, so a negative offset can
 * shrink a corner but never make it negative. Nested wrappers collapse at construction, so inner
 * is never itself an OffsetCornerSize, and equality and hashing compare the base size and the
 * total offset.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    /**
     * For example, new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores inner as base and
     * offset as 5.
     */
    public OffsetCornerSize(float adjustment, CornerSize other) {
        // Flatten nested offsets into a single adjustment.
        while (other instanceof OffsetCornerSize) {
            adjustment += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).inner;
        }
        this.inner = other;
        this.offset = adjustment;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // With an inner size of 4 and an offset of -6 the result is max(0, -2) = 0.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        // Because nesting is flattened, chains over equal bases whose offsets sum to the same
        // float compare equal.
        if (!this.inner.equals(offsetCornerSize.inner) || this.offset != offsetCornerSize.offset) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash combines the same two fields that equals compares.
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
