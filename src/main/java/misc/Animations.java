/*
 * Supplies easing curves as TimingFunction objects that map progress from 0 to 1 onto an eased
 * value. EASE_IN_OUT is built by scaling and joining EASE_IN and EASE_OUT. The elastic curve is
 * created per call around its own period value.
 */
package misc;

public class Animations {

	private static final float TWO_PI = 6.2831855F;
	
	public static TimingFunction getElasticInFunction(final float elasticValue) {
		return new TimingFunction() {
			@Override
			public float transform(float value) {
				if (value != 0 && value != 1) {
					// p is clamped to the range (0, 1]; zero or negative input becomes 0.000001 so
					// that TWO_PI / p never divides by zero.
					final float p = elasticValue <= 0 ? 0.000001f : (elasticValue > 1 ? 1 : elasticValue);
					final float shift = p * 0.25f;
					value -= 1;
					return -1 * GMath.pow(2, 10 * (value)) * GMath.sin(((value) - shift) * TWO_PI / p);
				}
				return value;
			}
		};
	}
	
	public static final TimingFunction EASE_IN = new TimingFunction() {
		@Override
		public float transform(float value) {
			return value * value * value;
		}
	};
	
	public static final TimingFunction EASE_OUT = new TimingFunction() {
		@Override
		public float transform(float value) {
			value -= 1;
			return 1 + (value * value * value);
		}
	};
	
	public static final TimingFunction EASE_IN_OUT = new TimingFunction() {
		@Override
		public float transform(float value) {
			if (value < 0.5f) {
				return 0.5f * EASE_IN.transform(value * 2);
			}
			// Second half example: value 0.75 gives EASE_OUT(0.5) = 1 + (-0.5)^3 = 0.875, then 0.5
			// * 0.875 + 0.5 = 0.9375.
			return 0.5f * EASE_OUT.transform((value - 0.5f) * 2) + 0.5f;
		}
	};
	
	/**
	 * Backs up over scale range slightly before beginning the animation
	 */
	public static final TimingFunction EASE_IN_BACK = new TimingFunction() {
		@Override
		public float transform(float value) {
			// At value 1 the factor is 2.55158 - 1.55158 = 1, so the curve ends at 1. It is
			// negative below about 0.608, which produces the back-up.
			return value * value * (2.55158f * value - 1.55158f);
		}
	};
	
}
