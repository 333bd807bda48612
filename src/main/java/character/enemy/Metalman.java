/*
 * Drives a ground enemy that walks under WalkAI and, when the hero is in range, stands still and
 * fires two aimed shots per attack. Most hits only play a sound: life drops and knockback starts
 * only for bullet index 29 or 50 or when the inventory check passes. image is a tick counter whose
 * value/9 picks the sprite and whose range encodes the state (0-26 walk, 27 hit, 36-91 attack).
 * Walking speed, cooldown, shot speed and damage depend on Difficulty.
 */
package character.enemy;

import ai.WalkAI;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Metalman extends character.Character
{
	
	public static final int CID = 151;

	public static GTexture[] cim;

	int image=0;
	/**
	 * The first attack waits 70 - 15*difficulty plus 0-24 ticks, e.g. 40-64 at difficulty 2.
	 */
	int attackCooldown=70-Difficulty.difficulty*15+r.nextInt(25);
	
	float knockback = 0.0f;

	WalkAI ai = new WalkAI (this,Difficulty.METALMAN_SPEED,0,30,40,128,64);
	
	public static void init() {
		cim = new GTexture[6];
		cim[0] = ResourceLoader.loadImage("characters/metalman/metalman 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/metalman/metalman 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/metalman/metalman 3.tmp");

		cim[3] = ResourceLoader.loadImage("characters/metalman/metalman_hit 1.tmp");

		cim[4] = ResourceLoader.loadImage("characters/metalman/metalman_attack 1.tmp");
		cim[5] = ResourceLoader.loadImage("characters/metalman/metalman_attack 2.tmp");
	
	}
	
	@Override
	public void die()
	{
		super.die();
		spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,5);
	}
	
	@Override
	public void applyDamage(BulletParticle bp)
	{
		SFX.play(17,this);
		if (bp.bindex == 29 || bp.bindex == 50 || Data.invHas(31)) {
			super.applyDamage(bp);
			// Knockback is 0.24, or 0.384 with bullet 101; at 0.93 per tick update brings 0.24
			// below 0.1 in 13 ticks.
			image = 3*9;
			if (bp.velx < 0) {
				bounds.velx = -0.24f;
				knockback = -0.24f;
			}
			else {
				bounds.velx = 0.24f;
				knockback = 0.24f;
			}
			if (bp.bindex == 101)
			{
				bounds.velx*=1.6f;
				knockback*=1.6f;
				cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
			}
			damageOver = 20;
			life-=bp.damage;
		}
		
	}
	
	public Metalman(int life,GTile bounds)
	{
		super(life,bounds);
		targetID = 1;
	}
	
	@Override
	public void paintGL(float x, float y)
	{
		if (!inScreen) return;

		super.paintGL(x,y);

        Texture.yflip = left;
		Texture.dOver = (float)damageOver/30;
		// The attack runs image up to 91, so image/9 reaches 10 and min clamps it to cim[5];
		// attack sprites are drawn 4 px further left.
		if (image < 4*9) Texture.drawTextureF(cim[Math.min(image/9,5)],bounds.locx-x-8,bounds.locy-y-10);
		else Texture.drawTextureF(cim[Math.min(image/9,5)],bounds.locx-x-8-4,bounds.locy-y-10);

	}

	@Override
	public void update()
	{
		super.update();

		if (!inScreen) return;

		if (damageOver >0) damageOver--;
		
		if(knockback != 0)
		{
			if(bounds.velx != 0)
			{
				bounds.velx = knockback;
				image = 3*9;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			if(GMath.abs(knockback) < 0.1f || bounds.velx == 0)
			{
				knockback = 0;
				bounds.velx = 0;
			}
		}
		
		ai.process();
		
		bounds.update(cs.accy);

		if (attackCooldown > 0) attackCooldown--;
		// Needs the hero within 48 px by top edge and 160 px horizontally; image < 27 keeps a hit
		// or a running attack from being restarted.
		if (attackCooldown == 0
			&& bounds.cdown //Checks bounds cdown, not my cdown
			&& image < 9*3 //Is attacking or not
			&& GMath.abs(((HeroCharacter)cs.hero).bounds.locy-bounds.locy) < 48
			&& GMath.abs(((HeroCharacter)cs.hero).bounds.locx-bounds.locx) < 160) {
			attackCooldown = Difficulty.METALMAN_COOLDOWN + r.nextInt(30);
			image = 9*4;
			left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx; 
		}

		if (bounds.velx != 0 && (image == 9 || image == 9*3))
		{
			SFX.play(70,this);
		}

		if (knockback == 0.0f)//If in control of actions
		{
			if (image >= 4*9)
			{
				bounds.velx = 0;
				image++;

				// Starting from 36, shots fire at 56 and 79 (20 and 43 ticks in), and at 92 the
				// sequence returns to walking.
				if (image == 7*8 || image == 10*8-1) {
					float shootx = left ? bounds.locx : bounds.locx + bounds.width;
					// Angle from hero to muzzle plus up to ±0.075 rad of jitter; the negative
					// speed below flips the vector so the shot heads toward the hero.
					float rot = (float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(), shootx-((HeroCharacter)cs.hero).bounds.getCenterX())
							+ r.nextFloat()*0.15f - 0.075f;
					// Magnitude 1.65 + 0.125*difficulty + 0-0.2, e.g. 1.9 to 2.1 at difficulty 2.
					float ran = -(1.65f + Difficulty.difficulty*0.125f + r.nextFloat()*0.2f);
					float nvx = ran * GMath.cos(rot);
					float nvy = ran * GMath.sin(rot);
					shootProjectile(shootx,bounds.getCenterY(),nvx,nvy);
				}else if (image  >= 92)
					image = 0;

			}
			else
			{
				if (bounds.cdown) {
					if (bounds.velx == 0) {
						image = 0;
					} else {
						image++;
						if (image >= 3 * 9) {
							image = 0;
						}
					}
				} else {
					image = 0;
				}
			}

			if (bounds.velx < 0) left = true;
			else if (bounds.velx > 0) left =  false;
		}


	}

	private void shootProjectile(float plocx, float plocy, float pvelx, float pvely)
	{
		// Anonymous bullet: collision adds no effect, and update leaves a trail behind it.
		cs.bullets.add(new BulletParticle(plocx,plocy,pvelx,pvely,300,0,24, Difficulty.METALMAN_DAMAGE)
		{
			int trailCount = 0;
			@Override
			public void collision(GParticleList<Effect> beffects) {	}

			@Override
			public void update(CharacterSystem cs)
			{
				super.update(cs);

				if (trailCount ==2 && Metalman.r.nextInt(10) == 1) cs.effectsp.add(new Effect(locx + Metalman.r.nextFloat()*4-2,locy+ Metalman.r.nextFloat()*4-2,2));
				// trailCount cycles 1 to 4 after the first pass, so a trail effect is added every
				// fourth update, plus a 1-in-10 spark when it reads 2.
				if (trailCount >= 4)
				{
					cs.effectsp.add(new Effect(locx + Metalman.r.nextFloat()*4-2,locy+ Metalman.r.nextFloat()*4-2,14));
					trailCount = 0;
				}
				trailCount++;
			}
		});
	}


	@Override
	public boolean waitImage()
	{
		// True whenever hit or attacking (image 27 and up).
		if (image >= 9*3) return true;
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
		// Same 24-byte layout as Lizard: CID, mlife, truncated position, then size.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	@Override
	public int getBytesForCharacter()
	{
		return 6*4;
	}
	
	public static Metalman readCharacter(DataInputStream dis) throws Exception
	{
		int mlife = dis.readInt();
		GTile bounds = new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt());
		return new Metalman(mlife, bounds);
	}

}
