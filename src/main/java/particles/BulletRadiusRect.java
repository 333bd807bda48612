/*
 * Area-damage projectile whose hit area is a rectangle instead of a distance test.
 */
package particles;

import geom.GTile;

public class BulletRadiusRect extends BulletRadius {
    /**
     * Built once from the constructor position with w and h; it does not follow later changes to
     * locx or locy.
     */
    public GTile dmgRect;

    public BulletRadiusRect(float locx, float locy, int targetID, int bindex, int damage, int w, int h) {
        // Radius 0 is passed because dealsDamageTo is replaced by the rectangle test.
        super(locx, locy, targetID, bindex, damage, 0);
        dmgRect = new GTile(locx, locy, w, h);
    }

    public BulletRadiusRect(float locx, float locy, float velx, float vely, int targetID, int bindex, int damage, int w, int h) {
        super(locx, locy, velx, vely, targetID, bindex, damage, 0);
        dmgRect = new GTile(locx, locy, w, h);
    }

    @Override
    public boolean dealsDamageTo(character.Character c) {
        if (dmgRect.intersectsTile(c.bounds)) {
            c.applyDamage(this);
            return true;
        }
        return false;
    }

}
