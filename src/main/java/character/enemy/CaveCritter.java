/*
 * Drives a cave ground enemy one frame at a time. Each frame it may first run a scripted walk-in
 * on one level, then moves by WalkAI. A hit starts a knockback that fades over time, and the
 * critter picks a melee or ranged attack from how far away the hero is. update advances the shared
 * frame counter image and fires the attack on one fixed frame; paintGL only reads image. A looping
 * movement sound is kept in sfx and stopped when the critter leaves the screen or dies.
 */
package character.enemy;

import ai.WalkAI;

import audio.GAudioSource;
import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleS;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Ground enemy that walks, strikes up close and shoots from range. image is a frame counter and
 * image/9 picks the texture: 0-26 walk, 27 hit, 36-62 attack. It must stay below 63 to index cim.
 */
public class CaveCritter extends character.Character
{
	public static final int CID = 129;

	int image = 0;
	int attackCooldown = 20 + r.nextInt(30);
	int spawnState = 0;
	/**
	 * Handle of the looping walk sound, or -1 when none plays; each path that stops it resets it
	 * to -1 so a later frame starts a fresh one.
	 */
	int sfx = -1;
	/**
	 * Horizontal speed forced on the body while knocked back; 0 means no knockback, and attack and
	 * walk animation only advance then.
	 */
	float knockback = 0;
	/**
	 * Chosen when an attack starts and read when it lands on frame 58: true fires a bullet, false
	 * a short-range BulletRadius.
	 */
	boolean shootProjectile = false;
	WalkAI ai = new WalkAI(this, Difficulty.CAVECRITTER_SPEED, 0, 40, 60, 200, 56);
	public boolean silentDeath = false;
	
	public static GTexture cim[];
	
	public static void init()
	{
		cim = new GTexture[]
				{
						ResourceLoader.loadImage("characters/cavecritter/cavecritter 1.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter 2.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter 3.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter_hit 1.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter_attack 1.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter_attack 2.tmp"),
						ResourceLoader.loadImage("characters/cavecritter/cavecritter_attack 3.tmp")
				};
				 
	}
	
