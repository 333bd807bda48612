/*
 * Runs a flying enemy that follows the hero through FollowAI. When the hero is within 16 pixels
 * vertically and 160 horizontally and the cooldown is zero, it dashes toward the hero. As the
 * cooldown runs down, the dash is cut back to the AI speed. The `image` counter doubles as state:
 * 0–35 idle, 36–62 dash, 63–80 hit recoil, with 9 ticks per frame. Its looping sound player is
 * updated every on-screen tick and stopped on death.
 */
package character.enemy;

import ai.FollowAI;

import audio.GAudioPlayer;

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

public class Chewer extends character.Character
{
	public static final int CID = 11;

	public static GTexture[] cim;
	int image = 0;
	int attackCooldown = 0;

	FollowAI ai = new FollowAI(this, Difficulty.FLYING_SPEED, 120);

	final GAudioPlayer player = new GAudioPlayer(this, 64);

	public static void init()
	{
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/chewer/muncher 1.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher 2.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher 3.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher 4.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher_attack 1.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher_attack 2.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher_attack 3.tmp"),
			ResourceLoader.loadImage("characters/chewer/muncher_hit 1.tmp"),
			null
		};
		cim[8] = cim[7]; // the hit animation shows its single frame twice
	}

	public void die()
	{
		super.die();
		player.stop();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 1);
	}

	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		// Starts an 18-tick recoil, which overrides any dash.
		image = 63;
		if(bp.bindex == 101)
		{
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3)); // inside hit effect
		}
		damageOver = 20;
		life -= bp.damage;
	}

	public Chewer(int life, GTile bounds)
	{
		super(life, true, bounds);
		this.targetID = 1;
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30.0f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 3, bounds.locy - y - 3);
	}

	public void update()
	{
		super.update();
		// Assigned before the on-screen check, so the target is set even while off screen.
		if(ai.target == null)
			ai.target = cs.hero;
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver --;
		bounds.update(0);
		ai.process();
		if(attackCooldown > 0)
			attackCooldown --;
		if(GMath.abs(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY()) < 16 && attackCooldown == 0 && 
				GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 160)
		{
			// The cooldown is 315 ticks at difficulty 0 and 255 at difficulty 2.
			attackCooldown = 315 - Difficulty.difficulty * 30;
			image = 36;
			left = (((HeroCharacter)cs.hero).bounds.locx < bounds.locx);
			bounds.velx = (left ? -Difficulty.CHEWER_DASH_SPEED : Difficulty.CHEWER_DASH_SPEED);
			bounds.vely = 0;
		}
		// A horizontal speed above 1 is treated as a dash.
		if(GMath.abs(bounds.velx) > 1)
		{
			// With a 315-tick cooldown the dash ends at the latest after about 165 ticks. It ends
			// after about 75 ticks if the hero is by then more than 160 pixels away.
			if(attackCooldown < 150)
			{
				bounds.velx = (left ? -ai.speed : ai.speed);
				image = 0;
			}
			else if(attackCooldown < 240 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 160)
			{
				bounds.velx = (left ? -ai.speed : ai.speed);
				image = 0;
			}
		}
		player.update();
		// Recoil freezes movement. Frames 63–80 show texture slots 7 and 8.
		if(image >= 63)
		{
			bounds.velx = 0;
			bounds.vely = 0;
			image ++;
			if(image >= 81)
			{
				image = 0;
			}
		}
		else if(image >= 36)
		{
			image ++;
			// The dash animation stops as soon as speed falls below 1 and loops over 36–62
			// otherwise.
			if(GMath.abs(bounds.velx) < 1)
			{
				image = 0;
			}
			else if(image >= 63 || bounds.velx == 0)
			{
				image = 36;
			}
		}
		else
		{
			// The idle loop 0–35 shows frames 0–3.
			image ++;
			if(image >= 36)
			{
				image = 0;
			}
		}
		if(bounds.velx < 0)
			left = true;
		else if(bounds.velx > 0)
			left = false;
	}

	public boolean waitImage()
	{
		// busy while recoiling from a hit or dashing
		if(image >= 63 || GMath.abs(bounds.velx) > 1)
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
		// Six ints: ID, mlife, x, y, width and height, read back in that order after the ID.
		fos.writeInt(11);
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

	public static Chewer readCharacter(DataInputStream dis) throws Exception
	{
		return new Chewer(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
