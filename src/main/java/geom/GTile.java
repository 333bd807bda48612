/*
 * Acts as an axis-aligned rectangle with velocity, used both as a collider and as a moving body.
 * update(accy) applies gravity and moves the tile one axis at a time, Y first and then X, snapping
 * it to an 8-pixel cell edge when the collision map reports a wall. updateColl then pushes it out
 * of the map's moving tiles and lets it ride them. Both methods read the map through the static
 * cs, which must be set before either is called. Subclasses override the containment tests for
 * other shapes.
 */
package geom;

import character.CharacterSystem;

import misc.GMath;

import particles.Particle;

public class GTile
{
	public float locx;
	public float locy;
	
	public float velx;
	public float vely;
	
	/**
	 * Holds a platform's horizontal speed, set by doCalculationsY0. It is applied for one move and
	 * reset to 0 at the end of update.
	 */
	public float addvelx;
	
	public int width;
	public int height;
			
	public GTile(float locx, float locy)
	{
		this.locx = locx;
		this.locy = locy;
		width = 8;
		height = 8;
	}
	
	public GTile(float locx, float locy, int width, int height)
	{
		this.locx = locx;
		this.locy = locy;
		this.width = width;
		this.height = height;
	}
		
	public GTile(float locx, float locy, int width, int height, float velx, float vely)
	{
		this.locx = locx;
		this.locy = locy;
		this.width = width;
		this.height = height;
		this.velx = velx;
		this.vely = vely;
	}
	
	public boolean intersectsTile(GTile tile)
	{
		if(locx < tile.locx + tile.width &&
		   locx + width > tile.locx &&
		   locy < tile.locy + tile.height &&
		   locy + height > tile.locy)
		{
			return true;
		}
		else
			return false;
	}
	
