/*
 * Defines a walking robot, driven by a WalkAI, that does not react to bullets: die and applyDamage
 * are empty overrides. On each update while on screen, it counts down damageOver, runs the AI, and
 * moves its bounds with cs.accy. It then advances a three-frame animation and faces along its
 * horizontal velocity.
 */
package character.object;

import ai.WalkAI;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Bot extends Character {

    public static void init() {
        cim = new GTexture[3];
        cim[0] = ResourceLoader.loadImage("characters/bot/bot 1.tmp");
        cim[1] = ResourceLoader.loadImage("characters/bot/bot 2.tmp");
        cim[2] = ResourceLoader.loadImage("characters/bot/bot 3.tmp");
    }

    public static GTexture cim[];
    public static final int CID = 221;

    int image = 0;
    /**
     * The first WalkAI argument is randomized per bot, between 0.6 and 0.725.
     */
    WalkAI ai = new WalkAI(this, 0.6f + r.nextFloat() * 0.125f, 0, 0, 0, 0, 0);

    public Bot(GTile bounds) {
        super(1, bounds);
        this.targetID = 10000;
    }

    public void die() {
        
    }

    public void applyDamage(BulletParticle bp) {
        
    }

    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.drawTexture(cim[image / 8], bounds.locx - x, bounds.locy - y);
    }

    public void update() {
        super.update();
        // Off-screen bots skip the AI, movement and animation for that update.
        if (!inScreen) return;
        if (damageOver > 0)
            damageOver--;
        ai.process();
        bounds.update(cs.accy);
        image++;
        // Three frames of 8 updates each; image wraps at 24.
        if (image >= cim.length * 8)
            image = 0;
        // When velocity is zero, the facing from the last move is kept.
        if (bounds.velx < 0) left = true; else if (bounds.velx > 0) left = false;
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

    /**
     * Five ints (20 bytes), matching getBytesForCharacter and read back in the same order.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter() {
        return 20;
    }

    public static Bot readCharacter(DataInputStream dis) throws Exception {
        return new Bot(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
