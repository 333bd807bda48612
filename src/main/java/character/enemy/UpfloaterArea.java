/*
 * Implements an invisible trigger region that spawns Upfloater enemies. While the hero overlaps it
 * and its cooldown has expired, it adds one of five random groups below the hero's predicted
 * position. Each Upfloater gets 2 life and a 10 by 12 body, placed at heights offset from cs.ty.
 * Only the region's bounds are saved, in 20 bytes.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import texture.GTexture;

public class UpfloaterArea extends character.Character {
	
	public static final int CID = 74;
	
	public static GTexture[] cim;
	
	public static void init() {
		
	}
	
	public void applyDamage(BulletParticle bp) {
		
		super.applyDamage(bp);
		
	}
	
	public UpfloaterArea(GTile bounds) {
		
		// Life is fixed at 1, so writeCharacter does not save it.
		super(1, bounds);
		
		targetID = 10000;
		
		
	}
	
	/**
	 * The first group waits 15 to 64 ticks.
	 */
	int fallCooldown = r.nextInt(50) + 15;
	
	public void update() {
		
		super.update();
	
		if (fallCooldown > 0) fallCooldown--;
		else {
			// Once expired, the cooldown stays at 0, so a group spawns on the first tick the hero
			// is inside.
			if (bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
				// spawn a random group of upfloaters below the hero's predicted position
				float splocx = ((HeroCharacter)cs.hero).bounds.locx + ((HeroCharacter)cs.hero).bounds.velx * 10 + r.nextInt(16) - 8;
				// Example: a hero at x 100 moving 1 px per tick gives splocx 110 plus a random
				// offset from -8 to 7.
				switch (r.nextInt(5)) {
				case 0:
					cs.add(new Upfloater(2, new GTile(splocx - 6f + r.nextInt(4), 292 + r.nextInt(5) + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx + 12f + r.nextInt(10), 308 + r.nextInt(10) + cs.ty, 10, 12)));
					break;
				case 1:
					cs.add(new Upfloater(2, new GTile(splocx - 14f - r.nextInt(6), 318 + r.nextInt(12) + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx - 2f + r.nextInt(8), 288 + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx + 14f + r.nextInt(14), 303 + r.nextInt(6) + cs.ty, 10, 12)));
					break;
				case 2:
					cs.add(new Upfloater(2, new GTile(splocx - 4f - r.nextInt(10), 288 + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx + 6f + r.nextInt(12), 316 + r.nextInt(10) + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx - 3f + r.nextInt(6), 408 + r.nextInt(20) + cs.ty, 10, 12)));
					break;
				case 3:
					cs.add(new Upfloater(2, new GTile(splocx - 8f + r.nextInt(16), 288 + cs.ty, 10, 12)));
					break;
				case 4:
					cs.add(new Upfloater(2, new GTile(splocx - 32f + r.nextInt(16), 293 + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx + 36f - r.nextInt(14), 308 + r.nextInt(6) + cs.ty, 10, 12)));
					cs.add(new Upfloater(2, new GTile(splocx - 6f + r.nextInt(12), 328 + r.nextInt(10) + cs.ty, 10, 12)));
					break;
				}
				
				// The next group waits 200 to 289 ticks.
				fallCooldown = 200 + r.nextInt(90);
				
			}
		}
		
	}
	
	public int getType() {
		
		return 1;
		
	}
	
	public int getID() {
		
		return CID;
		
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		
		fos.writeInt(CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
		
	}
	
	public int getBytesForCharacter() {
		
		return 20;
		
	}
	
	public static UpfloaterArea readCharacter(DataInputStream dis) throws Exception {
		
		// Reads the four bounds ints that follow the leading CID. writeCharacter writes that CID,
		// but this method does not read it.
		return new UpfloaterArea(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
		
	}
	
}
