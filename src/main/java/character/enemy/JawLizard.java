/*
 * Lizard enemy whose update runs in a fixed order: it decays knockback, runs the walk AI and
 * physics, checks for a bite, then advances the tick-driven animation. applyDamage starts a
 * knockback, and the animation stays frozen until that knockback decays. writeCharacter and
 * readCharacter round-trip the maximum life and the bounds.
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
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Low lizard that walks and bites a hero standing next to it. image counts ticks and image/9 picks
 * the texture: 0-35 walk (1-4), 36-44 hit, 45-71 bite (1-3), the bite landing at 54.
 */
public class JawLizard extends character.Character {

	public static final int CID = 165;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] {
				ResourceLoader.loadImage("characters/jawlizard/jawlizard 1.tmp"),
				ResourceLoader.loadImage("characters/jawlizard/jawlizard 2.tmp"),
				ResourceLoader.loadImage("characters/jawlizard/jawlizard 3.tmp"),
				ResourceLoader.loadImage("characters/jawlizard/jawlizard 4.tmp"),

				ResourceLoader.loadImage("characters/jawlizard/jawlizard_hit 1.tmp"),

				ResourceLoader.loadImage("characters/jawlizard/jawlizard_attack 1.tmp"),
				ResourceLoader.loadImage("characters/jawlizard/jawlizard_attack 2.tmp"),
				ResourceLoader.loadImage("characters/jawlizard/jawlizard_attack 3.tmp")
		};
	}

	int image = 0;
	int biteCooldown = 30;
	float knockback = 0;

	/**
	 * Walk speed grows with difficulty: 0.7 at difficulty 0, 0.8 at difficulty 2.
	 */
	WalkAI ai = new WalkAI(this, 0.7f + Difficulty.difficulty * 0.05f, 0, 30, 40, 160, 32);

	public JawLizard(int life, GTile bounds) {
		super(life, bounds);
		targetID = 1;
	}

	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
	}

	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// A hit cancels a bite in progress.
		image = 36;
		// The push follows the bullet's horizontal direction, and a bullet with zero velx pushes
		// right.
		if (bp.velx < 0) {
			bounds.velx = -0.4f;
			knockback = -0.4f;
		} else {
			bounds.velx = 0.4f;
			knockback = 0.4f;
		}
		// A bullet with bindex 101 pushes 1.6 times as hard (0.4 becomes 0.64) and adds an effect
		// at the bullet's height.
		if (bp.bindex == 101) {
			bounds.velx *= 1.6f;
			knockback *= 1.6f;
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
		}
		damageOver = 20;
		life -= bp.damage;
	}

	public void paintGL(float x, float y) {
		if (!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 3, bounds.locy - y - 4);
	}

	public void update() {
		super.update();
		if (!inScreen)
			return;
		if (damageOver > 0)
			damageOver--;
		if (knockback != 0) {
			// Knockback only drives the body while it still moves, so a wall that zeroes velx ends
			// the knockback at once.
			if (bounds.velx != 0) {
				bounds.velx = knockback;
				image = 36;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			// At a decay of 0.93 per tick, 0.4 falls below 0.1 after 20 ticks and 0.64 after 26
			// ticks.
			if (GMath.abs(knockback) < 0.1f || bounds.velx == 0)
				bounds.velx = knockback = 0;
		}
		ai.process();
		bounds.update(cs.accy);

		if (biteCooldown > 0)
			biteCooldown--;

		// The bite starts on the ground from walking, when the body moved 4 px forward overlaps
		// the hero.
		HeroCharacter hero = cs.hero;
		if (biteCooldown == 0 && bounds.cdown && image < 36 && GMath.abs(hero.bounds.getCenterY() - bounds.getCenterY()) < 20) {
			boolean toLeft = hero.bounds.getCenterX() < bounds.getCenterX();
			int translate = toLeft ? -4 : 4;
			// The lizard is shifted only for the overlap test and is put back two lines below, so
			// the check never moves it.
			bounds.locx += translate;
			if (bounds.intersectsTile(hero.bounds)) {
				// The cooldown of 60-89 ticks starts with the bite, which itself lasts 27 ticks.
				biteCooldown = 60 + r.nextInt(30);
				image = 45;
				left = toLeft;
			}
			bounds.locx -= translate;
		}

		// While knockback is nonzero the frame stays at 36, the hit frame.
		if (knockback == 0) {
			if (image >= 45) {
				// Holding still during the bite keeps the facing it was given when the bite
				// started.
				bounds.velx = 0;
				image++;
				// The bite lands 9 ticks in, 4 px beyond the side the lizard faces.
				if (image == 54)
					cs.brs.add(new BulletRadius(bounds.locx + (left ? -4 : bounds.width + 4), bounds.getCenterY(), left ? -1 : 1, 0, 0, 95, 1, 144));
				else if (image >= 72)
					image = 0;
			} else if (image >= 36) {
				image++;
				if (image >= 45)
					image = 0;
			} else if (bounds.cdown && bounds.velx != 0) {
				image++;
				if (image >= 36)
					image = 0;
			} else
				image = 0;
			if (bounds.velx < 0)
				left = true;
			else if (bounds.velx > 0)
				left = false;
		}
	}

	/**
	 * True while hit or biting, which holds the walk AI.
	 */
	public boolean waitImage() {
		return image >= 36;
	}

	public int getType() {
		return ENEMY_CH;
	}

	public int getID() {
		return CID;
	}

	/**
	 * CID, life and four bounds ints, 24 bytes. readCharacter reads everything after the CID.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(mlife);
		// Positions are truncated to whole pixels.
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		// Six ints of 4 bytes each.
		return 24;
	}

	public static JawLizard readCharacter(DataInputStream dis) throws Exception {
		return new JawLizard(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
