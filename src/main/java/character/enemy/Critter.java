/*
 * Runs a walking enemy that shoots a horizontal bullet at the hero. update() decays knockback,
 * lets the WalkAI move it, applies gravity, then steps one image counter that drives both
 * animation and attack timing. The counter picks the texture as image/9: 0-26 walk, 27-35 hit,
 * 36-62 attack. applyDamage() and update() share that counter and the knockback value, and a
 * counter in the hit or attack range blocks new attacks and walking frames.
 */
package character.enemy;

import ai.WalkAI;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleS;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Critter extends character.Character {
	
	public static final int CID = 4;
	
	public static GTexture[] cim;
	public static void init(){
		cim = new GTexture[7];
		cim[0] = ResourceLoader.loadImage("characters/criter/critter 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/criter/critter 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/criter/critter 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/criter/critter_hit 1.tmp");
		cim[4] = ResourceLoader.loadImage("characters/criter/critter_attack 1.tmp");
		cim[5] = ResourceLoader.loadImage("characters/criter/critter_attack 2.tmp");
		cim[6] = ResourceLoader.loadImage("characters/criter/critter_attack 3.tmp");
	}
	
	/**
	 * Frame counter drawn as cim[image/9]; 27 is the hit pose, 36 and up is an attack, and
	 * reaching 63 fires the shot.
	 */
	int image = 0;
	/**
	 * Frames left before a shot may start, so the first shot waits at least 35 frames.
	 */
	int attackCooldown = 35;
	float knockback = 0;
	
	WalkAI ai = new WalkAI(this, 0.95f+Difficulty.difficulty*0.1f, 0, 30, 40, 80, 32);
	
	@Override
	public void die(){
		super.die();
		this.spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 2);
	}
	
	public void applyDamage(BulletParticle bullet){
		super.applyDamage(bullet);
		SFX.play(16, this);
		image = 27;
		// A bullet moving left pushes the critter left at 0.4, otherwise right; bullet type 101
		// scales this to 0.64 and adds an effect near the hit height.
		if(bullet.velx < 0){
			bounds.velx = -0.4f;
			knockback = -0.4f;
		}else{
			bounds.velx = 0.4f;
			knockback = 0.4f;
		}
		
		if(bullet.bindex == 101){
			bounds.velx*=1.6f;
			knockback*=1.6f;
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bullet.locy+r.nextInt(4)-2, 3));
		}
		damageOver = 20;
		life -= bullet.damage;
	}
	
	public Critter(int life, GTile bounds) {
		super(life, bounds);
		targetID = 1;
	}

	public void paintGL(float x, float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		// Flips when left is false, the reverse of Crushman's rule.
		Texture.yflip = !left;
		// Tint strength starts at 20/30, about 0.67, after a hit and drops as update() counts
		// damageOver down.
		Texture.dOver = damageOver/30f;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-3, bounds.locy-y-10);
		
	}
	
	public void update(){
		super.update();

		// Offscreen critters skip AI, physics and attacks, though the base update has already run.
		if(!inScreen){
			return;
		}
		if(damageOver > 0)
			damageOver--;
		//knockback
		if(knockback != 0){
			// While still moving, speed is overwritten by the decaying push and the critter faces
			// against it; from 0.4 at 0.93 per frame it drops below 0.1 after about 20 frames. A
			// stop by collision (velx 0) ends knockback at once.
			if(bounds.velx != 0){
				bounds.velx = knockback;
				image = 27;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			if((GMath.abs(knockback) < 0.1f || bounds.velx == 0)){
				knockback = 0;
				bounds.velx = 0;
			}
		}
		
		//ai
		ai.process();
		
		bounds.update(cs.accy);
		
		if(attackCooldown > 0)
			attackCooldown--;
		
		// A shot starts only when ready, grounded, not hit or attacking, and the hero is within 16
		// vertically and 160 horizontally; it turns toward the hero first.
		if(attackCooldown == 0 && bounds.cdown && image < 27 && GMath.abs(((HeroCharacter)cs.hero).bounds.locy-bounds.locy) < 16 && GMath.abs(((HeroCharacter)cs.hero).bounds.locx-bounds.locx) < 160){
			attackCooldown = Difficulty.CRITTER_COOLDOWN+r.nextInt(30);
			image = 36;
			left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
		}
		
		if(knockback == 0){
			// The attack stands still for 27 frames (36 to 63), then one bullet at locy+7 leaves
			// the facing side at speed 3.5 and the counter returns to walking.
			if(image >= 36){
				bounds.velx = 0;
				image++;
				if(image >= 63){
					if(left){
						cs.bullets.add(new BulletParticleS(bounds.locx-3, bounds.locy+7, -3.5f, 0, 300, 0, 5, 2, 0));
					}else{
						cs.bullets.add(new BulletParticleS(bounds.locx+13, bounds.locy+7, 3.5f, 0, 300, 0, 5, 2, 2));
					}
					SFX.play(21, this);
					image = 0;	
				}
			}else{
				// Walking frames advance only while grounded and moving; standing or airborne
				// shows frame 0.
				if(bounds.cdown){
					if(bounds.velx == 0){
						image = 0;
					}else{
						image++;
						if(image >= 27)
							image = 0;
					}	
				}else{
					image = 0;
				}
			}
			// Facing follows velocity only outside knockback, so the hit pose keeps its direction.
			if(bounds.velx < 0)
				left = true;
			else if(bounds.velx > 0)
				left = false;
		}
	}


	@Override
	public boolean waitImage(){
		// True during hit and attack frames, 27 and up.
		if(image >= 27)
			return true;
		return false;
	}
	
	public int getType(){
		return 3;
	}
	public int getID(){
		return CID;
	}
	public void writeCharacter(DataOutputStream out) throws Exception{
		out.writeInt(CID);
		out.writeInt(mlife);
		out.writeInt((int)bounds.locx);
		out.writeInt((int)bounds.locy);
		out.writeInt(bounds.width);
		out.writeInt(bounds.height);
	}
	/**
	 * Six 4-byte ints, the CID included, matching writeCharacter.
	 */
	public int getBytesForCharacter(){
		return 24;//4+4+16 = 24
	}
	/**
	 * Starts at mlife, so the caller must already have read the CID; the saved max life becomes
	 * the new critter's life.
	 */
	public static Critter readCharacter(DataInputStream in) throws Exception{
		return new Critter(in.readInt(),new GTile(in.readInt(), in.readInt(), in.readInt(), in.readInt()));
	}
}
