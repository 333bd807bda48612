/*
 * Implements a platform that shuttles between (startx, starty) and (endx, endy), horizontally when
 * both y values match and vertically otherwise. On its first update it registers its bounds as a
 * collision tile, then each frame it sets a speed of 0.8 toward the current end, snaps and
 * reverses on overshoot, and pauses at each end. Levels 139 to 142 keep it still until Data flag
 * 41 is set, and stop and start let other code freeze and release it through the same wait
 * counter.
 */
package character.object;

import character.Character;
import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class MovingPlatform extends Character {

    public static final int CID = 40;
    public static GTexture[] cim;
    public static void init() {
        cim = new GTexture[]{
            ResourceLoader.loadImage("objects/moving platforms 1.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 2.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 3.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 4.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 5.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 6.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 7.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 8.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 9.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 10.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 11.tmp"),
            ResourceLoader.loadImage("objects/moving platforms 12.tmp")};
    }
    /**
     * Fixed in the constructor from starty == endy; vertical travel is assumed whenever the y
     * values differ, whatever the x values are.
     */
    final boolean horizontal;
    /**
     * true means moving toward start (left or up), false toward end (right or down).
     */
    boolean dir = true;
    boolean init = false;
    int startx, starty, endx, endy;
    /**
     * Frames of pause remaining; while positive the platform neither moves nor animates.
     */
    int wait = 0;
    int image = 0, imageOff = 0;

    public MovingPlatform(int imageOff, int startx, int starty, int endx, int endy, GTile bounds) {
        super(1, bounds);
        this.imageOff = imageOff;
        this.startx = startx;
        this.starty = starty;
        this.endx = endx;
        this.endy = endy;
        horizontal = starty == endy;
        this.targetID = 10001;
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) {
            return;
        }
        super.paintGL(x, y);
        Texture.yflip = false;
        Texture.drawTextureF(cim[image / 9 + imageOff], bounds.locx - x, bounds.locy - y);
    }

    @Override
    public void update() {
        super.update();
        if (!init) {
            // The bounds object itself is registered once, so the collision tile follows the
            // platform as it moves.
            cs.cmap.addTileColl(bounds);
            init = true;
        }
        // in levels 139 to 142 the platforms stay still until flag 41 is set
        if (Data.getb(41) || pp.currentLevel < 139 || pp.currentLevel > 142) {
            if (wait > 0) {
                wait--;
                image = 0;
                bounds.velx = 0f;
                bounds.vely = 0f;
            } else if (horizontal) {
                image++;
                // Animation loops image 0 to 17 over two textures starting at imageOff.
                if (image >= 18) {
                    image = 0;
                }
                if (dir) {
                    bounds.velx = -0.8f;
                    // On passing startx it snaps to it, turns toward end and pauses 60 frames; the
                    // end side mirrors this.
                    if (bounds.locx < startx) {
                        bounds.locx = startx;
                        bounds.velx = 0.8f;
                        dir = false;
                        wait = 60;
                    }
                } else {
                    bounds.velx = 0.8f;
                    if (bounds.locx > endx) {
                        bounds.locx = endx;
                        bounds.velx = -0.8f;
                        dir = true;
                        wait = 60;
                    }
                }
            } else {
                image++;
                if (image >= 18) {
                    image = 0;
                }
                if (dir) {
                    bounds.vely = -0.8f;
                    if (bounds.locy < starty) {
                        // In levels 139 and 141 a vertical platform only rises: on passing starty
                        // it jumps to endy and rises again after 40 frames.
                        if (pp.currentLevel == 139 || pp.currentLevel == 141) {
                            bounds.locy = endy;
                            bounds.vely = -0.8f;
                            dir = true;
                            wait = 40;
                        } else {
                            bounds.locy = starty;
                            bounds.vely = 0.8f;
                            dir = false;
                            wait = 60;
                        }
                    }
                } else {
                    bounds.vely = 0.8f;
                    // In level 37, a platform at x 1488 gets a new lower end of 192 once the
                    // collision map is empty at points (1496, 152) and (1512, 152).
                    if (pp.currentLevel == 37 && GMath.abs(bounds.locx - 1488f) < 0.1f && !cs.cmap.containsPoint(1496, 152) && !cs.cmap.containsPoint(1512, 152)) {
                        endy = 192;
                    }
                    // Shifts the bounds 2 pixels down to test for the hero just below; if found,
                    // the descent turns upward with a 60-frame pause, and the shift is undone
                    // before the end check.
                    bounds.locy += 2f;
                    if (bounds.intersectsTile(((HeroCharacter) cs.hero).bounds)) {
                        bounds.vely = -0.8f;
                        dir = true;
                        wait = 60;
                    }
                    bounds.locy -= 2f;
                    if (bounds.locy > endy) {
                        bounds.locy = endy;
                        bounds.vely = -0.8f;
                        dir = true;
                        wait = 60;
                    }
                }
            }
            // Movement is applied only on frames without a pause, including the frame on which an
            // end is reached and the pause is set.
            if (wait == 0) {
                bounds.locx += bounds.velx;
                bounds.locy += bounds.vely;
            }
        }
    }

    public void stop() {
        // A pause long enough to act as a stop; it still counts down and is cleared by start.
        wait = 1000000000;
    }

    public void start() {
        wait = 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        // Record is CID, imageOff, the two end points, position and size, ten ints or 40 bytes;
        // readCharacter reads them back in the same order.
        fos.writeInt(CID);
        fos.writeInt(imageOff);
        fos.writeInt(startx);
        fos.writeInt(starty);
        fos.writeInt(endx);
        fos.writeInt(endy);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 40;
    }

    public static MovingPlatform readCharacter(DataInputStream dis) throws Exception {
        return new MovingPlatform(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(),
                new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
