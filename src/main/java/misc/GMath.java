package misc;

/**
 * Float versions of the java.lang.Math functions the game uses, so callers need no casts. Angles
 * are in radians, as in Math.
 */
public final class GMath {

	public static float abs(float a) {
		return Math.abs(a);
	}

	public static int abs(int a) {
		return Math.abs(a);
	}

	public static long abs(long a) {
		return Math.abs(a);
	}

	public static double abs(double a) {
		return Math.abs(a);
	}

	public static float sin(float a) {
		return (float) Math.sin(a);
	}

	public static float cos(float a) {
		return (float) Math.cos(a);
	}

	public static float sqrt(float a) {
		return (float) Math.sqrt(a);
	}

	public static float min(float a, float b) {
		return Math.min(a, b);
	}

	public static float max(float a, float b) {
		return Math.max(a, b);
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float toRadians(float degrees) {
		return (float) Math.toRadians(degrees);
	}

	public static float toDegrees(float radians) {
		return (float) Math.toDegrees(radians);
	}

	public static float pow(float a, float b) {
		return (float) Math.pow(a, b);
	}
}
