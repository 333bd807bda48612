/*
 * Non-animated projectile that hits a character when its centre or any point 5 px away along
 * either axis lies inside the character's bounds, reporting type 2.
 */
package particles;

public class BulletParticleHero extends BulletParticle {

    public BulletParticleHero(float locx, float locy, float velx, float vely, int life) {
        super(locx, locy, velx, vely, life);
    }

    public BulletParticleHero(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage) {
        super(locx, locy, velx, vely, life, targetID, bindex, damage);
    }

    @Override
    public boolean inCharacter(character.Character c) {
        if (c.bounds.containsPoint(locx, locy) || c.bounds.containsPoint(locx - 5, locy) || c.bounds.containsPoint(locx + 5, locy) || c.bounds.containsPoint(locx, locy - 5) || c.bounds.containsPoint(locx, locy + 5)) {
            return true;
        }
        return false;
    }

    @Override
    public int getType() {
        return 2;
    }
}
