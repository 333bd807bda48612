/*
 * Walking enemy that follows the hero using a WalkAI, staggers back when shot, and at intervals
 * stops to release slow, wandering gas clouds. One image counter drives both animation and state:
 * 0–26 are walk frames, 27–35 the hit frame and 36–62 the attack, and cim[image/9] picks the
 * texture. applyDamage starts a knockback that update decays each tick, and update also runs the
 * attack timers. Animation only advances after knockback ends, and the gas bullet is released at
 * the end of the attack.
 */
package character.enemy;

import ai.WalkAI;

import character.Character;
import character.CharacterSystem;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class GasSquid extends Character {
	public static final int CID = 161;
	public static GTexture[] cim;
	public static void init() {
		cim=new GTexture[] {
			ResourceLoader.loadImage("characters/gassquid/gassquid 1.tmp"),
			ResourceLoader.loadImage("characters/gassquid/gassquid 2.tmp"),
			ResourceLoader.loadImage("characters/gassquid/gassquid 3.tmp"),
			ResourceLoader.loadImage("characters/gassquid/gassquid_hit 1.tmp"),
			
			ResourceLoader.loadImage("characters/gassquid/gassquid_attack 1.tmp"),
			ResourceLoader.loadImage("characters/gassquid/gassquid_attack 2.tmp"),
			ResourceLoader.loadImage("characters/gassquid/gassquid_attack 3.tmp")
		};
	}
	int image=0;
	/**
	 * Randomised delay of 40–139 ticks before the first attack window opens.
	 */
	int attackCooldown=40+r.nextInt(100);
	int doAttack=0;
	float knockback=0f;
	/**
	 * The second argument grows by 0.05 per difficulty level, for example 0.7 at level 0 and 0.8
	 * at level 2.
	 */
	WalkAI ai=new WalkAI(this, 0.7f+Difficulty.difficulty*0.05f, 0, 30, 40, 80, 32);
	@Override
	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 2);
	}
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// A hit resets image to 27, which cancels an attack still in progress because the attack
		// range starts at 36.
		image=27;
		// The squid is pushed in the bullet's travel direction at 0.4 per tick, or 0.64 for bindex
		// 101, which also spawns a hit effect at the bullet's height.
		if (bp.velx<0) {
			bounds.velx=-0.4f;
			knockback=-0.4f;
		} else {
			bounds.velx=0.4f;
			knockback=0.4f;
		}
		if (bp.bindex==101) {
			bounds.velx*=1.6f;
			knockback*=1.6f;
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
		}
		damageOver=20;
		life-=bp.damage;
	}
	public GasSquid(int life, GTile bounds) {
		super(life, bounds);
		this.targetID=1;
	}
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		// damageOver starts at 20 and counts down each update, so the tint strength fades from
		// 20/30 to 0.
		Texture.dOver=damageOver/30f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-6, bounds.locy-y-10);
	}
	@Override
	public void update() {
		super.update();
		if(!inScreen) return;
		if(damageOver>0) --damageOver;
		// While moving, velx is overwritten with a knockback that shrinks by 7% each tick, so 0.4
		// drops below 0.1 after 20 ticks.
		if (knockback!=0) {
			if (bounds.velx!=0) {
				bounds.velx=knockback;
				image=27;
				left=knockback>0;
				knockback*=0.93f;
			}
			// Knockback also ends if something else has zeroed velx, for example a wall stopping
			// the squid.
			if (GMath.abs(knockback)<0.1f||bounds.velx==0) {
				knockback=0;
				bounds.velx=0;
			}
		}
		ai.process();
		bounds.update(cs.accy);
		// While an attack window is open the squid stands still and has a 1-in-30 chance per tick
		// to start the attack at 38 (texture 4), so one window can release several clouds.
		if (doAttack>0) {
			bounds.velx=0;
			if (image<36&&r.nextInt(30)==5) image=38;
			--doAttack;
		} else {
			// The cooldown only counts down between attack windows.
			if(attackCooldown>0)--attackCooldown;
			if (attackCooldown==0) {
				doAttack=Difficulty.GASSQUID_ATTACK_DURATION+r.nextInt(Difficulty.GASSQUID_ATTACK_DURATION/2);
				attackCooldown=Difficulty.GASSQUID_COOLDOWN+r.nextInt(Difficulty.GASSQUID_COOLDOWN/3);
			}
		}
		if (knockback==0) {
			if (image>=36) {
				bounds.velx=0;
				++image;
				if (image>=63) {
					//bullet
					cs.bullets.add(new BulletParticle(bounds.getCenterX(),bounds.locy,r.nextFloat()*0.5f-0.25f,r.nextFloat()*0.4f-0.2f,350,0,40,1) {
						int doDamage=0;
						@Override
						public void update(CharacterSystem cs) {
							super.update(cs);
							// Velocity is damped by 1% and jittered each tick, and the position
							// gets an extra random step of ±0.5 on each axis, so the cloud
							// meanders.
							velx=velx*0.99f+GasSquid.r.nextFloat()*0.05f-0.025f;
							vely=vely*0.99f+GasSquid.r.nextFloat()*0.05f-0.025f;
							locx+=velx+GasSquid.r.nextFloat()-0.5f;
							locy+=vely+GasSquid.r.nextFloat()-0.5f;
							// The cloud drifts away from any blocking cell within 12 px on each
							// axis.
							if(cs.cmap.aiBlock(locx-12, locy)) velx+=GasSquid.r.nextFloat()*0.02f;
							else if(cs.cmap.aiBlock(locx+12, locy)) velx-=GasSquid.r.nextFloat()*0.02f;
							if(cs.cmap.aiBlock(locx, locy-12)) vely+=GasSquid.r.nextFloat()*0.02f;
							else if(cs.cmap.aiBlock(locx, locy+12)) vely-=GasSquid.r.nextFloat()*0.02f;
							if(doDamage>0) --doDamage;
						}
						@Override
						public boolean characterCollision(Character c) {
							super.characterCollision(c);
							// After touching a character, inCharacter stays false for 40 updates,
							// so a cloud hits at most once every 40 ticks.
							doDamage=40;
							return false;
						}
						@Override
						public boolean inCharacter(Character c) {
							if (doDamage==0&&super.inCharacter(c)) return true;
							return false;
						}
						@Override
						public boolean eol(CollisionMap cmap) {
							// Terrain never ends the cloud; it lasts until its life runs out.
							if(this.life<=0) return true;
							return false;
						}
						@Override
						public void collision(GParticleList<Effect> beffects) {
							if (life<=0)super.collision(beffects);
						}
					});
					image=0;
				}
			} else {
				// Walk frames advance only while the squid is on the ground and moving, and they
				// wrap at 27.
				if (bounds.cdown) {
					if (bounds.velx==0) image=0;
					else {
						++image;
						if (image>=27) {
							image=0;
						}
					}
				} else image=0;
			}
			if (bounds.velx<0) left=true;
			else if(bounds.velx>0) left=false;
		}
	}
	@Override
	public boolean waitImage() {
		if (image>=27) return true;
		return false;
	}
	@Override
	public int getType() {
		return 3;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Six ints make the 24 bytes reported by getBytesForCharacter.
		fos.writeInt(getID());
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
	public static GasSquid readCharacter(DataInputStream dis) throws Exception {
		// Only five ints are read here, so the caller must already have consumed the ID.
		return new GasSquid(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
