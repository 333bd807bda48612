/*
 * Stationary area-damage projectile: update does nothing, so it never moves, and eol always
 * returns false. Damage is given through dealsDamageTo, which tests the distance from the
 * character's bounds centre.
 */
package particles;

import character.CharacterSystem;

import geom.CollisionMap;

public class BulletRadius extends BulletParticle {
    public int radius;
    public float knockback = 0;

    public BulletRadius(float locx, float locy, int targetID, int bindex, int damage, int radius) {
        // Life is 0 in both constructors, and any velocity given is never applied because update
        // is empty.
        super(locx, locy, 0, 0, 0, targetID, bindex, damage);

        this.radius = radius;
    }

    public BulletRadius(float locx, float locy, float velx, float vely, int targetID, int bindex, int damage, int radius) {
        super(locx, locy, velx, vely, 0, targetID, bindex, damage);

        this.radius = radius;
    }

    @Override
    public void update(CharacterSystem cs) {
    }

    @Override
    public boolean eol(CollisionMap cmap) {
        // Always false, so BulletSystem never ends this bullet through the eol branch.
        return false;
    }

    @Override
    public void paintGL(float x, float y) {

    }

    @Override
    public int getType() {
        return 2;
    }

    public boolean dealsDamageTo(character.Character c) {
        float dx = c.bounds.getCenterX() - locx;
        float dy = c.bounds.getCenterY() - locy;
        // The squared distance is compared with radius itself, so a radius of 100 reaches centres
        // closer than 10 px.
        if (dx * dx + dy * dy < radius) {
            c.applyDamage(this);
            return true;
        }
        return false;
    }

}
