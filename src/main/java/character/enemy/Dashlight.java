/*
 * Flying enemy that glides between a fixed list of waypoints and, after resting at each one,
 * charges and fires a bullet spread before heading to the next. locations holds x,y pairs, and
 * nextLocation picks the current target. update eases toward that target, counts attackCooldown
 * only while parked, and runs the image counter through charge, fire and hit phases. paintGL
 * jitters the sprite while idle and early in the charge, and the saved layout's length depends on
 * numLocations.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Dashlight extends character.Character {
    public final static int CID = 180;
    public static GTexture[] cim;

    public static void init() {
        // Frames use image / 9; slot 5 repeats the hit texture so the hit phase, image 36–53, maps
        // onto slots 4 and 5.
        GTexture[] textures = new GTexture[6];
        textures[0] = ResourceLoader.loadImage("characters/dashlight/dashlight 1.tmp");
        textures[1] = ResourceLoader.loadImage("characters/dashlight/dashlight 2.tmp");
        textures[2] = ResourceLoader.loadImage("characters/dashlight/dashlight 3.tmp");
        textures[3] = ResourceLoader.loadImage("characters/dashlight/dashlight 4.tmp");
        textures[4] = ResourceLoader.loadImage("characters/dashlight/dashlight_hit 1.tmp");
        cim = textures;
        cim[5] = cim[4];
    }

    int image = 0;
    int attackCooldown = 0;
    int wait = 0;
    int numLocations;
    /**
     * Starts at waypoint 1, so the body first travels from its placed position toward the second
     * pair.
     */
    int nextLocation = 1;
    /**
     * Flat array of x,y pairs: waypoint k is at locations[2k] and locations[2k+1].
     */
    int[] locations;
    /**
     * Random jitter direction, rerolled every update.
     */
    float ranAngle = 0;

    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        // 36 / 9 = 4 is the hit texture; a hit during an attack cancels it without advancing to
        // the next waypoint.
        image = 36;
        if (bp.bindex == 101) {
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
        }
        damageOver = 20;
        life -= bp.damage;
    }

    public Dashlight(int life, int numLocations, int[] locations, GTile bounds) {
        super(life, bounds);
        this.numLocations = numLocations;
        this.locations = locations;
        this.targetID = 1;
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.dOver = damageOver / 30.0f;
        Texture.yflip = false;
        // The jitter radius is 0.85 up to image 9 and shrinks linearly to 0 at image 18; for
        // example, image 13 gives about 0.47, so the sprite holds still from 18 on.
        float twitchRadius = 0.85f - 0.85f * Math.max(image - 9, 0) / (9.0f);
        if (twitchRadius > 0) {
            // When not paused, up to 0.6 is subtracted at random, so the offset can land on the
            // opposite side.
            if (!pp.apause)
                twitchRadius -= r.nextFloat() * 0.6f;
            Texture.drawTextureF(cim[image / 9],
                    bounds.locx - x - 8 + GMath.cos(ranAngle) * twitchRadius,
                    bounds.locy - y - 8 + GMath.sin(ranAngle) * twitchRadius
            );
        } else {
            Texture.drawTextureF(cim[image / 9],
                    bounds.locx - x - 8,
                    bounds.locy - y - 8
            );
        }
    }

    @Override
    public void update() {
        super.update();
        // There is no inScreen early return, so movement and attacks go on off screen; only
        // drawing is skipped.
        ranAngle = r.nextFloat() * 6.28f;
        if (damageOver > 0) {
            damageOver--;
        }
        if (wait > 0) {
            wait--;
        }

        float mvx = locations[nextLocation * 2] - bounds.locx;
        float mvy = locations[nextLocation * 2 + 1] - bounds.locy;
        // Each tick covers 10% of the remaining distance, so 100 px shrinks below 10 px in about
        // 22 ticks; within 0.05 px on both axes it snaps exactly onto the waypoint.
        if (GMath.abs(mvx) > 0.05f || GMath.abs(mvy) > 0.05f) {
            bounds.locx += mvx * 0.1f;
            bounds.locy += mvy * 0.1f;
        } else {
            bounds.locx = locations[nextLocation * 2];
            bounds.locy = locations[nextLocation * 2 + 1];
            if (attackCooldown > 0)
                attackCooldown--;
            if (attackCooldown == 0 && image == 0) {
                // The cooldown restarts as the attack begins: 65 - 10 × difficulty plus 0–14, so
                // 45–59 ticks at difficulty 2.
                attackCooldown = 65 - Difficulty.difficulty * 10 + r.nextInt(15);
                image = 9;
            }
        }
        if (image >= 36) {
            image++;
            if (image >= 54)
                image = 0;
        } else if (image >= 9) {
            image++;
            // At image 22 four downward bullets fan out left and right, plus two horizontal ones
            // at ±2.05 unless difficulty is 0.
            if (image == 22) {
                if (Difficulty.difficulty != 0) {
                    cs.bullets.add(new BulletParticle(bounds.locx - 5, bounds.getCenterY(), -2.05f, 0, 200, 0, 14, 1));
                    cs.bullets.add(new BulletParticle(bounds.locx + bounds.width + 5, bounds.getCenterY(), 2.05f, 0, 200, 0, 14, 1));
                }
                cs.bullets.add(new BulletParticle(bounds.locx - 2, bounds.locy + bounds.height, -.55f, 1.8f, 200, 0, 14, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + 4, bounds.locy + bounds.height, -.1f, 2.0f, 200, 0, 14, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + bounds.width - 4, bounds.locy + bounds.height, .1f, 2.0f, 200, 0, 14, 1));
                cs.bullets.add(new BulletParticle(bounds.locx + bounds.width + 2, bounds.locy + bounds.height, .55f, 1.8f, 200, 0, 14, 1));
            } else if (image >= 36) {
                image = 0;
                nextLocation = (nextLocation + 1) % numLocations;
            }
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
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt(numLocations);
        // 2 × numLocations ints follow the count.
        for (int i = 0; i < numLocations * 2; i++) {
            fos.writeInt(locations[i]);
        }
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        // 7 + 2 × numLocations ints; three waypoints give 13 ints, or 52 bytes.
        return (5 + numLocations * 2 + 2) * 4;
    }

    /**
     * Reads writeCharacter's layout after the CID, sizing the array from the stored count.
     */
    public static Dashlight readCharacter(DataInputStream dis) throws Exception {
        int life = dis.readInt();
        final int numLocations = dis.readInt();
        int[] locations = new int[numLocations * 2];
        for (int i = 0; i < numLocations * 2; i++) {
            locations[i] = dis.readInt();
        }
        GTile bounds = new GTile(dis.readInt(),
                dis.readInt(),
                dis.readInt(),
                dis.readInt());
        return new Dashlight(life, numLocations, locations, bounds);
    }
}
