/*
 * Computes a non-negative distance for a parameter t on a fixed Cubic. The cubic is evaluated at
 * t, and the measurer's a and b values are subtracted from the two parts read from the packed
 * result. VectorMath.angleOf turns these into a value that is shifted by offset, wrapped by
 * ANGLE_PERIOD and compared with tolerance.
 */
package unnamed;

import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Cubic;

public final class CubicAngleMeasure {
    public final Cubic cubic;
    public final AngleMeasurer measurer;
    public final float offset;
    public final float tolerance;

    public CubicAngleMeasure(Cubic cubic, AngleMeasurer measurer, float offset, float tolerance) {
        this.cubic = cubic;
        this.measurer = measurer;
        this.offset = offset;
        this.tolerance = tolerance;
    }

    public final float distanceAt(float t) {
        Cubic pos = this.cubic;
        // getClass on each field fails fast with NullPointerException when cubic or measurer is
        // null.
        pos.getClass();
        AngleMeasurer measureFn = this.measurer;
        measureFn.getClass();

        long packedPos = pos.c(t);
        float px = androidx.graphics.shapes.b.d(packedPos) - measureFn.a;
        float py = androidx.graphics.shapes.b.e(packedPos) - measureFn.b;
        float angle = VectorMath.angleOf(px, py);
        return Math.abs(VectorMath.floorMod(angle - offset, VectorMath.ANGLE_PERIOD) - tolerance);
    }
}
