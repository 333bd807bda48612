/*
 * Holds the live projectiles and their hit effects, moving, drawing, culling and expiring them
 * each frame. updateAndPaintGL is the per-frame step. Ended or off-screen bullets are removed, and
 * an ended bullet first adds its effect through collision. Effects then play their frames and are
 * dropped after the last one. The character system supplies the collision map and gravity that
 * bullets use.
 */
package particles;

import character.CharacterSystem;

import misc.GParticleList;

import panels.PlayPanel;

import resources.Resources;

public class BulletSystem {
    /**
     * Starting capacities of 64 bullets and 32 effects.
     */
    private final GParticleList<BulletParticle> bullets = new GParticleList<>(64);
    private final GParticleList<Effect> beffects = new GParticleList<>(32);
    public CharacterSystem cs;

    public BulletSystem() {
    }

    public BulletSystem(CharacterSystem cs) {
        this.cs = cs;
    }

    public GParticleList<Effect> getBulletEffectsList() {
        return beffects;
    }

    public void add(BulletParticle bp) {
        bullets.add(bp);
    }

    public int size() {
        return bullets.size();
    }

    public BulletParticle get(int index) {
        return bullets.get(index);
    }

    public void remove(int index) {
        bullets.remove(index);
    }

    public void remove(BulletParticle c) {
        bullets.remove(c);
    }

    public void clear() {
        bullets.clear();
    }

    public void clearNonHeroBullets() {
        for (int i = 0; i < bullets.size(); i++) {
            BulletParticle p = bullets.get(i);
            // Only sets life to 0, so bullets whose eol tests life end on their next update.
            if (p.targetID == 0) {
                p.life = 0;
            }
        }
    }

    public void paintGL(float x, float y) {
        for (int i = 0; i < bullets.size(); i++) {
            bullets.get(i).paintGL(x, y);
        }
        // Effects draw from this shared static table, so it is set before the effect loop.
        Effect.imagCache = Resources.projectileEffects;
        for (int i = 0; i < beffects.size(); i++) {
            Effect bf = beffects.get(i);
            if (bf.image >= 0) {
                bf.paintGL(x, y);
            }
        }
    }

    public void updateAndPaintGL(float x, float y) {
        // On level 117 the top culling edge is -180 + 40 = -140 px instead of -40.
        int yLimit = PlayPanel.instance.currentLevel == 117 ? -180 + 40 : -40;
        for (int i = 0; i < bullets.size(); i++) {
            BulletParticle bp = bullets.get(i);
            if (bp.eol(cs.cmap)) {
                bp.collision(beffects);
                bullets.remove(i);
                // After a removal i is stepped back so that slot i is checked again.
                i--;
            } else {
                bp.update(cs);
                bp.paintGL(x, y);
                // bullets below this index are dropped once they leave the screen
                if (bp.bindex < 10010) {
                    // Culls beyond 40 px left of the view or 552 px to the right; no effect is
                    // added for culled bullets.
                    if (bp.locx - x < -40 || bp.locx - x > 520 + 32) {
                        bullets.remove(i);
                        i--;
                    } else if (bp.locy - y < yLimit || bp.locy - y > 288 + 40) {
                        bullets.remove(i);
                        i--;
                    }
                }
            }
        }
        Effect.imagCache = Resources.projectileEffects;
        for (int i = 0; i < beffects.size(); i++) {
            Effect bf = beffects.get(i);
            // A negative image is a delay: the effect is neither drawn nor updated until the
            // counter reaches 0.
            if (bf.image >= 0) {
                bf.paintGL(x, y);
                bf.update();
            }

            bf.image++;
            // An effect lasts 5 updates per frame, e.g. 6 frames end it once image reaches 30.
            if (bf.image >= Resources.projectileEffects[bf.index].length * 5) {
                beffects.remove(i);
                i--;
            }
        }
    }

    public void characterCollision(character.Character c, BulletParticle bp) {
        // The effect is added even when characterCollision returns false and the bullet stays.
        if (bp.characterCollision(c)) {
            bullets.remove(bp);
        }
        bp.collision(beffects);
    }
}