	public boolean intersectsTileX(GTile tile)
	{
		if(locx < tile.locx + tile.width &&
		   locx + width > tile.locx)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Compares both tiles at their positions before this frame's vertical move (location minus
	 * velocity).
	 */
	public boolean intersectsTileY(GTile tile)
	{
		if(locy - vely < tile.locy - tile.vely + tile.height &&
		   locy - vely + height > tile.locy - tile.vely)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Uses only this tile's previous position; the other tile is taken where it is now.
	 */
	public boolean intersectsTilePS(GTile tile)
	{
		float plocx = locx - velx;
		float plocy = locy - vely;
		
		if(plocx < tile.locx + tile.width &&
		   plocx + width > tile.locx &&
		   plocy < tile.locy + tile.height &&
		   plocy + height > tile.locy)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Edges are inclusive on all four sides.
	 */
	public boolean containsParticle(Particle p)
	{
		if(p.locx >= locx &&
		   p.locx <= locx + width)
		{
			if(p.locy >= locy && 
			   p.locy <= locy + height)
			{
				
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	public boolean containsPoint(float x, float y)
	{
		if(x >= locx &&
		   x <= locx + width)
		{
			if(y >= locy && 
			   y <= locy + height)
			{
				
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	public static CharacterSystem cs;
	/**
	 * Set when the tile is resting on a wall cell or on another tile this frame.
	 */
	public boolean cdown = false;
	
	public void update(float accy)
	{
		CollisionMap cmap = cs.cmap;
		vely += accy;
		// Caps the fall speed at 8, so one step never exceeds a cell's height.
		if(vely > 8)
			vely = 8;
		locy += vely;
		
		cdown = false;
		
		if(vely > 0)
		{
			// Probes the bottom edge every 8 pixels, plus the right corner at 375, because width
			// need not be a multiple of 8. Snapping example: with height 16 and the bottom at 37,
			// locy becomes 4*8-16 = 16.
			for(int i = 0; i < width; i += 8)
				if(cmap.containsPoint(locx + i, locy + height))
				{
					vely = 0;
					locy = (int) ((locy + height) * 0.125f) * 8 - height;
					cdown = true;
					break;
				}
			
			if(cmap.containsPoint(locx + width - 0.1f, locy + height))
			{
				vely = 0;
				locy = (int) ((locy + height) * 0.125f) * 8 - height;
				cdown = true;
			}
		}
		else if(vely < 0)
		{
			for(int i = 0; i < width; i += 8)
				if(cmap.containsPoint(locx + i, locy))
				{
					vely = 0;
					// This is a head hit. A locy of 29.5 becomes 3*8+8 = 32, just below the cell.
					locy = (int) (locy * 0.125f) * 8 + 8;
					break;
				}
			
			if(cmap.containsPoint(locx + width - 0.1f, locy))
			{
				vely = 0;
				locy = (int) (locy * 0.125f) * 8 + 8;
			}
		}
		
		// The platform speed is added before the move and removed afterwards at 435, unless a wall
		// zeroed velx, so it does not build up from frame to frame.
		velx += addvelx;
		locx += velx;
		
		if(velx < 0)
		{
			for(int i = 0; i < height; i += 8)
				if(cmap.containsPoint(locx, locy + i))
				{
					velx = 0;
					locx = (int) (locx * 0.125f) * 8 + 8;
					break;
				}
						
			if(cmap.containsPoint(locx, locy + height - 1))
			{
				velx = 0;
				locx = (int) (locx * 0.125f) * 8 + 8;
			}
		}
		else if(velx > 0)
		{
			// The 0.01 inset keeps a right edge lying exactly on a cell boundary from reading the
			// next cell.
			for(int i = 0; i < height; i += 8)
				if(cmap.containsPoint(locx + width - 0.01f, locy + i))
				{
					velx = 0;
					locx = (int) ((locx + width) * 0.125f) * 8 - width;
					break;
				}
			
			if(cmap.containsPoint(locx + width - 0.01f, locy + height - 1))
			{
				velx = 0;
				locx = (int) ((locx + width) * 0.125f) * 8 - width;
			}
		}
		
		if(velx != 0)
			velx -= addvelx;
		
		addvelx = 0;
	}
        
        public void updateColl(float accy)
	{
		CollisionMap cmap = cs.cmap;
		for(int i = 0; i < cmap.coll.size(); i++)
		{
			GTile ctile = cmap.coll.get(i);
			doCalculations0(accy, ctile);
		}
	}
	
	/**
	 * If the other tile moves vertically, its previous X overlap gates the Y resolution and its
	 * current Y overlap gates the X resolution. Otherwise the roles are swapped.
	 */
	private void doCalculations0(float accy, GTile ctile)
	{
		if(ctile == this)
			return;
		if(ctile.vely != 0)
		{
			if(locx - velx < ctile.locx - ctile.velx + ctile.width &&
			   locx - velx + width > ctile.locx - ctile.velx)
			{
				doCalculationsY0(ctile, accy);
			}
			if(locy < ctile.locy + ctile.height &&
			   locy + height > ctile.locy)
			{
				doCalculationsX0(ctile);
			}
		}
		else
		{
			if(locy - vely < ctile.locy - ctile.vely + ctile.height &&
			   locy - vely + height > ctile.locy - ctile.vely)
			{
				doCalculationsX0(ctile);
			}
			if(locx < ctile.locx + ctile.width &&
			   locx + width > ctile.locx)
			{
				doCalculationsY0(ctile, accy);
			}
		}
	}
	
	/**
	 * Contact in the other tile's upper half lands this tile on top, raised by accy, inheriting
	 * the other tile's velx and following it down at 1.01 times its vely. Contact in the lower
	 * half pushes this tile below and stops any upward speed.
	 */
	private void doCalculationsY0(GTile ctile, float accy)
	{
		if(locy + height >= ctile.locy &&
		   locy + height <= ctile.getCenterY())
		{
			locy = ctile.locy - height - accy;
			
			cdown = true;
			
			addvelx = ctile.velx;
			
			if(ctile.vely > 0)
				vely = ctile.vely * 1.01f;
			else
				vely = 0;
		}
		else if(locy <= ctile.locy + ctile.height &&
				locy >= ctile.getCenterY())
		{
			locy = ctile.locy + ctile.height;
			if(vely < 0)
				vely = 0;
		}
	}
	
	/**
	 * Overlap on the left half pushes this tile to the other tile's left side; overlap on the
	 * right half pushes it to the right side.
	 */
	private void doCalculationsX0(GTile ctile)
	{
		if(locx + width >= ctile.locx &&
		   locx + width <= ctile.getCenterX())
		{
			locx = ctile.locx - width;
			
			velx = 0;
		}
		else if(locx <= ctile.locx + ctile.width &&
				locx >= ctile.getCenterX())
		{
			locx = ctile.locx + ctile.width;
			velx = 0;
		}
	}
	
	public void yTarget(float amount, float accy)
	{
		// For example, amount 5 and accy 0.4 give sqrt(40), about 6.32 upward.
		vely = -GMath.sqrt(amount * accy * 20);
	}
	
	public float getCenterX()
	{
		// width / 2 uses integer division, so a width of 9 gives 4.
		return locx + width / 2;
	}
	
	public float getCenterY()
	{
		return locy + height / 2;
	}
}
