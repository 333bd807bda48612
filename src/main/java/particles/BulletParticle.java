/*
 * Base projectile: a moving point with a life counter, a target id, an index into the projectile
 * texture and effect tables, and a damage amount. It ends once it hits the collision map or its
 * life runs out. It then adds a hit effect when effect frames exist for its index. Subclasses
 * change drawing, hit tests and movement.
 */
package particles;

import character.CharacterSystem;

import geom.CollisionMap;

import misc.GParticleList;

import resources.Resources;

import texture.Texture;

public class BulletParticle extends Particle {
    public final int targetID;
    public final int bindex;
    public final int damage;

    /**
     * Gives targetID 0, bindex 0 and damage 0; BulletSystem.clearNonHeroBullets ends bullets with
     * targetID 0.
     */
    public BulletParticle(float locx, float locy, float velx, float vely, int life) {
        this(locx, locy, velx, vely, life, 0, 0, 0);
    }

    public BulletParticle(float locx, float locy, float velx, float vely, int life, int targetID, int bindex, int damage) {
        this.locx = locx;
        this.locy = locy;
        this.velx = velx;
        this.vely = vely;
        this.life = life;
        this.targetID = targetID;
        this.bindex = bindex;
        this.damage = damage;
    }

    @Override
    public void update(CharacterSystem cs) {
        super.update();
    }

    public boolean eol(CollisionMap cmap) {
        // The bullet lives only while it is outside the map and has life left; touching the map or
        // reaching life 0 ends it.
        if (!cmap.containsPoint(locx, locy) && life > 0) {
            return false;
        }
        return true;
    }

    public void collision(GParticleList<Effect> beffects) {
        if (Resources.projectileEffects[bindex].length > 0) {
            beffects.add(new Effect(locx, locy, bindex));
        }
    }

    public void paintGL(float x, float y) {
        Texture.drawTextureCenter(Resources.projectileTextures[bindex][0], locx - x, locy - y);
    }

    /**
     * Always returns true, which makes BulletSystem.characterCollision remove the bullet after
     * damage.
     */
    public boolean characterCollision(character.Character c) {
        c.applyDamage(this);
        return true;
    }

    public boolean inCharacter(character.Character c) {
        return c.bounds.containsParticle(this);
    }

    @Override
    public int getType() {
        return 1;
    }
}
