/*
 * Ground enemy moved by a WalkJumpAIAttacker, with update layering knockback handling, the AI
 * step, physics and then an animation state machine on the image counter, where frame = image / 9.
 * Ranges are 0-35 walking, 36-53 airborne, 54-80 attack with a BulletRadius at 74, 81-98 light hit
 * frames, and 99 upward a heavy knockback sequence started by bindex 102 bullets. applyDamage sets
 * image and knockback for the next update to consume, and a non-zero knockback freezes the
 * animation step.
 */
package character.enemy;

import ai.WalkJumpAIAttacker;

import audio.SFX;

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

public class Attacker extends character.Character
{
	public static final int CID = 113;
	public static GTexture[] cim;

	public static void init()
	{
		cim = new GTexture[] { ResourceLoader.loadImage("characters/attacker/attacker 1.tmp"), ResourceLoader.loadImage("characters/attacker/attacker 2.tmp"), ResourceLoader.loadImage("characters/attacker/attacker 3.tmp"), ResourceLoader.loadImage("characters/attacker/attacker 4.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_jump 1.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_jump 2.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_attack 1.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_attack 2.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_attack 3.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_hit 1.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_hit 2.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_hit_2 1.tmp"),
				ResourceLoader.loadImage("characters/attacker/attacker_hit_2 2.tmp"), ResourceLoader.loadImage("characters/attacker/attacker_hit_2 3.tmp") };
	}

	public int image = 0;
	public int imageKnockback = 0;
	public int attackCooldown = 0;
	/**
	 * Horizontal push that decays each tick and, while non-zero, overrides AI movement and the
	 * animation step.
	 */
	float knockback = 0;
	WalkJumpAIAttacker ai = new WalkJumpAIAttacker(this, 1.2f, 4.2f, 4, 200, 56, 600, 12);

	@Override
	public void die()
	{
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 3);
	}

	@Override
	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		int dodge;
		// A bindex 102 hit is never dodged and starts the heavy sequence at image 105 unless one
		// is already running.
		if (bp.bindex == 102)
		{
			dodge = 0;
			if (image < 99)
			{
				image = 99 + 6;
				knockback = bp.velx < 0 ? -1.5f : 1.5f;
				bounds.velx = knockback;
				PlayPanel.radius += 0.4f;
			}
		}
		else
		{
			// one hit in three is dodged
			dodge = r.nextInt(3) / 2;
			// A dodge pushes harder (1.5 vs 0.4) and shows frame 10 (image 90) instead of frame 9
			// (image 81); the push sign follows the bullet's velx.
			float kbValue = dodge == 1 ? 1.5f : 0.4f;
			imageKnockback = (9 + dodge) * 9;
			image = imageKnockback;
			if (bp.velx < 0)
			{
				bounds.velx = -kbValue;
				knockback = -kbValue;
			}
			else
			{
				bounds.velx = kbValue;
				knockback = kbValue;
			}
		}
		if (bp.bindex == 101)
		{
			// Against bindex 101 a dodge push grows to 1.5 * 1.6 = 2.4.
			if (dodge == 1)
			{
				bounds.velx = bounds.velx * 1.6f;
				knockback *= 1.6f;
			}
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
		}
		if (dodge == 0)
		{
			damageOver = 20;
			life -= bp.damage;
		}
		else
			SFX.play(17, this);
	}

	public Attacker(int life, GTile bounds)
	{
		super(life, bounds);
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y)
	{
		if (!inScreen)
			return;

		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30f;

		// Attack frames 6..8 use a wider offset; otherwise the frame is clamped to 13 because the
		// heavy sequence counts up to 236, e.g. 236 / 9 = 26.
		if (image >= 54 && image < 81)
			Texture.drawTextureF(cim[image / 9], bounds.locx - x + (left ? -22 : -14), bounds.locy - y - 8);
		else
			Texture.drawTextureF(cim[Math.min(image / 9, 13)], bounds.locx - x + (left ? -8 : -12), bounds.locy - y + (bounds.cdown ? -8 : -6));
	}

	@Override
	public void update()
	{
		super.update();
		if (!inScreen)
			return;
		if (damageOver > 0)
			damageOver--;

		// From 117 to 236 the enemy slides with knockback shrinking 10% per tick and no vertical
		// speed; at 237 it hops and restarts at the airborne frames.
		if (image >= 99 + 18)
		{
			knockback *= 0.9f;
			bounds.velx = knockback;
			bounds.vely = 0;
			image++;

			if (image >= 237)
			{
				bounds.yTarget(2, cs.accy);
				image = 36;
			}
		}
		else if (image >= 99)
		{
			// In 99..116 it is thrown up at 108, held at 112 while airborne, and moved to the
			// slide stage on landing.
			image++;
			if (image == 99 + 9)
				bounds.vely = -2;

			if (!bounds.cdown)
				image = 99 + 13;
			else if (image >= 99 + 13)
			{
				image = 99 + 18;
				PlayPanel.radius += 1.75f;
			}

			if (bounds.velx != 0)
			{
				bounds.velx = knockback;
				// left is set when the push points right.
				left = knockback > 0;
				knockback *= 0.97f;
			}
		}
		else if (knockback != 0)
		{
			if (bounds.velx != 0)
			{
				bounds.velx = knockback;
				image = imageKnockback;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			// Light knockback ends once below 0.1 or when something stops the enemy; from 0.4 at
			// 7% decay this takes about 20 ticks.
			if (GMath.abs(knockback) < 0.1f || bounds.velx == 0)
				knockback = bounds.velx = 0;
		}

		ai.process();
		bounds.update(cs.accy);

		if (attackCooldown > 0)
			attackCooldown--;

		// While knocked back the animation counter keeps the value set above.
		if (knockback != 0)
			return;

		// The attack counter zeroes speed, emits the radius in front at 74 and returns to 0 at 81;
		// hit frames 81..98 also land here and end on the next tick once knockback is over.
		if (image >= 54)
		{
			bounds.velx = 0;
			image++;
			if (image == 74)
			{
				cs.brs.add(new BulletRadius(bounds.locx + (left ? -4 : bounds.width + 4), bounds.getCenterY(), left ? -1 : 1, 0, 0, 95, 1, 144));
				SFX.play(14, this);
				SFX.play(15, this);
			}
			else if (image >= 9 * 9)
				image = 0;
		}
		else if (bounds.cdown)
		{
			image++;
			if (image >= 36)
				image = 0;
		}
		else
		{
			if (image < 36)
				image = 36;
			image++;
			if (image >= 54)
				image = 36;
		}
		if (bounds.velx < 0)
			left = true;
		else if (bounds.velx > 0)
			left = false;
	}

	@Override
	public void jump(float height)
	{
		bounds.yTarget(height, cs.accy);
	}

	@Override
	public boolean waitImage()
	{
		// True for hit and heavy-knockback frames, image 81 and up.
		if (image >= 81)
			return true;
		return false;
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
		// Six ints (ID, max life, position and size) give the 24 bytes below.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter()
	{
		return 24;
	}

	public static Attacker readCharacter(DataInputStream dis) throws Exception
	{
		// Reads the five ints written after the ID, in the same order.
		return new Attacker(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
