/*
 * Projectile that cycles through its texture frames, showing each frame for 5 updates while
 * otherwise moving like the base bullet.
 */
package particles;

import character.CharacterSystem;

import resources.Resources;

import texture.Texture;

public class BulletParticleA extends BulletParticle {
    public int image = 0;

    public BulletParticleA(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage) {
        super(locx, locy, velx, vely, life, targetID, bindex, damage);
    }

    @Override
    public void update(CharacterSystem cs) {
        super.update(cs);

        image++;
        // Wraps after frames times 5 updates, e.g. 4 frames gives image values 0 to 19 and frame
        // image/5.
        if (image >= Resources.projectileTextures[bindex].length * 5) {
            image = 0;
        }
    }

    @Override
    public void paintGL(float x, float y) {
        Texture.drawTextureCenter(Resources.projectileTextures[bindex][image / 5], locx - x, locy - y);
    }
}
