/*
 * Runs a metal boss turret that fires volleys of aimed bullets on a random cooldown. It acts only
 * when its own `started` flag is set, `Data.getb(254)` is false, `HeroCharacter.power3Object` is
 * null, and Boss4Turret2 is not both started and in mode 0; otherwise it sits closed. The static
 * `lastBossPhase` shortens the cooldown, and the turret ignores all damage.
 */
package character.boss;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4Turret3 extends character.Character {
	public static final int CID = 205;	
	public static GTexture[] cim;

	int image = 0;
	/**
	 * The random start, between 30 and 149 ticks, keeps several turrets from firing in step.
	 */
	int attackCooldown = 30 + r.nextInt(120);
	int shots = 0;
	/**
	 * This flag is per instance, unlike Boss4Turret2's static one.
	 */
	boolean started = false;
	public static boolean lastBossPhase = false;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/boss_level4/boss4_metal turret 1.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4_metal turret 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4_metal turret 3.tmp"),
		};
	}

	public Boss4Turret3(int life,final GTile bounds) {
		super(life,bounds);
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x,y);
		Texture.dOver = damageOver/30f;
		Texture.yflip = false;
		Texture.drawTextureF(cim[image/9],bounds.locx-x-4,bounds.locy-y-4);
	}

	@Override
	public void update() {
		super.update();
		
		// While blocked, the turret holds frame 0 and its cooldown does not count down.
		if(!started || Data.getb(254) || HeroCharacter.power3Object != null || (Boss4Turret2.mode == 0 && Boss4Turret2.started)) {
			image = 0;
			return;
		}

		if(damageOver > 0)
			damageOver--;
		if(attackCooldown > 0)
			attackCooldown--;
		else {
			if(lastBossPhase) {
				// Example at difficulty 2: 90 to 209 ticks in the last phase, otherwise 270 to
				// 389.
				attackCooldown = 120 - Difficulty.difficulty*15 + r.nextInt(120);
			}
			else {
				attackCooldown = 390 - Difficulty.difficulty*60 + r.nextInt(120);
			}
			image = 1;
			// A volley is 1 shot at difficulty 0 and 1 or 2 shots otherwise.
			shots = 1 + (Difficulty.difficulty == 0 ? 0 : r.nextInt(2));
		}
		
		// A shot fires at image 18; at 27 a remaining shot rewinds to 9 and replays 9 to 27. With
		// `shots` = 2 it fires twice, then counts down from 9 to 0.
		if(shots == 0) {
			if(image > 0)
				image--;
		}
		else if(image > 0) {
			image++;
			if(image == 18) {
				float rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat()*.15f - 0.075f;
				float speed = 2.75f + Difficulty.difficulty*0.2f;
				final float nvx = -speed*GMath.cos(rot);
				final float nvy = -speed*GMath.sin(rot);
				cs.bullets.add(new BulletParticleA(bounds.getCenterX(),bounds.getCenterY(),nvx,nvy,200,0,20,1) {
					@Override
					public boolean eol(CollisionMap cmap) {
						if(life <= 0) {
							return true;
						}
						return false;
					}
				});
				SFX.play(110,this);
			}
			else if(image >= 27) {
				if(shots > 0) {
					shots--;
					image = 9;
				}
				else
					image = 0;
			}
		}
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {}
	@Override
	public void die() {}
	@Override
	public boolean dealsHoverDamage() {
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
