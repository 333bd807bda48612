/*
 * Holds one map rectangle and its area number; the five-argument constructor converts raw
 * coordinates using the shared static offset and scale.
 */
package graphics;

public class MapRectangle {
	
	public static int rOfx, rOfy;
	public static float rScale;
	public int x, y, w, h, level;
	
	/**
	 * Stores the values unchanged, with no offset or scaling.
	 */
	public MapRectangle(int x, int y, int w, int h, int level, boolean retain) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.level = level;
	}
	
	public MapRectangle(int x, int y, int w, int h, int level) {
		this.x = (int) ((x + rOfx) / rScale);
		this.y = (int) ((y + rOfy) / rScale);
		this.w = (int) (w / rScale);
		this.h = (int) (h / rScale);
		this.level = level;
	}
	
}
