/*
 * Implements a breakable cave block built on DesBrick; its own applyDamage ignores bullets. On its
 * first update it writes 11 into a 2 by 2 block of cs.cmap cells. Once image becomes positive, it
 * bursts into effects, clears those cells to 0, and shrinks its bounds to zero. It then sets
 * BoxPad.updateBoxes and waits reset updates before calling reset().
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveDesBrick extends DesBrick {

    public static void init() {
        cim = new GTexture[1];
        cim[0] = ResourceLoader.loadImage("objects/caveblock 1.tmp");
    }
    public static final int CID = 140;
    public static GTexture cim[];

    public CaveDesBrick(int reset, GTile bounds) {
        super(1, bounds);
        this.reset = reset;
        this.targetID = 1;
    }

    public void applyDamage(BulletParticle bp) {

    }

    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // Not drawn while image is -1, the broken state.
        if (image >= 0)
            Texture.drawTextureF(cim[0], bounds.locx - x, bounds.locy - y);
    }

    public void update() {
        super.update();
        // waitReset counts down to -1, and reset() runs once at that point. It stays at -1 until
        // the next break; for example, with reset 60, reset() runs 61 updates after breaking.
        if (waitReset >= 0) {
            waitReset--;
            if (waitReset == -1)
                reset();
        }
        // mark the covered map cells as solid
        if (!init) {
            // The sample points sit 4 pixels inside the block, and the second point is 8 pixels
            // lower; index + 1 is the cell to the right of each.
            int index = cs.cmap.getPoint(bounds.locx + 4, bounds.locy + 4);
            cs.cmap.data[index] = 11;
            cs.cmap.data[index + 1] = 11;
            index = cs.cmap.getPoint(bounds.locx + 4, bounds.locy + 8 + 4);
            cs.cmap.data[index] = 11;
            cs.cmap.data[index + 1] = 11;
            init = true;
        }
        // Setting image to -1 below means this block runs once per break.
        if (image > 0) {
            // The loop bound is re-rolled on each pass, which gives 3 or 4 effects; their last
            // argument is 0, -1, -2 and then -4.
            for (int i = 0; i < 3 + r.nextInt(2); i++)
                cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, (int)(-i * 1.5f + 0.5f)));
            int index = cs.cmap.getPoint(bounds.locx + 4, bounds.locy + 4);
            cs.cmap.data[index] = 0;
            cs.cmap.data[index + 1] = 0;
            index = cs.cmap.getPoint(bounds.locx + 4, bounds.locy + 8 + 4);
            cs.cmap.data[index] = 0;
            cs.cmap.data[index + 1] = 0;
            // Sets the shared pad flag right after the map cells are cleared.
            BoxPad.updateBoxes = true;
            bounds.width = 0;
            bounds.height = 0;
            image = -1;
            waitReset = reset;
            return;
        }
    }

    /**
     * Six ints: reset first, then the bounds, in the order that readCharacter reads them.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(reset);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getID() {
        return CID;
    }

    public static CaveDesBrick readCharacter(DataInputStream dis) throws Exception {
        return new CaveDesBrick(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
