/*
 * A one-hit homing enemy spawned by WallspiderNest. Each tick it steers toward a point offset from
 * the hero's centre, turning by at most const2Degrees, and moves at a fixed speed. It dies on
 * touching the collision map, touching the hero, or taking any damage. The aim offset starts at
 * missFrame*0.8 units in a random direction and shrinks as missFrame counts down, so its path
 * curves in on the hero. It writes nothing when saved.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Wallspider extends character.Character{

	public static GTexture[] cim;
	public static final int CID = 193;

	// maximum turn per frame, 2 degrees in radians
	static final float const2Degrees = 0.0349066f;

	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/wallspider/wallspider 1.tmp"),
				ResourceLoader.loadImage("characters/wallspider/wallspider 2.tmp"),
				ResourceLoader.loadImage("characters/wallspider/wallspider 3.tmp"),
				ResourceLoader.loadImage("characters/wallspider/wallspider 4.tmp")
		};
	}

	/**
	 * Heading in radians, stored as the direction from the aim point to the spider; it moves
	 * opposite to this, and paintGL adds 90 degrees when drawing.
	 */
	float nvar = 0f;
	boolean inHero = false;
	int image = 0;
	
	/**
	 * 100 to 149 ticks of approach; for example, at 120 it aims 96 units off the hero and aims
	 * straight at it after 120 ticks.
	 */
	int missFrame;
	float missAngle;
	
	@Override
	public void die(){
		SFX.play(24, 0.5f);
		cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 0, 0));
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// Any hit kills it, whatever the damage.
		life = 0;
	}

	public Wallspider(float rot, GTile bounds){
		super(1, bounds);
		nvar = rot;
		missFrame = 100+r.nextInt(50);
		missAngle = r.nextFloat()*6.28f;
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		
		super.paintGL(x, y);
		
		Texture.drawTextureRotated(cim[image/9], bounds.locx-x-4, bounds.locy-y-4, GMath.toDegrees(nvar)+90);
	}

	@Override
	public void update(){
		super.update();
		
		float nhx = ((HeroCharacter)cs.hero).bounds.getCenterX() + missFrame*0.8f*GMath.cos(missAngle);
		float nhy = ((HeroCharacter)cs.hero).bounds.getCenterY() + missFrame*0.8f*GMath.sin(missAngle);
		if (missFrame > 0) missFrame--;
		float angle = (float)Math.atan2(bounds.getCenterY()-nhy, bounds.getCenterX()-nhx);
			
		// Clamps the turn: with nvar 0 and a wanted angle of 0.5, angle becomes 0.0349. Turns
		// smaller than the limit are taken in full.
		float dif = getDif(angle, nvar);
		if (dif>0){
			if (dif >= const2Degrees) angle = nvar+const2Degrees;
		}
		else{
			if (dif <= -const2Degrees) angle = nvar-const2Degrees;
		}
		
		bounds.velx = -Difficulty.WALLSPIDER_SPEED*GMath.cos(angle);
		bounds.vely = -Difficulty.WALLSPIDER_SPEED*GMath.sin(angle);
		// Normalizes the heading into atan2's range so that getDif's ±360-degree comparisons stay
		// valid.
		nvar = (float)Math.atan2(Math.sin(angle), Math.cos(angle));

		// Position is moved directly rather than through bounds.update, so no gravity acts on it.
		bounds.locx += bounds.velx;
		bounds.locy += bounds.vely;

		// If any of the four corners lies inside the collision map, it dies.
		if (cs.cmap.containsPoint(bounds.locx, bounds.locy) ||
				cs.cmap.containsPoint(bounds.locx+bounds.width, bounds.locy) ||
				cs.cmap.containsPoint(bounds.locx, bounds.locy+bounds.height) ||
				cs.cmap.containsPoint(bounds.locx+bounds.width, bounds.locy+bounds.height)) life = 0;
		
		image++;
		if (image>=36) image = 0;
	}

	/**
	 * Returns the signed turn of smallest magnitude, allowing for wrap-around. For angle 3.0 and
	 * preAngle -3.0 the candidates are 6.0, about 12.28 and about -0.28, so it returns -0.28.
	 */
	private static float getDif(float angle, float preAngle) {
		float dif1 = angle-preAngle;
		float dif2 = angle+GMath.toRadians(360)-preAngle;
		float dif3 = angle-(preAngle+GMath.toRadians(360));
		if (GMath.abs(dif2)<GMath.abs(dif1)) dif1 = dif2;
		if (GMath.abs(dif3)<GMath.abs(dif1)) dif1 = dif3;
		
		return dif1;
	}

	@Override
	public void playerIntersection(){
		life = 0;
		// It dies on contact and damages the hero with a bullet carrying its own velocity.
		cs.hero.applyDamage(new BulletParticle(bounds.locx, bounds.locy, bounds.velx, bounds.vely, 1, 0, 103, 1));
	}

	@Override
	public int hoverDamageAmount(){
		return 0;
	}
	
	@Override
	public int getType(){
		return 3;
	}

	@Override
	public int getID(){
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
	}

	@Override
	public int getBytesForCharacter(){
		return 0;
	}

}
