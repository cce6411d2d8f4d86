/*
 * Draws each corner as a straight diagonal cut: the path starts on one edge at distance
 * size*fraction from the corner and runs a line to the point at the same distance on the other
 * edge.
 */
package app.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcEdgeTreatment extends CornerTreatment {
    public float cornerScale = -1.0f;

    public ArcEdgeTreatment() {
        super();
    }

    @Override
    public final void getCornerPath(ShapePath path, float angle, float fraction, float size) {
        path.reset(0.0f, size * fraction, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        // sin(90°) is 1 and sin(0°) is 0, so the end point is (size*fraction, 0); with size 10 and
        // fraction 0.5 the cut runs from (0, 5) to (5, 0).
        path.lineTo((float) (sin * ((double) size) * ((double) fraction)), (float) (Math.sin(Math.toRadians(0.0f)) * ((double) size) * ((double) fraction)));
    }
}
