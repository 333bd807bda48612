package misc;

/**
 * The base mapping is linear; subclasses override transform to shape progress.
 */
public class TimingFunction {
	
	/**
	 * Get the progress from value [ranges from 0 - 1] to (significantly) something else
	 * @param value progress ranging from 0 to 1
	 * @return transformed value
	 */
	public float transform(float value) {
		// Identity: progress is returned unchanged.
		return value;
	}
	
}
