/*
 * Base for moving points with a location, velocity and life counter that drops by one per update;
 * subclasses report their kind through getType using the constants here.
 */
package particles;

import character.CharacterSystem;

public abstract class Particle {
	
	public static final int PARTICLE = 0;
	public static final int BULLET_PARTICLE = 1;
	public static final int HERO_BULLET_PARTICLE = 2;
	public static final int WATER_PARTICLE = 3;
	
	public float locx, locy; //Location
	public float velx, vely; //Velocity
	public int life; //How much time the particle is alive
	
	public void update(CharacterSystem cs) {
		// Gravity is added before moving, so the new velocity applies in this same step.
		this.vely += cs.accy;
		this.locx += this.velx;
		this.locy += this.vely;
		this.life--;
	}
	 
	public void update() {
		this.locx += this.velx;
		this.locy += this.vely;
		this.life--;
	}
	
	public int getX() {
		return (int) this.locx;
	}
	
	public int getY() {
		return (int) this.locy;
	}
	
	public int getType() {
		return PARTICLE;
	}
	
}
