/*
 * Hovering enemy that patrols vertically between starty and endy at 0.8 px per tick while swaying
 * sideways, moving locx and locy directly instead of through bounds.update. A hit freezes all
 * motion for 18 ticks while the hit frame shows, and the sway phase nvar resumes where it stopped.
 * update has no inScreen check, so the enemy keeps moving offscreen and only drawing is skipped.
 * Its looping sound is stopped on death, and it drops no coins.
 */
package character.enemy;

import audio.GAudioPlayer;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Pusher extends character.Character {
    public static final int CID = 119;
    /**
     * Six slots: four movement frames, then the hit frame twice.
     */
    public static GTexture[] cim;
    /**
     * True while travelling up, toward smaller y.
     */
    boolean dir = true;
    int starty, endy;
    int image = 0;
    float nvar = 0;
    final GAudioPlayer player;

    public static void init() {
        cim = new GTexture[] {
            ResourceLoader.loadImage("characters/pusher/pusher 1.tmp"), ResourceLoader.loadImage("characters/pusher/pusher 2.tmp"), ResourceLoader.loadImage("characters/pusher/pusher 3.tmp"), ResourceLoader.loadImage("characters/pusher/pusher 4.tmp"), ResourceLoader.loadImage("characters/pusher/pusher_hit 1.tmp"), null
        };
        // The hit counter reaches 53, and 53 / 9 = 5, so slot 5 must also hold the hit frame.
        cim[5] = cim[4];
    }

    public Pusher(int life, int y1, int y2, GTile tile) {
        super(life, tile);
        starty = y1;
        endy = y2;
        player = new GAudioPlayer(this, 64);
        targetID = 1;
    }

    @Override
    public void die() {
        super.die();
        player.stop();
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        // Hit counter runs 36–53, showing slots 4 and 5.
        image = 36;
        damageOver = 20;
        life -= bp.damage;
    }

    @Override
    public void paintGL(float px, float py) {
        if (!inScreen)
            return;
        super.paintGL(px, py);

        Texture.yflip = false;
        Texture.dOver = (float) (damageOver) / 30;
        Texture.drawTextureF(cim[image / 9], bounds.locx - px - 2f, bounds.locy - py - 4f);
    }

    @Override
    public void update() {
        super.update();
        if (damageOver > 0) {
            damageOver--;
        }
        player.update();
        if (image >= 36) { // hit
            image++;
            if (image >= 54) {
                image = 0;
            }
        } else {
            nvar += 0.07f;
            // Removing last tick's offset and adding the new one keeps locx at its base plus
            // 10·sin(nvar). This gives a ±10 px sway that repeats about every 90 ticks (2π /
            // 0.07).
            bounds.locx -= GMath.sin(nvar - 0.07f) * 10;
            bounds.locx += GMath.sin(nvar) * 10;
            image++;
            if (image >= 36) {
                image = 0;
            }
            // move up and down
            if (dir) { // go up
                bounds.vely = -0.8f;
                // Overshooting a bound clamps to it and reverses. starty must not exceed endy, or
                // the two checks snap the enemy between the bounds every tick.
                if (bounds.locy < starty) {
                    bounds.locy = starty;
                    bounds.vely = 0.8f;
                    dir = false;
                }
            } else { // go down
                bounds.vely = 0.8f;
                if (bounds.locy > endy) {
                    bounds.locy = endy;
                    bounds.vely = -0.8f;
                    dir = true;
                }
            }
            bounds.locx += bounds.velx;
            bounds.locy += bounds.vely;
        }
    }

    @Override
    public boolean knockbackWithHoverDamage() {
        return true;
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
        // Eight ints, 32 bytes: CID, life, starty, endy, then the tile, in the order readCharacter
        // consumes them after CID.
        fos.writeInt(CID);
        fos.writeInt(life);
        fos.writeInt(starty);
        fos.writeInt(endy);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 32;
    }

    public static Pusher readCharacter(DataInputStream dis) throws Exception {
        return new Pusher(dis.readInt(), dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
