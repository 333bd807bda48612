/*
 * Drives a swimming enemy whose image counter encodes its state in nine-tick frames: swimming
 * (0-35), a bite (36-53), dashing on frame 5 (45) and a hit stun (54-80). update runs the wander
 * AI and moves it with no gravity. Once chargeCooldown reaches zero, it looks for the hero at its
 * own height to start a dash along a clear line, or a bite when the hero is just ahead. Bites and
 * stuns save the velocity in resx and resy and restore it when they finish.
 */
package character.enemy;

import ai.WonderAI;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Fish extends character.Character
{
	public static final int CID=57;
	
	public static GTexture[] cim;
	
	int image=0;
	int attackCooldown=20;
	int charge=0;
	/**
	 * Delay before the first dash; at difficulty 2 it is 20 to 69 ticks.
	 */
	int chargeCooldown=50-Difficulty.difficulty*15+r.nextInt(50);
	float resx=0;
	float resy=0;
	
	WonderAI ai=new WonderAI(this,Difficulty.FISH_SPEED,0.25f,16*9,16*8);
	
	boolean doDie=true;
	
	public static void init()
	{
		GTexture[] sa=new GTexture[7];
		sa[0]=ResourceLoader.loadImage("characters/fish/fish 1.tmp");
		sa[1]=ResourceLoader.loadImage("characters/fish/fish 2.tmp");
		sa[2]=ResourceLoader.loadImage("characters/fish/fish 3.tmp");
		sa[3]=ResourceLoader.loadImage("characters/fish/fish 4.tmp");

		sa[4]=ResourceLoader.loadImage("characters/fish/fish_attack 1.tmp");
		sa[5]=ResourceLoader.loadImage("characters/fish/fish_attack 2.tmp");
		
		sa[6]=ResourceLoader.loadImage("characters/fish/fish_hit 1.tmp");
		
		cim=sa;
	}
	
	public Fish(int initLife,GTile initBounds)
	{
		super(initLife,initBounds);
		
		left=r.nextBoolean();
		targetID=1;
	}
	
	public void init0()
	{
		// On level 93, die does nothing, so there are no coins. On level 147 with flag 59 set, it
		// starts with zero life and also drops no coins.
		doDie=pp.currentLevel!=93;
		
		if (pp.currentLevel==147 && Data.getb(59))
		{
			doDie=false;
			life=0;
		}
	}
	
	public void die()
	{
		if (doDie)
		{
			super.die();
			spawnCoinsInWater(bounds.getCenterX(),bounds.getCenterY()-2,1);
		}
	}
	
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		// Any hit freezes the fish in the stun range and saves its velocity. A dash in progress
		// overrides the stun on the next update.
		image=54;
		resx=bounds.velx;
		resy=bounds.vely;
		bounds.velx=0;
		bounds.vely=0;
		
		if (bp.bindex==101)
		{
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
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
		// Stun values 63 to 80 would give frames 7 and 8; the clamp keeps the whole stun on the
		// hit frame.
		Texture.drawTextureF(cim[Math.min(image/9,6)],bounds.locx-vx-2,bounds.locy-vy-4);
	}
	
	public void update()
	{
		super.update();
		
		if (!inScreen) return;

		if (damageOver>0) damageOver--;
		
		ai.process();
		
		// Pushes the fish down when the map value 5 pixels above either top corner isn't 1.
		if (cs.cmap.getData(bounds.locx,bounds.locy-5)!=1 || cs.cmap.getData(bounds.locx+bounds.width,bounds.locy-5)!=1)
		{
			bounds.vely=0.2f;
		}

		bounds.update(0);
		
		// If a dash has more than 2 ticks left but movement has stopped, the dash is cancelled and
		// the fish turns around at swimming speed.
		if (charge>2 && bounds.velx==0)
		{
			left=!left;
			bounds.velx=left?-Difficulty.FISH_SPEED:Difficulty.FISH_SPEED;
			charge=0;
		}

		// attackCooldown below only counts down once chargeCooldown has reached zero.
		if (chargeCooldown>0) chargeCooldown--;
		else
		{
			// Dash targeting needs the hero within 16 pixels vertically and more than 24
			// horizontally. The path is sampled every 8 pixels at two heights, up to 20 samples
			// (about 160 pixels), and any blocked sample cancels the dash.
			if (GMath.abs(bounds.getCenterY()-cs.hero.bounds.getCenterY())<16 && GMath.abs(bounds.getCenterX()-cs.hero.bounds.getCenterX())>24)
			{
				boolean unblocked=true;

				if (bounds.getCenterX()<cs.hero.bounds.getCenterX()) // SPOT CHARGE TARGET
				{

					float testx=bounds.locx+bounds.width+4;
					int limit=0;

					while (testx<cs.hero.bounds.locx && limit<20)
					{
						if (cs.cmap.aiBlock(testx,bounds.locy+4) || cs.cmap.aiBlock(testx,bounds.locy+8+4))
						{
							unblocked=false;
							break;
						}

						limit++;
						testx+=8;
					}

					if (unblocked)
					{
						// At difficulty 2 a dash lasts 180 ticks, and the next one waits 150 to
						// 219 ticks.
						chargeCooldown=200-Difficulty.difficulty*25+r.nextInt(70);
						charge=140+Difficulty.difficulty*20;
						left=false;
					}
				}
				else
				{
					float testx=bounds.locx-4;
					int limit=0;

					while (testx>cs.hero.bounds.locx && limit<20)
					{
						if (cs.cmap.aiBlock(testx,bounds.locy+4) || cs.cmap.aiBlock(testx,bounds.locy+8+4))
						{
							unblocked=false;
							break;
						}

						limit++;
						testx-=8;
					}

					if (unblocked)
					{
						chargeCooldown=200-Difficulty.difficulty*25+r.nextInt(70);
						charge=140+Difficulty.difficulty*20;
						left=true;
					}
				}
			}

			if (attackCooldown>0) attackCooldown--;
			else if (!bounds.intersectsTile(cs.hero.bounds))
			{
				// Probes 4 pixels ahead in the swimming direction; a hero there within 12 pixels
				// vertically starts a bite. A fish with zero horizontal speed never bites.
				if (bounds.velx<0) // CHECK TARGET
				{
					bounds.locx-=4;

					if (bounds.intersectsTile(cs.hero.bounds) && GMath.abs(bounds.getCenterY()-cs.hero.bounds.getCenterY())<12)
					{
						attackCooldown=110+r.nextInt(35);

						resx=bounds.velx;
						resy=bounds.vely;

						image=36;
					}

					bounds.locx+=4;
				}
				else if (bounds.velx>0)
				{
					bounds.locx+=4;

					if (bounds.intersectsTile(cs.hero.bounds) && GMath.abs(bounds.getCenterY()-cs.hero.bounds.getCenterY())<12)
					{
						attackCooldown=110+r.nextInt(35);

						resx=bounds.velx;
						resy=bounds.vely;

						image=36;
					}

					bounds.locx-=4;
				}
			}
		}

		if (charge>0)
		{
			bounds.vely=0;
			image=45;
			charge--;

			// The dash ends early if the hero is more than 44 pixels away vertically or a block
			// lies 12 pixels ahead at the top or bottom edge.
			if (GMath.abs(bounds.getCenterY()-cs.hero.bounds.getCenterY())>44) charge=0;

			if (left)
			{
				bounds.velx=-Difficulty.FISH_DASH_SPEED;
				
				if (cs.cmap.aiBlock(bounds.locx-12,bounds.locy+1) || cs.cmap.aiBlock(bounds.locx-12,bounds.locy+bounds.height-1)){
					charge=0;}
			}
			else
			{
				bounds.velx=Difficulty.FISH_DASH_SPEED;
				
				if (cs.cmap.aiBlock(bounds.locx+bounds.width+12,bounds.locy+1) || cs.cmap.aiBlock(bounds.locx+bounds.width+12,bounds.locy+bounds.height-1)){
					charge=0;}
			}

			if (charge<=0)
			{
				bounds.velx=left?-Difficulty.FISH_SPEED:Difficulty.FISH_SPEED;
				image=0;
			}
		}
		else if (image>=54)
		{
			// The stun lasts 27 ticks, from 54 to 81, then the saved velocity returns.
			image++;

			bounds.velx=0;
			bounds.vely=0;

			if (image>=81)
			{
				bounds.velx=resx;
				bounds.vely=resy;
				image=0;
			}
		}
		else if (image>=36)
		{
			// An 18-tick frozen windup, then a shot in the facing direction.
			image++;

			bounds.velx=0;
			bounds.vely=0;

			if (image>=54)
			{
				cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4),bounds.getCenterY(),left?-1:1,0,0,95,1,144));

				bounds.velx=resx;
				bounds.vely=resy;

				image=0;
			}
		}
		else
		{
			image++;
			if (image>=36) image=0;
		}
		
		// Facing follows horizontal velocity; zero velocity leaves it unchanged.
		if (bounds.velx<0) left=true;
		else if (bounds.velx>0) left=false;
	}
	
	public boolean knockbackWithHoverDamage()
	{
		// During a dash, contact counts as knockback and hover damage rises from 1 to 2.
		if (charge>0) return true;
		return false;
	}
	
	public int hoverDamageAmount()
	{
		return charge>0?2:1;
	}
	
	public boolean waitImage()
	{
		if (image>=36) return true;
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
	
	public static Fish readCharacter(DataInputStream dis) throws Exception
	{
		// Reads the five values after the CID in written order, so the caller must already have
		// consumed the CID.
		return new Fish(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
