package unnamed;

import androidx.collection.FloatFloatPair;

/**
 * Float helpers for angles and 2D points packed into a long.
 */
public abstract class VectorMath {
	/**
	 * The ratio of a circle's circumference to its diameter.
	 */
	public static final float PI = (float) Math.PI;

	/**
	 * 2 * PI.
	 */
	public static final float TAU = PI * 2;

	/**
	 * The point (0, 0), packed as a FloatFloatPair.
	 */
	public static final long ORIGIN = FloatFloatPair.b(0.0f, 0.0f);

	/**
	 * The point at the given distance from the origin in the direction of the angle (radians).
	 */
	public static long polarOffset(float distance, float angle) {
		// cos and sin give a unit direction. For example, angle PI/2 gives roughly (0, 1).
		float tailX = (float) Math.cos(angle);
		float tailY = (float) Math.sin(angle);

		long direction = FloatFloatPair.b(tailX, tailY);
		long offset = androidx.graphics.shapes.b.h(direction, distance);
		return androidx.graphics.shapes.b.g(offset, ORIGIN);
	}

	/**
	 * Angle of the vector (x, delta) in radians, shifted into the range [0, TAU).
	 */
	public static final float angleOf(float x, float delta) {
		// atan2 takes y first, so delta goes first. Its result lies in (-PI, PI].
		double radians = Math.atan2(delta, x);
		// Adding TAU and taking the remainder lifts negatives into range. For example, -PI/2
		// becomes 3PI/2, about 4.712.
		return ((float) radians + TAU) %TAU;
	}
	/**
	* Unit vector in the direction of (x, y); the vector must not be zero.
	*/
	public	static final long normalize(float x, float y) {
		var mag = (float) Math.sqrt(x * x + y*y);
		// A NaN component makes mag NaN, which also fails this test.
		if (mag > 0f) {
			return FloatFloatPair.b(x / mag, y / mag);
		}
		CryptoRegistryAdapter.throwIllegalArgument("Required distance greater than zero");
		return 0;
	}

	/**
	 * Return the linear interpolation between start and stop by fraction.
	 */
	public static final float lerp(float start, float stop, float fraction){
		// Returns start exactly at fraction 0 and stop exactly at 1. Fraction is not clamped. For
		// example, lerp(2, 6, 0.25) is 3.
		return (1f - fraction) *start  + stop *fraction;
	}

	/**
	 * Remainder of x / y that stays non-negative for a positive y.
	 */
	public  static final float floorMod(float x, float y) {
		// Java % keeps the sign of x, hence adding y before the second %. For example,
		// floorMod(-1, 4) gives -1, then 3, then 3.
		return (x % y + y) % y;
	}
}
