/*
 * Keeps a level's static collision grid as one byte per 8-pixel cell, stored row by row in data,
 * and answers cell and pixel queries against it. Pixel queries multiply by 0.125 to find the cell,
 * then read index tx + ty * twidth. The byte values are ordered so that a single comparison picks
 * a category: 1 is water, 2 is spike, 10 and up blocks AI, and 11 and up is wall. Tiles queued
 * with addTileColl join coll only when update runs, while removals take effect at once.
 */
package geom;

import misc.GArrayList;

public class CollisionMap
{
    public byte[] data;
    public final int twidth;
    public final int theight;
   
    /**
     * Moving tiles that GTile.updateColl resolves each tile against.
     */
    public GArrayList<GTile> coll = new GArrayList<GTile>();
    /**
     * Pending additions; update copies them into coll and then clears this list.
     */
    public GArrayList<GTile> toBeAdded = new GArrayList<GTile>(8);
    
    public static final int WATERAREA_DATA = 1;
    public static final int SPIKE_DATA = 2;
    public static final int AIBLOCK_DATA = 10;
    public static final int WALL_DATA = 11;
		
    public CollisionMap(int twidth, int theight, byte[] data)
    {
        this.twidth = twidth;
        this.theight = theight;
        this.data = data;
    }
    
    public void update()
    {
        if(toBeAdded.size() > 0)
        {
            for(int i = 0; i < toBeAdded.size(); i++)
                coll.add(toBeAdded.get(i));
            
            toBeAdded.clear();
        }
    }
	
	/**
	 * Returns -1 for any cell outside the grid. With twidth 10, cell (3,2) gives index 23.
	 */
	public int getPosition(int tx, int ty)
	{
		if(tx < 0 || tx >= twidth || ty < 0 || ty >= theight)
			return -1;
			
		return tx + ty * twidth;
	}
	
	/**
	 * Skips the bounds check, so the caller must pass a cell inside the grid.
	 */
	public int getPositionNC(int tx, int ty)
	{
		return tx + ty * twidth;
	}
	
	public int getTile(int tx, int ty)
	{
		if(tx < 0 || tx >= twidth || ty < 0 || ty >= theight)
			return -1;
			
		return data[tx + ty * twidth];
	}
	
	public int getTileNC(int tx, int ty)
	{
		return data[tx + ty * twidth];
	}
	
	/**
	 * Returns the byte of the cell under a pixel, or -1 outside the map. For example, (12.5, 20)
	 * falls in cell (1,2).
	 */
	public int getData(float lx, float ly)
	{
		if(lx < 0 || lx >= twidth * 8 || ly < 0 || ly >= theight * 8)
			return -1;
		
		int lxc = (int)(lx * 0.125f);
		int lyc = (int)(ly * 0.125f);
		
		return (data[lxc + lyc * twidth]);
	}
	
	/**
	 * A point outside the map counts as blocked. Water also blocks, even though its value is below
	 * AIBLOCK_DATA.
	 */
	public boolean aiBlock(float lx, float ly)
	{
		if(lx < 0 || lx >= twidth * 8 || ly < 0 || ly >= theight * 8)
			return true;
		
		int lxc = (int)(lx * 0.125f);
		int lyc = (int)(ly * 0.125f);
                int b = lxc + lyc * twidth;
		
		return (data[b] >= AIBLOCK_DATA || data[b] == WATERAREA_DATA);
	}
	
	/**
	 * Only values at or above WALL_DATA are solid, and any point outside the map is not solid.
	 */
	public boolean containsPoint(float lx, float ly)
	{
		if(lx < 0 || lx >= twidth * 8 || ly < 0 || ly >= theight * 8)
			return false;
		
		int lxc = (int)(lx * 0.125f);
		int lyc = (int)(ly * 0.125f);
		
		if(data[lxc + lyc * twidth] >= WALL_DATA)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean hasSpike(float lx, float ly)
	{
		if(lx < 0 || lx >= twidth * 8 || ly < 0 || ly >= theight * 8)
			return false;
		
		int lxc = (int)(lx * 0.125f);
		int lyc = (int)(ly * 0.125f);
		
		// Matches SPIKE_DATA only.
		if(data[lxc + lyc * twidth] == 2)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Samples the rectangle at cell centres (an offset of 4, then steps of 8) and writes dt,
	 * narrowed to a byte, only into cells that are still 0, so existing data is kept. For a 16x8
	 * bounds at (16,8), it samples (20,12) and (28,12), which are cells (2,1) and (3,1). The index
	 * is checked only against the array length.
	 */
	public void fillData(GTile bounds, int dt)
	{
		byte dtb = (byte) dt;
		for(int y = (int) (4 + bounds.locy); y < bounds.locy + bounds.height; y += 8)
			for(int x = (int) (4 + bounds.locx); x < bounds.locx + bounds.width; x += 8)
			{
				int index =  (int) (x * 0.125f) + (int) (y * 0.125f) * twidth;
				if(index >= 0 && index < data.length)
				{
					if(data[index] == 0)
					{
						data[index] = dtb;
					}
				}
			}
	}
	
	/**
	 * Works like getData but returns the cell index instead of its byte.
	 */
	public int getPoint(float lx, float ly)
	{
		if(lx < 0 || lx >= twidth * 8 || ly < 0 || ly >= theight * 8)
			return -1;
		
		int lxc = (int)(lx * 0.125f);
		int lyc = (int)(ly * 0.125f);
		
		return (lxc + lyc * twidth);
	}
	
	public void addTileColl(GTile bounds)
	{
		toBeAdded.add(bounds);
	}
	
	public void removeTileColl(GTile bounds)
	{
		coll.remove(bounds);
	}
}
