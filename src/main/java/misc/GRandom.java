/*
 * Serves random values from a ring of 2048 floats. init fills the ring, and each update call
 * refreshes one slot. Reads advance one static pointer, so all instances share one sequence. Reads
 * before init return 0.
 */
package misc;

import java.util.Random;

public class GRandom {

	private static final int total = 2048;
	private static final Random random = new Random();
	
	private static final float[] data = new float[total];
	private static int pointer = -1;
	private static int updatePointer = -1;
	
	public static void init() {
		for (int i = 0; i < data.length; i++) {
			data[i] = random.nextFloat();
		}
	}
	
	public static void update() {
		updatePointer = (updatePointer + 1) % total;
		data[updatePointer] = random.nextFloat();
	}
	
	public float nextFloat() {
		pointer = (pointer + 1) % total;
		return data[pointer];
	}
	
	public int nextInt(int scalar) {
		pointer = (pointer + 1) % total;
		return (int) (data[pointer] * scalar);
	}
	
	public boolean nextBoolean() {
		pointer = (pointer + 1) % total;
		// Adding 0.5 and truncating gives 0 only for floats below 0.5, so true has even odds.
		if ((int) (data[pointer] + 0.5f) == 0) {
			return true;
		}
		return false;
	}
	
}
