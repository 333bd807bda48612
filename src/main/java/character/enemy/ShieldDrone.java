/*
 * Runs a flying enemy that follows the hero through FollowAI, pauses in place now and then, and,
 * when level with the hero, either fires an aimed bullet or dashes at it. One counter, image,
 * drives both the animation and the state: image / 9 picks the sprite, with 0-35 idle, 36-53
 * attack and 54-71 hit. For that reason update, applyDamage and waitImage all read or reset it.
 * init must fill cim before any drone is painted, and writeCharacter and readCharacter share the
 * field order CID, life, x, y, width, height.
 */
package character.enemy;

import ai.FollowAI;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ShieldDrone extends character.Character {
	
	public static final int CID = 144;
	
	int image = 0;
	int attackCooldown = 0;
	int wait = 0;
	/**
	 * Ticks of slow movement before the next pause, starting between 360 and 599.
	 */
	int waitCooldown = 60 * 6 + r.nextInt(60 * 4);
	
	public static GTexture[] cim;
	
	public static void init() {
		GTexture[] cimt = new GTexture[8];
		cimt[0] = ResourceLoader.loadImage("characters/shielddrone/shieldrone 1.tmp");
		cimt[1] = ResourceLoader.loadImage("characters/shielddrone/shieldrone 2.tmp");
		cimt[2] = ResourceLoader.loadImage("characters/shielddrone/shieldrone 3.tmp");
		cimt[3] = ResourceLoader.loadImage("characters/shielddrone/shieldrone 4.tmp");
		cimt[4] = ResourceLoader.loadImage("characters/shielddrone/shieldrone_attack 1.tmp");
		cimt[5] = ResourceLoader.loadImage("characters/shielddrone/shieldrone_attack 2.tmp");
		cimt[6] = ResourceLoader.loadImage("characters/shielddrone/shieldrone_hit 1.tmp");
		cim = cimt;
		// Slot 7 repeats the hit sprite so that image values 54-71 (slots 6 and 7) stay inside the
		// array.
		cim[7] = cim[6];
	}
	
	@Override
	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 1);
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		
		SFX.play(17, this);
		
		// 54 starts the hit animation, which update plays through 71 while holding the drone
		// still.
		image = 54;
		if (bp.bindex == 101) {
			cs.effectsa.add(new Effect(
					bounds.locx + r.nextInt(bounds.width),
					bp.locy + r.nextInt(4) - 2,
					3));
		}
		damageOver = 20;
		life -= bp.damage;
	}
	
	public ShieldDrone(int life, GTile bounds) {
		super(life, true, bounds);
		targetID = 1;
	}

	FollowAI ai = new FollowAI(this, Difficulty.FLYING_SPEED * 0.85f, 136);
	
	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) {
			return;
		}
		super.paintGL(x, y);
		
		Texture.yflip = left;
		// damageOver counts down from 20, so the tint strength falls from about 0.67 to 0.
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - (left ? 8 : 4), bounds.locy - y - 8);
	}
	
	@Override
	public void update() {
		super.update();
		
		// Set before the off-screen return, so the AI has the hero as its target even while the
		// drone is not drawn.
		if (ai.target == null) {
			ai.target = cs.hero;
		}
		
		if (!inScreen) {
			return;
		}
		
		if (damageOver > 0) {
			damageOver--;
		}
		
		if (wait > 0) {
			wait--;
		}
		// While a pause lasts, the drone is frozen and only the idle frames cycle; the code below
		// does not run, so no cooldown ticks.
		if (wait > 0) {
			bounds.velx = 0;
			bounds.vely = 0;
			image++;
			if (image >= 36) {
				image = 0;
			}
			return;
		}
		
		
		// If bounds.update stops a dash (velx drops to 1 or below), the attack frames fall back to
		// idle.
		boolean preSpeed = GMath.abs(bounds.velx) > 1;
		bounds.update(0);
		if (preSpeed && !(GMath.abs(bounds.velx) > 1)) {
			image = 0;
		}
		
		ai.process();
		
		// The pause timer counts only while the drone is not dashing; at zero it starts a 100-149
		// tick pause and rearms to 360-599.
		if (waitCooldown > 0 && GMath.abs(bounds.velx) < 1) {
			waitCooldown--;
			if (waitCooldown == 0) {
				wait = 100 + r.nextInt(50);
				waitCooldown = 60 * 6 + r.nextInt(60 * 4);
			}
		}
		
		if (attackCooldown > 0) {
			attackCooldown--;
		}
		
		// An attack needs the hero within 16 px vertically and 160 px horizontally. Three tries in
		// five start the shot animation; the rest dash toward the hero with a cooldown a third
		// longer.
		if (GMath.abs(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY()) < 16 && attackCooldown == 0 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 160) {
			
			if (r.nextInt(5) < 3){
				attackCooldown = Difficulty.SHIELDDRONE_COOLDOWN + r.nextInt(30);
				image = 36;
			}else{
				attackCooldown = Difficulty.SHIELDDRONE_COOLDOWN * 4 / 3 + r.nextInt(30);
				left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
				
				bounds.velx = left ? -Difficulty.SHIELDDRONE_DASH_SPEED : Difficulty.SHIELDDRONE_DASH_SPEED;
				bounds.vely = 0;
			}
			
		}
		if (GMath.abs(bounds.velx) > 1) {
			if (image < 36) {
				image = 36;
			}
			image++;
			if (image >= 54) {
				image = 36;
			}
			// A dash ends once the cooldown drops below 150, or below 240 if the hero is over 160
			// px away, and speed falls back to the AI speed; otherwise a blocked tile 8 px ahead
			// turns the dash around.
			if (attackCooldown < 60 * 2 + 30) {
				bounds.velx = left ? -ai.speed : ai.speed;
				image = 0;
			}else
			if (attackCooldown < 60 * 2 + 60 * 2 && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 160) {
				bounds.velx = left ? -ai.speed : ai.speed;
				image = 0;
			}else
			if (left) {
				if (cs.cmap.aiBlock(bounds.locx - 8, bounds.getCenterY())) {
					left = false;
					bounds.velx = ai.speed;
					image = 0;
				}
			} else {
				if (cs.cmap.aiBlock(bounds.locx + bounds.width + 8, bounds.getCenterY())) {
					left = true;
					bounds.velx = -ai.speed;
					image = 0;
				}
			}
			
		} else {
			if (image >= 54) {
				bounds.velx = 0;
				bounds.vely = 0;
				image++;
				if (image >= 72) {
					image = 0;
				}
			} else if (image >= 36) {
				image++;
				
				// Frame 49 of the 36-53 run fires once, aimed from drone to hero (atan2 of drone
				// minus hero, then negated) with up to 0.125 rad of random spread.
				if (image == 49) {
					float rot = (float)Math.atan2(
							bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),
							bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX());
					rot += r.nextFloat() * 0.25f - 0.125f;
					float nvx = -Difficulty.SHIELDDRONE_BULLET_SPEED * GMath.cos(rot);
					float nvy = -Difficulty.SHIELDDRONE_BULLET_SPEED * GMath.sin(rot);
					cs.bullets.add(new BulletParticleA(bounds.locx + 6, bounds.locy + 6, nvx, nvy, 300, 0, 39, 1));
				} else {
					if (image >= 54) {
						image = 0;
					}
				}
			} else {
				image++;
				if (image >= 36) {
					image = 0;
				}
			}
		}
		// Facing follows the sign of velx; a velx of zero leaves it unchanged.
		if (bounds.velx < 0) {
			left = true;
		} else if (bounds.velx > 0) {
			left = false;
		}
	}
	
	@Override
	public boolean waitImage() {
		// False only while the drone is idle or shooting and not dashing; hit frames or a dash
		// give true.
		return !(image < 54 && !(GMath.abs(bounds.velx) > 1));
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public int getID() {
		return 144;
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
		// Six four-byte ints, as written by writeCharacter.
		return 24;
	}
	
	//Read character data
	public static ShieldDrone readCharacter(DataInputStream dis) throws Exception {
		// Reads the five ints that follow CID, so the stream must already be past the CID.
		return new ShieldDrone(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
