/*
 * A walking, jumping enemy driven by a WalkJumpAI. It slides back when hit, makes a close-range
 * melee attack that spawns a BulletRadius, and the player can capture it while holding inventory
 * item 4. The image counter encodes its state and picks the texture as image / 9: 0-8 idle, 9-17
 * crouch before a jump, 18-26 airborne, 27-62 walking, 63-71 hit, 72-98 attacking. update applies
 * knockback, runs the AI, moves the bounds, and then advances whichever state image is in.
 */
package character.enemy;

import ai.WalkJumpAI;

import audio.SFX;

import character.HeroCharacter;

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

public class Greenbug extends character.Character {

	public static final int CID = 2;

	public static GTexture[] cim;

	int image = 0;
	int attackCooldown = 0;
	float jumpHeight;
	float knockback = 0.0f;
	public boolean captured = false;
	WalkJumpAI ai = new WalkJumpAI(this, Difficulty.GREENBUG_SPEED, 2.5f, 2,
			20, 60, 200, 80, 900, 6);

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("characters/greenbug/greenbug2_walk 1.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_jump 1.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_jump 2.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_walk 1.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_walk 2.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_walk 3.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_walk 4.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_hit 1.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_attack 1.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_attack 2.tmp"),
				ResourceLoader.loadImage("characters/greenbug/greenbug2_attack 3.tmp") };
	}

	@Override
	public void die() {
		// A captured bug skips the base death handling and drops no coins.
		if (!captured) {
			super.die();
			spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2.0f, 1);
		}
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		SFX.play(10, this);

		image = 63;
		// Knockback pushes in the bullet's direction of travel. A bindex 101 hit pushes 1.6 times
		// harder, 0.96 instead of 0.6.
		if (bp.velx < 0) {
			bounds.velx = -0.6f;
			knockback = -0.6f;
		} else {
			bounds.velx = 0.6f;
			knockback = 0.6f;
		}

		if (bp.bindex == 101) {
			bounds.velx *= 1.6f;
			knockback *= 1.6f;
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),
					bp.locy + r.nextInt(4) - 2.0f, 3));
		}
		damageOver = 20;
		life -= bp.damage;
	}

	public Greenbug(int life, GTile bounds) {
		super(life, bounds);
		targetID = 1;
	}

	public void paintGL(float x, float y) {
		if (!inScreen) {
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30.0f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 3,
				bounds.locy - y - 6);
	}

	public void update() {
		super.update();
		if (!inScreen) {
			return;
		}

		if (damageOver > 0) {
			damageOver--;
		}

		// While the bug is moving, velx is forced to the decaying knockback and the bug faces
		// against the push. From 0.6 the knockback drops below 0.1 after about 25 updates (0.6 ×
		// 0.93^25 ≈ 0.098), which ends the slide, as does velx reaching 0.
		if (knockback != 0) {
			if (bounds.velx != 0) {
				bounds.velx = knockback;
				image = 63;
				left = knockback > 0 ? true : false;
				knockback *= 0.93f;
			}
			if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
				knockback = 0f;
				bounds.velx = 0;
			}
		}
		ai.process();
		bounds.update(cs.accy);

		if (attackCooldown > 0) {
			attackCooldown--;
		}

		// attack?
		if (attackCooldown == 0
				&& bounds.cdown
				&& image < 63
				&& GMath.abs(bounds.locx
						- ((HeroCharacter) cs.hero).bounds.locx) < 17
				&& GMath.abs(bounds.locx
						- ((HeroCharacter) cs.hero).bounds.locx) > 9
				&& GMath.abs(bounds.locy
						- ((HeroCharacter) cs.hero).bounds.locy) < 24) {
			// An attack needs the bug on the ground and not in the hit or attack state, with the
			// hero more than 9 and less than 17 units away horizontally and less than 24
			// vertically. The next attack then waits 90-119 updates.
			attackCooldown = 90 + r.nextInt(30);
			image = 72;
			left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
		}

		// Other states advance only after the knockback slide has ended.
		if (knockback == 0) {
			if (image >= 72) {
				bounds.velx = 0;
				image++;
				// After 27 attack ticks (72-98), a BulletRadius is released 4 units beyond the
				// side the bug is facing.
				if (image >= 99) {
					cs.brs.add(new BulletRadius(bounds.locx
							+ (left ? -4 : bounds.width + 4), bounds
							.getCenterY(), left ? -1 : 1, 0, 0, 95, 1, 3 * 48));
					image = 0;
				}
			} else if (image >= 9 && image < 18) { // jump
				image++;
				// The rise uses the height stored by jump and starts only when the crouch ends.
				if (image >= 18) {
					bounds.yTarget(jumpHeight, cs.accy);
				}
			} else if (bounds.cdown) {
				// Standing still resets to idle; moving loops through ticks 27-62.
				if (bounds.velx == 0) {
					image = 0;
				} else {
					if (image < 27) {
						image = 27;
					}
					image++;
					if (image >= 63) {
						image = 27;
					}
				}
			} else {
				image = 18;
			}

			if (bounds.velx < 0) {
				left = true;
			} else if (bounds.velx > 0) {
				left = false;
			}
		}
		// Footstep sound on two ticks of the walk loop.
		if (image == 36 || image == 54) {
			SFX.play(19, this);
		}
	}

	@Override
	public void playerIntersection() {
		// Holding item 4 captures the bug: item 7 is added, captured is set and life becomes 0, so
		// die skips the coins.
		if (Data.invHas(4)) {
			cs.effectsa.add(new Effect(bounds.getCenterX(),
					bounds.getCenterY(), 39));
			Data.invAdd(7);
			captured = true;

			life = 0;
		}
	}

	@Override
	public void jump(float height) {
		// jump
		if (bounds.cdown) {
			// Jumping is ignored while airborne; this only starts the crouch.
			image = 9;
			jumpHeight = height;
		}
	}

	@Override
	public boolean waitImage() {
		// True during the crouch, hit and attack states.
		if ((image >= 9 && image < 18) || image >= 63) {
			return true;
		}
		return false;
	}

	public int getType() {
		return 3;
	}

	public int getID() {
		return Greenbug.CID;
	}

	/**
	 * Same 24-byte layout as getBytesForCharacter, beginning with the CID.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(Greenbug.CID);
		fos.writeInt(mlife);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 24;
	}

	public static Greenbug readCharacter(DataInputStream dis) throws Exception {
		return new Greenbug(
				dis.readInt(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis
						.readInt()));
	}
}
