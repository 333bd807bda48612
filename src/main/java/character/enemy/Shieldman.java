/*
 * Runs a grounded shield enemy that faces the hero, blocks most hits and throws spinning shurikens
 * in bursts. The image counter carries the state: 1-26 is a throw that fires at 19, 27-53 is a
 * block reaction, and 54 is a knockback pose held while knockback is nonzero; image / 9 picks the
 * sprite. applyDamage decides between block and hit and sets knockback, which update decays before
 * the throw logic runs. Save and load use the field order CID, life, x, y, width, height.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Shieldman extends character.Character {
	
	public static final int CID = 105;
	
	int image = 0;
	int attackCooldown = 100;
	int attackCount = 0;
	float knockback = 0;
	
	public static GTexture[] cim;
	
	public static void init() {
		GTexture[] cimt = new GTexture[7];
		cimt[0] = ResourceLoader.loadImage("characters/shieldman/shieldman 1.tmp");
		cimt[1] = ResourceLoader.loadImage("characters/shieldman/shieldman 2.tmp");
		cimt[2] = ResourceLoader.loadImage("characters/shieldman/shieldman 3.tmp");
		cimt[3] = ResourceLoader.loadImage("characters/shieldman/shieldman 4.tmp");
		cimt[6] = ResourceLoader.loadImage("characters/shieldman/shieldman_hit 1.tmp");
		cim = cimt;
		// Slots 4 and 5 repeat slot 3, so the whole block range 27-53 shows one sprite; slot 6 is
		// the hit sprite used at image 54.
		cim[4] = cim[3];
		cim[5] = cim[3];
	}
	
	@Override
	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		
		//1 / 3 of hits get through the shield
		if (r.nextInt(3) == 1 || (bp.bindex == 50 ||
				bp.bindex == 101) ||
				(image > 9 && image < 25) ||
				Data.invHas(31)) {
			// Besides the random third, bullet types 50 and 101, hits during throw frames 10-24
			// and Data.invHas(31) also get through. The push follows the bullet's direction.
			knockback = bp.velx < 0 ? -0.4f : 0.4f;
			// The starting speed is 0.4 * 1.6 = 0.64 in the bullet's direction; update then holds
			// velx at knockback while it decays.
			bounds.velx = knockback;
			bounds.velx *= 1.6f;
			knockback *= 1.6f;
			cs.effectsa.add(new Effect(
					bounds.locx + r.nextInt(bounds.width),
					bp.locy + r.nextInt(4) - 2,
					3));
			
			image = 54;
			damageOver = 20;
			life -= bp.damage;
			// A hit that gets through resets the burst and delays the next throw by 100-129 ticks,
			// minus 25 per difficulty level.
			attackCooldown = 100 + r.nextInt(30) - Difficulty.difficulty * 25;
			attackCount = 0;
		}else{
			SFX.play(17, this);
			// 27 starts the block animation, which update runs through 53 before returning to
			// idle.
			image = 27;
		}
	}
	
	public Shieldman(int life, GTile bounds) {
		super(life, bounds);
		left = false;
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) {
			return;
		}
		super.paintGL(x, y);
		
		// yflip is set when facing right, and the x offset of 29 or 5 px matches that flip.
		Texture.yflip = !left;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - (left ? 29 : 5), bounds.locy - y - 4);
	}
	
	@Override
	public void update() {
		super.update();
		if (!inScreen) {
			return;
		}
		
		if (damageOver > 0) {
			damageOver--;
		}
		
		
		// Knockback decays by 0.93 each moving tick, so from 0.64 it drops under 0.1 after about
		// 26 ticks. It ends at once if velx was stopped, and then image returns to idle.
		if (knockback != 0) {
			if (bounds.velx != 0){
				bounds.velx = knockback;
				image = 54;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
				knockback = 0;
				bounds.velx = 0;
				image = 0;
			}
		}
		
		// Facing is reset toward the hero every tick, after the knockback step.
		left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
		if (attackCooldown > 0) {
			attackCooldown--;
		}
		
		// A throw needs zero cooldown, ground contact, idle image 0, and the hero within 128 px
		// horizontally and from 32 px above to 96 px below.
		if (attackCooldown == 0 && bounds.cdown && image == 0 &&
				GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) < 128 &&
				((HeroCharacter)cs.hero).bounds.getCenterY() - bounds.getCenterY() > -32 &&
				((HeroCharacter)cs.hero).bounds.getCenterY() - bounds.getCenterY() < 96) {
			image = 1;
			// Throws come in bursts of three: counts 0 and 1 give SHIELDMAN_COOLDOWN, and count 2
			// gives three times that and resets, so every third throw is followed by the long
			// pause.
			if (attackCount >= 2) {
				attackCooldown = Difficulty.SHIELDMAN_COOLDOWN * 3;
				attackCount = 0;
			} else {
				attackCooldown = Difficulty.SHIELDMAN_COOLDOWN;
				attackCount++;
			}
			
		}
		// Throw and block animations advance only after knockback has ended.
		if (knockback == 0) {
			if (image >= 27) {
				image++;
				if (image >= 54) {
					image = 0;
				}
			} else {
				if (image > 0) {
					image++;
					if (image == 19) {
						if (left) {
							// rot is the angle from hero to throw point; negating cos and sin
							// below points the shuriken at the hero.
							float rot = (float)Math.atan2(
									bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),
									bounds.locx - 3 - ((HeroCharacter)cs.hero).bounds.getCenterX());
							rot += r.nextFloat() * 0.15f - 0.075f;
							// On the left side only, the angle is capped at 0.1 rad after the
							// ±0.075 rad spread is added.
							if (rot > 0.1f) {
								rot = 0.1f;
							}
							float nvx = -Difficulty.SHIELDMAN_SHURIKEN_SPEED * GMath.cos(rot);
							float nvy = -Difficulty.SHIELDMAN_SHURIKEN_SPEED * GMath.sin(rot);
							SFX.play(40, this);
							fireProjectile(bounds.locx - 3, bounds.getCenterY(), nvx, nvy);
						}
						else {
							float rot = (float)Math.atan2(
									bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),
									bounds.locx + bounds.width + 3 - ((HeroCharacter)cs.hero).bounds.getCenterX());
							rot += r.nextFloat() * 0.15f - 0.075f;
							float nvx = -Difficulty.SHIELDMAN_SHURIKEN_SPEED * GMath.cos(rot);
							float nvy = -Difficulty.SHIELDMAN_SHURIKEN_SPEED * GMath.sin(rot);
							SFX.play(40, this);
							fireProjectile(bounds.locx + bounds.width + 3, bounds.getCenterY(), nvx, nvy);
						}
					} else {
						if (image >= 27) {
							image = 0;
						}
					}
				}
			}
		}
		// Movement with cs.accy runs after every state change in each on-screen tick.
		bounds.update(cs.accy);
	}
	
	private void fireProjectile(float locx, float locy, float velx, float vely) {
		// Each shuriken spins 6-9 per update from a random start angle; the last constructor
		// argument grows by one for every two difficulty levels.
		final float rotSpeed = 6 + r.nextFloat() * 3;
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 300, 0, 30, 1 + Difficulty.difficulty / 2) {
			float rot = r.nextFloat() * 6.28f;
			@Override
			public void paintGL(float x, float y) {
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], locx - 4 - x, locy - 4 - y, rot);
			}
			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);
				rot += rotSpeed;
			}
		});
	}
	
	@Override
	public int hoverDamageAmount() {
		// Contact damage is 1 on the ground and 2 while airborne.
		return bounds.cdown ? 1 : 2;
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public int getID() {
		return 105;
	}

	//Save character data
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		//Write character data
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	@Override
	public int getBytesForCharacter() {
		// Six four-byte ints, matching writeCharacter.
		return 24;
	}
	
	//Read character data
	public static Shieldman readCharacter(DataInputStream dis) throws Exception {
		// Expects the stream to be positioned after the CID written by writeCharacter.
		return new Shieldman(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
