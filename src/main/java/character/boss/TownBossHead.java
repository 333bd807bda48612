/*
 * Relays damage in TownBoss's phase two: it forwards every hit to applyDamageHead, has an empty
 * die, writes no save data and zeroes its life once save flag 42 is set.
 */
package character.boss;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.Data;

public class TownBossHead extends character.Character {
	public static final int CID=168;
	
	TownBoss boss;

	public static void init() {}
	@Override
	public void die(){}
	public void applyDamage(BulletParticle bp){
		boss.applyDamageHead(bp);
	}
	public TownBossHead(TownBoss boss){
		// Tile sits just above the body's.
		super(40,new GTile(838,64,16,16));
		this.boss=boss;
		targetID=1;
	}
	@Override
	public void update(){
		super.update();
		if(Data.getb(42))life=0;
	}
	@Override
	public int getType(){
		return 4;
	}
	public int getID(){
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {}
	@Override
	public int getBytesForCharacter() {
		return 0;
	}
}
