/*
 * Controls a jumping enemy that sets off a short radial blast beside itself when the hero is close
 * in front. Each update decays knockback, runs WalkJumpAI, applies gravity, may start an attack,
 * then steps one image counter read as image/9: 0 idle, 9-44 walk, 45 airborne, 54 hit, 63-89
 * attack. jump() and applyDamage() write the same counter, and waitImage() reports the hit and
 * attack ranges.
 */
package character.enemy;

import ai.WalkJumpAI;

import audio.SFX;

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

import texture.GTexture;
import texture.Texture;

public class Crushman extends character.Character {

	public static final int CID = 145;
	
	public static GTexture[] cim;
	public static void init(){
		cim = new GTexture[10];
		cim[0] = ResourceLoader.loadImage("characters/crushman/crushman 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/crushman/crushman 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/crushman/crushman 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/crushman/crushman 4.tmp");
		cim[4] = ResourceLoader.loadImage("characters/crushman/crushman 5.tmp");
		cim[5] = ResourceLoader.loadImage("characters/crushman/crushman_jump 1.tmp");
		cim[6] = ResourceLoader.loadImage("characters/crushman/crushman_hit 1.tmp");
		cim[7] = ResourceLoader.loadImage("characters/crushman/crushman_attack 1.tmp");
		cim[8] = ResourceLoader.loadImage("characters/crushman/crushman_attack 2.tmp");
		cim[9] = ResourceLoader.loadImage("characters/crushman/crushman_attack 3.tmp");
	}
	
	int image = 0;
	/**
	 * Starts at 0, so the first attack can begin as soon as the hero is in range.
	 */
	int attackCooldown = 0;
	float knockback = 0;
	
	WalkJumpAI ai = new WalkJumpAI(this, Difficulty.CRUSHMAN_SPEED, 4.2f, 4, 10, 15, 240, 56, 600, 9);
	
	@Override
	public void die(){
		super.die();
		this.spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 3);
	}
	
	public void applyDamage(BulletParticle bullet){
		super.applyDamage(bullet);
		// Knockback is skipped on a 1-in-N roll with N from Difficulty.CRUSHMAN_NOKNOCKBACK, so N
		// = 4 ignores one hit in four; -1 always knocks back, and any other value must be positive
		// because nextInt rejects zero or less.
		if(Difficulty.CRUSHMAN_NOKNOCKBACK == -1 || r.nextInt(Difficulty.CRUSHMAN_NOKNOCKBACK) != 0){
			image = 54;
			// A push of 0.15 in the bullet's direction (0.21 for type 101) falls below 0.1 in
			// about 6 frames (11 for type 101).
			knockback = (bullet.velx<0 ? -0.15f:0.15f);
			bounds.velx = knockback;
			if(bullet.bindex == 101){
				bounds.velx*=1.4f;
				knockback*=1.4f;
			}
		}
		// The effect appears for type 101 even when knockback was resisted.
		if(bullet.bindex == 101)
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bullet.locy+r.nextInt(4)+3, 3));
		
		damageOver = 20;
		life -= bullet.damage;
	}

	public Crushman(int life, GTile bounds) {
		super(life, bounds);
		targetID = 1;
	}

	public void paintGL(float x, float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver/30f;
		// Attack frames are drawn 8 pixels further left when facing left.
		if(image < 63)
			Texture.drawTextureF(cim[image/9], bounds.locx-x-8, bounds.locy-y-10);
		else
			Texture.drawTextureF(cim[image/9], bounds.locx-x-8-(left ? 8:0), bounds.locy-y-10);
	}
	
	public void update(){
		super.update();
		
		if(!inScreen){
			return;
		}
		//damageover
		if(damageOver > 0)
			damageOver--;

		
		//knockback
		if(knockback != 0){
			if(bounds.velx != 0){
				bounds.velx = knockback;
				image = 54;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			// A collision that zeroes velx ends knockback at once.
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
		
		// Needs the hero's center within 23 horizontally yet locx more than 12 apart, within 32
		// vertically, while grounded, ready and idle or walking (image < 45).
		if(attackCooldown == 0 && bounds.cdown && image < 45 && GMath.abs(bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX()) < 23 && GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx) > 12  && GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy) < 32){
			// Cooldown is 40 to 64 frames; entering at 69 makes the attack last 21 frames until
			// 90.
			attackCooldown = 40+r.nextInt(25);
			image = 69;
			left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
		}
		
		if(knockback == 0){
			if(image >= 63){
				bounds.velx = 0;
				image++;
				if(image >= 90){
					// The blast starts 4 pixels outside the facing edge at mid height and points
					// that way.
					cs.brs.add(new BulletRadius(bounds.locx+(left ? -4:bounds.width+4), bounds.getCenterY(), left ? -1:1, 0, 0, 94, 2, 0xA9));
					SFX.play(13, this);
					image = 0;	
				}
			}else{
				if(bounds.cdown){
					if(bounds.velx == 0){
						image = 0;
					}else{
						// Walking starts at 9 to skip the idle frame and wraps from 45 back to 9.
						if(image < 9)
							image = 9;
						image++;
						if(image >= 45)
							image = 9;
					}	
				}else{
					// Any airborne frame shows the jump texture, even one not begun by jump().
					image = 45;
				}
			}
			if(bounds.velx < 0)
				left = true;
			else if(bounds.velx > 0)
				left = false;
		}
	}
	
	public void jump(float height){
		// Frame 45 holds until landing, when update() returns to idle or walking.
		image = 45;
		bounds.yTarget(height, cs.accy);
	}

	@Override
	public boolean waitImage(){
		// True for hit and attack frames, 54 and up, but not while airborne.
		if(image >= 54)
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
	public int getBytesForCharacter(){
		return 24;
	}
	/**
	 * The caller has read the CID; the fields follow writeCharacter's order.
	 */
	public static Crushman readCharacter(DataInputStream in) throws Exception{
		return new Crushman(in.readInt(), new GTile(in.readInt(), in.readInt(), in.readInt(), in.readInt()));
	}
}
