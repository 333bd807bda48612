/*
 * Spawns yellow dragons just off-screen while the hero overlaps this area, with a random cooldown
 * between spawns that shortens as difficulty rises. Saved as its CID plus four bounds ints.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

public class YellowDragonArea extends character.Character {

	public static final int CID = 87;

	public static void init() {

	}

	int dragonCooldown = 15 + r.nextInt(50);
	int dragonCount = 0;

	public YellowDragonArea(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
	}

	@Override
	public void update() {
		super.update();

		if (dragonCooldown > 0) dragonCooldown--;
		else if (this.bounds.intersectsTile(((HeroCharacter) cs.hero).bounds)) {
			// One time in four a single dragon comes from the right if the hero moves right,
			// otherwise from the left; the other three times one comes from each side.
			if (r.nextInt(4) == 1) addDragon(((HeroCharacter) cs.hero).bounds.velx > 0);
			else {
				addDragon(false);
				addDragon(true);
			}
		}
	}

	private void addDragon(boolean lt) {
		// spawn just outside the screen on the chosen side
		float locx = lt ? cs.tx + 512 + 40 : cs.tx - 100;
		cs.add(
			new YellowDragon(
				lt,
				new GTile(locx + (lt ? (r.nextFloat() * 5 * 8) : (-r.nextFloat() * 5 * 8)), 80 - r.nextInt(24), 52, 32)));
		dragonCount++;
		// Example: at difficulty 2 this is 225 - 70 = 155 plus 0 to 79, so 155 to 234 ticks. A
		// two-dragon spawn sets it twice, and the second roll wins.
		dragonCooldown = 225 - Difficulty.difficulty * 35 + r.nextInt(80);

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
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 5 * 4;
	}

	/**
	 * Reads only the four bounds ints, so the caller must already have read the CID.
	 */
	public static YellowDragonArea readCharacter(DataInputStream dis) throws Exception {
		return new YellowDragonArea(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
