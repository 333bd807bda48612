/*
 * Drives a small walking lizard: a `WalkJumpAI` moves it, and it chooses between a close melee hit
 * and a lobbed bouncing projectile. As in the other enemies, `image` is both the animation clock
 * and the state, and its ranges select idle, walk, jump, ranged and melee phases. Each tick,
 * `update` decays knockback, lets the AI steer, and runs physics. When grounded and not busy, it
 * may start an attack, then advances the phase. Two cooldowns push each other up so that one
 * attack cannot follow the other at once.
 */
package character.enemy;

import ai.WalkJumpAI;

import character.CharacterSystem;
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
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class SmallLizard extends character.Character {
	public static final int CID = 120;
	
	public static GTexture[] cim;

	public static void init(){
		// Drawn as `cim[image/9]`: 0 idle, 1-4 walk, 5 jump, 6-9 ranged attack (54-89), 10-12
		// melee (90-116).
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/lizard_s/slizard 1.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard 2.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard 3.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard 4.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard 5.tmp"),
				
				ResourceLoader.loadImage("characters/lizard_s/slizard_jump 1.tmp"),
				
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack 1.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack 2.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack 3.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack 4.tmp"),
				
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack_2 1.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack_2 2.tmp"),
				ResourceLoader.loadImage("characters/lizard_s/slizard_attack_2 3.tmp")
		};
	}

	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2,2);
	}
	
	/**
	 * The push-back works as in the slasher: 0.4 px/tick, or 0.64 for `bindex` 101. Here the
	 * counter is reset to idle instead of showing a hit frame.
	 */
	public void applyDamage(BulletParticle bullet){
		super.applyDamage(bullet);
		image = 0;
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
	
	WalkJumpAI ai;
	
	int image = 0;
	int attackCooldown = 35;
	int meleeCooldown = 10;
	
	float knockback = 0;
	
	public SmallLizard(int life, GTile bounds) {
		super(life, bounds);
		this.ai = new WalkJumpAI(this, Difficulty.SMALLLIZARD_SPEED, 3.2f, 3, 30, 40, 80, 32,600,4);
		this.targetID = 1;
	}

	public void paintGL(float x, float y){
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = !left;
		Texture.dOver = ((float)damageOver)/30;
		// Attack frames are 4 px wider to the left, so they are shifted to keep the body in place.
		if(image >= 54){
			Texture.drawTextureF(cim[image/9], bounds.locx - x - (7) - 4, bounds.locy - y - 4);
		}else
			Texture.drawTextureF(cim[image/9], bounds.locx - x - (7), bounds.locy - y - 4);
	}
	
	public void update(){
		super.update();
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver--;
		if(knockback != 0){
			if(bounds.velx != 0){
				bounds.velx = knockback;
				image = 0;
				left = knockback > 0;
				// Each moving tick keeps 93% of the knockback, so 0.4 ends after 20 ticks; being
				// blocked by a wall ends it at once.
				knockback *= 0.93f;
			}
			if(GMath.abs(knockback) < 0.1f || bounds.velx == 0)
				bounds.velx = knockback = 0;
		}
		ai.process();
		bounds.update(cs.accy);
		
		if(attackCooldown > 0)
			attackCooldown--;
		if(meleeCooldown > 0)
			meleeCooldown--;
		
		// Attacks are considered only on the ground and outside jump and attack phases, with the
		// hero within 18 px vertically.
		if(bounds.cdown && image < 45){
			if(GMath.abs(((HeroCharacter)cs.hero).bounds.locy - bounds.locy) < 18){
				if(GMath.abs(((HeroCharacter)cs.hero).bounds.locx - bounds.locx) < 32){
					if(meleeCooldown == 0){
						// Probes 4 px forward; a melee hit starts only if the hero overlaps there.
						int translate = left ? -4 : 4;
						bounds.locx += translate;
						if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)){
							// The melee locks itself for 55-74 ticks and keeps the ranged attack
							// at least 12 ticks away.
							meleeCooldown = 55 + r.nextInt(20);
							if(attackCooldown < 12)
								attackCooldown = 12;
							image = 90;
							left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;;
						}
						bounds.locx -= translate;
					}
				}else if(GMath.abs(((HeroCharacter)cs.hero).bounds.locx - bounds.locx) < 160){
					if(attackCooldown == 0){
						if(meleeCooldown < 12)
							meleeCooldown = 12;
						attackCooldown = Difficulty.SMALLLIZARD_COOLDOWN + r.nextInt(30);
						image = 54;
						left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;;
					}
				}
			}
		}
		if(knockback == 0){
			if(image >= 90){
				bounds.velx = 0;
				image++;
				// The melee hitbox spawns 21 ticks in, at image 111, and the phase ends at 117.
				if(image == 111)
					cs.brs.add(new BulletRadius(bounds.locx + (left ? -4 : bounds.width + 4), bounds.getCenterY(), left ? -1 : 1,0, 0, 95, 1, 121));
				else if(image >= 117)
					image = 0;
			}else if(image >= 54){
				bounds.velx = 0;
				image++;
				// The projectile leaves 22 ticks in, at image 76, arcing upward toward the facing
				// side.
				if(image == 76){
					if(left)
						fireProjectile(bounds.locx - 4, bounds.getCenterY(), -1.45f, -1.75f);
					else
						fireProjectile(bounds.locx + bounds.width + 4, bounds.getCenterY(), 1.45f, -1.75f);
				}else if(image >= 90)
					image = 0;
			}else{
				// Walking loops frames 9-44 while moving on the ground; standing shows 0, and any
				// airborne tick shows the jump frame.
				if(bounds.cdown){
					if(bounds.velx != 0){
						if(image < 9)
							image = 9;
						image++;
						if(image >= 45)
							image = 9;
					}else
						image = 0;
				}else
					image = 45;
			}
			if(bounds.velx < 0)
				left = true;
			else if(bounds.velx > 0)
				left = false;
		}
	}
	
	/**
	 * Adds a projectile that lives 210-249 ticks, falls under the level's gravity and bounces off
	 * floors, ceilings and walls until it expires.
	 */
	private void fireProjectile(float locx, float locy, float velx, float vely) {
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 210 + r.nextInt(40), 0, 19, 2){
			int sFrame = 0;
			public void paintGL(float x, float y){
				Texture.drawTextureCenter(Resources.projectileTextures[bindex][sFrame > 0 ? 1 : 0],
						this.locx - x, this.locy - y);
			}
			
			public void update(CharacterSystem cs){
				this.vely += cs.accy;
				this.locx += this.velx;
				this.locy += this.vely;
				if(sFrame > 0)
					sFrame--;
				// A floor bounce reverses the fall speed clamped to 1-3 upward: falling at 0.5
				// rebounds at 1, at 4 rebounds at 3. It also shows the squashed texture for 4
				// ticks.
				if(this.vely > 0 && cs.cmap.containsPoint(this.locx, this.locy + 6)){
					sFrame = 4;
					this.vely = -this.vely;
					if(this.vely > -1)
						this.vely = -1;
					else if(this.vely < -3)
						this.vely = -3;
				}else if(this.vely < 0 && cs.cmap.containsPoint(this.locx, this.locy - 6))
					this.vely = -this.vely;
				// A wall 6 px ahead in the direction of travel reverses the horizontal speed.
				if((cs.cmap.containsPoint(this.locx + 6, this.locy) && this.velx > 0) || 
						(cs.cmap.containsPoint(this.locx - 6, this.locy) && this.velx < 0))
					this.velx = -this.velx;
				life--;
			}
		});
	}

	public boolean waitImage(){
		// Reports true throughout both attack phases.
		if(image >= 54)
			return true;
		return false;
	}
	
	public void jump(float height){
		// Shows the jump frame right away; the vertical motion is left to `bounds.yTarget`.
		image = 45;
		bounds.yTarget(height, cs.accy);
	}
	
	public int getType() {
		return 3;
	}
	public int getID(){
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception{
		// Writes 24 bytes as six ints; facing is not saved, since it is taken again from the
		// velocity.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter(){
		return 24;
	}
	
	public static SmallLizard readCharacter(DataInputStream dis) throws Exception{
		return new SmallLizard(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
