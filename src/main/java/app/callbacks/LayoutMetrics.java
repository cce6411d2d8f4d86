/*
 * An immutable value holding left, top and right padding plus a scale factor, with equality and
 * hashing based on all four fields. DEFAULT is zero padding at scale 1.
 */
package app.callbacks;

public final class LayoutMetrics {
    public static final LayoutMetrics DEFAULT = new LayoutMetrics(0, 0, 0, 1.0f);
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final float scale;

    /**
     * The argument order is left, top, right, scale, which differs from the order the fields are
     * declared in.
     */
    public LayoutMetrics(int paddingLeft, int paddingTop, int paddingRight, float scale) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.scale = scale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutMetrics)) {
            return false;
        }
        LayoutMetrics layoutMetrics = (LayoutMetrics) obj;
        // Scale is compared with ==, so an instance whose scale is NaN equals only itself, through
        // the identity check above.
        if (this.paddingLeft == layoutMetrics.paddingLeft && this.paddingTop == layoutMetrics.paddingTop && this.paddingRight == layoutMetrics.paddingRight && this.scale == layoutMetrics.scale) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, left 1, top 2 and right 3 give ((218*31+2)*31+3)*31 = 6496453 before the
        // raw bits of scale are added; any overflow wraps silently.
        int result = (((((this.paddingLeft + 217) * 31) + this.paddingTop) * 31) + this.paddingRight) * 31;
        return Float.floatToRawIntBits(this.scale) + result;
    }
}
