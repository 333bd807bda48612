/*
 * Drives one planet that bounces around the map, slows down, and, once shot, glides into its
 * BossPlanetScreen, shrinks away and reports completion through planetCompleted(). update()
 * reflects velocity off map tiles, applies level-dependent friction and steps the animation.
 * applyDamage() switches it from free motion to the homing and shrinking path.
 */
package character.boss;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BossPlanet extends character.Character
{	
	public static final int CID = 45;
	
	public static GTexture[] cim;
	
	int image = 0;
	
	int frame = 0;
	
	float scale = 1.0f;
	
	boolean shot = false;
	
	BossPlanetScreen bps;
	
	public static void init()
	{
		cim = new GTexture[]
		{
			ResourceLoader.loadImage("characters/boss_level1/planet 1.tmp"),			
			ResourceLoader.loadImage("characters/boss_level1/planet 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level1/planet 3.tmp"),
		};
	}
	
	public BossPlanet(BossPlanetScreen bps, GTile bounds)
	{
		super(1, bounds);
		this.bps = bps;
		targetID = 1;
	}
		
	@Override
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);		
		// Any hit switches it to homing; it never goes back.
		shot = true;
	}
	
	@Override
	public void paintGL(float x, float y) 
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		
		Texture.dOver = (damageOver/45f);
		Texture.yflip = false;
		
		// While shrinking, the planet is drawn centered and scaled to its bounds times scale.
		if(scale < 1f)
		{
			Texture.drawTextureCenter(cim[image/9], bounds.getCenterX()-x, bounds.getCenterY()-y, bounds.width*scale, bounds.height*scale);
		}
		else
			Texture.drawTextureF(cim[image/9], bounds.locx-x-4, bounds.locy-y-4);
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// Frozen while the screen flash is above 50.
		if(PlayPanel.bflash > 50)
			return;
		
		if(damageOver > 0)
			damageOver--;
		
		if(bounds.velx != 0 || bounds.vely != 0)
		{
			// Probes one pixel above and below the center to reverse vertical speed, and left and
			// right of the middle for horizontal speed.
			if(cs.cmap.containsPoint(bounds.locx+bounds.width/2, bounds.locy-1) ||
			   cs.cmap.containsPoint(bounds.locx+bounds.width/2, bounds.locy+bounds.height+1))
			{
				bounds.vely = -bounds.vely;
			}
			
			if(cs.cmap.containsPoint(bounds.locx-1, bounds.locy+bounds.height/2) ||
			   cs.cmap.containsPoint(bounds.locx+bounds.width+1, bounds.locy+bounds.height/2))
			{
				bounds.velx = -bounds.velx; 
			}
		}
		
		// Below a combined speed of 0.1, speed halves each tick so the planet comes to rest.
		if(GMath.abs(bounds.velx) + GMath.abs(bounds.vely) < .1f)
		{
			bounds.velx *= .5f;
			bounds.vely *= .5f;
		}
		
		if(shot)
		{
			// Each tick covers 10% of the remaining distance to 8 pixels inside the screen's
			// corner.
			float addvx = (((BossPlanetScreen)bps).bounds.locx+8 - bounds.locx)*.1f;
			float addvy = (((BossPlanetScreen)bps).bounds.locy+8 - bounds.locy)*.1f;
			
			bounds.locx += addvx;
			bounds.locy += addvy;
			
			if(GMath.abs(addvx) < .04f && GMath.abs(addvy) < .04f)
			{
				// After arriving, scale shrinks by 0.92 per tick and falls under 0.01 after 56
				// ticks.
				scale *= .92f;
				if(scale < .01f)
				{
					scale = 0;					
					life = 0;
					bps.planetCompleted();
				}
			}
		}
		else
		{
			bounds.locx += bounds.velx;
			bounds.locy += bounds.vely;
		}
		
		if(pp.currentLevel == 117)
		{
			bounds.velx = bounds.velx * .98f;
			bounds.vely = bounds.vely * .98f;
		}
		else if(frame < 15*8)
		{
			bounds.velx = bounds.velx * .996f;
			bounds.vely = bounds.vely * .996f;
		}
		else
		{
			bounds.velx = bounds.velx * .99f;
			bounds.vely = bounds.vely * .99f;
		}
		
		// Holds the damage flash at full during the first 15 frames.
		if(frame < 15)
		{
			damageOver = 60;
		}
		
		frame++;
		
		image++;
		// Cycles image 0–26, showing frames 0–2 for 9 ticks each.
		if(image >= 27)
			image = 0;
	}
	
	@Override
	public int getType() 
	{
		return 1;
	}
	
	@Override
	public int getID() 
	{
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		
	}
	
	@Override
	public int getBytesForCharacter()
	{
		return 0;
	}	
}
