/*
 * Runs a ceiling walker steered by WalkAI, held against the ceiling by reversed gravity at 80% of
 * cs.accy. When the hero's x position predicted 25 ticks ahead is within 4 pixels, it stops. It
 * then winds up for 9 ticks, takes off with jumpVel at image 27, and animates up to 36. It returns
 * to walking once it is no longer moving down and touches solid map just above its top edge.
 * Saving writes seven 4-byte values, including the jump speed as a float.
 */
package character.enemy;

import ai.WalkAI;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CeilingJumper extends character.Character
{
	public static final int CID = 194;

	public static GTexture[] cim;
	int image = 0;
	int attackCooldown = 0;
	float lastVX;
	final float jumpVel;

	WalkAI ai = new WalkAI(this, Difficulty.CEILINGJUMPER_SPEED, -2, 30, 40, 80, 48);

	public static void init()
	{
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/ceilingjumper/ceilingjumper 1.tmp"),
			ResourceLoader.loadImage("characters/ceilingjumper/ceilingjumper 2.tmp"),
			ResourceLoader.loadImage("characters/ceilingjumper/ceilingjumper 3.tmp"),
			ResourceLoader.loadImage("characters/ceilingjumper/ceilingjumper 4.tmp"),
			ResourceLoader.loadImage("characters/ceilingjumper/ceilingjumper 5.tmp")
		};
	}

	public void die()
	{
		super.die();
	}

	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		damageOver = 20;
		life -= bp.damage;
	}

	public CeilingJumper(int life, float jumpVel, GTile bounds)
	{
		super(life, bounds);
		this.jumpVel = jumpVel;
		this.targetID = 1;
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = damageOver / 30.0f;
		// Frames: walking 0–17 gives 0–1, wind-up 18–26 gives 2, jump 27–35 gives 3, and the held
		// value 36 gives 4.
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 2, bounds.locy - y);
	}

	public void update()
	{
		super.update();
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver --;
		// The sign is reversed, so the pull is toward the ceiling.
		bounds.update(-this.cs.accy * 0.8f);
		ai.process();
		if(attackCooldown > 0)
			attackCooldown --;
		// image < 18 keeps an attack already under way from restarting.
		if(attackCooldown == 0 && image < 18 &&	GMath.abs(
				((HeroCharacter)cs.hero).bounds.locx + ((HeroCharacter)cs.hero).bounds.velx * 25 - this.bounds.locx) < 4)
		{
			attackCooldown = 90 + r.nextInt(20);
			image = 18;
			lastVX = bounds.velx;
		}
		if(image >= 27)
		{
			bounds.velx = 0;
			if(image < 36)
			{
				// Only the exact value 27 sets vely, so the jump impulse is applied once per
				// attack.
				if(image == 27)
				{
					bounds.vely = jumpVel;
				}
				image ++;
			}
			// A solid point one pixel above either top corner counts as landing. This check runs
			// even before image reaches 36, so an early ceiling hit ends the jump at once.
			if(bounds.vely < 0.01f && (cs.cmap.containsPoint(bounds.locx, bounds.locy - 1) 
					|| cs.cmap.containsPoint(bounds.locx + bounds.width, bounds.locy - 1)))
			{
				image = 0;
				bounds.velx = lastVX;
			}
		}
		else if(image >= 18)
		{
			// The 18–26 wind-up holds position before the jump.
			bounds.velx = 0;
			image ++;
		}
		else if(bounds.velx == 0)
		{
			image = 0;
		}
		else
		{
			image ++;
			if(image >= 18)
			{
				image = 0;
			}
		}
		if(bounds.velx < 0)
			left = true;
		else if(bounds.velx > 0)
			left = false;
	}

	public boolean knockbackWithHoverDamage()
	{
		// True only at difficulty 2.
		if(Difficulty.difficulty == 2)
			return true;
		return false;
	}

	public boolean waitImage()
	{
		if(image >= 18)
			return true;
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
		// mlife is written as the life, and jumpVel goes in as a 4-byte float, so the total stays
		// 7 * 4.
		fos.writeInt(194);
		fos.writeInt(mlife);
		fos.writeFloat(jumpVel);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter()
	{
		return 7 * 4;
	}

	public static CeilingJumper readCharacter(DataInputStream dis) throws Exception
	{
		// Arguments are read left to right, matching the write order after the ID.
		return new CeilingJumper(dis.readInt(), dis.readFloat(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
