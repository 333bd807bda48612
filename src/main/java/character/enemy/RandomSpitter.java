/*
 * Turret that waits until the hero is within 128 px, opens, fires four bullets and closes again,
 * all timed off one countdown. image is 0 when closed or 1 when open and indexes cim directly.
 * When the proximity check passes, the cooldown becomes Difficulty.RANDOMSPITTER_COOLDOWN plus up
 * to 19. The shot fires when the cooldown counts down to 175, and the mouth closes at 135; a new
 * attack can start once it reaches zero. Hits play two sounds but cause no knockback, and it never
 * moves itself.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class RandomSpitter extends character.Character {
    public static final int CID = 156;
    public static GTexture[] cim;
    int image = 0;
    /**
     * A random start of 10–29 ticks keeps spitters created together from checking on the same
     * tick.
     */
    int attackCooldown = 10 + r.nextInt(20);

    public static void init() {
        cim = new GTexture[] {
            ResourceLoader.loadImage("characters/randomspitter/randomspitter 1.tmp"),
            ResourceLoader.loadImage("characters/randomspitter/randomspitter 2.tmp")
        };
    }

    @Override
    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 3);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        SFX.play(11, this);
        SFX.play(17, this);
        if (bp.bindex == 101) {
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
        }
        damageOver = 20;
        life -= bp.damage;
    }

    public RandomSpitter(int life, GTile tile) {
        super(life, tile);
        targetID = 1;
    }

    @Override
    public void paintGL(float px, float py) {
        if (!inScreen)
            return;
        super.paintGL(px, py);
        Texture.dOver = (float) (damageOver) / 30;
        Texture.yflip = false;
        Texture.drawTextureF(cim[image], bounds.locx - px - 4f, bounds.locy - py - 4f);
    }

    @Override
    public void update() {
        super.update();
        // Offscreen, the cooldown and the damage fade both pause.
        if (!inScreen)
            return;
        if (damageOver > 0) {
            damageOver--;
        }
        if (attackCooldown > 0) {
            attackCooldown--;
        }
        if (attackCooldown == 0 && image == 0) {
            float difx = bounds.getCenterX() - ((HeroCharacter) cs.hero).bounds.getCenterX();
            float dify = bounds.getCenterY() - ((HeroCharacter) cs.hero).bounds.getCenterY();
            // Comparing squared distances avoids a square root; the radius is 128 px between
            // centers.
            if ((difx * difx + dify * dify) < 128 * 128) {
                // Example: a cooldown of 200 fires 25 ticks later, closes 40 ticks after that, and
                // can attack again 135 ticks after closing. The new value must be above 175 for
                // both the shot and the close to happen.
                attackCooldown = Difficulty.RANDOMSPITTER_COOLDOWN + r.nextInt(20);
                image = 1;
            }
        }
        if (attackCooldown == 175) { // fire 4 projectiles (spread)
            boolean do1 = true, do2 = false;
            // On other difficulties, do1 stays true and do2 false, so only the straight pattern
            // fires; easy picks exactly one of the two patterns.
            if (Difficulty.difficulty == 0) { // randomly select pattern on easy
                do1 = r.nextBoolean();
                do2 = !do1;
            }
            if (do1) {
                // Fire to the up, down, left, and right
                cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.locy, 0, -2.7f, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.locy + bounds.height, 0, 2.7f, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.locx, bounds.getCenterY(), -2.7f, 0, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + bounds.width, bounds.getCenterY(), 2.7f, 0, 300, 0, 10, 1));
            }
            if (do2) {
                // Fire to the 4 diagonals
                cs.bullets.add(new BulletParticle(bounds.locx + 4, bounds.locy + 4, -1.92f, -1.92f, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + bounds.width - 4, bounds.locy + 4, 1.92f, -1.92f, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + 4, bounds.locy + bounds.height - 4, -1.92f, 1.92f, 300, 0, 10, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + bounds.width - 4, bounds.locy + bounds.height - 4, 1.92f, 1.92f, 300, 0, 10, 1));
            }
            SFX.play(12, this);
        } else if (attackCooldown == 175 - 40) {
            image = 0;
        }
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        // Six ints, 24 bytes, read back by readCharacter from mlife onward.
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 24;
    }

    public static RandomSpitter readCharacter(DataInputStream dis) throws Exception {
        return new RandomSpitter(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
