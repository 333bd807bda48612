/*
 * Animated projectile with the wider five-point hit test and type 2.
 */
package particles;

public class BulletParticleAHero extends BulletParticleA {

    public BulletParticleAHero(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage) {
        super(locx, locy, velx, vely, life, targetID, bindex, damage);
    }

    @Override
    public boolean inCharacter(character.Character c) {
        // Tests the centre and points 5 px left, right, up and down, so a body up to 5 px away
        // along an axis still counts as hit.
        if (c.bounds.containsPoint(locx, locy) ||
                c.bounds.containsPoint(locx - 5, locy) ||
                c.bounds.containsPoint(locx + 5, locy) ||
                c.bounds.containsPoint(locx, locy - 5) ||
                c.bounds.containsPoint(locx, locy + 5)) {
            return true;
        }
        return false;
    }

    @Override
    public int getType() {
        return 2;
    }
}
