/*
 * A BulletParticle that draws nothing, does nothing on collision, and reports end of life only
 * when life is exactly zero, whatever the collision map holds.
 */
package particles;

import geom.CollisionMap;

import misc.GParticleList;

public class SensorParticle extends BulletParticle {
	
	public SensorParticle(float locx, float locy, int sensor) {
		super(locx, locy, 0, 0, 1, 10002, sensor, 0);
	}
	
	@Override public void paintGL(float x, float y) {}
	
	@Override
	public boolean eol(CollisionMap cmap) {
		if (this.life == 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public void collision(GParticleList<Effect> beffects) {}
	
}
