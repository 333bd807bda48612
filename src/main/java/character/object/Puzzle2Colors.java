/*
 * A four-dial combination lock. index holds each dial's state, 0..2. init0 places four button
 * parts 32 px apart, and each button calls action with its own id. action cycles that dial. When
 * all four dials read 0, flag 7 is set and a sensor particle fires. Until then, paintGL draws the
 * base texture with one overlay per dial, and afterwards only the solved texture.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.SensorParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle2Colors extends character.Character {

    public static final int CID = 24;

    public static GTexture[] cim;

    /**
     * Starting states. Solving takes at least 1 + 0 + 2 + 2 = 5 presses, since each dial must wrap
     * around to 0.
     */
    int[] index = {2, 0, 1, 1};
    int current = 0;

    public static void init() {
        // Layout: dial d in state s uses cim[3 * d + s], cim[12] is the unsolved base and cim[13]
        // the solved image.
        cim = new GTexture[14];

        cim[0] = ResourceLoader.loadImage("objects/door_puzzle1_9 3.tmp");
        cim[1] = ResourceLoader.loadImage("objects/door_puzzle1_9 7.tmp");
        cim[2] = ResourceLoader.loadImage("objects/door_puzzle1_9 11.tmp");
        cim[3] = ResourceLoader.loadImage("objects/door_puzzle1_9 4.tmp");
        cim[4] = ResourceLoader.loadImage("objects/door_puzzle1_9 8.tmp");
        cim[5] = ResourceLoader.loadImage("objects/door_puzzle1_9 12.tmp");
        cim[6] = ResourceLoader.loadImage("objects/door_puzzle1_9 5.tmp");
        cim[7] = ResourceLoader.loadImage("objects/door_puzzle1_9 9.tmp");
        cim[8] = ResourceLoader.loadImage("objects/door_puzzle1_9 13.tmp");
        cim[9] = ResourceLoader.loadImage("objects/door_puzzle1_9 6.tmp");
        cim[10] = ResourceLoader.loadImage("objects/door_puzzle1_9 10.tmp");
        cim[11] = ResourceLoader.loadImage("objects/door_puzzle1_9 14.tmp");
        cim[12] = ResourceLoader.loadImage("objects/door_puzzle1_9 2.tmp");
        cim[13] = ResourceLoader.loadImage("objects/door_puzzle1_9 1.tmp");
    }

    public Puzzle2Colors(GTile bounds) {
        super(1, bounds);

        targetID = 10000;

    }

    @Override
    public void init0() {
        cs.add(new Puzzle2ColorsPart(this, 0, new GTile(2304, 200, 16, 8)));
        cs.add(new Puzzle2ColorsPart(this, 1, new GTile(2336, 200, 16, 8)));
        cs.add(new Puzzle2ColorsPart(this, 2, new GTile(2368, 200, 16, 8)));
        cs.add(new Puzzle2ColorsPart(this, 3, new GTile(2400, 200, 16, 8)));
    }

    @Override
    public void paintGL(float sx, float sy) {

        if (!inScreen) {
            return;
        }
        super.paintGL(sx, sy);
        Texture.yflip = false;

        if (Data.getb(7)) {
            Texture.drawTexture(cim[13], bounds.locx - sx, bounds.locy - sy);
        } else {
            Texture.drawTexture(cim[12], bounds.locx - sx, bounds.locy - sy);
            Texture.drawTexture(cim[0 + index[0]], bounds.locx - sx, bounds.locy - sy);
            Texture.drawTexture(cim[3 + index[1]], bounds.locx - sx, bounds.locy - sy);
            Texture.drawTexture(cim[6 + index[2]], bounds.locx - sx, bounds.locy - sy);
            Texture.drawTexture(cim[9 + index[3]], bounds.locx - sx, bounds.locy - sy);
        }
    }

    public void action(int id) {
        // Once solved, further presses are ignored.
        if (Data.getb(7)) {
            return;
        }

        // Cycles 0 → 1 → 2 → 0. id must be 0..3 to index the array.
        index[id]++;
        if (index[id] >= 3) {
            index[id] = 0;
        }

        // Checked after every press. For example, from {1, 0, 0, 0}, pressing dial 0 wraps it to 0
        // and solves the lock.
        if (index[0] == 0 && index[1] == 0 && index[2] == 0 && index[3] == 0) { //All 0/top: come to solution
            Data.setb(true, 7); //complete puzzle2
            cs.bullets.add(new SensorParticle(2480, 184, 10100));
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

        // Five 4-byte ints, matching the 20 bytes reported below.
        fos.writeInt(CID);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 20;
    }

    public static Puzzle2Colors readCharacter(DataInputStream dis) throws Exception {
        return new Puzzle2Colors(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
