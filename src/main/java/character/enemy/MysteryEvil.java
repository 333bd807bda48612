/*
 * Ground enemy that walks under WalkAI, lunges at the hero at close range, and is knocked back
 * when shot. A single image counter drives both state and sprite, since each frame index is image
 * / 9: 0–8 is idle, 9–44 the run cycle, 45–53 the hit pose and 54–80 the attack. applyDamage sets
 * knockback, and update decays it and skips the sprite logic until it reaches zero. The attack
 * spawns a BulletRadius when the counter reaches 81. imageOffset is added to every cim index, and
 * writeCharacter and readCharacter share a 28-byte layout.
 */
package character.enemy;

import ai.WalkAI;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class MysteryEvil extends character.Character {
    public static final int CID = 7;
    /**
     * Eighteen textures in two blocks of nine, green then red; within a block, slot 0 is idle, 1–4
     * run, 5 hit and 6–8 attack, matching image / 9.
     */
    public static GTexture[] cim;
    int image = 0;
    int imageOffset = 0;
    int attackCooldown = 0;
    /**
     * Horizontal knockback speed. While it is nonzero, update overrides velx with it and skips the
     * sprite and facing logic.
     */
    float knockback = 0;
    WalkAI ai = new WalkAI(this, 0.7f, 0, 40, 60, 200, 56);

    public static void init() {
        cim = new GTexture[] {
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g 2.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g 3.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g 4.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g 5.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g_hit 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g_attack 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g_attack 2.tmp"),
            ResourceLoader.loadImage("characters/bouncer_green/bouncer_g_attack 3.tmp"),

            ResourceLoader.loadImage("characters/bouncer_red/bouncer 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer 2.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer 3.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer 4.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer 5.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer_hit 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer_attack 1.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer_attack 2.tmp"),
            ResourceLoader.loadImage("characters/bouncer_red/bouncer_attack 3.tmp")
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
        // 45 is the hit pose (45 / 9 = 5), which update holds for as long as knockback is active.
        image = 45;
        // Pushes the enemy the way the bullet was travelling, at 0.4 per tick.
        if (bp.velx < 0) {
            bounds.velx = -0.4f;
            knockback = -0.4f;
        } else {
            bounds.velx = 0.4f;
            knockback = 0.4f;
        }
        // Bullets with bindex 101 push 1.6 times harder, so 0.4 becomes 0.64, and spawn an effect
        // near the height of the hit.
        if (bp.bindex == 101) {
            bounds.velx *= 1.6f;
            knockback *= 1.6f;
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
        }
        damageOver = 20;
        life -= bp.damage;
    }

    public MysteryEvil(int life, int imageO, GTile tile) {
        super(life, tile);
        imageOffset = imageO;
        targetID = 1;
    }

    @Override
    public void paintGL(float px, float py) {
        if (!inScreen)
            return;
        super.paintGL(px, py);

        Texture.yflip = left;
        // damageOver starts at 20 on a hit, so the overlay falls from about 0.67 to 0 as update
        // counts it down.
        Texture.dOver = (float) (damageOver) / 30;
        // Attack frames (image 54 and up) are drawn 4 px further left than the idle, run and hit
        // frames.
        if (image < 54) {
            Texture.drawTextureF(cim[imageOffset + image / 9], bounds.locx - px - 3f, bounds.locy - py - 6f);
        } else {
            Texture.drawTextureF(cim[imageOffset + image / 9], bounds.locx - px - 7f, bounds.locy - py - 6f);
        }
    }

    @Override
    public void update() {
        super.update();
        // Offscreen, everything below is frozen, including the damageOver fade, knockback, AI,
        // physics and attack cooldown.
        if (!inScreen)
            return;
        if (damageOver > 0) {
            damageOver--;
        }
        if (knockback != 0) {
            // Knockback only drives velx while velx is nonzero. It decays by 0.93 per tick, so 0.4
            // drops below 0.1 after 20 ticks and 0.64 after 26.
            if (bounds.velx != 0) { // air knockback
                bounds.velx = knockback;
                image = 45;
                // A push to the right sets left to true, so the enemy faces back toward where the
                // shot came from.
                left = knockback > 0;
                knockback *= 0.93f;
            }
            // Knockback ends when it is weak or when velx is zero, including when velx was already
            // zero on entry; both values are then cleared.
            if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
                knockback = 0;
                bounds.velx = 0;
            }
        }
        ai.process();
        bounds.update(cs.accy);
        if (attackCooldown > 0) {
            attackCooldown--;
        }
        // An attack starts only when the cooldown is spent, cdown is set, the enemy is neither hit
        // nor attacking (image < 45), the hero's locx is more than 9 and less than 17 px away, and
        // its locy is less than 24 px away.
        if (attackCooldown == 0 && bounds.cdown && image < 45 && GMath.abs(bounds.locx - ((HeroCharacter) cs.hero).bounds.locx) < 17 && GMath.abs(bounds.locx - ((HeroCharacter) cs.hero).bounds.locx) > 9 && GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 24) {
            // A cooldown of 60 to 84 ticks outlasts the 27-tick attack animation, so attacks
            // cannot run back to back.
            attackCooldown = 60 + r.nextInt(25);
            image = 54;
            left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
        }
        // While knockback runs, sprite and facing stay untouched, which keeps the hit pose set in
        // applyDamage.
        if (knockback == 0) {
            //SPRITE DATA
            if (image >= 54) { // ATTACK
                // The enemy stands still for 27 ticks (54 to 80). At 81 the BulletRadius appears 4
                // px beyond the facing edge at mid-height, and the counter returns to idle.
                bounds.velx = 0;
                image++;
                if (image >= 81) {
                    cs.brs.add(new BulletRadius(bounds.locx + (left ? -4 : bounds.width + 4), bounds.getCenterY(), left ? -1 : 1, 0, 0, 95, 1, 144));
                    image = 0;
                }
            } else if (bounds.cdown) { // RUN
                if (bounds.velx == 0) {
                    image = 0;
                } else {
                    // Starting to run jumps straight to 9. The counter then loops 9–44, which is
                    // four frames of 9 ticks each; a leftover 45 becomes 46 and wraps to 9.
                    if (image < 9) {
                        image = 9;
                    }
                    image++;
                    if (image >= 45) {
                        image = 9;
                    }
                }
            } else { // AIRBORNE
                image = 0;
            }
            if (bounds.velx < 0) {
                left = true;
            } else if (bounds.velx > 0) {
                left = false;
            }
        }
    }

    @Override
    public boolean waitImage() {
        // True only while the counter sits exactly on 45, the hit pose held during knockback.
        if (image == 45) {
            return true;
        }
        return false;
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
        // Seven ints, 28 bytes, as getBytesForCharacter reports: CID, mlife, imageOffset, then
        // position truncated to int and size.
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt(imageOffset);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 28;
    }

    public static MysteryEvil readCharacter(DataInputStream dis) throws Exception {
        // Reading starts at mlife, so the CID written first must already have been consumed. Java
        // evaluates arguments left to right, so life, imageOffset and the four tile ints line up
        // with the write order.
        return new MysteryEvil(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
