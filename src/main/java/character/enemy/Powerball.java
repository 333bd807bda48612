/*
 * Flying enemy that follows the hero with FollowAI and bobs in place while the AI is on standby.
 * The first time its life drops to zero it is revived with 1 life, switches to the red sprite
 * block, speeds up and changes its looping sound, so it must be hit once more to die. image drives
 * the sprite as image / 9: 0–26 is the three-frame flight loop and 27–44 the hit pose. The audio
 * player is updated every on-screen tick and stopped on death.
 */
package character.enemy;

import ai.FollowAI;

import audio.GAudioPlayer;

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

public class Powerball extends character.Character {
    public static final int CID = 54;
    /**
     * Slots 0–3 are the flight frames and hit pose; 4–7 are the red phase, where slot 7 reuses red
     * frame 1 as its hit pose.
     */
    public static GTexture[] cim;
    int image = 0;
    /**
     * 0 in the first phase and 4 once revived; it is also the flag that prevents a second revival.
     */
    int imageOff = 0;
    int attackCooldown = 0;
    FollowAI ai = new FollowAI(this, Difficulty.FLYING_SPEED * 1.3f, 144);
    /**
     * Phase of the standby bob.
     */
    float nvar = 0;
    final GAudioPlayer player = new GAudioPlayer(this, 66);

    public static void init() {
        cim = new GTexture[] {
            ResourceLoader.loadImage("characters/powerball/flyingpowerball 1.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball 2.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball 3.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball_hit 1.tmp"),

            ResourceLoader.loadImage("characters/powerball/flyingpowerball_red 1.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball_red 2.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball_red 3.tmp"),
            ResourceLoader.loadImage("characters/powerball/flyingpowerball_red 1.tmp")
        };
    }

    @Override
    public void die() {
        super.die();
        player.stop();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 1);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        image = 27;
        if (bp.bindex == 101) {
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
        }
        // This push is decayed by 0.9 per tick during the hit animation.
        if (bp.velx < 0) {
            bounds.velx = -0.4f;
        } else {
            bounds.velx = 0.4f;
        }
        damageOver = 20;
        life -= bp.damage;
        // Example: with life 2 and a hit of 5, life becomes -3, then is reset to 1 and the red
        // phase begins; a later hit with imageOff at 4 leaves life at or below zero.
        if (life <= 0 && imageOff == 0) {
            life = 1;
            imageOff = 4;
            // The red phase's speed replaces the FLYING_SPEED-based one with 1.3 plus 0.1 per
            // difficulty level.
            ai.speed = 1.3f + Difficulty.difficulty * 0.1f;
            player.setSFX(67);
            cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 0, 0));
        }
    }

    public Powerball(int life, GTile tile) {
        super(life, tile);
        targetID = 1;
    }

    /**
     * Aims the follow AI at the hero held in cs.
     */
    @Override
    public void init0() {
        ai.target = cs.hero;
    }

    @Override
    public void paintGL(float px, float py) {
        if (!inScreen)
            return;
        super.paintGL(px, py);
        Texture.yflip = false;
        Texture.dOver = (float) (damageOver) / 30;
        // min caps the frame at 3, so every hit tick from 27 to 44 shows the current block's hit
        // frame.
        Texture.drawTextureF(cim[imageOff + Math.min(image / 9, 3)], bounds.locx - px - 2f, bounds.locy - py - 2f);
    }

    @Override
    public void update() {
        super.update();
        if (!inScreen)
            return;
        if (damageOver > 0) {
            damageOver--;
        }
        bounds.update(0);
        ai.process();
        if (ai.standby) {
            bounds.velx = 0;
            bounds.vely = 0;
            // Undoes last tick's lift, advances, then applies the new one, so locy sits 0 to 4 px
            // above rest. |sin| repeats every π, which is about 63 ticks at 0.05 per tick.
            bounds.locy += GMath.abs(GMath.sin(nvar) * 4);
            nvar += 0.05f;
            bounds.locy -= GMath.abs(GMath.sin(nvar) * 4);
        } else {
            // Reset so that the next standby starts with no lift.
            nvar = 0;
        }
        player.update();
        // SPRITE DATA
        if (image >= 27) {
            // hit animation
            image++;
            // Over 18 hit ticks, a 0.4 push shrinks to about 0.06.
            bounds.velx *= 0.9f;
            if (image >= 45) {
                image = 0;
            }
        } else {
            image++;
            if (image >= 27) {
                image = 0;
            }
        }
    }

    @Override
    public boolean waitImage() {
        // True throughout the 18-tick hit animation.
        if (image >= 27) {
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

    public static Powerball readCharacter(DataInputStream dis) throws Exception {
        return new Powerball(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
