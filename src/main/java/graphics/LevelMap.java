/*
 * Holds map rectangles together with min and max x and y bounds; the array is stored as given, not
 * copied.
 */
package graphics;

public class LevelMap {

	public int minLocx, maxLocx, minLocy, maxLocy;
	public MapRectangle[] levels;

	public LevelMap(int minLocx, int maxLocx, int minLocy, int maxLocy,
			MapRectangle[] levels) {
		this.minLocx = minLocx;
		this.maxLocx = maxLocx;
		this.minLocy = minLocy;
		this.maxLocy = maxLocy;
		this.levels = levels;
	}
}
