/*
 * Moves a gravity-free enemy around the outline of solid map tiles, wrapping over outer corners
 * and turning at walls ahead. side records the travel direction (0 right, 1 down, 2 left, 3 up)
 * and so which face it clings to; update takes one step with bounds.update(0), then probes cs.cmap
 * points to decide whether to turn. The same side value picks the sprite row and the drawing
 * offset in paintGL. Hits always take life with no knockback, and the saved position is the spawn
 * point, not the current one.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class MetroidCrawler extends character.Character
{

	public static final int CID = 175;

	public static GTexture[] cim;
	/**
	 * The x shift is off[side] and the y shift off[3-side]; side 0 draws 4 px left and 7 px up.
	 */
	private static final int[] off = {3,0,3,6};

	int image=0;
	int side=0;
	/**
	 * Rounded spawn position, e.g. 40.6 becomes 41; writeCharacter saves these, so a reload
	 * restarts at spawn.
	 */
	int startx,starty;

	public static void init() {
		cim = new GTexture[4*4];
		cim[0] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 4.tmp");

		cim[4] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 5.tmp");
		cim[5] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 6.tmp");
		cim[6] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 7.tmp");
		cim[7] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 8.tmp");

		cim[8] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 9.tmp");
		cim[9] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 10.tmp");
		cim[10] = ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 11.tmp");
		cim[11] =ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 12.tmp");

		cim[12] =ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 13.tmp");
		cim[13] =ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 14.tmp");
		cim[14] =ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 15.tmp");
		cim[15] =ResourceLoader.loadImage("characters/metroidcrawler/metroidcrawler 16.tmp");

	}
	@Override
	public void die()
	{
		super.die();
	}

	@Override
	public void applyDamage(BulletParticle bp)
	{
		// Every hit takes life and sets no knockback.
		super.applyDamage(bp);
		damageOver = 20;
		life-=bp.damage;
	}

	public MetroidCrawler(int life,GTile bounds)
	{
		super(life,true,bounds);
		startx = (int)(bounds.locx+0.5f);
		starty = (int)(bounds.locy+0.5f);
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y)
	{
		if (!inScreen) return;

		super.paintGL(x,y);

		Texture.yflip = false;
		Texture.dOver = (float)damageOver/30;
		// Four 9-tick frames per side: side 2 at image 20 draws cim[2+8], which is cim[10].
		Texture.drawTextureF(cim[image/9+side*4],bounds.locx-x-1-off[side],bounds.locy-y-1-off[3-side]);

	}

	@Override
	public void update()
	{
		// With no inScreen check, it keeps crawling while off screen.
		super.update();

		if (damageOver >0) damageOver--;

		float speed = Difficulty.METROIDCRAWLER_SPEED;
		switch(side)
		{
			// Travelling right on a surface: no ground 1 px under either bottom corner means an
			// outer corner, so nudge down and descend; solid just past the lower front means a
			// wall, so nudge up and climb.
			case 0:
				bounds.velx = speed;
				bounds.vely = 0;
				// Zero gravity, so only the velocity set above moves it.
				bounds.update(0);
				if (!cs.cmap.containsPoint(bounds.locx, bounds.locy+bounds.height+1) && !cs.cmap.containsPoint(bounds.locx+bounds.width, bounds.locy+bounds.height+1))
				{
					bounds.locy += speed;
					side=1;
				}else {
					if (cs.cmap.containsPoint(bounds.locx + bounds.width + 1, bounds.locy + bounds.height - 1)) {
						bounds.locy -= speed;
						side = 3;
					}
				}
				break;
			// Descending with the wall on the left: losing the wall at both left corners wraps it
			// underneath, and ground below the right turns it right.
			case 1:
				bounds.velx = 0;
				bounds.vely = speed;
				bounds.update(0);
				if (!cs.cmap.containsPoint(bounds.locx-1, bounds.locy) && !cs.cmap.containsPoint(bounds.locx-1, bounds.locy+bounds.height))
				{
					bounds.locx -= speed;
					side=2;
				}else{
					if (cs.cmap.containsPoint(bounds.locx+1, bounds.locy+bounds.height+1)) {
						bounds.locx += speed;
						side = 0;
					}
				}
				break;
			// Travelling left under a ceiling: no ceiling over either top corner wraps it upward,
			// and solid to the left turns it down.
			case 2:
				bounds.velx = -speed;
				bounds.vely = 0;
				bounds.update(0);
				if (!cs.cmap.containsPoint(bounds.locx, bounds.locy-1) && !cs.cmap.containsPoint(bounds.locx+bounds.width, bounds.locy-1))
				{
					bounds.locy -= speed;
					side=3;
				}else{
					if (cs.cmap.containsPoint(bounds.locx-1, bounds.locy+1)) {
						bounds.locy += speed;
						side = 1;
					}
				}
				break;
			// Climbing with the wall on the right: losing the wall wraps it onto the top, and
			// solid above turns it left under a ceiling.
			case 3:
				bounds.velx = 0;
				bounds.vely = -speed;
				bounds.update(0);
				if (!cs.cmap.containsPoint(bounds.locx+bounds.width+1, bounds.locy) && !cs.cmap.containsPoint(bounds.locx+bounds.width+1, bounds.locy+bounds.height))
				{
					bounds.locx += speed;
					side=0;
				}else{
					if (cs.cmap.containsPoint(bounds.locx+bounds.width-1, bounds.locy-1)) {
						bounds.locx -= speed;
						side = 2;
					}
				}
				break;
		}

		// One 36-tick animation loop shared by all sides.
		image++;
		if (image >= 9*4) image = 0;

	}

	@Override
	public boolean knockbackWithHoverDamage()
	{
		if (Difficulty.difficulty != 0) return true;
		else return false;
	}

	@Override
	public int getType()
	{
		return 3;
	}

	@Override
	public int getID()
	{
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		fos.writeInt(CID);
		fos.writeInt(mlife);
		// Spawn coordinates rather than the current position.
		fos.writeInt(startx);
		fos.writeInt(starty);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter()
	{
		return 6*4;
	}

	public static MetroidCrawler readCharacter(DataInputStream dis) throws Exception
	{
		int mlife = dis.readInt();
		GTile bounds = new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt());
		return new MetroidCrawler(mlife, bounds);
	}

}
