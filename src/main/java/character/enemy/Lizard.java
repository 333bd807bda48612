/*
 * Drives a ground enemy that walks under WalkAI, stops to fire three horizontal shots when the
 * hero is close and at about the same height, and loses life only when a hit passes its side and
 * top checks. One image counter both picks the sprite (image/9) and encodes the state: 0-17
 * walking, 18 hit, 27-53 attacking. applyDamage starts a knockback that update decays each tick
 * before the AI moves the bounds, and update alone advances the attack, cooldown and post-attack
 * wait counters. writeCharacter and readCharacter share a fixed 24-byte record.
 */
package character.enemy;

import ai.WalkAI;

import audio.SFX;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Lizard extends character.Character
{
	
	public static final int CID = 61;

	public static GTexture[] cim;

	/**
	 * Nine ticks per sprite through cim[image/9], so 18 shows the hit sprite and 27 to 53 the
	 * three attack sprites.
	 */
	int image=0;
	int attackCooldown=0;
	int attackFrames=0;
	int waitAfter=0;

	float knockback = 0.0f;

	WalkAI ai = new WalkAI (this,0.7f,0,40,60,200,56,12);
	
	public static void init() {
		cim = new GTexture[6];
		cim[0] = ResourceLoader.loadImage("characters/lizard/lizard 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/lizard/lizard 2.tmp");

		cim[2] = ResourceLoader.loadImage("characters/lizard/lizard_hit 1.tmp");

		cim[3] = ResourceLoader.loadImage("characters/lizard/lizard_attack 1.tmp");
		cim[4] = ResourceLoader.loadImage("characters/lizard/lizard_attack 2.tmp");
		cim[5] = ResourceLoader.loadImage("characters/lizard/lizard_attack 3.tmp");

	}
	@Override
	public void die()
	{
		super.die();
		spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,3);
	}

	@Override
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		SFX.play(17,this);

		// Life drops only if one of these holds; otherwise the hit still runs super.applyDamage
		// and the sound but leaves life and velocity alone. The side tests accept a bullet more
		// than 6 px in from the edge the lizard faces and moving toward that edge.
		if (bp.bindex == 50 || bp.locy < (bounds.locy+5) || (left && bp.locx > bounds.locx+6 && bp.velx < 0) || (!left && bp.locx < bounds.locx+bounds.width-6 && bp.velx > 0) || Data.invHas(31))
		{
			image = 18;
			if(bp.velx < 0)
			{
				bounds.velx = -0.4f;
				knockback = -0.4f;
			}
			else{
				bounds.velx = 0.4f;
				knockback = 0.4f;
			}
			if (bp.bindex == 101)
			{
				// Bullet 101 raises both the push and the knockback seed from 0.4 to 0.64.
				bounds.velx*=1.6f;
				knockback*=1.6f;
				cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
			}
			damageOver = 20;
			life-=bp.damage;
		}
	}

	public Lizard(int life,GTile bounds)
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
		// Attack sprites are drawn 25 instead of 10 px further left when facing left.
		if (image < 3*9) Texture.drawTextureF(cim[image/9],bounds.locx-x-(left?10:5),bounds.locy-y-2);
		else Texture.drawTextureF(cim[image/9],bounds.locx-x-(left?25:5),bounds.locy-y-2);

	}

	@Override
	public void update()
	{
		super.update();

		if (!inScreen) return;

		if (damageOver >0) damageOver--;

		// Knockback overrides the AI: velx is forced to the decaying value each tick, so 0.4 falls
		// below 0.1 after 20 ticks (0.4*0.93^20 ≈ 0.094), or stops at once if velx was zeroed.
		if(knockback != 0)
		{
			if(bounds.velx != 0)
			{
				bounds.velx = knockback;
				image = 18;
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

		// The cooldown is frozen while the post-attack wait runs, so the next attack comes at
		// least waitAfter plus attackCooldown ticks later.
		if (waitAfter > 0) waitAfter--;
		else if (attackCooldown > 0) attackCooldown--;

		//Check if player is nearby and not attacking
		if (attackCooldown == 0 && bounds.cdown && image < 18 && GMath.abs(((HeroCharacter)cs.hero).bounds.locx-bounds.locx) < 160
				&& GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx) > 14 && GMath.abs(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY()) < 24)
		{
			// Reached only with the hero 15-159 px away horizontally and under 24 px off by center
			// height; the next cooldown is 160 to 199 ticks.
			attackCooldown = 160+r.nextInt(40);
			image = 9*3;
			attackFrames = 0;
			left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
		}


		if (knockback == 0.0f)
		{

			if (image >= 3*9)
			{
				bounds.velx = 0;
				image++;
				// Past the last sprite, image is held at 53 and attackFrames counts ticks instead:
				// shots at 1, 5 and 9, and at 26 the attack ends with a walk frame and a 180-tick
				// wait.
				if (image >= 6*9)
				{
					attackFrames++;
					image--;

					if (attackFrames == 1 || attackFrames == 5 || attackFrames == 9) {
						if (attackFrames == 1) SFX.play(34, this);
						// The shot leaves the facing edge 12 px below the top at speed 4.
						cs.bullets.add(new BulletParticleA(bounds.locx+(left?0:bounds.width), bounds.locy+12, left?-4:4, 0, 300, 0, 18, 1));
					}else if (attackFrames == 9*3-1)
					{
						attackFrames = 0;
						image = 5;
						waitAfter = 180;
					}
				}
			}
			else
			{
				if (bounds.cdown) {
					if (bounds.velx == 0) {
						image = 0;
					} else {
						image++;
						if (image >= 18) {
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

	@Override
	public boolean waitImage()
	{
		// True while the last attack sprite (image 45 and up) shows or the wait is running.
		if (image < 9*5 && waitAfter <= 0) return false;
		else return true;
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
		// CID goes first so a reader can choose the class; readCharacter starts after it, at
		// mlife. Position is truncated to int.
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
		// Six ints, matching writeCharacter.
		return 6*4;
	}

	public static Lizard readCharacter(DataInputStream dis) throws Exception
	{
		int mlife = dis.readInt();
		GTile bounds = new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt());
		return new Lizard(mlife, bounds);
	}

}
