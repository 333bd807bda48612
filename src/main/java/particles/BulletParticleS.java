/*
 * Projectile drawn with its first texture frame and a side value passed to the texture draw call.
 */
package particles;

import resources.Resources;

import texture.Texture;

public class BulletParticleS extends BulletParticle {
    /**
     * Passed unchanged as the last argument of Texture.drawTextureCenter.
     */
    public int side;

    public BulletParticleS(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage, int side) {
        super(locx, locy, velx, vely, life, targetID, bindex, damage);

        this.side = side;
    }

    @Override
    public void paintGL(float x, float y) {
        Texture.drawTextureCenter(Resources.projectileTextures[bindex][0], locx - x, locy - y, side);
    }
}
