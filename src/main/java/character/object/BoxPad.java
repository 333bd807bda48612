/*
 * Implements a pressure pad that reports presses through sensor particles. When the shared static
 * flag updatedBoxes is true, each pad rescans every character in cs. It looks for an overlapping
 * Box, or an id-8 brick whose image is below 20. When its pressed state changes, it adds a
 * SensorParticle at (outx, outy) with 10100 for a press and 10101 for a release.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.SensorParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BoxPad extends Character {

    public static void init() {
        cim = new GTexture[2];
        cim[0] = ResourceLoader.loadImage("objects/pad 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/pad 2.tmp");
    }

    /**
     * Static flags shared by every pad; boxes and bricks set updateBoxes when they move or break.
     */
    public static boolean updateBoxes = false;
    public static boolean updatedBoxes = false;
    public static final int CID = 16;
    public static GTexture cim[];
    public boolean active = false;
    int outx;
    int outy;

    public BoxPad(int outx, int outy, GTile bounds) {
        super(1, bounds);
        this.outx = outx;
        this.outy = outy;
        this.targetID = 10000;
    }

    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        // Drawn 10 pixels above its bounds.
        Texture.drawTexture(cim[active ? 1 : 0], bounds.locx - x, bounds.locy - y - 10);
    }

    public void update() {
        super.update();
        boolean pActive = active;
        // the pad is pressed by a box or by a brick that is not yet broken
        if (updatedBoxes) {
            active = false;
            for (int i = 0; i < cs.size(); i++) {
                Character c = cs.get(i);
                // Id 8 is cast to DesBrick, so any character that returns 8 must be a DesBrick.
                if ((c.getID() == Box.CID || (c.getID() == 8 && ((DesBrick)c).image < 20)) && c.bounds.intersectsTile(bounds))
                    active = true;
            }
        }
        // Only a change of state sends a particle, so a pad held down sends one press rather than
        // one per update.
        if (pActive != active) {
            if (active)
                cs.bullets.add(new SensorParticle(outx, outy, 10100));
            else
                cs.bullets.add(new SensorParticle(outx, outy, 10101));
        }
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

    /**
     * Seven ints (28 bytes). outx and outy come first, matching the constructor argument order
     * that readCharacter uses.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(outx);
        fos.writeInt(outy);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter() {
        return 28;
    }

    public static BoxPad readCharacter(DataInputStream dis) throws Exception {
        return new BoxPad(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
