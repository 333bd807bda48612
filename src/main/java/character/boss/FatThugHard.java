/*
 * Runs a walking, jumping boss whose fight is gated by an intro counter (appear), then driven each
 * tick by update, with walking and jumping handed to a WalkJumpAI. applyDamage decides its
 * reactions: smaller hits push it back through knockback, while each time accumulated damage
 * reaches 4 it queues a jump stomp, or a super jump stomp the first time life is below two thirds
 * and again below one third. update turns those flags into jumps, turns landings into area hits,
 * starts a close-range swing and advances image, an animation clock read as frame image / 9. A
 * saved flag keeps a beaten boss hidden at zero life.
 */
package character.boss;

import ai.WalkJumpAI;

import character.HeroCharacter;
import character.object.Door;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.BulletRadiusRect;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;

public class FatThugHard extends character.Character{
    public static final int CID = 121;
    public static GTexture[] cim;
    int appear = 0;
    int image = 0;
    int attackCooldown = 0;

    /**
     * Damage since the last stomp; reset to 0 once it reaches 4, so any excess is dropped.
     */
    int damageDealt = 0;

    /**
     * Counts super jumps granted (0 to 2), so each life threshold triggers one.
     */
    int totalSuperJumps = 0;

    /**
     * Push from a hit, copied into velx each tick and decayed by 0.93.
     */
    float knockback = 0;
    /**
     * Stomp speed fixed at launch and reapplied on every airborne tick.
     */
    float airVelx = 0;
    /**
     * Set by applyDamage and used by update on the next tick with image below 63.
     */
    boolean jumpStomp = false;
    boolean superJumpStomp = false;
    boolean onJumpAttack = false;
    boolean onSuperJumpAttack = false;

    boolean beaten = false;

    WalkJumpAI ai = new WalkJumpAI(this, 1.3f, 2.75f, 4, 0, 25, 320, 160, 600, 7);

    /**
     * Static, so it is shared by every instance and kept between fights: the intro dialogue shows
     * on only the first two intros.
     */
    static int dialogueAppearCount = 0;

    public static void init(){
        // Frames by image / 9: 0 idle, 1-4 walk, 5 jump, 6 hit, 7-9 swing.
        cim = new GTexture[]{
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug 1.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug 2.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug 3.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug 4.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug 5.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug_jump 1.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug_hit 1.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug_attack 1.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug_attack 2.tmp"),
                ResourceLoader.loadImage("characters/fatthughard/hardfatthug_attack 3.tmp")
        };
    }

