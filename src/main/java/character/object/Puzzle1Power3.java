/*
 * Runs an eight-piece sliding puzzle. Unless flag 6 is already set, init0 places piece 0 at 408,
 * 808. Each piece calls inPos when it snaps into its slot, and the next piece is then spawned at
 * the same point. After the eighth snap, flag 6 is set, two sensor particles are fired, and
 * paintGL switches to the second texture. Saved as five ints: the CID, then the bounds.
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

public class Puzzle1Power3 extends character.Character {

    public static final int CID = 20;

    public static GTexture[] cim; // im0: post close, im1: post open

    int inPosTotal = 0;
    boolean complete = false;

    public static void init() {
        cim = ResourceLoader.loadImages("objects/level1_5 puzzle ", 1, 2);
    }

    public Puzzle1Power3(GTile bounds) {
        super(1, bounds);
        targetID = 10000;
    }

    @Override
    public void init0() {

        // Flag 6 means the puzzle was already solved, so no piece is spawned.
        if (!Data.getb(6)) {
            cs.add(new Puzzle1Power3Part(this, 0, 408, 808));
        }
    }

    public void inPos(int partID) {
        inPosTotal++;
        // inPosTotal also serves as the next piece's partID: after the first snap it is 1 and part
        // 1 spawns. The eighth snap makes it 8 and takes the else branch.
        if (inPosTotal < 8) {
            cs.add(new Puzzle1Power3Part(this, inPosTotal, 408, 808));
        } else {
            Data.setb(true, 6);
            cs.bullets.add(new SensorParticle(192, 872, 10100));
            cs.bullets.add(new SensorParticle(208, 872, 10100));

        }
    }

    @Override
    public void paintGL(float sx, float sy) {

        if (!inScreen) {
            return;
        }
        super.paintGL(sx, sy);
        Texture.yflip = false;

        if (Data.getb(6)) {
            Texture.drawTexture(cim[1], bounds.locx - sx, bounds.locy - sy);
        } else {
            Texture.drawTexture(cim[0], bounds.locx - sx, bounds.locy - sy);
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

        // Five 4-byte ints make the 20 bytes that getBytesForCharacter reports.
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

    public static Puzzle1Power3 readCharacter(DataInputStream dis) throws Exception {
        // Reads the four bounds ints in the order writeCharacter wrote them after the CID.
        return new Puzzle1Power3(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
