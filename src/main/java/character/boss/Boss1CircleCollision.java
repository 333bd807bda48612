/*
 * A circular hit area of radius 14 that belongs to a Boss1. After the normal character damage
 * handling, it passes each bullet that hits it to the boss together with itself. It has no drawing
 * or death behaviour of its own and writes zero bytes when saved.
 */
package character.boss;

import character.Character;

import geom.GTileCircle;

import java.io.DataOutputStream;

import particles.BulletParticle;

public class Boss1CircleCollision extends Character{
	public static final int CID = 34;
	Boss1 boss;
	public int id;
	public static void init(){}
	public void die(){}
	
	//passes bullet hits on to the boss
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		boss.circleHit(this, bp);
	}
	
	public Boss1CircleCollision(Boss1 boss, int i, float locx, float locy){
		super(1, new GTileCircle(locx, locy, 14));
		this.boss = boss;
		id = i;
		targetID = 1;
	}

	public int getType(){ return 1;}
	public int getID(){ return CID;}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{}
	public int getBytesForCharacter(){ return 0;}
}