	public void die()
	{
		// A silent death skips the base death, the sound stop and the coin drop.
		if(silentDeath) return;
		super.die();
		if(sfx!=-1)
		{
			GAudioSource.stop(sfx);
			sfx = -1;
		}
		
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 2);
	}
	
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		image = 27;
		// Knockback follows the bullet's travel direction at 0.4 px per frame.
		if(bp.velx<0)
		{
			bounds.velx = -0.4f;
			knockback = -0.4f;
		}
		else
		{
			bounds.velx = 0.4f;
			knockback = 0.4f;
		}
		if(bp.bindex==101)
		{
			// Bullet index 101 pushes 1.6 times harder (0.4 becomes 0.64) and adds an effect at
			// the hit height.
			bounds.velx*=1.6f;
			knockback*=1.6f;			
			cs.effectsa.add(new Effect((bounds.locx+r.nextInt(bounds.width)), bp.locy + r.nextInt(4) + 3, 3));
		}
		// damageOver drops by one per update and tints the sprite at damageOver/30, so 20 starts
		// the tint at two thirds.
		damageOver = 20;
		life-=bp.damage;
	}
	
	public CaveCritter(int maxlife, GTile bnd)
	{
		super(maxlife, bnd);
		targetID = 1;
	}
	
	public void init0()
	{
		// On level 152 with flag 186 set, the critter starts at life 0 with silentDeath set, so
		// die() drops no coins.
		if(pp.currentLevel==152 && Data.getb(186))
		{
			silentDeath = true;
			life = 0;
		}
		else if(pp.currentLevel==154)
		{
			// placed outside the screen: walk in from that side first
			if(bounds.locx<0)
				spawnState = 1;
			else if(bounds.locx>512)
				spawnState = 2;
		}
	}
	
	public void paintGL(float x, float y)
	{
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver/30.0f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-3, bounds.locy-y-20);
	}
	
	public void update()
	{
		super.update();
		if(!inScreen)
		{
			if(sfx!=-1)
			{
				GAudioSource.stop(sfx);
				sfx = -1;
			}
			return;
		}
		
		if(damageOver>0) damageOver--;
		
		if(knockback!=0)
		{
			// Knockback is reapplied only while the body still moves; once bounds.velx is 0 the
			// check below ends it.
			if(bounds.velx!=0)
			{
				bounds.velx = knockback;
				image = 27;
				left = knockback>0;
				// Decays by 7% per frame: 0.4 falls below 0.1 after 20 frames, when both speeds
				// are zeroed.
				knockback*=0.93f;
			}
			if(GMath.abs(knockback)<0.1f || bounds.velx==0.0f)
			{
				knockback = 0.0f;
				bounds.velx = 0.0f;
			}
		}
		
		// During walk-in the critter moves directly at 1.4 times AI speed with cdown forced true.
		// AI, gravity and the cooldown are skipped until it is past x 118 from the left, or its
		// right edge is left of 394 from the right.
		if(spawnState!=0)
		{
			if(spawnState==1)
			{
				bounds.cdown = true;
				bounds.velx = ai.speed*1.4f;
				bounds.locx+=bounds.velx;
				if(bounds.locx>118)
					spawnState = 0;
			}
			else if(spawnState==2)
			{
				bounds.cdown = true;
				bounds.velx = -ai.speed*1.4f;
				bounds.locx+=bounds.velx;	
				if(bounds.locx+bounds.width<394)
					spawnState = 0;
			}
		}
		if(spawnState==0)
		{
			ai.process();
			bounds.update(cs.accy);
			if(attackCooldown>0) attackCooldown--;
		}	
		// An attack starts only on the ground, off cooldown and outside the attack animation, with
		// the hero within 24 px vertically.
		if(attackCooldown==0 && bounds.cdown && image<36)
		{
			if(GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy)<24)
			{
				// Melee when the hero is within 26 px of locx+10 yet over 9 px from locx; ranged
				// when over 48 px away; in between nothing starts.
				if(GMath.abs(bounds.locx+10-((HeroCharacter)cs.hero).bounds.locx)<26 && GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)>9)
				{
					// Higher difficulty shortens the wait: at difficulty 2, melee waits 45 to 59
					// frames and ranged 95 to 109.
					attackCooldown = 65+r.nextInt(15) - Difficulty.difficulty*10;
					image = 36;
					shootProjectile = false;
					left = ((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
				}
				else if(GMath.abs(bounds.locx+10-((HeroCharacter)cs.hero).bounds.locx)>48)
				{
					attackCooldown = 125+r.nextInt(15) - Difficulty.difficulty*15;
					image = 36;
					shootProjectile = true;
					left = ((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
				}
			}
		}	
		
		// The loop sound plays only while moving horizontally and loud enough; its volume is
		// refreshed every frame.
		float volume = (bounds.velx!=0)?SFX.getVolume(this):0;
		if(volume>0.005f)
		{
			if(sfx!=-1)
				GAudioSource.setVolume(sfx, volume);
			else
				sfx = SFX.play(64, true);
		}
		else if(sfx!=-1)
		{
			GAudioSource.stop(sfx);
			sfx = -1;
		}
		
		if(knockback==0)
		{
			// The attack holds the critter still while image runs 36 to 62; the hit lands once on
			// 58 and 63 returns to the walk cycle.
			if(image>=36)
			{
				bounds.velx = 0;
				if((++image)==58)
				{
					if(shootProjectile)
					{
						// The bullet leaves from the facing side at 2.5 + 0.5 × difficulty px per
						// frame, e.g. 3.5 at difficulty 2.
						if(left)
							cs.bullets.add(new BulletParticleS(bounds.locx-3, bounds.locy+7, -(2.5f+Difficulty.difficulty*0.5f), 0, 300, 0, 5, 2, 0));
						else
							cs.bullets.add(new BulletParticleS(bounds.locx+13, bounds.locy+7, 2.5f+Difficulty.difficulty*0.5f, 0, 300, 0, 5, 2, 2));
					}
					else
						cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4), bounds.getCenterY(), left?-1:1, 0, 0, 95, 1, 144));
				}
				else if(image>=63) image = 0;
			}
			else
			{
				// Walk frames 0-26 advance only while grounded and moving; standing or airborne
				// shows frame 0.
				if(bounds.cdown)
				{
					if(bounds.velx==0)
						image = 0;
					else
					{
						image++;
						if(image>=27)
						{
							image = 0;
						}
					}
				}
				else image = 0;
			}	
			if(bounds.velx<0) left = true;
			else if(bounds.velx>0) left = false;
		}
	}
	
	public boolean waitImage()
	{
		// True only on hit frame 27, which stays set for the whole knockback.
		if(image==27) return true;
		return false;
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
		// Six ints, 24 bytes, matching getBytesForCharacter; readCharacter reads the five after
		// the CID in the same order.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}	
	
	public int getBytesForCharacter()
	{
		return 24;
	}
	
	public static CaveCritter readCharacter(DataInputStream dis) throws Exception
	{
		return new CaveCritter(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
