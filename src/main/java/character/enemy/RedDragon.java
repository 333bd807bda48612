/*
 * A one-hit dragon stays hidden until the hero enters its trigger area while moving the right way.
 * It then crosses the screen from one side on a curved path and damages the hero on contact. After
 * it passes the far edge it goes inactive, and it can be triggered again. update handles
 * activation, contact damage, the reset countdown, the ping-pong animation and the motion, and
 * paintGL draws only while active. The trigger area, facing and spawn tile are written and read
 * back in the same field order.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class RedDragon extends character.Character {
	public static final int CID = 56;

	/**
	 * Three red frames followed by three metal frames; this class only reaches indices 0 to 2, and
	 * RedDragon2 shares the array.
	 */
	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/reddragon/reddragon 1.tmp"),
			ResourceLoader.loadImage("characters/reddragon/reddragon 2.tmp"),
			ResourceLoader.loadImage("characters/reddragon/reddragon 3.tmp"),
			ResourceLoader.loadImage("characters/reddragon/metaldragon 1.tmp"),
			ResourceLoader.loadImage("characters/reddragon/metaldragon 2.tmp"),
			ResourceLoader.loadImage("characters/reddragon/metaldragon 3.tmp")
		};
	}
	
	int image = 0, imageSt = 1;
	int reActivate = 0, damageCooldown = 0;
	boolean active = false;
	GTile dragonArea;
	/**
	 * Spawn position, kept so writeCharacter saves where the dragon was placed rather than where
	 * it has flown.
	 */
	float sx, sy;
	boolean fromAboveLevelEntrance = false;
	
	public RedDragon(boolean left, GTile dragonArea, GTile bounds) {
		super(1, bounds);
		sx = bounds.locx;
		sy = bounds.locy;
		this.left = left;
		this.dragonArea = dragonArea;
		targetID = 10000;
	}
	
	public void applyDamage(BulletParticle bp) {
		super.applyDamage2(bp);
	}
	
	public void init0() {
		// Evaluated once from the hero's position; when true, update returns right after
		// super.update every frame, so this dragon never activates or moves.
		fromAboveLevelEntrance = ((HeroCharacter)cs.hero).bounds.locy < 160;
	}
	
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		if(active) Texture.drawTextureF(cim[image / 9], bounds.locx - x - 6, bounds.locy - y - 16);
	}

	public void update() {
		super.update();
		if(fromAboveLevelEntrance) {
			return;
		}
		if(!active && dragonArea.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
			//check direction
			if(left && ((HeroCharacter)cs.hero).bounds.velx > 0) {
				bounds.locx = 520;
				bounds.locy = dragonArea.locy - 48;
				bounds.velx = -2.45f;
				bounds.vely = 1.03f;
				this.active = true;
			} else if(!left && ((HeroCharacter)cs.hero).bounds.velx < 0) {
				bounds.locx = -bounds.width - 8;
				bounds.locy = dragonArea.locy - 48;
				bounds.velx = 2.45f;
				bounds.vely = 1.03f;
				this.active = true;
			}
		}
		if(active) {
			//check for hero collision
			if(damageCooldown > 0) damageCooldown--;
			else {
				if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
					// Contact damage is sent as a bullet carrying the dragon's velocity with
					// strength 3 + difficulty; the 60-frame cooldown stops it landing every frame
					// while they overlap.
					cs.hero.applyDamage(new BulletParticle(0, 0, this.bounds.velx, this.bounds.vely, 0, 0, 103, 3 + Difficulty.difficulty));
					damageCooldown = 60;
				}
			}
			if(reActivate > 0) {
				reActivate--;
				if(reActivate == 0) {
					this.active = false;
				}
			} else {
				if(left) {
					if(bounds.locx < -64) {
						// Past the far edge the dragon keeps flying for 180 more frames before it
						// goes inactive.
						reActivate = 180;
					}
				} else {
					if(bounds.locx > 576) {
						reActivate = 180;
					}
				}
			}
		}
		image += imageSt;
		if(image == 0 && active) SFX.play(39, this);
		// image climbs to 26, restarts at 18 going down to 0, then jumps to 9 and climbs again, so
		// image / 9 stays in 0 to 2 and the sound fires once per swing.
		if(image >= 27) {
			image = 18;
			imageSt = -1;
		} else if(image < 0) {
			image = 9;
			imageSt = 1;
		}
		// vely falls by 0.009 per frame, so the entry value 1.03 reaches zero after about 114
		// frames; position still integrates while inactive.
		bounds.vely -= 0.009f;
		bounds.locx += bounds.velx;
		bounds.locy += bounds.vely;
	}
	
	public int getType() {
		return 3;
	}
	
	public int getID() {
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt((int)dragonArea.locx);
		fos.writeInt((int)dragonArea.locy);
		fos.writeInt(dragonArea.width);
		fos.writeInt(dragonArea.height);
		fos.writeInt((int)sx);
		fos.writeInt((int)sy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 4 + 1 + 8 + 8 + 8 + 8;
	}
	
	public static RedDragon readCharacter(DataInputStream dis) throws Exception {
		// Java evaluates arguments left to right, so these reads match the write order: facing,
		// area, then spawn x, y, width, height.
		return new RedDragon(dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
