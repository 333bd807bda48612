/*
 * Falling particle that drops to a given height and, when it gets there, spawns an enemy and a hit
 * effect. It jitters with a widening random offset while it speeds up for its first 40 updates.
 * After that it falls under the character system's gravity. Reaching the end height sets life to
 * 0, which makes eol report the end, and collision then does the spawning.
 */
package particles;

import character.CharacterSystem;
import character.enemy.Bookworm;
import character.enemy.Critter;

import geom.CollisionMap;
import geom.GTile;

import misc.GParticleList;
import misc.GRandom;

import panels.PlayPanel;

import resources.Resources;

import texture.Texture;

public class BlackParticle extends BulletParticle {
    public static final int CRITTER = 0;
    public static final int BOOKWORM = 1;
    static GRandom random = new GRandom();
    public int image = 0;
    /**
     * CRITTER or BOOKWORM; the default -1 matches no case, so collision only adds the effect.
     */
    public int spawnEnemy = -1;
    float rnx = 0;
    float rny = 0;

    // endy is stored in velx and marks the height where the particle ends
    public BlackParticle(float locx, float locy, float endy, float vely, int spawnEnemy) {
        // The end height is passed as velx, so it lives there; life starts at 1000 with targetID
        // -10, bindex 7 and damage 0.
        super(locx, locy, endy, vely, 1000, -10, 7, 0);
        this.spawnEnemy = spawnEnemy;
    }

    @Override
    public void update(CharacterSystem cs) {
        life--;
        // Life drops before this test, so the first phase runs for life 999 down to 961, which is
        // 40 updates.
        if (life > 1000 - 40) {
            vely += .01f;
            locy += vely;
            // Jitter range grows with age, e.g. at life 980 maxr is 20/20 = 1, giving offsets in
            // [-0.5, 0.5).
            float maxr = ((float) (1000 - life)) / 20 * 1;
            rnx = maxr * (random.nextFloat() - .5f);
            rny = maxr * (random.nextFloat() - .5f);
        } else {
            vely += cs.accy;
            locy += vely;
        }
        if (locy > velx) {
            life = 0;
        }

        image++;
        // Each texture frame shows for 5 updates; image wraps after frames times 5.
        if (image >= Resources.projectileTextures[bindex].length * 5) {
            image = 0;
        }
    }

    @Override
    public void collision(GParticleList<Effect> beffects) {
        // Nothing spawns if this projectile has no effect frames.
        if (Resources.projectileEffects[bindex].length > 0) {
            int spawnx = (int) locx;
            int spawny = (int) locy;
            switch (spawnEnemy) {
                case CRITTER:
                    // The enemy tile is offset by half its width and by roughly half its height,
                    // so it appears around the particle.
                    PlayPanel.instance.cs.addSB(new Critter(3, new GTile(spawnx - 5, spawny - 6, 10, 14)));
                    break;
                case BOOKWORM:
                    PlayPanel.instance.cs.addSB(new Bookworm(2, new GTile(spawnx - 5, spawny - 8, 10, 16)));
                    break;
            }
            beffects.add(new Effect(locx, locy, bindex));
        }
    }

    @Override
    public boolean eol(CollisionMap cmap) {
        if (life == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void paintGL(float x, float y) {
        Texture.drawTextureCenter(Resources.projectileTextures[bindex][image / 5], locx - x + rnx, locy - y + rny);
    }
}
