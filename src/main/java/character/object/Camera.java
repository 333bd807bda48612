/*
 * Animates a camera sprite through 66 animation steps, which are 6 frames of 11 updates each, with
 * pauses in between. Each update, image moves one step toward targetImage. On reaching 33 it waits
 * waitTotal updates and then runs on toward 66, which wraps to 0. At 0 it waits 40 updates longer
 * before heading for 33 again. The left flag mirrors the drawing through Texture.yflip.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Camera extends Character {

    public static void init() {
        cim = new GTexture[6];
        cim[0] = ResourceLoader.loadImage("objects/camera 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/camera 2.tmp");
        cim[2] = ResourceLoader.loadImage("objects/camera 3.tmp");
        cim[3] = ResourceLoader.loadImage("objects/camera 4.tmp");
        cim[4] = ResourceLoader.loadImage("objects/camera 5.tmp");
        cim[5] = ResourceLoader.loadImage("objects/camera 6.tmp");
    }

    public static GTexture cim[];
    public static final int CID = 158;

    int image = 0;
    int targetImage = 33;
    /**
     * Initial delay of 20 to 179 updates. waitTotal, the pause at 33, is 70 to 119.
     */
    int wait = 20 + r.nextInt(160);
    int waitTotal = 70 + r.nextInt(50);

    public Camera(boolean left, GTile bounds) {
        super(1, bounds);
        this.left = left;
        this.targetID = 10000;
    }

    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.yflip = left;
        // Each texture covers 11 values of image; image / 11 runs from 0 to 5.
        Texture.drawTextureF(cim[image / 11], bounds.locx - x, bounds.locy - y);
    }

    public void update() {
        super.update();
        if (wait > 0) {
            wait--;
            return;
        }
        // animate towards the target frame, pausing at frames 33 and 0
        if (image < targetImage) {
            image++;
            // Reaching 66 would index cim[6], so image wraps to 0 and the target becomes 0. That
            // starts the longer pause on the next update.
            if (image >= cim.length * 11) {
                image = 0;
                targetImage = 0;
            }
        } else if (image > targetImage) image--;
        else {
            // Here image equals the target. Only 33 and 0 set a new target; for example, with
            // waitTotal 100 the camera rests 100 updates at 33 and 140 at 0.
            if (image == 33) {
                wait = waitTotal;
                targetImage = 66;
            } else if (image == 0) {
                wait = waitTotal + 40;
                targetImage = 33;
            }
        }
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

    /**
     * One boolean plus five ints gives 21 bytes. left comes first, matching readCharacter.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeBoolean(left);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public int getBytesForCharacter() {
        return 21;
    }

    public static Camera readCharacter(DataInputStream dis) throws Exception {
        return new Camera(dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
