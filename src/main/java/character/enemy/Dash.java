/*
 * Ground enemy that idles in place and, when the hero is on about the same row and within a clear
 * stretch of floor, dashes across that floor to its far end, damaging the hero it sweeps past.
 * update drives everything through shared counters. A floor scan picks a dash target, waitImage
 * delays the start, and the image >= 18 branch eases the body toward the target. waitChangeSide
 * then turns it round. applyDamage starts a brief knockback that update decays before normal
 * motion resumes, and writeCharacter and readCharacter share one fixed field order.
 */
package character.enemy;

import character.HeroCharacter;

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

public class Dash extends character.Character {
    public final static int CID = 29;
    /**
     * Frames are chosen as image / 9, so each texture shows for nine ticks: 0–17 idle, 27 and 36
     * the two dash frames, 45–62 the stop frames (slot 6 repeats slot 5), and 63 the hit frame.
     */
    public static GTexture[] cim;
    int image = 0;

    public static void init() {
        cim = new GTexture[]{
                ResourceLoader.loadImage("characters/dash/dash2 1.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 2.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 dash 1.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 dash 2.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 dash 3.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 dash 4.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2 dash 4.tmp"),
                ResourceLoader.loadImage("characters/dash/dash2_hit 1.tmp")
        };
    }

    /**
     * Counts down only while the hero's centre is within 24 px vertically, so no dash can start
     * before 100 such ticks at difficulty 0, or 60 at difficulty 2.
     */
    int attackCooldown = 100 - Difficulty.difficulty * 20;
    /**
     * -1 means no turn is pending; a positive value counts down and flips the facing when it
     * reaches 0.
     */
    int waitChangeSide = -1;
    int waitImage = 0;//attack anticipation
    /**
     * Signed push from the last hit; while nonzero, update skips the dash and idle animation
     * logic.
     */
    float knockback = 0;
    float dashx = 0;
    /**
     * dashx is an overshoot point that the speed is computed against, and trgDashx is the
     * grid-aligned position where the dash actually stops.
     */
    float trgDashx = 0;
    float prevX = 0;

    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        // 63 / 9 = 7 selects the hit texture.
        image = 63;
        if (bp.velx < 0) {
            bounds.velx = -.1f;
            knockback = -0.1f;
        } else {
            bounds.velx = 0.1f;
            knockback = 0.1f;
        }
        // For bindex 101 the push is 1.6 times stronger: 0.16 decays by 0.93 per tick and moves
        // the body for six updates before falling under 0.1, while a plain 0.1 push is cleared on
        // the very next update.
        if (bp.bindex == 101) {
            bounds.velx *= 1.6f;
            knockback *= 1.6f;
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
        }
        // Sets the flash strength drawn in paintGL and is counted down one per update.
        damageOver = 20;
        life -= bp.damage;
    }

    public Dash(int life, boolean left, GTile bounds) {
        super(life, bounds);
        this.left = left;
        this.targetID = 1;
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        // The sprite is flipped when facing right and shifted 1 px left when facing left, or 5 px
        // when facing right, so the art lines up with the bounds.
        Texture.yflip = !left;
        // Right after a hit this gives 20 / 30 ≈ 0.67, fading to 0.
        Texture.dOver = damageOver / 30.0f;
        Texture.drawTextureF(cim[image / 9],
                bounds.locx - x - (left ? 1 : 5),
                bounds.locy - y - 1
        );
    }

    @Override
    public void update() {
        super.update();
        // Everything after this, including movement and contact damage, is skipped while off
        // screen.
        if (!inScreen) return;
        if (damageOver > 0) {
            damageOver--;
        }
        if (waitChangeSide > 0) {
            waitChangeSide--;
        } else if (waitChangeSide == 0) {
            left = !left;
            waitChangeSide = -1;
        }
        // Knockback continues only while the body still has horizontal speed; a stop (velx 0) or
        // decay below 0.1 ends it and returns to the idle frame.
        if (knockback != 0) {
            if (bounds.velx != 0) {
                bounds.velx = knockback;
                image = 63;
                left = knockback > 0;
                knockback *= 0.93f;
            }
            if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
                knockback = 0;
                bounds.velx = 0;
                image = 0;
            }
        }
        if (GMath.abs(((HeroCharacter) cs.hero).bounds.getCenterY() - bounds.getCenterY()) < 24) {
            if (attackCooldown > 0)
                attackCooldown--;
        }
        // A dash is chosen only while standing on ground after the cooldown, and never during a
        // dash, stop or hit (image < 18).
        if (attackCooldown == 0 && bounds.cdown && image < 18) {
            // Steps right in 8 px from the right edge while floor exists 4 px below the feet, for
            // at most 30 steps. It breaks early at a wall 4 px above the feet, so i counts floor
            // steps and tdx1 ends at the wall or at the first x without floor.
            float tdx1 = bounds.locx + bounds.width;
            int i = 0;
            for (; i < 30 && cs.cmap.containsPoint(tdx1, bounds.locy + bounds.height + 4); tdx1 += 8, i++) {
                if (cs.cmap.containsPoint(tdx1 + 4, bounds.locy + bounds.height - 4)) {
                    break;
                }
            }
            // The same scan runs leftward from the left edge.
            float tdx2 = bounds.locx;
            int i2 = 0;
            for (; i2 < 30 && cs.cmap.containsPoint(tdx2, bounds.locy + bounds.height + 4); tdx2 -= 8, i2++) {
                if (cs.cmap.containsPoint(tdx2 - 4, bounds.locy + bounds.height - 4)) {
                    break;
                }
            }
            // Needs at least three floor steps and the hero standing between Dash and the scan
            // end.
            if (i > 2 && ((HeroCharacter) cs.hero).bounds.locx > bounds.locx && ((HeroCharacter) cs.hero).bounds.locx < tdx1) {
                left = false;
                // Rounds the end to the nearest multiple of 8 and subtracts width so the right
                // edge stops there; for example, tdx1 = 100 gives 104 - width.
                trgDashx = ((int) (tdx1 / 8 + .5f)) * 8 - bounds.width;
                // Aiming 48 px past the stop keeps the speed near 48 / 14 ≈ 3.4 px per tick on
                // arrival instead of easing to a crawl.
                dashx = tdx1 - bounds.width + 48;
                // The new cooldown is DASH_COOLDOWN plus 0–29 random ticks.
                attackCooldown = Difficulty.DASH_COOLDOWN + r.nextInt(30);
                waitImage = 18;
            } else if (i2 > 2 && ((HeroCharacter) cs.hero).bounds.locx < bounds.locx && ((HeroCharacter) cs.hero).bounds.locx > tdx2) {
                left = true;
                trgDashx = ((int) (tdx2 / 8 + .5f)) * 8;
                dashx = tdx2 + 2 - 48;
                attackCooldown = Difficulty.DASH_COOLDOWN + r.nextInt(30);
                waitImage = 18;
            }
        }
        // When the anticipation delay ends, image 27 moves update into the dash branch.
        if (waitImage > 0) {
            waitImage--;
            if (waitImage == 0)
                image = 27;
        }
        if (knockback == 0) {
            if (image >= 45) {
                image++;
                if (image >= 63) {
                    image = 0;
                }
            } else if (image >= 18) {
                // Speed is one fourteenth of the remaining distance to dashx; for example, 100 px
                // away gives about 7.1 px per tick, and above 1 px per tick the fast frame (36) is
                // shown.
                float spd = (dashx - bounds.locx) / 14.0f;
                prevX = bounds.locx;
                bounds.velx = spd;
                if (GMath.abs(spd) > 1) {
                    image = 36;
                } else
                    image = 27;
                if (spd > 0) {
                    // On reaching the target, the position snaps to trgDashx, speed is zeroed, the
                    // stop frames start and a turn is scheduled 70 ticks later.
                    if (bounds.locx >= trgDashx) {
                        bounds.locx = trgDashx;
                        bounds.velx = 0;
                        image = 45;
                        waitChangeSide = 70;
                    }
                } else {
                    if (bounds.locx <= trgDashx) {
                        bounds.locx = trgDashx;
                        bounds.velx = 0;
                        image = 45;
                        waitChangeSide = 70;
                    }
                }
            } else {
                bounds.velx = 0;
                image++;
                if (image >= 18)
                    image = 0;
            }
        }
        // prex keeps the pre-move x so contact is tested over the whole swept span; at several px
        // per tick the hero could otherwise be passed over between frames.
        float prex = bounds.locx;
        bounds.update(cs.accy);
        if (bounds.intersectsTileY(((HeroCharacter) cs.hero).bounds)) {
            if (bounds.velx > 0) {
                if (((HeroCharacter) cs.hero).bounds.locx >= prex &&
                        ((HeroCharacter) cs.hero).bounds.locx <= bounds.locx) {
                    // The contact bullet carries Dash's own velocity as its velx, so its sign
                    // matches the direction of travel.
                    cs.hero.applyDamage(new BulletParticle(0, 0, bounds.velx, 0, 0, 0, 97, 1));
                }
            } else if (bounds.velx < 0) {
                if (((HeroCharacter) cs.hero).bounds.locx <= prex &&
                        ((HeroCharacter) cs.hero).bounds.locx >= bounds.locx) {
                    cs.hero.applyDamage(new BulletParticle(0, 0, bounds.velx, 0, 0, 0, 97, 1));
                }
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
        // Writes six ints and one boolean, the 25 bytes reported by getBytesForCharacter; mlife is
        // stored, so a reloaded Dash starts at that life.
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeBoolean(left);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 6 * 4 + 1;
    }

    /**
     * Reads the fields in writeCharacter's order, starting after the CID, which is not read here.
     */
    public static Dash readCharacter(DataInputStream dis) throws Exception {
        return new Dash(dis.readInt(), dis.readBoolean(),
                new GTile(dis.readInt(),
                        dis.readInt(),
                        dis.readInt(),
                        dis.readInt())
        );
    }
}
