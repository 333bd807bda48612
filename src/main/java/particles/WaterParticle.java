/*
 * A Particle tagged as water, with constructors that set growing subsets of position, velocity,
 * life and the original flag, which is true unless given.
 */
package particles;

public class WaterParticle extends Particle {
	
	public boolean original = true;
	
	/**
	 * Life stays 0 here, so WaterSystem removes the particle after its first update drops life to
	 * -1.
	 */
	public WaterParticle(float locx, float locy) {
		this.locx = locx;
		this.locy = locy;
	}

	public WaterParticle(float locx, float locy, float velx, float vely) {
		this.locx = locx;
		this.locy = locy;
		this.velx = velx;
		this.vely = vely;
	}
	
	public WaterParticle(float locx, float locy, float velx, float vely, int life) {
		this.locx = locx;
		this.locy = locy;
		this.velx = velx;
		this.vely = vely;
		this.life = life;
	}
	
	public WaterParticle(float locx, float locy, float velx, float vely, int life, boolean original) {
		this.locx = locx;
		this.locy = locy;
		this.velx = velx;
		this.vely = vely;
		this.life = life;
		this.original = original;
	}
	
	@Override
	public int getType() {
		return Particle.WATER_PARTICLE;
	}
	
}
