/*
 * Invisible 16x16 sensor that a Door adds to the character set on its first update. It turns
 * bullets with bindex 10100 to 10103 into open, close, instant open and instant close on that
 * door.
 */
package character.object;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

public class DoorSensor extends character.Character {
	public static final int CID = 18;
	
	Door door;

	public static void init(){
	}
	
	@Override
	public void sensor(BulletParticle bp) {
		if(bp.bindex == 10100){
			door.open();
		}else if(bp.bindex == 10101){
			door.close();
		}else if(bp.bindex == 10102){
			door.openImidietly();
		}else if(bp.bindex == 10103){
			door.closeImidietly();
		}
	}
	
	public DoorSensor(Door door,GTile bounds) {
		super(1,bounds);
		this.door = door;
		targetID = 10002;
	}
	
	@Override
	public void paintGL(float x, float y) {
	}

	@Override
	public void update() {
	}
	
	@Override
	public int getType() {
		return 1;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
	}
	/**
	 * Writes nothing and reports 0 bytes, since its Door creates it anew on its first update.
	 */
	@Override
	public int getBytesForCharacter() {
		return 0;
	}
}
