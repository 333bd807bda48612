/*
 * Hazard wires that cannot be damaged or killed and spark at random intervals, hurting the hero at
 * most once per spark when their bounds overlap.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ElectricityWires extends character.Character {
	public static final int CID = 209;
	
	public static GTexture[] cim;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/electricity_wires/electricitywires 1.tmp"),
			ResourceLoader.loadImage("characters/electricity_wires/electricitywires 2.tmp"),
			ResourceLoader.loadImage("characters/electricity_wires/electricitywires 3.tmp"),
			ResourceLoader.loadImage("characters/electricity_wires/electricitywires 4.tmp"),
			ResourceLoader.loadImage("characters/electricity_wires/electricitywires 5.tmp")
		};
	}
	
	int image = 0;
	int targetImage = 0;
	int attackCooldown;
	boolean dealDamage = false;
	
	public void die() {
		
	}
	public void applyDamage(BulletParticle bp) {
		
	}
	
	public ElectricityWires(GTile b) {
		super(1, b);
		// The first spark comes after 60 to 359 updates; later gaps are 240 to 359.
		attackCooldown = 60+r.nextInt(300);
		targetID = 10000;
	}
	public void paintGL(float xs, float ys) {
		if(!inScreen) return;
		super.paintGL(xs, ys);
		
		// Drawn 3 pixels left of the bounds.
		Texture.drawTexture(cim[image/9], bounds.locx-xs-3f, bounds.locy-ys);
		
	}
	public void update() {
		super.update();
		if(!inScreen) return;
		
		if(attackCooldown > 0) attackCooldown--;
		else {
			// Starting at 1 makes the image > 0 block below run in this same update, so the spark
			// plays from image 2 to 44 (frames 0-4, nine updates each) and then resets.
			image = 1;
			dealDamage = true;
			attackCooldown = 240+r.nextInt(120);
		}
		if(image > 0) {
			image++;
			// Damage waits until image passes 10 and is then dealt on the first overlapping
			// update; clearing dealDamage limits it to one hit per spark.
			if(dealDamage && image > 10) {
				if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
					cs.hero.applyDamage(new BulletParticle(0, 0, 0, 0, 0, 0, 103, Difficulty.ELECTRICITYWIRES_DAMAGE));
					dealDamage = false;
				}
			}
			if(image >= 45) image = 0;
		}
		
		// targetID follows dealsHoverDamage() each update, switching between 1 and 10000.
		targetID = dealsHoverDamage() ? 1 : 10000;
	}
	
	public int getType() {
		return 3;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		
		// No life is saved; readCharacter rebuilds with life 1 from the four bounds ints, after
		// the caller has read the id.
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static ElectricityWires readCharacter(DataInputStream dis) throws Exception {
		return new ElectricityWires(
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