    @Override
    public void die() {
        // Skipped when the saved flag marked the boss beaten at construction.
        if(!beaten) {
            super.die();
            pp.bossBarTargetOpacity = 0;

            pp.radius += 5f;
            pp.bflash = 45;
            for (int i = 0; i < cs.size(); i++) {
                if (cs.get(i).getID() == 17) {
                    ((Door) cs.get(i)).openWithDelay(65);
                }
            }


            spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 6);

            // Flag 26 is read back by the constructor.
            resources.Data.setb(true, 26);

            pp.playTrackForLevel();
        }
    }

    public void applyDamage(BulletParticle bp){
        // Hits are ignored until the fight starts at appear 70.
        if(appear < 70) return;

        super.applyDamage(bp);

        // enough accumulated damage triggers a stomp instead of knockback
        damageDealt += bp.damage;
        if(damageDealt >= 4){

            // Checks use integer maths and the life before this hit, which is subtracted at the
            // end: with mlife 30, the first super jump needs life under 20 and the second life
            // under 10.
            if(totalSuperJumps == 0 && life < mlife * 2/3){
                superJumpStomp = true;
                totalSuperJumps++;
            } else if(totalSuperJumps == 1 && life < mlife * 1/3){
                superJumpStomp = true;
                totalSuperJumps++;
            } else {
                jumpStomp = true;
            }
            damageDealt = 0;
        } else {
            // A smaller hit shows the hit frame and pushes 0.4 in the bullet's direction, or 1.6
            // times that for bullet index 101.
            image = 54;
            if(bp.velx < 0){
                bounds.velx = -0.4f;
                knockback = -0.4f;
            } else {
                bounds.velx = 0.4f;
                knockback = 0.4f;
            }
            if(bp.bindex == 101) {
                bounds.velx *= 1.6f;
                knockback *= 1.6f;
                cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
            }
        }
        audio.SFX.play(17, this);

        damageOver = 20;

        life -= bp.damage;
    }

    public FatThugHard(int life, GTile bounds){
        super(life, bounds);
        // Stays 10000 until appear 39 sets it to 1.
        targetID = 10000;

        beaten = resources.Data.getb(26);
    }
    public void paintGL(float x, float y){
        if(!inScreen) return;

        // Hidden until appear reaches 40, and always once beaten.
        if(appear < 40) return;
        if(beaten) return;


        super.paintGL(x, y);

        texture.Texture.yflip = left;
        texture.Texture.dOver = (float)damageOver / 30f;

        // Hit and swing frames (image 54 and up) are drawn 8 px further left.
        if(image < 54) {
            texture.Texture.drawTextureF(cim[image / 9],
                    bounds.locx - x - 6, bounds.locy - y - 4);
        } else {
            texture.Texture.drawTextureF(cim[image / 9],
                    bounds.locx - x - 6 - 8, bounds.locy - y - 4);
        }

    }

    public void update() {
        super.update();
        if(beaten){
            life = 0;
            return;
        }
        // Nothing below runs off screen, including the intro trigger.
        if(!inScreen) return;

        if(damageOver > 0) damageOver--;
        if(appear > 0){
            if(pp.isDialogueClosed()) {
                // Incremented before the checks, so appear 2 is the first closed-dialogue tick
                // after the trigger.
                appear++;
                if (appear == 2) {
                    pp.bossBarTargetOpacity = 60;
                    pp.bossBarFill = (float) life / (float) mlife;
                    for (int i = 0; i < cs.size(); i++) {
                        if (cs.get(i).getID() == 17) {
                            ((Door) cs.get(i)).close();
                        }
                    }
                } else if(appear == 39) {
                    // At appear 39 targetID becomes 1 and six staggered effects cover the body,
                    // one tick before drawing begins.
                    targetID = 1;
                    damageOver = 20;
                    cs.hero.movementBlock = false;
                    for (int i = 0; i < 6; i++) {
                        cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + r.nextFloat() * bounds.height, 2, -i * 2));
                    }
                } else if(appear == 55){
                    // Dialogue 23 is shown only while the shared count is below 2.
                    if(dialogueAppearCount < 2){
                        pp.showTextboxDialogue(23, this, false, 25600);
                    }
                    dialogueAppearCount++;
                }
            }
            if(appear < 60){
                cs.hero.movementBlock = true;
            }
        } else if (((HeroCharacter)cs.hero).bounds.locx <= 360){
            appear = 1;
            pp.playTrack(12);
        }


        // Fighting logic starts at appear 70.
        if(appear < 70) return;

        pp.bossBarFill = (float) life / (float) mlife;

        // Queued stomps launch only outside the swing (image 63 and up), so a swing in progress
        // finishes first.
        if(image < 63) {
            if (jumpStomp) {
                bounds.vely = -3.45f - r.nextFloat() * 0.1f;
                // Aims the arc at the hero: a 110 px gap between centres gives velx 2.
                bounds.velx = (((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX()) / 55f;
                airVelx = bounds.velx;
                // Clearing cdown keeps the landing branch below from running on this same tick.
                bounds.cdown = false;
                knockback = 0;

                image = 45;
                onJumpAttack = true;
                jumpStomp = false;
            } else if(superJumpStomp){
                // Higher jump, straight up.
                bounds.vely = -4.55f - r.nextFloat() * 0.1f;
                bounds.velx = 0;
                bounds.cdown = false;
                knockback = 0;

                image = 45;
                onSuperJumpAttack = true;
                superJumpStomp = false;
            }
        }


        // Landing ends whichever stomp is active.
        if(bounds.cdown) {
            if (onJumpAttack) {
                pp.radius += 4.5;
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, 0));
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, -1));
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, -2));

                // Hit area along the feet, 6 px wider than the body.
                cs.brs.add(new BulletRadiusRect(bounds.locx - 3, bounds.locy + bounds.height - 10, left ? -1 : 1, 0, 0, 95, 2, bounds.width + 6, 10));
                bounds.velx = 0;
                onJumpAttack = false;
            } else if(onSuperJumpAttack){
                pp.radius += 7;
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, 0));
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, -1));
                cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height, 2, -2));

                cs.brs.add(new BulletRadiusRect(bounds.locx - 3, bounds.locy + bounds.height - 10, left ? -1 : 1, 0, 0, 95, 5, bounds.width + 6, 10));

                // the landing shockwave hits a grounded hero further away
                if (GMath.abs(bounds.getCenterX() - ((HeroCharacter) cs.hero).bounds.getCenterX()) > 24 && ((HeroCharacter) cs.hero).bounds.cdown) {
                    // Direction +1 when the hero's x is more than 10 px right of the boss's left
                    // edge, otherwise -1.
                    cs.hero.applyDamage(new BulletParticle(0, 0,
                            ((HeroCharacter) cs.hero).bounds.locx > bounds.locx + 10 ? 1 : -1, 0, 1, 0, 95, 3));
                    pp.flash = 30;
                }

                bounds.velx = 0;
                onSuperJumpAttack = false;
            }
        } else {
            if(onJumpAttack){
                // Reapplies the launch speed on each airborne tick.
                bounds.velx = airVelx;
            }
        }

        if(!onJumpAttack) {


            if (knockback != 0) {
                // The push replaces velx only while velx is non-zero.
                if (bounds.velx != 0) {
                    bounds.velx = knockback;
                    image = 54;
                    // Faces against the push, toward the side the hit came from.
                    left = knockback > 0f;
                    knockback *= 0.93f;
                }

                // Stops when the push falls below 0.1 or velx is 0: from 0.4 this takes 20 ticks
                // (0.4 × 0.93^20 ≈ 0.094).
                if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
                    knockback = 0;
                    bounds.velx = 0;
                }
            }
        }

        ai.process();

        // Falling gravity is tripled in a super stomp and doubled in a jump stomp, so it comes
        // down faster than it rose.
        if(bounds.vely > 0) {
            if (onSuperJumpAttack) {
                bounds.update(cs.accy * 3);
            } else if(onJumpAttack){
                bounds.update(cs.accy*2);
            } else {
                bounds.update(cs.accy * 1);
            }
        } else {
            bounds.update(cs.accy * 1);
        }

        if(attackCooldown > 0) attackCooldown--;
        // Swing starts when grounded, idle or walking, the hero's centre is within 22 px across
        // but the left edges are more than 11 px apart, and the two are within 32 px vertically.
        if(!onJumpAttack && attackCooldown == 0 && bounds.cdown && image < 45 && GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) < 22
                && GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 11 && GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 32) {
            attackCooldown = 30 + r.nextInt(15);
            // Starting at 68, in the first swing frame, leaves 22 ticks before the hit at 90.
            image = 68;
            left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
        }

        // Animation runs only when knockback is 0; during knockback the hit frame set above stays.
        if(knockback == 0) {
            if(image >= 63){
                bounds.velx = 0;
                image++;
                if(image >= 90){
                    // The swing hit sits 4 px beyond the facing side, at mid height.
                    cs.brs.add(new BulletRadius(bounds.locx + (left ? -4 : bounds.width + 4), bounds.getCenterY(), left ? -1 : 1, 0, 0, 95, 4, 144));
                    image = 0;
                }
            } else if(bounds.cdown) {
                if (bounds.velx == 0) {
                    image = 0;
                } else {
                    if (image < 9) {
                        // The walk cycle loops over image 9-44 (frames 1-4).
                        image = 9;
                    }
                    image++;
                    if (image >= 45) {
                        image = 9;
                    }
                }
            } else {
                // Airborne, including stomps, shows the jump frame.
                image = 45;
            }


            if (bounds.velx < 0) {
                left = true;
            } else if (bounds.velx > 0) {
                left = false;
            }
        }
    }

    public void jump(float height){
        image = 45;
        // Sets the jump frame and passes the height and gravity to yTarget.
        bounds.yTarget(height, cs.accy);
    }

    @Override
    public boolean waitImage() {
        // False only in idle, walk or jump frames outside both stomps; true during hit or swing
        // frames or any stomp.
        if(image < 54 && !onJumpAttack && !onSuperJumpAttack) return false;
        return true;
    }

    public int getType(){return 4;}
    public int getID(){return CID;}
    public void writeCharacter(DataOutputStream fos) throws Exception{
        // Six ints, 24 bytes, as getBytesForCharacter reports; the position is truncated to int.
        fos.writeInt(getID());
        fos.writeInt(mlife);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter(){
        return 24;
    }

    public static FatThugHard readCharacter(DataInputStream dis) throws Exception{
        // Reads five ints as max life, x, y, width and height, the order writeCharacter uses after
        // the ID.
        return new FatThugHard(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
