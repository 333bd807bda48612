/*
 * Implements an enemy that strikes when the hero's position five ticks ahead lines up horizontally
 * with it. The strike plays a six-frame animation, and during part of it dealsHoverDamage reports
 * contact. applyDamage is empty, so bullets have no effect. update does nothing while the tentacle
 * is off screen.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Tentacle extends character.Character {
	
	public static final int CID = 148;
	
	public static GTexture[] cim;
	
	public static void init() {
		
		cim = new GTexture[6];
		
		cim[0] = ResourceLoader.loadImage("characters/tentacle/tentacle 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/tentacle/tentacle 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/tentacle/tentacle 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/tentacle/tentacle 4.tmp");
		cim[4] = ResourceLoader.loadImage("characters/tentacle/tentacle 5.tmp");
		cim[5] = ResourceLoader.loadImage("characters/tentacle/tentacle 6.tmp");
		
	}
	
	int image = 0;
	int cooldown = 0;
	
	public void die() {
		
		super.die();
		
	}
	
	public void applyDamage(BulletParticle bp) {
		
	}
	
	public Tentacle(int life, GTile bounds) {
		
		super(life, bounds);
		
		targetID = 10000;
		
	}
	
	public void paintGL(float cx, float cy) {
		
		if (!inScreen) return;
		
		super.paintGL(cx, cy);
		
		Texture.yflip = false;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 7], bounds.locx - cx - 2f, bounds.locy - cy);
		
	}
	
	public void update() {
		
		super.update();
		
		if (!inScreen) return;
		
		if (damageOver > 0) damageOver--;
		
		// The cooldown counts only while no strike is playing, so its 50 ticks start after the
		// animation ends.
		if (image > 0) {
			image++;
			if (image >= 7 * 6) {
				image = 0;
			}
		}else if (cooldown > 0) {
			cooldown--;
		}else {
			// strike when the hero's predicted position is above the tentacle
			if (GMath.abs((((HeroCharacter)cs.hero).bounds.getCenterX() + ((HeroCharacter)cs.hero).bounds.velx * 5f) - bounds.getCenterX()) < 10f) {
				cooldown = 50;
				// Starts at 9, partway through frame 1, and ends at 42, so a strike lasts 33
				// ticks.
				image = 7 * 1 + 2;
			}
		}
		
	}
	
	public boolean knockbackWithHoverDamage() {
		
		return true;
		
	}
	
	public boolean dealsHoverDamage() {
		
		// Frames 3 and 4 (image 21 to 34) always hurt. Frame 2 hurts only when the hero's top is
		// less than 24 px below the tentacle's top.
		if (image >= 7 * 3 && image < 7 * 5 || (image / 7 == 2 && ((HeroCharacter)cs.hero).bounds.locy < bounds.locy + 24)) {
			return true;
		}
		return false;
		
	}
	
	public int getType() {
		
		return 3;
		
	}
	
	public int getID() {
		
		return CID;
		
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
	
	public static Tentacle readCharacter(DataInputStream dis) throws Exception {
		
		return new Tentacle(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
		
	}
	
}
