/*
 * Creates a short-lived hazard that FatThug2 drops at its feet. Each update checks a slightly
 * shrunken copy of its box against the hero. After three ticks of overlap it damages the hero and
 * launches them upward, while its life counts down once per update. Bullets have no effect on it,
 * and it writes nothing when saved.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FatThug2Spikes extends character.Character
{
	public static final int CID=198;
	
	public static GTexture[] cim;
	
	public static void init()
	{
		cim=new GTexture[1];
		cim[0]=ResourceLoader.loadImage("characters/fatthug2/fatthug spikes 1.tmp");
	}
	
	public FatThug2Spikes(GTile initBounds)
	{
		super(240,initBounds);
		targetID=10000;
	}
	
	public void die()
	{
		cs.effectsa.add(new Effect(bounds.getCenterX(),bounds.getCenterY(),2));
	}
	
	public void applyDamage(BulletParticle bp)
	{
	}
	
	public void paintGL(float vx,float vy)
	{
		if (!inScreen) return;
		
		super.paintGL(vx,vy);
		Texture.drawTexture(cim[0],bounds.locx-vx,bounds.locy-vy-8);
	}
	
	public void update()
	{
		super.update();
		
		// shrink the hitbox by 2 on each side for the hero check
		bounds.locx+=2;
		bounds.width-=4;
		
		bounds.locy+=2;
		bounds.height-=4;
		
		HeroCharacter hch=cs.hero;
		
		// A nonzero spikeDamage blocks new hits. The overlap counter is not reset on ticks without
		// contact, so the three ticks need not be consecutive.
		if (hch.spikeDamage==0)
		{
			if (bounds.intersectsTile(hch.bounds))
			{
				hch.intersectsSpikes=true;
				
				hch.spikeIntersectionFrame++;
				
				if (hch.spikeIntersectionFrame>=3)
				{
					hch.spikeIntersectionFrame=0;
					
					hch.spikeDamage=20;
					
					BulletParticle bp=new BulletParticle(0,0,0,0,0,0,98,Difficulty.FATTHUGSPIKES_DAMAGE);
					
					hch.applyDamage(bp);
					
					// Upward launch speed falls between 1.95 and 2.15.
					hch.bounds.vely=-1.9499999f-r.nextFloat()*0.2f;
					
					hch.doubleJump=true;
				}
			}
		}
		
		// Restoring the box keeps the shrink from piling up across ticks.
		bounds.locx-=2;
		bounds.width+=4;
		
		bounds.locy-=2;
		bounds.height+=4;
		
		// Life starts at 240 and drops every update, even off screen.
		life--;
	}
	
	public int getType()
	{
		return 1;
	}
	
	public int getID()
	{
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
	}
	
	public int getBytesForCharacter()
	{
		return 0;
	}
}
