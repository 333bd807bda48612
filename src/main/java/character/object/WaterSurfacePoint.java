/*
 * One surface sample: x offset, displacement y, vertical speed.
 */
package character.object;

public class WaterSurfacePoint {
	public float x, y, speed;
	public float mass;

	public WaterSurfacePoint(float x, float y) {
		speed = 0;
		mass = 1;
		this.x = x;
		this.y = y;
	}

}
