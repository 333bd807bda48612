/*
 * Runs a ceiling walker steered by WalkAI, with no gravity passed to its bounds. It predicts where
 * the hero will be 25 ticks ahead. When that point is within 4 pixels horizontally it stops, plays
 * a 27-tick attack, drops a bullet straight down and resumes its old speed. The `image` counter
 * holds both timing and frame: each frame lasts 9 ticks. Saving writes six ints in the order
 * readCharacter consumes them after the leading ID.
 */
package character.enemy;

import ai.WalkAI;

import audio.SFX;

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

public class CeilingCrawler extends character.Character
{
	public static final int CID = 6;

	public static GTexture[] cim;
	int image = 0;
	int attackCooldown = 0;
	float lastVX;

	WalkAI ai = new WalkAI(this, Difficulty.CEILINGCRAWLER_SPEED, -2, 30, 40, 80, 48);

	public static void init()
	{
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_walk 1.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_walk 2.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_walk 3.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_walk 4.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_attack 1.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_attack 2.tmp"),
			ResourceLoader.loadImage("characters/ceilingcrawler/ceilingcrawler_attack 3.tmp"),
		};
	}

	public void die()
	{
		super.die();
	}

	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		SFX.play(16, this);
		damageOver = 20;
		life -= bp.damage;
	}

	public CeilingCrawler(int life, GTile bounds)
	{
		super(life, bounds);
		this.targetID = 1;
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = damageOver / 30.0f;
		// image/9 picks the frame. Walking runs 0–26, giving frames 0–2. Attacking runs 36–62,
		// giving frames 4–6.
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 1, bounds.locy - y);
	}

	public void update()
	{
		super.update();
		// Off screen the AI, cooldown and animation all stay frozen.
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver --;
		bounds.update(0);
		ai.process();
		if(attackCooldown > 0)
			attackCooldown --;
		// Example: hero at x 100 moving 2 per tick predicts 150; a crawler at 148 is 2 away, under
		// 4, so it attacks. The image < 36 check stops an attack from restarting itself.
		if(attackCooldown == 0 && image < 36 &&	GMath.abs(
				((HeroCharacter)cs.hero).bounds.locx + ((HeroCharacter)cs.hero).bounds.velx * 25 - this.bounds.locx) < 4)
		{
			// nextInt(20) yields 0–19, so the cooldown is 90–109 ticks.
			attackCooldown = 90 + r.nextInt(20);
			image = 36;
			// Saved so walking resumes in the same direction after the attack.
			lastVX = bounds.velx;
		}
		if(image >= 36)
		{
			bounds.velx = 0;
			image ++;
			if(image >= 63)
			{
				// Spawns at the centre x, one pixel below the bottom edge, with velocity (0, 4).
				cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.locy + bounds.height + 1, 0, 4, 300, 0, 6, 1));
				SFX.play(21, this);
				bounds.velx = lastVX;
				image = 0;
			}
		}
		else if(bounds.velx == 0)
		{
			image = 0;
		}
		else
		{
			image ++;
			if(image >= 27)
			{
				image = 0;
			}
		}
		// At zero speed the facing is left unchanged.
		if(bounds.velx < 0)
			left = true;
		else if(bounds.velx > 0)
			left = false;
	}

	public boolean waitImage()
	{
		if(image >= 36)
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

	/**
	 * Writes mlife, not current life, so a reloaded crawler starts at that value.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		fos.writeInt(6);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter()
	{
		return 6 * 4;
	}

	public static CeilingCrawler readCharacter(DataInputStream dis) throws Exception
	{
		// Java evaluates arguments left to right, so these five reads follow the write order after
		// the ID.
		return new CeilingCrawler(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
