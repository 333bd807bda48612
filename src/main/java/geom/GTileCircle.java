/*
 * Stores a circular tile as its bounding square: the constructors take the centre and shift locx
 * and locy to the top-left, with width and height both 2*radius. Containment measures distance
 * from (locx+radius, locy+radius) using a strict test against radius squared. With radius 4 and
 * centre (10,10), (13,10) is inside and (14,10) is not. The inherited rectangle checks treat the
 * tile as the square.
 */
package geom;

import particles.Particle;

public class GTileCircle extends GTile
{
	int radius;
	
	public GTileCircle(float locx, float locy, int radius)
	{
		super(locx - radius, locy - radius, radius * 2, radius * 2);
		this.radius = radius;
	}
	
	public GTileCircle(float locx, float locy, int radius, float velx, float vely)
	{
		super(locx - radius, locy - radius, radius * 2, radius * 2, velx, vely);
		this.radius = radius;
	}
	
	public boolean containsParticle(Particle p)
	{
		float difx = p.locx - (locx + radius);
		float dify = p.locy - (locy + radius);
		if(difx * difx + dify * dify < radius * radius)
			return true;
		
		return false;
	}
	
	public boolean containsPoint(float x, float y)
	{
		float difx = x - (locx + radius);
		float dify = y - (locy + radius);
		if(difx * difx + dify * dify < radius * radius)
			return true;
		
		return false;
	}
}
