/*
 * Implements a stationary enemy that spits when the hero comes within 72 px. It lobs a
 * gravity-driven bullet upward with a random sideways speed and pauses longer after each burst.
 * update does nothing while off screen. A hit in applyDamage moves image into the hit range, which
 * suspends the attack logic until the hit animation ends.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Spitup extends character.Character {
	
	public static final int CID = 49;
	
	public static GTexture[] cim;
	
	public static void init() {
		
		cim = new GTexture[4];
		cim[0] = ResourceLoader.loadImage("characters/groundspitter/groundspitter 1.png");
		cim[1] = ResourceLoader.loadImage("characters/groundspitter/groundspitter 2.png");
		cim[2] = ResourceLoader.loadImage("characters/groundspitter/groundspitter 3.png");
		cim[3] = ResourceLoader.loadImage("characters/groundspitter/groundspitter_hit 1.png");
		
	}
	
	int image = 0;
	int cooldown = 0;
	int consAttacks = 0;
	
	public Spitup(int life, GTile bounds) {
		
		super(life, bounds);
		
		targetID = 1;
		
	}
	
	public void die() {
		
		super.die();
		
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
		
	}
	
	public void paintGL(float cx, float cy) {
		
		if (!inScreen) return;
		
		Texture.yflip = false;
		Texture.dOver = damageOver / 30f;
		// Clamping to 3 makes every hit value from 27 to 44 show the single hit frame.
		Texture.drawTextureF(cim[Math.min(image / 9, 3)], bounds.locx - cx - 3, bounds.locy - cy - 4);
		
	}
	
	public void applyDamage(BulletParticle bp) {
		
		super.applyDamage(bp);
		
		image = 9 * 3;
		
		damageOver = 20;
		life -= bp.damage;
		
	}
	
	public void update() {
		
		super.update();
		
		if (!inScreen) return;
		
		if (damageOver > 0) damageOver--;
		
		// hit animation
		if (image >= 9 * 3) {
			image++;
			if (image >= 9 * 5) {
				image = 0;
			}
		}else {
			// The cooldown does not run during the hit animation.
			if (cooldown > 0) cooldown--;
			else {
				float dx = bounds.locx - ((HeroCharacter)cs.hero).bounds.locx;
				float dy = bounds.locy - ((HeroCharacter)cs.hero).bounds.locy;
				// Distance is measured between the top-left corners of the two bounds.
				if (dx * dx + dy * dy < 72f * 72f) {
					// Integer division lengthens bursts on higher difficulty: at difficulty 0 the
					// third shot takes the triple cooldown, and at difficulty 2 the fourth does.
					// The shot that triggers the long pause still fires.
					if (consAttacks >= 2 + Difficulty.difficulty / 2) {
						cooldown = Difficulty.SPITUP_COOLDOWN * 3;
						consAttacks = 0;
					}else {
						cooldown = Difficulty.SPITUP_COOLDOWN;
						consAttacks++;
					}
					image = 1;
				}
			}
			if (image > 0) {
				image++;
				// Fires on tick 21 of the 27-tick animation, during frame 2. The sideways speed is
				// uniform between minus and plus half of SPITUP_RANGE.
				if (image == 21) {
					SFX.play(31, this);
					addSpitupBullet(bounds.getCenterX(), bounds.locy, Difficulty.SPITUP_RANGE * (r.nextFloat() * 1f - 0.5f), -2.5f);
				}
				else if (image >= 9 * 3) {
					image = 0;
				}
			}
		}
		
	}
	
	public void addSpitupBullet(float locx, float locy, float velx, float vely) {
		
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 200, 0, 14, 1) {
			
			// Adds the system's acceleration before moving, then counts down the 200-tick life
			// passed above.
			public void update(CharacterSystem cs) {
				
				this.velx += cs.accx;
				this.vely += cs.accy;
				this.locx += this.velx;
				this.locy += this.vely;
				
				life--;
				
			}
			
		});
		
	}
	
	public int getID() {
		
		return CID;
		
	}
	
	public int getType() {
		
		return 3;
		
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
		
	}
	
	public int getBytesForCharacter() {
		
		return 24;
		
	}
	
	public static Spitup readCharacter(DataInputStream dis) throws Exception {
		
		return new Spitup(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
		
	}
	
}
