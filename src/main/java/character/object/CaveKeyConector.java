/*
 * Shows a static connector object that consumes items 11 to 14 from the inventory and then plays a
 * one-shot animation. When the animation ends, it sets flag 30, grants achievement 2 and adds item
 * 10. `playerAction` starts the sequence by setting `image` to a non-zero tick. `update` advances
 * that tick until it wraps back to 0, and `paintGL` turns it into a frame. Once flag 30 is set,
 * the object stops interacting.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveKeyConector extends character.Character {
    public static final int CID = 133;
    public static GTexture[] cim;
    /**
     * Animation tick counter: 0 means idle, and any positive value means the sequence is running.
     * The frame drawn is `image / 11`, so each frame lasts 11 updates.
     */
    int image = 0;

    public static void init() {
        // Builds a 15-frame sequence from five images: frames 0 to 4 play forward, 5 to 11
        // alternate between images 3 and 4, and 12 to 14 play 2, 1, 0 back to the start.
        cim = new GTexture[15];
        cim[0] = ResourceLoader.loadImage("objects/keyconector 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/keyconector 2.tmp");
        cim[2] = ResourceLoader.loadImage("objects/keyconector 3.tmp");
        cim[3] = ResourceLoader.loadImage("objects/keyconector 4.tmp");
        cim[4] = ResourceLoader.loadImage("objects/keyconector 5.tmp");

        cim[5] = cim[7] = cim[9] = cim[11] = cim[3];
        cim[6] = cim[8] = cim[10] = cim[4];

        cim[12] = cim[2];
        cim[13] = cim[1];
        cim[14] = cim[0];
    }

    public CaveKeyConector(GTile bounds) {
        super(1, bounds);
        targetID = 10000;
    }

    @Override
    public void init0() {

    }

    @Override
    public void paintGL(float dx, float dy) {
        if(!inScreen) return;
        super.paintGL(dx, dy);

        Texture.yflip = false;
        // While idle (`image` 0), this draws `cim[0]`. Starting at tick 11 gives frame 1, and tick
        // 164 is the last, giving 164 / 11 = 14.
        Texture.drawTexture(cim[image / 11], bounds.locx - dx, bounds.locy - dy);
    }

    @Override
    public void update() {
        super.update();

        if(image > 0) {
            image++;

            // 11 * 15 = 165 is one tick past the last frame. Resetting to 0 here keeps `image /
            // 11` inside the 15-entry array.
            if(image >= (11 * 15)) {
                image = 0;
                Data.setb(true, 30);
                Data.achievement(2);
                pp.addItem(10);
            }
        }
    }

    @Override
    public boolean interactsWithPlayer() {
        return !Data.getb(30);
    }

    @Override
    public void playerAction(int key) {
        // Flag 30 is the same flag set when the animation finishes, so the connector cannot be
        // used twice.
        if(Data.getb(30)) {
            return;
        }

        if(key == Controls.ACTION) {
            if(Data.invHas(11) && Data.invHas(12) && Data.invHas(13) && Data.invHas(14)) {
                Data.invUse(11);
                Data.invUse(12);
                Data.invUse(13);
                Data.invUse(14);

                // Tick 11 starts the animation on frame 1. The reward is only given later, in
                // `update`.
                image = 11;
            }
            else {
                // Without the full set of four items, selecting one of them gives dialogue 27, and
                // anything else gives dialogue 26.
                if(Data.invGetSelectedItem() >= 11 && Data.invGetSelectedItem() <= 14) {
                    pp.showTextboxDialogue(27, this, true);
                }
                else {
                    pp.showTextboxDialogue(26, this, true);
                }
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
        fos.writeInt(CID);

        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        // Five 4-byte ints: the CID plus the four bounds values written in `writeCharacter`.
        return 20;
    }

    public static CaveKeyConector readCharacter(DataInputStream dis) throws Exception{
        // Reads only the four bounds ints, so the CID that `writeCharacter` writes first must
        // already have been read before this is called.
        return new CaveKeyConector(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
