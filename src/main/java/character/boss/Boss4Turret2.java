/*
 * Runs a boss turret that stays idle on its closed frame until the static `started` flag is set.
 * It then acts according to the static `mode`: in mode 0 it opens and fires bursts of small aimed
 * bullets, in mode 1 it cycles an animation that launches one slow homing projectile per cycle,
 * and in mode 2 it closes again. Because `mode` and `started` are static, every instance follows
 * the same phase, and Boss4Turret3 reads both flags to stay quiet while these turrets fire. The
 * sprite frame is always `image/9`, and `applyDamage` and `paintGL` share the `damageOver` flash
 * counter that `update` counts down.
 */
package character.boss;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Boss4Turret2 extends character.Character {
	public static final int CID = 117;	
	/**
	 * Seven frames, so an `image` value from 0 to 62 maps to indices 0 to 6.
	 */
	public static GTexture[] cim;

	public static int mode = 0;
	public static boolean started = false;

	/**
	 * `image` is a tick counter whose sprite index is `image/9`; `targetImage` is the value mode 1
	 * steps `image` toward, one tick at a time.
	 */
	int image = 0,targetImage = 0;
	int attackCooldown = 0;
	/**
	 * Bullets fired so far in the current mode 0 burst.
	 */
	int shots = 0;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 1.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 3.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 4.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 5.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 6.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 turret2 7.tmp"),
		};
	}

	public Boss4Turret2(int life,final GTile bounds) {
		super(life,bounds);
		targetID = 1;
	}

	@Override
	public void die() {
		// Five effects land at random points inside the bounds, since `nextFloat` is in [0,1).
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,4));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,4,-7));

		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,5,-2));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,5,-5));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,5,-9));
		
		SFX.play(76,this);
		PlayPanel.radius += 4.5f;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x,y);
		// `applyDamage` sets `damageOver` to 20, so the flash starts at 20/30 ≈ 0.67 and fades as
		// `update` counts it down.
		Texture.dOver = damageOver/30f;
		Texture.yflip = false;
		// The sprite is drawn 4 px up and to the left of the bounds origin.
		Texture.drawTextureF(cim[image/9],bounds.locx-x-4,bounds.locy-y-4);
	}

	@Override
	public void update() {
		super.update();

		// Before the start, the timers are also left untouched, so the flash and cooldown stay
		// frozen.
		if(!started) {
			image = 0;
			return;
		}

		if(damageOver > 0)
			damageOver--;
		if(attackCooldown > 0)
			attackCooldown--;
		
		if(mode == 0) {
			// While opening (27 ticks, frames 0 to 2), the cooldown is re-armed every tick, so the
			// first shot comes 80 or 85 ticks after the turret is fully open; turrets left of x =
			// 256 fire 5 ticks earlier.
			if(image < 27) {
				attackCooldown = bounds.locx < 256 ? 80 : 85;
				image++;
			}
			if(attackCooldown == 0) {
				// The atan2 of turret minus hero points from the hero to the turret, so the
				// negated cos/sin below aim back at the hero, with ±0.075 rad of jitter.
				float rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat()*0.15f - 0.075f;
				// Example: at difficulty 2 the speed is 2.4 + 0.3 = 2.7.
				float speed = 2.4f + Difficulty.difficulty*0.15f;
				final float nvx = -speed*GMath.cos(rot), nvy = -speed*GMath.sin(rot);
				cs.bullets.add(new BulletParticle(bounds.getCenterX(),bounds.getCenterY(),nvx,nvy,200,0,24,1) {
					int trailCount = 0;
					@Override
					public void update(CharacterSystem cs) {
						super.update(cs);
						// On the tick where the counter equals 3 there is a 1 in 10 chance of a
						// small trail effect; once the counter reaches 6 a larger effect is added
						// and the counter restarts, giving one every six updates after the first.
						if(trailCount == 3 && r.nextInt(10) == 1) {
							cs.effectsp.add(new Effect(this.locx+r.nextFloat()*4-2,this.locy+r.nextFloat()*4-2,2));
						}
						if(trailCount >= 6) {
							cs.effectsp.add(new Effect(this.locx+r.nextFloat()*4-2,this.locy+r.nextFloat()*4-2,14));
							trailCount = 0;
						}
						trailCount++;
					}
					@Override
					public boolean eol(CollisionMap cmap) {
						if(life <= 0) {
							return true;
						}
						return false;
					}
					@Override
					public void collision(GParticleList<Effect> beffects) {}
				});
				shots++;
				// Example: at difficulty 0 the shots go 1 to 5, and 5 > 4 ends the burst, so five
				// shots are fired 7 ticks apart and followed by a 140 tick pause.
				if(shots > 4 + Difficulty.difficulty) {
					shots = 0;
					attackCooldown = 140;
				}
				else {
					attackCooldown = 7;
				}
			}
		}
		else if(mode == 1) {
			// A new cycle starts only when fully closed and idle; the 360 tick cooldown runs from
			// the cycle start, so it also covers the animation.
			if(attackCooldown == 0 && image == 0 && targetImage == 0) {
				attackCooldown = 360;
				targetImage = 54;
			}
			// Frame 49 is reached only while counting up to 54, because the way down starts at 32,
			// so each cycle fires exactly once.
			if(image == 49) {
				fireProjectile(bounds.getCenterX(),bounds.getCenterY());
			}
			if(image < targetImage) {
				image++;
			}
			else if(image > targetImage) {
				image--;
			}
			else if(image == 54) {
				image = 32;
				targetImage = 0;
			}
		}
		else if(mode == 2) {
			if(image > 0) {
				image--;
			}
		}
	}

	private void fireProjectile(float locx, float locy) {
		// The initial heading uses the same hero-to-turret convention as mode 0, with the same
		// jitter.
		final float rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat()*0.15f - 0.075f;
		cs.bullets.add(new BulletParticle(locx,locy,0,0,270+Difficulty.difficulty*35,0,32,Difficulty.difficulty == 0 ? 2 : 3) {
			static final float const2Degrees = 0.0349066f;
			// `nvar` is the current heading in radians; the velocity is its negated cos/sin.
			float nvar = rot;
			int smokeCount = 0;
			// Set when the projectile touches the hero, so that `collision` skips the area blast.
			boolean inHero = false;

			@Override
			public void paintGL(float x, float y) {
				// A 180° offset is added because the actual movement is opposite to `nvar`.
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0],locx-8-x,locy-8-y,GMath.toDegrees(nvar) + 180);
			}

			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);

				float angle2 = (float)Math.atan2(locy - ((HeroCharacter)cs.hero).bounds.getCenterY(),locx - ((HeroCharacter)cs.hero).bounds.getCenterX());
				float dif = getDif(angle2,nvar);
			
				// limit the turn rate towards the hero to two degrees per update
				if(dif > 0) {
					if(dif >= const2Degrees) {
						angle2 = nvar + const2Degrees;
					}
				}
				else {
					if(dif <= -const2Degrees) {
						angle2 = nvar - const2Degrees;
					}
				}
				float speed = 0.95f + Difficulty.difficulty*0.1f;
				velx = -speed*GMath.cos(angle2);
				vely = -speed*GMath.sin(angle2);
				// Re-wraps the heading into (-π, π] after the ±2° step, so `getDif` always
				// compares angles in the same range.
				nvar = (float)Math.atan2(Math.sin(angle2), Math.cos(angle2));

				smokeCount++;
				// One smoke effect is added every 17 updates.
				if(smokeCount > 16) {
					cs.effectsa.add(new Effect(locx,locy,2,-5));
					smokeCount = 0;
				}
				// Any bullet with targetID 1 that comes within 9 px (81 = 9²) destroys both itself
				// and this projectile, so the projectile can be shot down.
				for(int i=0;i<cs.bullets.size();i++) {
					if(cs.bullets.get(i).targetID == 1) {
						BulletParticle bp = cs.bullets.get(i);
						float difx = bp.locx - locx;
						float dify = bp.locy - locy;
						if(difx*difx + dify*dify < 81) {
							life = 0;
							bp.life = 0;
						}
					}
				}
			}

			@Override
			public boolean eol(CollisionMap cmap) {
				if(life <= 0) {
					return true;
				}
				return false;
			}

			@Override
			public boolean inCharacter(character.Character c) {
				// Only characters whose ID is 0 count as a hit.
				boolean ret = c.getID() == 0 && c.bounds.containsParticle(this);
				if(ret) {
					inHero = true;
				}
				return ret;
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				// On a miss, a BulletRadius is spawned and any bindex-32 bullets within 10 px (100
				// = 10²) are cleared as well.
				if(!inHero) {
					cs.brs.add(new BulletRadius(locx,locy,0,97,1,36));
					for(int i=0;i<cs.bullets.size();i++) {
						if(cs.bullets.get(i).bindex == 32) {
							BulletParticle bp = cs.bullets.get(i);
							float difx = bp.locx - locx;
							float dify = bp.locy - locy;
							if(difx*difx + dify*dify < 100) {
								bp.life = 0;
							}
						}
					}
				}
				// These effects and the radius bump happen whether or not the hero was hit.
				cs.effectsa.add(new Effect(this.locx,this.locy,4));
				cs.effectsa.add(new Effect(this.locx-5+r.nextInt(10),this.locy-5+r.nextInt(10),5));
				cs.effectsa.add(new Effect(this.locx-5+r.nextInt(10),this.locy-5+r.nextInt(10),5));
				PlayPanel.radius += 4;
			}

		});
	}

	// smallest signed difference between two angles, accounting for wrap-around
	private static float getDif(float angle2, float preAngle) {
		// Three candidates are tried: the raw difference and the difference with a 2π shift on
		// either side. Example: angle2 = 3.0 and preAngle = -3.0 give 6.0, 12.28 and -0.28, so the
		// result is -0.28, the short way across ±π.
		float dif1 = angle2 - preAngle;
		float dif2 = angle2+GMath.toRadians(360) - preAngle;
		float dif3 = angle2 - (preAngle+GMath.toRadians(360));
		if(GMath.abs(dif2) < GMath.abs(dif1)) {
			dif1 = dif2;
		}
		if(GMath.abs(dif3) < GMath.abs(dif1)) {
			dif1 = dif3;
		}
		return dif1;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		// Hits before the start have no effect at all, not even the flash.
		if(!started)
			return;
		super.applyDamage(bp);
		// Hits with bindex 101 add an extra effect at the bullet's height.
		if(bp.bindex == 101) {
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),bp.locy + r.nextInt(4)-2,3));
		}
		damageOver = 20;
		// `life` is reduced here by the bullet's damage, after the call to `super`.
		life -= bp.damage;
	}

	@Override
	public boolean dealsHoverDamage() {
		// The turret only deals contact damage once it has started.
		return started;
	}
	@Override
	public int getType() {
		return 4;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {}

	@Override
	public int getBytesForCharacter() {
		return 0;
	}

}
