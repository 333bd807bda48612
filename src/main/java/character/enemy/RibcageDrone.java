/*
 * A flying drone patrols sideways with a wavy bob and turns back at blocked cells. When the hero
 * comes within 112 px horizontally, it may start a volley of aimed projectiles. The image counter
 * doubles as the state: 0 to 17 loops the idle frames, 18 to 44 is the wind-up, and reaching 45
 * fires one shot. Nothing moves or counts down while off screen. The audio player is updated every
 * frame and stopped on death, which also drops three coins.
 */
package character.enemy;

import audio.GAudioPlayer;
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

public class RibcageDrone extends character.Character {
	public static final int CID = 206;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/ribcagedrone/ribcagedrone 1.tmp"),
			ResourceLoader.loadImage("characters/ribcagedrone/ribcagedrone 2.tmp"),
			ResourceLoader.loadImage("characters/ribcagedrone/ribcagedrone 3.tmp"),
			ResourceLoader.loadImage("characters/ribcagedrone/ribcagedrone 4.tmp"),
			ResourceLoader.loadImage("characters/ribcagedrone/ribcagedrone 5.tmp")
		};
	}
	
	int image = 0, shootWait = 0, shots = 0, verticalMove = 0;
	float targetVelx, speed;
	float nvar;
	
	public RibcageDrone(int life, GTile bounds) {
		super(life, bounds);
		// Slightly randomized per drone, between 0.8 times FLYING_SPEED and that plus 0.05.
		this.speed = Difficulty.FLYING_SPEED * 0.8f + r.nextFloat() * 0.05f;
		targetVelx = r.nextBoolean() ? 0.65f : -0.65f;
		// Random starting phase in roughly 0 to 2π, so drones placed together do not bob in step.
		nvar = r.nextFloat() * 6.28f;
		targetID = 1;
	}
	
	final GAudioPlayer player = new GAudioPlayer(this, 64);
	
	public void die() {
		super.die();
		player.stop();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 3);
	}
	
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		SFX.play(17, this);
		if(bp.bindex == 101 || bp.bindex == 102) cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
		damageOver = 20;
		// Unlike the dragons, the drone loses the bullet's full damage value.
		life -= bp.damage;
	}
	
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		super.paintGL(x, y);
		// Flip is the inverse of left, unlike RedDragon.
		Texture.yflip = !left;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 3, bounds.locy - y - 8);
	}

	public void update() {
		super.update();
		if(!inScreen) return;
		if(damageOver > 0) damageOver -= 1;
		// Target velocity and x before this frame's movement; the wall logic below compares
		// against them to tell that the drone did not move.
		float vx = targetVelx;
		float lx = bounds.locx;
		if(image < 45) {
			nvar += 0.035f;
			// Removing the previous sine term and adding the new one shifts locy by the
			// difference, so the bob follows 7.5 * sin(nvar) around a drifting base without
			// storing that base.
			bounds.locy -= GMath.sin(nvar - 0.07f) * 7.5f;
			bounds.locy += GMath.sin(nvar) * 7.5f;
			// Base drift is +0.2 per frame for 160 frames, then -0.2 for 160 frames, 32 px each
			// way, so it cancels over each cycle.
			if(verticalMove < 160) {
				bounds.locy += 0.2f;
			} else if(verticalMove < 320) {
				bounds.locy -= 0.2f;
			} else {
				verticalMove = 0;
				bounds.locy += 0.2f;
			}
			verticalMove++;
			bounds.update(0);
		}
		if(shootWait > 0) {
			shootWait--;
		} else {
			if(GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 112) {
				// A one-in-five chance per eligible frame; the volley blocks new volleys for 240
				// frames, turns toward the hero and jumps to the wind-up at image 18.
				if(r.nextInt(5) == 1 && shootWait == 0) {
					shootWait = 240;
					shots = 6 + Difficulty.difficulty + r.nextInt(3);
					image = 18;
					if(bounds.locx < ((HeroCharacter)cs.hero).bounds.locx) left = false;
					else if(bounds.locx > ((HeroCharacter)cs.hero).bounds.locx) left = true;
					targetVelx = left ? -speed : speed;
				}
			}
		}
		float dx = bounds.locx - ((HeroCharacter)cs.hero).bounds.locx;
		float dy = bounds.locy - ((HeroCharacter)cs.hero).bounds.locy;
	    // 900 is 30 squared, so within 30 px of the hero the drone only sometimes turns toward it
	    // and skips the wall checks.
	    boolean inside = dx * dx + dy * dy < 900;
		if(inside) {
			if(GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 96 && GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 80) {
				if(r.nextInt(10) == 1) {
					if(bounds.locx < ((HeroCharacter)cs.hero).bounds.locx) left = false;
					else if(bounds.locx > ((HeroCharacter)cs.hero).bounds.locx) left = true;
					targetVelx = left ? -speed : speed;
				}
			}
		} else {
			// aiBlock is probed 4 px beyond each side at the top and bottom edges; a block on the
			// left sends the drone right, and one on the right sends it left.
			if(cs.cmap.aiBlock(bounds.locx - 4, bounds.locy) || cs.cmap.aiBlock(bounds.locx - 4, bounds.locy + bounds.height)) {
				targetVelx = speed;
			} else if(cs.cmap.aiBlock(bounds.locx + bounds.width + 4, bounds.locy) || cs.cmap.aiBlock(bounds.locx + bounds.width + 4, bounds.locy + bounds.height)) {
				targetVelx = -speed;
			} else {
				if(targetVelx == 0) {
					targetVelx = left ? -speed : speed;
				} else if(bounds.locx == lx) {
					if(vx != 0) {
						targetVelx = -vx;
					} else {
						left = r.nextBoolean();
						targetVelx = left ? -speed : speed;
					}
				}
			}
			if(targetVelx > 0) left = false; else if(targetVelx < 0) left = true;
		}
		// Roughly once every 240 frames the drone turns around at random.
		if(r.nextInt(240) == 0) {
			left = !left;
			targetVelx = left ? -speed : speed;
		}
		// Velocity ramps by 0.05 per frame and snaps once within 0.05, so going from 0.65 to -0.65
		// takes 26 frames.
		if(GMath.abs(targetVelx - bounds.velx) < 0.05f) {
			bounds.velx = targetVelx;
		} else if(bounds.velx < targetVelx) {
			bounds.velx += 0.05f;
		} else if(bounds.velx > targetVelx) {
			bounds.velx -= 0.05f;
		}
		player.update();
		if(image < 18) {
			image++;
			if(image >= 18) image = 0;
		} else {
			image++;
			if(image >= 45) {
				float rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(), bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat() * 0.25f - 0.125f;
				float nvx = -Difficulty.RIBCAGEDRONE_PROJECTILE_SPEED * GMath.cos(rot), nvy = -Difficulty.RIBCAGEDRONE_PROJECTILE_SPEED * GMath.sin(rot);
				cs.bullets.add(new BulletParticleA(bounds.getCenterX(), bounds.locy + 4, nvx, nvy, 300, 0, 9, 1));
				SFX.play(20, this);
				// Each volley fires shots + 1 bullets, because the shot is fired before shots is
				// checked. Later shots restart at image 33 + 2 * difficulty + 0..6, for example 35
				// to 41 at difficulty 1, which leaves 4 to 10 frames between shots.
				if(shots > 0) {
					shots--;
					image = 33 + Difficulty.difficulty * 2 + r.nextInt(7);
				} else {
					image = 0;
				}
			}
		}
	}
	
	public int getID() {
		return CID;
	}
	
	public int getType() {
		return 3;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		// mlife goes where the constructor takes life, so a reloaded drone starts at mlife; the
		// current position, not a spawn point, is saved.
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 4 + 4 + 4 + 4 + 4 + 4;
	}
	
	public static RibcageDrone readCharacter(DataInputStream dis) throws Exception {
		return new RibcageDrone(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
