/*
 * Mutable holder for a stored position and a size; the empty constructor leaves all four at zero.
 */
package graphics;

public class IntObject {

	public int width, height, storedX, storedY;

	public IntObject() {
	}

	public IntObject(int storedX, int storedY, int width, int height) {
		this.storedX = storedX;
		this.storedY = storedY;
		this.width = width;
		this.height = height;
	}

}
