/*
 * An enemy that plays a 96-tick firing cycle while the hero is close enough, fires straight
 * bullets on four fixed ticks, and switches to a 12-tick hit animation when damaged. A single
 * image counter both picks the texture in paintGL and times the shots in update, and wait pauses
 * the cycle after each shot. On death it releases one projectile that homes on the hero by a
 * capped turn per update, then drops coins.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Goon extends character.Character {

	public static final int CID = 122;

	public static GTexture[] cim;

	/**
	 * Animation tick: paintGL draws cim[image / 12], so 0-95 cover the eight firing frames and
	 * 96-107 the hit frame at index 8.
	 */
	int image = 0;
	int wait = 0;
	int lastImage = 0;
	int attackCooldown = 35;
	/**
	 * Squared-distance threshold compared with difx² + dify² in update; 5184 is 72 squared. The
	 * value -1 makes the Goon fire at any distance.
	 */
	int range = 5184;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("characters/goon/goon 1.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 2.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 3.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 4.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 5.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 6.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 7.tmp"),
				ResourceLoader.loadImage("characters/goon/goon 8.tmp"),
				ResourceLoader.loadImage("characters/goon/goon_hit 1.tmp") };
	}

	@Override
	public void die() {
		super.die();
		// The projectile starts at the centre offset randomly by up to ±4 on each axis; two coins
		// follow slightly above centre.
		spawnHomingMinion(
				(bounds.getCenterX() + (r.nextFloat() * 8.0f) - 4.0f),
				bounds.getCenterY() + (r.nextFloat() * 8.0f) - 4.0f);
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2.0f, 2);
	}

	private void spawnHomingMinion(float locx, float locy) {
		// Angle from the hero to this Goon plus up to ±0.075 rad of jitter; velocity uses the
		// negated cosine and sine, so this heading moves the projectile toward the hero.
		final float rot = (float) Math.atan2(
				bounds.getCenterY()
						- ((HeroCharacter) cs.hero).bounds.getCenterY(),
				bounds.getCenterX()
						- ((HeroCharacter) cs.hero).bounds.getCenterX())
				+ (r.nextFloat() * 0.15f) - 0.075f;
		cs.bullets.add(new BulletParticleA(locx, locy, 0, 0, 420, 0, 63, 4) {

			final static float const2Degrees = 0.0349066f;
			float nvar;
			{
				nvar = rot;
			}

			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);

				float angle2 = (float) Math.atan2(this.locy
						- ((HeroCharacter) cs.hero).bounds.getCenterY(),
						this.locx
								- ((HeroCharacter) cs.hero).bounds
										.getCenterX());

				// Turn by at most const2Degrees per update: with nvar 0 and a target of 0.5, dif
				// is 0.5 and angle2 becomes 0.0349. Smaller differences are taken in full.
				float dif = getDif(angle2, nvar);
				if (dif > 0) {
					if (dif >= const2Degrees) {
						angle2 = nvar + const2Degrees;
					}
				} else if (dif <= -const2Degrees) {
					angle2 = nvar - const2Degrees;
				}

				// Speed grows by 0.1 per difficulty level, for example 1.2 at difficulty 2.
				velx = -(1.0f + Difficulty.difficulty * 0.1f) * GMath.cos(angle2);
				vely = -(1.0f + Difficulty.difficulty * 0.1f) * GMath.sin(angle2);
				// Wrap the heading back into [-π, π] so getDif always compares angles in the same
				// range.
				nvar = (float)Math.atan2(Math.sin(angle2), Math.cos(angle2));

				// A bullet with targetID 1 that comes within 9 units (81 squared) sets both its
				// own life and this projectile's life to 0.
				for (int i = 0; i < cs.bullets.size(); i++) {
					if (cs.bullets.get(i).targetID == 1) {
						BulletParticle bp = cs.bullets.get(i);
						final float difx = bp.locx - this.locx;
						final float dify = bp.locy - this.locy;

						if (difx * difx + dify * dify < 81) {
							this.life = 0;
							bp.life = 0;
						}
					}
				}
			}

			@Override
			public boolean eol(CollisionMap cmap) {
				if (life <= 0) {
					return true;
				}
				return false;
			}

			@Override
			public boolean inCharacter(character.Character c) {
				if (c.getID() == 0) {
					if (c.bounds.containsParticle(this)) {
						return true;
					}
				}
				return false;
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				cs.effectsa.add(new Effect(this.locx, this.locy, 0, 0));
			}
		});
	}

	/**
	 * Signed difference taking the shorter way round the circle: for angle2 3.0 and preAngle -3.0,
	 * the raw 6.0 loses to 3.0 - (-3.0 + 2π) ≈ -0.283.
	 */
	private static float getDif(float angle2, float preAngle) {
		float dif1 = (angle2 - preAngle);
		float dif2 = (angle2 + GMath.toRadians(360) - preAngle);
		float dif3 = (angle2 - (preAngle + GMath.toRadians(360)));
		if (GMath.abs(dif2) < GMath.abs(dif1)) {
			dif1 = dif2;
		}
		if (GMath.abs(dif3) < GMath.abs(dif1)) {
			dif1 = dif3;
		}
		return dif1;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);

		// This branch changes range only while it still holds 5184, so the first hit fixes it.
		// Difficulty 2 removes the distance check; difficulty 1 quadruples the squared range,
		// which doubles the distance to 144.
		if (range == 5184) {
			if (Difficulty.difficulty == 2) {
				range = -1;
			} else if (Difficulty.difficulty == 1) {
				range = 5184 * 4;
			}
		}

		wait = 0;
		// The firing tick is saved only outside the hit animation, so a second hit cannot make the
		// cycle resume at a hit tick.
		if (image < 96) {
			lastImage = image;
		}
		image = 96;

		if (bp.bindex == 101) {
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),
					bp.locy + r.nextInt(4) - 2.0f, 3));
		}

		damageOver = 20;
		life -= bp.damage;
	}

	public Goon(int life, GTile bounds) {
		super(life, bounds);
		left = false;
		targetID = 1;
	}

	public void paintGL(float x, float y) {
		if (!inScreen) {
			return;
		}
		super.paintGL(x, y);
		Texture.dOver = damageOver / 30.0f;
		Texture.drawTextureF(cim[image / 12], bounds.locx - x - 2,
				bounds.locy - y - 4);
	}

	public void update() {
		super.update();
		if (!inScreen) {
			return;
		}
		if (damageOver > 0) {
			damageOver--;
		}
		if (attackCooldown > 0) {
			attackCooldown--;
		}

		if (wait > 0) {
			wait--;
		}

		// Sound 71 plays once per 12-tick frame, on the tick after the frame starts, including
		// during hit frames.
		if (image % 12 == 1) {
			SFX.play(71, this);
		}

		if (image >= 96) {
			image++;
			if (image >= 108) {
				image = lastImage;
			}
		} else if (wait == 0) {

			boolean shoot = false;
			if (range == -1) {
				shoot = true;
			} else {

				final float difx = bounds.getCenterX()
						- ((HeroCharacter) cs.hero).bounds.getCenterX();
				final float dify = bounds.getCenterY()
						- ((HeroCharacter) cs.hero).bounds.getCenterY();

				if (difx * difx + dify * dify < range) {
					shoot = true;
				}
			}

			if (shoot) {
				image++;

				// Shots come on ticks 20, 44, 68 and 92: upward, leftward from the left edge,
				// upward, and rightward from the right edge. Each shot sets wait, which pauses the
				// cycle.
				if (image == 20) {
					cs.bullets.add(new BulletParticleA(bounds.getCenterX(),
							bounds.getCenterY() + 1.0f, 0.0f, -3.2f, 300, 0,
							37, 2));
					wait = Difficulty.GOON_SHOOT_WAIT;
				} else if (image == 44) {
					cs.bullets.add(new BulletParticleA(bounds.locx + 4,
							bounds.getCenterY() + 1.0f, -3.2f, 0.0f, 300, 0,
							37, 2));
					wait = Difficulty.GOON_SHOOT_WAIT;
				} else if (image == 68) {
					cs.bullets.add(new BulletParticleA(bounds.getCenterX(),
							bounds.getCenterY() + 1.0f, 0.0f, -3.2f, 300, 0,
							37, 2));
					wait = Difficulty.GOON_SHOOT_WAIT;
				} else if (image == 92) {
					cs.bullets.add(new BulletParticleA(bounds.locx
							+ bounds.width - 4, bounds.getCenterY() + 1.0f,
							3.2f, 0.0f, 300, 0, 37, 2));
					wait = Difficulty.GOON_SHOOT_WAIT;
				}

				// Wrapping here means tick 96 is never read as the hit animation.
				if (image >= 96) {
					image = 0;
				}
			}
		}
	}

	public int getType() {
		return 3;
	}

	public int getID() {
		return Goon.CID;
	}

	/**
	 * Six ints, 24 bytes, matching getBytesForCharacter. readCharacter does not read the CID, so
	 * the stream must already be past it.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(Goon.CID);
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

	/**
	 * Java evaluates arguments left to right, so life and the four GTile values are read in the
	 * order writeCharacter wrote them.
	 */
	public static Goon readCharacter(DataInputStream dis) throws Exception {
		return new Goon(
				dis.readInt(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis
						.readInt()));
	}
}
