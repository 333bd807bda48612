/*
 * Moves each water particle with gravity on every update and removes it once its life goes
 * negative or its new position lies inside the collision map; nothing is painted here.
 */
package particles;

import character.CharacterSystem;

import misc.GParticleList;

public class WaterSystem {
	
	public final GParticleList<WaterParticle> particles = new GParticleList();
	public final CharacterSystem cs;
	
	public WaterSystem(CharacterSystem cs) {
		this.cs = cs;
	}
	
	public void add(WaterParticle e) {
		this.particles.add(e);
	}
	
	public int size() {
		return this.particles.size();
	}
	
	public WaterParticle get(int index) {
		return this.particles.get(index);
	}
	
	public void clear() {
		this.particles.clear();
	}
	
	public void update() {
		for (int i = 0; i < this.particles.size(); i++) {
			Particle bf = this.particles.get(i);
			bf.update(this.cs);
			if (bf.life < 0 || this.cs.cmap.containsPoint(bf.locx, bf.locy)) {
				// i-- makes the loop check this index again after the removal.
				this.particles.remove(i); i--;
			}
		}
	}
	
}
