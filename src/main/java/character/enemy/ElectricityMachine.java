/*
 * A stationary enemy that idles through a two-frame loop, counts down a difficulty-based cooldown,
 * then plays an attack animation that fires one bullet in a random direction partway through. Hits
 * are handled here: each one flashes the sprite, and when life runs out the machine drops coins
 * and stays on a wrecked frame. It saves itself as six ints and reads them back in the same order.
 */
package character.enemy;

import audio.SFX;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ElectricityMachine extends character.Character {
	public static final int CID = 138;
	
	/**
	 * Seven frames shared by every instance, so init must run before any machine is painted.
	 * Frames 0-1 are idle, 2-5 are the attack and 6 is the wreck.
	 */
	public static GTexture[] cim;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 1.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 2.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 3.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 4.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 5.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 6.png"),
			ResourceLoader.loadImage("characters/electricity_machine/electricitymachine 7.png")
		};
	}
	
	/**
	 * Animation counter; the frame index is image/9, so each frame is held for nine updates.
	 */
	int image = 0;
	int attackCooldown = 0;
	boolean destroyed = false;
	
	public ElectricityMachine(int l,GTile b) {
		super(l, b);
		
		targetID = 1;
	}
	public void die() {
		super.die();
		
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 3);
	}
	
	public void paintGL(float xs, float ys) {
		if(!inScreen) return;
		Texture.yflip = false;
		// damageOver is set to 20 on a hit and falls by one per update, so the flash strength goes
		// from 20/30 down to 0.
		Texture.dOver = damageOver/30f;
		
		
		Texture.drawTextureF(cim[image/9], bounds.locx-xs, bounds.locy-ys);
	}
	
	public void applyDamage(BulletParticle bp) {
		if(destroyed) return;
		super.applyDamage(bp);
		
		SFX.play(17, this);
		
		damageOver = 20;
		life -= bp.damage;
		if(life <= 0)
		{
			// Life is put back to 1 rather than left at or below zero; destroyed then makes update
			// show only frame 6 and makes applyDamage ignore later hits.
			targetID = 10000;
			damageOver = 0;
			life = 1;
			
			die();
			
			destroyed = true;
		}
	}
	
	public void update() {
		super.update();
		
		if(destroyed) {
			// 54/9 = 6, the wreck frame.
			image = 6*9;
			return;
		}
		if(!inScreen) return;
		if(damageOver > 0)damageOver--;
		
		// Attack phase: image runs from 18 to 53 (frames 2-5), the bullet leaves at 46, and the
		// counter wraps to 0 once it reaches 54.
		if(image >= 18) {
			image++;
			if(image == 46) {
				// Random direction in radians, speed 2.5 per update, starting 4 pixels above the
				// center.
				float rangle = r.nextFloat()*6.28f;
				SFX.play(75, this);
				
				cs.bullets.add(new BulletParticleA(bounds.getCenterX(), bounds.getCenterY()-4, GMath.cos(rangle)*2.5f, GMath.sin(rangle)*2.5f, 300, 0, 35, 2) {
					// Removal depends only on remaining life; the collision map is not consulted,
					// so walls do not stop this bullet.
					public boolean eol(CollisionMap cmap) {
						if(life <= 0) return true;
						return false;
					}
					public boolean inCharacter(character.Character c) {
						// A hit counts when any of four points, 4 pixels left, right, above or
						// below the bullet, lies inside the character.
						if(!c.bounds.containsPoint(locx-4, locy) && 
								!c.bounds.containsPoint(locx+4, locy) &&
								!c.bounds.containsPoint(locx, locy-4) &&
								!c.bounds.containsPoint(locx, locy+4)) return false;
						return true;
					}
				});
				
			} else if(image >= 6*9) {
				image = 0;
			}
		} else {
			image++;
			if(image >= 18) image = 0;
			
			// The cooldown only ticks while idle; when it is spent it is refilled and the attack
			// starts at image 18.
			if(attackCooldown > 0) attackCooldown--;
			else {
				attackCooldown = Difficulty.ELECTRICITYMACHINE_COOLDOWN;
				image = 18;
			}
		}
	}
	public boolean dealsHoverDamage() {
		return false;
	}
	public int getID() {
		return CID;
	}
	public int getType() {
		return 3;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		
		// After the id come mlife, x, y, width and height, six ints or 24 bytes. readCharacter
		// reads these from mlife on, so the caller must already have read the id; Java evaluates
		// the arguments left to right, which keeps the order.
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 24;
	}
	public static ElectricityMachine readCharacter(DataInputStream dis) throws Exception {
		return new ElectricityMachine(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
