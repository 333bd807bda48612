/*
 * Gives a tile whose shape is a per-pixel boolean mask indexed [row][column], so the height is
 * mask.length and the width is mask[0].length. Points outside the bounds, with exclusive right and
 * bottom edges, are rejected. Otherwise the mask is read at the truncated offset, so (locx+2.7,
 * locy+1.2) reads mask[1][2].
 */
package geom;

import particles.Particle;

public class GTileBitmask extends GTile
{
	public boolean[][] mask;
	
	public GTileBitmask(float locx, float locy, boolean[][] mask)
	{
		super(locx, locy, mask[0].length, mask.length);
		this.mask = mask;
	}	
	
	public boolean containsParticle(Particle p)
	{
		if(p.locx < locx ||
		   p.locx >= locx + width)
			return false;
		
		if(p.locy < locy ||
		   p.locy >= locy + height)
			return false;
					
		int indexx = (int) (p.locx - locx);
		int indexy = (int) (p.locy - locy);
		
		return mask[indexy][indexx];
	}
	
	public boolean containsPoint(float x, float y)
	{
		if(x < locx ||
		   x >= locx + width)
			return false;
		
		if(y < locy ||
		   y >= locy + height)
			return false;
		
		int indexx = (int) (x - locx);
		int indexy = (int) (y - locy);
		
		return mask[indexy][indexx];
	}
}
