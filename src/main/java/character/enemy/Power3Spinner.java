/*
 * Short-lived spinning character that loops a jittered four-frame spin. Once its counter is at 36
 * or more, it holds still, plays a closing run of frames and sets its life to 0. It drops no coins
 * and writes nothing when saved.
 */
package character.enemy;

import geom.GTile;

import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Power3Spinner extends character.Character {
    public static final int CID = 191;
    public static GTexture[] cim;
    int image = 0;

    public static void init() {
        // Ten frames: image / 9 selects 0–3 for the spin and 4–9 for the closing run.
        cim = ResourceLoader.loadImages("characters/k_hero/k_projectile3_4 ", 1, 10);
    }

    @Override
    public void die() {
    }

    public Power3Spinner(GTile tile) {
        super(1, tile);
        targetID = 1;
    }

    @Override
    public void paintGL(float px, float py) {
        if (!inScreen)
            return;
        super.paintGL(px, py);

        Texture.yflip = false;
        Texture.dOver = (float) (damageOver) / 30;
        // Adds up to ±0.8 px of random jitter on each axis every time it is drawn.
        Texture.drawTextureF(cim[image / 9], bounds.locx - px - 4f + r.nextFloat() * 1.6f - 0.8f, bounds.locy - py - 4f + r.nextFloat() * 1.6f - 0.8f);
    }

    @Override
    public void update() {
        super.update();
        bounds.update(0);
        // The spin loop below wraps at 36, so this branch runs only when image is already 36 or
        // more on entry. It then counts up to 90 and sets image to 81 and life to 0.
        if (image >= 36) {
            image++;
            if (image >= 90) {
                image = 81;
                life = 0;
            }
            bounds.velx = 0;
            bounds.vely = 0;
        } else {
            image++;
            if (image >= 36) {
                image = 0;
            }
        }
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
    }

    @Override
    public int getBytesForCharacter() {
        return 0;
    }
}
