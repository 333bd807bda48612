/*
 * Drives a ground enemy that faces the hero, then either slashes in front of itself or makes a
 * long jump toward the hero. The `image` counter serves as both the animation clock and the state
 * machine, and its ranges select the phase. Each tick, `update` first decays knockback, then may
 * turn toward the hero, then starts an attack once the cooldown reaches zero, and finally advances
 * the current phase. `init0` marks enemies standing on a ledge with no floor on either side; these
 * only do short slashes. `writeCharacter` and `readCharacter` save and restore the spawn
 * parameters.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletRadiusRect;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SideSlasher extends character.Character {
	public static final int CID = 96;
	
	/**
	 * Drawn as `cim[image/9]`: frames 0-2 idle and slash, 3 jump windup, 4 airborne, 5 landing, 6
	 * hit (image 54).
	 */
	public static GTexture[] cim;

	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/sideslasher/sideslasher 1.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher 2.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher 3.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher_jump 1.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher_jump 2.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher_jump 3.tmp"),
				ResourceLoader.loadImage("characters/sideslasher/sideslasher_hit 1.tmp")
		};
	}
	
	/**
	 * Phase counter: 0 idle, 1-26 slash, 27-35 jump windup, 36-44 airborne, 45-53 landing, 54 hit.
	 */
	int image = 0;
	/**
	 * The first attack is allowed after 30-99 ticks.
	 */
	int attackCooldown = 30 + r.nextInt(70);
	/**
	 * Set to 35 after a jump lands, so the enemy keeps its facing for that many ticks before it
	 * may turn toward the hero again.
	 */
	int waitChangeSide = 0;
	/**
	 * Counts every idle, grounded tick on which the cooldown had run out, whether or not an attack
	 * started; while it is zero, a long jump is never chosen.
	 */
	int attackCount = 0;
	
	float knockback = 0;
	
	boolean limited = false;

	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2,2);
	}
	
	/**
	 * Pushes the enemy away from the bullet's direction at 0.4 px/tick, or 0.64 when `bindex` is
	 * 101, and shows the hit frame until `update` ends the knockback.
	 */
	public void applyDamage(BulletParticle bullet){
		super.applyDamage(bullet);
		image = 54;
		if(bullet.velx < 0){
			bounds.velx = -0.4f;
			knockback = -0.4f;
		}else{
			bounds.velx = 0.4f;
			knockback = 0.4f;
		}
		if(bullet.bindex == 101){
			bounds.velx *= 1.6f;
			knockback *= 1.6f;
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bullet.locy + r.nextInt(4)-2, 3));
		}
		damageOver = 20;
		life -= bullet.damage;
	}
	
	public SideSlasher(int life, boolean left, GTile bounds) {
		super(life, bounds);
		this.left = left;
		this.targetID = 1;
	}

	public void init0(){
		// Probes 13 px beyond each side, 4 px below the feet; if neither point is solid the enemy
		// stands on a narrow ledge and is limited to short slashes.
		if(!cs.cmap.containsPoint(bounds.locx-8-5, bounds.locy + bounds.height+4) &&
				!cs.cmap.containsPoint(bounds.locx + bounds.width + 8 + 5, bounds.locy + bounds.height + 4))
			limited = true;
	}
	
	public void paintGL(float x, float y){
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = !left;
		Texture.dOver = ((float)damageOver)/30;
		// The sprite is wider than the 14 px bounds and is shifted 29 px left when flipped, or 5
		// px otherwise.
		Texture.drawTextureF(cim[image/9], bounds.locx - x - (left ? 29 : 5), bounds.locy - y - 4);
	}
	
	public void update(){
		super.update();
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver--;
		// Knockback shrinks by 7% per moving tick: 0.4 drops under 0.1 after 20 ticks. Stopping
		// early against a wall also ends it and returns the enemy to idle.
		if(knockback != 0){
			if(bounds.velx != 0){
				bounds.velx = knockback;
				image = 54;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			if(GMath.abs(knockback) < 0.1f || bounds.velx == 0){
				bounds.velx = knockback = 0;
				image = 0;
			}
			
		}
		if(waitChangeSide > 0)
			waitChangeSide--;
		if(waitChangeSide == 0){
			// Turns only while idle and when the hero is within 64 px vertically.
			if(image == 0){
				if(GMath.abs(((HeroCharacter)cs.hero).bounds.locy - bounds.locy) < 64)
					left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
			}
		}
		if(attackCooldown > 0)
			attackCooldown--;
		if(attackCooldown == 0){
			if(bounds.cdown && image == 0){
				// An attack starts only when the enemy is grounded and idle; the cooldown then
				// waits at zero until both hold.
				if(limited){
					if(GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) < 48 && 
							GMath.abs(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY()) < 16){
						attackCooldown = Difficulty.SIDESLASHER_COOLDOWN1 + r.nextInt(25);
						image = 1;
					}
				}else if(left){
					boolean doShortAttack = true;
					// Widens the bounds temporarily 30 px to the left to test whether the hero is
					// within reach, then restores them before anything else reads them.
					bounds.locx -= 30;
					bounds.width = bounds.width + 24 + 6;
					boolean intersection = bounds.intersectsTile(((HeroCharacter)cs.hero).bounds);
					bounds.width = 14;
					bounds.locx += 30;
					if(intersection){
						boolean longJumpPossible = true;
						// A long jump needs six points, spaced 8 px, ahead of the enemy to each
						// have floor 4 px below the feet and no wall 4 px above them.
						if (attackCount != 0){
							for(int i = 0; i<6; i++)
								if(!cs.cmap.containsPoint(bounds.locx - 4 - i*8, bounds.locy + bounds.height+4) || 
										cs.cmap.containsPoint(bounds.locx - 4 - i*8, bounds.locy + bounds.height-4)){
									longJumpPossible = false;
									break;
								}
						}else
							longJumpPossible = false;
						if(longJumpPossible){
							attackCooldown = Difficulty.SIDESLASHER_COOLDOWN2 + r.nextInt(20);
							doShortAttack = false;
							// Starts the windup at 31, so the launch comes after 5 ticks.
							image = 31;
						}
					}
					if(doShortAttack){
						// The short slash is chosen only if the hero overlaps the bounds shifted
						// 25 px forward.
						bounds.locx -= 25;
						if(limited || bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)){
							attackCooldown = Difficulty.SIDESLASHER_COOLDOWN1 + r.nextInt(20);
							image = 1;
						}
						bounds.locx += 25;
					}
				}else{
					boolean doShortAttack = true;
					bounds.width = bounds.width + 24 + 6;
					boolean intersection = bounds.intersectsTile(((HeroCharacter)cs.hero).bounds);
					bounds.width = 14;
					// Facing right, one draw in five skips the long-jump test and goes straight to
					// the slash check.
					if(intersection && r.nextInt(5) != 1){
						boolean longJumpPossible = true;
						if (attackCount != 0){
							for(int i = 0; i<6; i++)
								if(!cs.cmap.containsPoint(bounds.locx + bounds.width + 4 + i*8, bounds.locy + bounds.height+4) || 
										cs.cmap.containsPoint(bounds.locx + bounds.width + 4 + i*8, bounds.locy + bounds.height-4)){
									longJumpPossible = false;
									break;
								}
						}else
							longJumpPossible = false;
						if(longJumpPossible){
							attackCooldown = Difficulty.SIDESLASHER_COOLDOWN2 + r.nextInt(20);
							doShortAttack = false;
							image = 31;
						}
					}
					if(doShortAttack){
						bounds.locx += 25;
						if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)){
							attackCooldown = Difficulty.SIDESLASHER_COOLDOWN1 + r.nextInt(20);
							image = 1;
						}
						bounds.locx -= 25;
					}
				}
				attackCount++;
			}
		}
		if(knockback == 0){
			if(image >= 36){
				// On landing, the enemy stops and plays frames 45-53; it then idles and holds its
				// facing for 35 ticks. While airborne the counter is held at 36.
				if(bounds.cdown){
					bounds.velx = 0;
					if(image < 45)
						image = 45;
					image++;
					if(image >= 54){
						waitChangeSide = 35;
						image = 0;
					}
				}else
					image = 36;
			}else if(image >= 27){
				image++;
				if(image >= 36){
					bounds.vely = -1;
					// At the end of the windup it launches at 3 px/tick sideways and 1 px/tick
					// upward.
					bounds.locy -= 0.001f;
					bounds.velx = left ? -3 : 3;
				}
			}else if(image > 0){
				image++;
				// The damage hitbox appears 17 ticks into the slash, just in front of the facing
				// side; the counter returns to idle at 27.
				if(image == 18){
					if(left)
						cs.brs.add(new BulletRadiusRect(bounds.locx - 3 - 19, bounds.getCenterY() - 3, -1,0, 0, 1, Difficulty.SIDESLASHER_DAMAGE, 20,6));
					else
						cs.brs.add(new BulletRadiusRect(bounds.locx + bounds.width + 3, bounds.getCenterY() - 3, 1,0, 0, 1, Difficulty.SIDESLASHER_DAMAGE, 20,6));
					SFX.play(14, this);
					SFX.play(15, this);
				}else if(image >= 27)
					image = 0;
			}
		}
		bounds.update(cs.accy);
	}
	
	public boolean knockbackWithHoverDamage(){
		// Contact knockback and the doubled contact damage on higher difficulties apply only while
		// the enemy is in the air.
		return !bounds.cdown;
	}
	
	public int hoverDamageAmount(){
		if(Difficulty.difficulty == 0)
			return 1;
		return bounds.cdown ? 1 : 2;
	}
	
	public int getType() {
		return 3;
	}
	public int getID(){
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception{
		// Writes 25 bytes: five ints for CID, life, x and y, plus one boolean for facing, then
		// width and height; this must match `getBytesForCharacter`.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeBoolean(left);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter(){
		return 25;
	}
	
	public static SideSlasher readCharacter(DataInputStream dis) throws Exception{
		// Java evaluates arguments left to right, so the reads follow the write order that comes
		// after the CID.
		return new SideSlasher(dis.readInt(), dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
