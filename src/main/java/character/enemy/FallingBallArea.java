/*
 * Spawns FallingBall enemies. After its cooldown ends, each update checks whether the hero's
 * bounds overlap this region while the hero's vely is negative. If so, it adds a 12x12 ball 20
 * above cs.ty and restarts the cooldown. Every ball gets the region's imageOff, and writeCharacter
 * and readCharacter share one six-int layout.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

public class FallingBallArea extends character.Character {
	
	public static final int CID=42;
	
	/**
	 * Initial delay of 15 plus an r.nextInt(50) offset, so areas do not all fire on the same
	 * update.
	 */
	int fallCooldown=15+r.nextInt(50);
	int imageOff;
	
	public static void init(){
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
	}

	public FallingBallArea(int imageOff, GTile bounds){
		super(1, bounds);
		this.imageOff=imageOff;
		targetID=10000;
	}
	
	@Override
	public void update(){
		super.update();
		// When the hero check fails, fallCooldown stays at 0 and the check repeats every update
		// until a ball is spawned.
		if(fallCooldown>0)fallCooldown--;
		else{
			// drop a ball from above the screen while the hero is inside and moving upwards
			if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds) && ((HeroCharacter)cs.hero).bounds.vely<0){
				// The x is locx+2 plus an r.nextInt(bounds.width-16) offset, which keeps the
				// 12-wide ball within the region's horizontal span.
				cs.add(new FallingBall(imageOff, new GTile(bounds.locx+2+r.nextInt(bounds.width-16), -20+cs.ty, 12, 12)));
				// After a spawn the wait is longer, 90 plus r.nextInt(40), than the first delay.
				fallCooldown=90+r.nextInt(40);
			}
		}
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID(){
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(imageOff);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	@Override
	public int getBytesForCharacter(){
		return 24;
	}
	
	/**
	 * Reads only five ints, so the caller must already have consumed the CID that writeCharacter
	 * writes first.
	 */
	public static FallingBallArea readCharacter(DataInputStream dis) throws Exception{
		return new FallingBallArea(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}

}
