/*
 * Runs a flying enemy that FollowAI steers toward the hero with no gravity. Its speed ramps up to
 * a randomised cap, and it bobs vertically while no map tile lies just below it. When followOther
 * is set, it first steers to followOtherX/Y instead. A hit freezes it for 18 frames on the hit
 * texture. Critters made by a spawner carry fromSpawn and are left out of saved data.
 */
package character.enemy;

import ai.FollowAI;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveFlyingCritter extends character.Character
{
	public static final int CID = 130;
	
	float rspeed;
	float rspeedIncrease;
	float nvar = r.nextFloat()*6.28f;
	public boolean fromSpawn = false;
	
	int image = 0;
	int attackCooldown = 0;
	
	FollowAI ai = new FollowAI(this, 0.1f, 10000);
	
	public boolean followOther = false;
	public float followOtherX, followOtherY;
	
	public static GTexture cim[];
	
	public static void init()
	{
		cim = new GTexture[]
				{
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter 1.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter 2.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter 3.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter 4.tmp"),
						ResourceLoader.loadImage("characters/flyingcritter/_flyingcritter_hit 1.tmp"),
						null
				};
		// Index 5 repeats the hit texture so hit frames 36-53 (image/9 of 4 or 5) both draw it.
		cim[5] = cim[4];
	}
	
	public void die()
	{
		super.die();
	}
	
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		image = 36;
		if(bp.bindex==101) 
			cs.effectsa.add(new Effect((bounds.locx+r.nextInt(bounds.width)), bp.locy + r.nextInt(4) + 3, 3));
		damageOver = 20;
		life-=bp.damage;
	}
	
	public CaveFlyingCritter(int maxlife, GTile bnd)
	{
		this(maxlife, false, bnd);
	}
	
	public CaveFlyingCritter(int maxlife, boolean fromSpawn, GTile bnd)
	{
		super(maxlife, true, bnd);
		this.fromSpawn = fromSpawn;
		// rspeed is the cap that ai.speed climbs to by rspeedIncrease (0.06-0.08) per frame,
		// giving each critter a slightly different top speed.
		rspeed = Difficulty.FLYING_SPEED*1.15f + (r.nextFloat()*0.1f);
		rspeedIncrease = 0.06f + (r.nextFloat()*0.02f);
		targetID = 1;
	}
	
	public void init0()
	{
		ai.target = cs.hero;
	}
	
	public void paintGL(float x, float y)
	{
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver/30.0f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-3, bounds.locy-y-3);
	}
	
	public void update()
	{
		super.update();
		if(!inScreen) return;
		
		if(followOther)
		{
			// Velocity eases 10% per frame toward a vector of length ai.speed aimed at the point;
			// steering ends within 4 px on both axes.
			float disx = followOtherX - bounds.getCenterX();
			float disy = followOtherY - bounds.getCenterY();
			float distance = GMath.sqrt(disx*disx+disy*disy);
			float fraction = ai.speed/distance;
			bounds.velx+=((disx*fraction)-bounds.velx)*0.1f;
			bounds.vely+=((disy*fraction)-bounds.vely)*0.1f;
			if(GMath.abs(disx)<4 && GMath.abs(disy)<4) followOther = false;
		}
		
		// bob up and down while not near the ground
		if(!cs.cmap.containsPoint(bounds.getCenterX(), bounds.locy+bounds.height+4))
		{
			nvar+=0.06f;
			// Removing last frame's sine offset before adding the new one keeps locy swinging ±7.5
			// px around a fixed baseline instead of drifting.
			bounds.locy-=GMath.sin(nvar-0.06f)*7.5f;
			bounds.locy+=GMath.sin(nvar)*7.5f;
		}
		
		if(damageOver>0) damageOver--;
		
		if(ai.speed<rspeed)
			ai.speed+=rspeedIncrease;
		else
			ai.speed = rspeed;
		// Passes 0 where the walking critter passes cs.accy, so no gravity is applied.
		bounds.update(0);
		ai.process();
		
		if(attackCooldown>0) attackCooldown--;
		// Needs ground contact, no cooldown, and the hero 9 to 24 px away horizontally and under
		// 24 px vertically.
		if(attackCooldown==0 && bounds.cdown && image<36)
		{
			if(GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)<24 && GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)>9 && GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy)<24)
			{
				attackCooldown = 60+r.nextInt(25);
				image = 54;
				left = ((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
			}
		}
		
		// Hit frames 36-53 zero velocity each frame; otherwise image loops 0-35 over textures 0-3.
		if(image>=36)
		{
			bounds.velx = 0;
			bounds.vely = 0;
			image++;
			if(image>=54) image = 0;
		}
		else if((++image)>=36) image = 0;
		
		if(bounds.velx<0) left = true;
		else if(bounds.velx>0) left = false;
	}
	
	public boolean waitImage()
	{
		// True while hit or while steering to a point.
		if(image<36 && !followOther) return false;
		return true;
	}
	
	public int getType()
	{
		return 3;
	}
	
	public int getID()
	{
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		// Spawned critters write nothing.
		if(!fromSpawn)
		{
			fos.writeInt(CID);
			fos.writeInt(mlife);
			fos.writeInt((int)bounds.locx);
			fos.writeInt((int)bounds.locy);
			fos.writeInt(bounds.width);
			fos.writeInt(bounds.height);
		}
	}	
	
	public int getBytesForCharacter()
	{
		return 24;
	}
	
	public static CaveFlyingCritter readCharacter(DataInputStream dis) throws Exception
	{
		return new CaveFlyingCritter(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
