/*
 * Runs a melee enemy whose image counter is both its animation clock and its state. Each nine
 * ticks of the counter is one frame of cim, and ranges of the counter select walking, jumping,
 * hit, a three-frame strike, spike placing and a long knocked-down sequence. applyDamage moves the
 * counter into the hit or knockdown range and sets knockback. update advances whichever range is
 * active, runs the AI and physics, and starts a strike or a spike drop when the hero is near on
 * the ground. A strike ends in a BulletRadius, and a spike drop spawns a FatThug2Spikes at its
 * feet.
 */
package character.enemy;

import ai.WalkJumpAI;

import audio.SFX;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FatThug2 extends character.Character
{
	public static final int CID=197;
	
	public static GTexture[] cim;
	
	int image=0;
	int attackCooldown=0;
	int attackCount=0;
	int spikeCooldown=0;
	int smallStep=0;
	float knockback=0;
	WalkJumpAI ai=new WalkJumpAI(this,1.2f,3.2f,4,40,60,240,56,600,7);
	
	public static void init()
	{
		GTexture[] sa=new GTexture[15];
		
		sa[0]=ResourceLoader.loadImage("characters/fatthug2/fatthug2 1.tmp");
		sa[1]=ResourceLoader.loadImage("characters/fatthug2/fatthug2 2.tmp");
		sa[2]=ResourceLoader.loadImage("characters/fatthug2/fatthug2 3.tmp");
		sa[3]=ResourceLoader.loadImage("characters/fatthug2/fatthug2 4.tmp");
		sa[4]=ResourceLoader.loadImage("characters/fatthug2/fatthug2 5.tmp");
		
		sa[5]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_jump 1.tmp");
		
		sa[6]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_hit 1.tmp");
		
		sa[7]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_attack 1.tmp");
		sa[8]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_attack 2.tmp");
		sa[9]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_attack 3.tmp");
		
		sa[10]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_place spikes 1.tmp");
		
		sa[12]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_hit_2 1.tmp");
		sa[13]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_hit_2 2.tmp");
		sa[14]=ResourceLoader.loadImage("characters/fatthug2/fatthug2_hit_2 3.tmp");
		
		cim=sa;
		
		// Slot 11 reuses the spike frame, so counter values 99 to 107 show the same image as 90 to
		// 98.
		cim[11]=cim[10];
	}
	
	public FatThug2(int initLife,GTile initBounds)
	{
		super(initLife,initBounds);
		targetID=1;
	}
	
	public void die()
	{
		super.die();
		spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,3);
	}
	
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		
		// Bullet type 102 knocks it down only when it is not already in the 108-and-up knockdown
		// range. The knockdown starts at 114 (frame 12) with a 1.5 push in the bullet's direction
		// and a small PlayPanel.radius bump.
		if (bp.bindex==102)
		{
			if (image<108)
			{
				image=114;
				knockback=bp.velx<0?-1.5f:1.5f;
				bounds.velx=knockback;
				PlayPanel.radius+=0.4f;
			}
		}
		else if (Difficulty.FATTHUG_NOKNOCKBACK==-1 || r.nextInt(Difficulty.FATTHUG_NOKNOCKBACK)!=0)
		{
			// This stagger always happens when FATTHUG_NOKNOCKBACK is -1. Otherwise a roll of zero
			// skips it; for example, a value of 4 gives a one-in-four chance of no knockback.
			image=54;
			
			if (bp.velx<0)
			{
				bounds.velx=-0.4f;
				knockback=-0.4f;
			}
			else
			{
				bounds.velx=0.4f;
				knockback=0.4f;
			}
		}
		
		// Type 101 scales the current velocity and knockback by 1.6, so a 0.4 stagger becomes
		// 0.64. A zero knockback stays zero.
		if (bp.bindex==101)
		{
			bounds.velx*=1.6f;
			knockback*=1.6f;
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)+3,3));
		}
		
		damageOver=20;
		life-=bp.damage;
	}
	
	public void paintGL(float vx,float vy)
	{
		if (!inScreen) return;
		
		super.paintGL(vx,vy);
		Texture.yflip=left;
		Texture.dOver=damageOver/30f;
		
		// Hit and strike frames (counter 54 to 89) are drawn 8 pixels further left. Above 134 the
		// index is clamped to the last hit_2 frame, which holds through the lying-down wait.
		if (image>=54 && image<90)
		{
			Texture.drawTextureF(cim[image/9],bounds.locx-vx-6-8,bounds.locy-vy-8);
		}
		else Texture.drawTextureF(cim[Math.min(image/9,14)],bounds.locx-vx-6,bounds.locy-vy-8);
	}
	
	public void update()
	{
		super.update();
		
		if (!inScreen) return;

		if (damageOver>0) damageOver--;

		// Lying down: counter 126 to 245 is a 120-tick slide with knockback decaying by 0.9 per
		// tick, then a small hop on the jump frame.
		if (image>=126)
		{
			knockback*=0.9f;
			bounds.velx=knockback;
			bounds.vely=0;
			image++;

			if (image>=246)
			{
				bounds.yTarget(2.0f,cs.accy);
				image=45;
			}
		}
		else if (image>=108)
		{
			// Airborne part of the knockdown. At 117 it pops upward, and while off the ground the
			// counter is pinned at 121. Touching down at 121 or later moves it to 126, with a
			// larger radius bump.
			image++;

			if (image==117) bounds.vely=-2;

			if (!bounds.cdown) image=121;
			else if (image>=121)
			{
				image=126;
				PlayPanel.radius+=1.75f;

			}

			if (bounds.velx!=0)
			{
				bounds.velx=knockback;
				left=knockback>0?true:false;
				knockback*=0.97f;
			}
		}
		else
		{
			if (knockback!=0)
			{
				if (bounds.velx!=0)
				{
					bounds.velx=knockback;
					image=54;
					left=knockback>0?true:false;
					knockback*=0.93f;
				}

				// A stagger ends when knockback falls below 0.1 or movement has stopped. From 0.4
				// at 0.93 per tick, that takes about 20 ticks.
				if (GMath.abs(knockback)<0.1f || bounds.velx==0)
				{
					knockback=0;
					bounds.velx=0;
				}
			}
		}

		ai.process();

		bounds.update(cs.accy);

		if (attackCooldown>0) attackCooldown--;
		if (spikeCooldown>0) spikeCooldown--;

		// Attacks start only from idle or walking (counter below 45), on the ground, with the hero
		// more than 12 pixels away by left edge and less than 32 away vertically.
		if (attackCooldown==0 && bounds.cdown && image<45 && GMath.abs(bounds.locx-cs.hero.bounds.locx)>12 && GMath.abs(bounds.locy-cs.hero.bounds.locy)<32)
		{
			if (GMath.abs(bounds.getCenterX()-cs.hero.bounds.getCenterX())<21)
			{
				// Close strike. At difficulty 2 the cooldown is 66 to 90 ticks, and attackCount 2
				// allows up to two follow-up strikes.
				attackCooldown=80-Difficulty.difficulty*7+r.nextInt(25);
				image=63;
				attackCount=2;
				left=cs.hero.bounds.locx<bounds.locx;
			}
			else if (spikeCooldown==0 && bounds.cdown && GMath.abs(bounds.getCenterX()-cs.hero.bounds.getCenterX())<64)
			{
				attackCooldown=60+r.nextInt(25);
				// Spike drops have their own longer cooldown; at difficulty 2 it is 190 to 249
				// ticks.
				spikeCooldown=220-Difficulty.difficulty*15+r.nextInt(60);
				image=90;
				left=cs.hero.bounds.locx<bounds.locx;
			}
		}

		// Nothing below runs until knockback is exactly zero, so staggers and knockdowns take
		// priority over attacks and walking.
		if (knockback==0)
		{
			// Between strikes it walks toward the hero for 25 ticks. The first tick wraps the
			// counter from 90 to 0, and the last sets it to 69, so the repeat strike shows its
			// windup frame for only 3 ticks.
			if (smallStep>0)
			{
				smallStep--;
				image++;

				left=cs.hero.bounds.locx<bounds.locx;

				bounds.velx=left?-ai.speed:ai.speed;

				if (image>=36) image=0;
				
				if (smallStep==0)
				{
					image=69;
				}
			}
			else if (image>=90)
			{
				// Standing still for 18 ticks on frames 10 and 11 before the spikes appear.
				bounds.velx=0;
				image++;

				if (image>=108)
				{
					// The 16 by 8 spike tile sits level with the feet, overlapping the facing edge
					// by 4 pixels and reaching 12 pixels past it.
					cs.add(new FatThug2Spikes(new GTile(left?bounds.locx-12:bounds.locx+bounds.width-4,bounds.locy+bounds.height-8,16,8)));

					image=0;
				}
			}
			else if (image>=63)
			{
				bounds.velx=0;
				image++;
				// Skips the last three ticks of each strike frame. From 63, frames 7, 8 and 9 each
				// show for six ticks (63-68, 72-77, 81-86) before the counter reaches 90.
				if ((image%9)==6) image+=3;

				if (image>=90)
				{
					cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4),bounds.getCenterY(),left?-1:1,0,0,95,1,144));

					SFX.play(13,this);

					// A hero more than 80 pixels away cancels any remaining follow-ups.
					if (GMath.abs(bounds.getCenterX()-cs.hero.bounds.getCenterX())>50+30) attackCount=0;

					if (attackCount>0)
					{
						attackCount--;
						smallStep=25;
					}
					else
					{
						attackCount=0;

						image=0;
					}
				}
			}
			else if (bounds.cdown)
			{
				if (bounds.velx==0)
				{
					image=0;
				}
				else
				{
					if (image<9) image=9;
					
					image++;
					if (image>=45) image=9;
				}
			}
			else
			{
				image=45;
			}

			if (bounds.velx<0) left=true;
			else if (bounds.velx>0) left=false;
		}
	}
	
	public void jump(float jheight)
	{
		// Jumps are refused while placing spikes or knocked down; a strike in progress is replaced
		// by the jump frame.
		if (image<90)
		{
			image=45;
			bounds.yTarget(jheight,cs.accy);
		}
	}
	
	public boolean waitImage()
	{
		if (image>=54) return true;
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
	
	/**
	 * Writes six ints, matching the 24 bytes getBytesForCharacter reports; positions are truncated
	 * to whole pixels.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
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
	
	public static FatThug2 readCharacter(DataInputStream dis) throws Exception
	{
		// Reads the five values after the CID in written order, so the caller must already have
		// consumed the CID.
		return new FatThug2(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
