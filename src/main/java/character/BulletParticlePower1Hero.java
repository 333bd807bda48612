/*
 * A hero bullet that can pass through characters: characterCollision records each new hit and may
 * let the bullet fly on, setting flags that collision later reads to run the parent's impact
 * handling once. eol sets the end flag too, so the bullet's final impact is also handled.
 */
package character;

import geom.CollisionMap;

import misc.GParticleList;
import misc.GRandom;

import particles.BulletParticleAHero;
import particles.Effect;

import resources.Data;

class BulletParticlePower1Hero extends BulletParticleAHero {
    
    static GRandom r = new GRandom();
    // the last two characters hit, so the same target is not hit again while passing through
    Character chit1;
    Character chit2;
    boolean inCharacter = false;
    boolean end = false;
    
    public BulletParticlePower1Hero(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage) {
        super(locx, locy, velx, vely, life, targetID, bindex, damage);
    }
    
    @Override
    public void collision(GParticleList<Effect> beffects) {
        // Each flag is cleared once used, so a later call with no new hit or end adds nothing.
        if (end) {
            super.collision(beffects);
            end = false;
        } else if (inCharacter) {
            super.collision(beffects);
            inCharacter = false;
        }
    }
    
    @Override
    public boolean eol(CollisionMap cmap) {
        if (super.eol(cmap)) {
            end = true;
            return true;
        }
        return false;
    }
    
    @Override
    public boolean characterCollision(Character c) {
        // Returning false ignores a repeat hit and keeps the bullet alive.
        if (c==chit1 || c==chit2) {
            return false;
        }
        inCharacter = true;
        super.characterCollision(c);
        chit2 = chit1;
        chit1 = c;
        // without flag 150 the bullet always stops; with it, it stops at random
        if (!Data.getb(150) || r.nextBoolean()) {
            end = true;
            return true;
        }
        return false;
    }
}
