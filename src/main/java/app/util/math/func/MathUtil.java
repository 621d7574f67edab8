package app.util.math.func;

/**
 * 数学函数
 */
public final class MathUtil {

	private MathUtil() {
	}

	/**
	 * Scales the difference a - b and shifts it by offset: offset + (a - b) * scale.
	 */
	public static float blend(float a, float b, float scale, float offset) {
		// Example: a 10, b 4, scale 0.5 and offset 1 give 1 + 6 * 0.5 = 4.
		return offset + (a - b) * scale;
	}
}
