/*
 * Stands in as a tile parked at (-5000, -5000) that never collides. Its contains checks return
 * false, its intersects overload returns false, its three-argument update does nothing, and its
 * centre reports that same point.
 */
package geom;

import particles.Particle;

public class GNoTile extends GTile
{
	public GNoTile()
	{
		super(-5000, -5000);
	}
	
	public boolean intersectsTile(GNoTile tile)
	{
		return false;
	}
	
	public boolean containsParticle(Particle p)
	{
		return false;
	}
	
	public boolean containsPoint(float x, float y)
	{
		return false;
	}
	
	public void update(float accx, float accy, CollisionMap cmap){}
	
	public float getCenterX()
	{
		return -5000f;
	}
	
	public float getCenterY()
	{
		return -5000f;
	}
}
