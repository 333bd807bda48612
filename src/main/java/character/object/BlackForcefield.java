/*
 * Draws a three-frame animated barrier whose opacity follows the value of Data.geti(13). init0
 * sets opacity straight to 0 or 40 from that value, so the barrier starts already settled. After
 * that, update moves the opacity one step per update toward the matching end. Touching it while
 * the value is nonzero calls Data.seti(0, 13) and starts a player screen effect through pp.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BlackForcefield extends Character {

    public static void init() {
        cim = new GTexture[3];
        cim[0] = ResourceLoader.loadImage("objects/door_black 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/door_black 2.tmp");
        cim[2] = ResourceLoader.loadImage("objects/door_black 3.tmp");
    }

    public static GTexture cim[];
    public static final int CID = 162;
    
    int image = 0;
    /**
     * Fade level from 0 to 40. paintGL divides it by 40 to get alpha, so a full fade takes 40
     * updates.
     */
    int opacity = 40;
    
    public BlackForcefield(GTile bounds) {
        super(1, bounds);
        this.targetID = 10000;
    }

    @Override
    public void init0() {
        opacity = Data.geti(13) == 0 ? 0 : 40;
    }

    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // Alpha is restored to 1 after drawing so that later textures are not tinted.
        GL11.glColor4f(1, 1, 1, ((float)opacity) / 40);
        Texture.drawTextureF(cim[image / 9], bounds.locx - x, bounds.locy - y);
        GL11.glColor4f(1, 1, 1, 1);
    }

    public void update() {
        super.update();
        // fade out while flag 13 is cleared, fade in while it is set
        if (Data.geti(13) == 0) {
            if (opacity > 0)
                opacity--;
        } else {
            if (opacity < 40)
                opacity++;
        }
        // Each of the 3 frames shows for 9 updates. image wraps at 27, which keeps image / 9 a
        // valid index.
        image++;
        if (image >= cim.length * 9)
            image = 0;
    }
    
    @Override
    public void playerIntersection() {
        // The nonzero check stops this from running again once Data.geti(13) returns zero.
        if (Data.geti(13) != 0) {
            Data.seti(0, 13);
            pp.sEffect = 1;
            pp.sEffectFrame = 45;
        }
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

    /**
     * Five ints (20 bytes), in the same order that readCharacter passes them to GTile.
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

    public static BlackForcefield readCharacter(DataInputStream dis) throws Exception {
        return new BlackForcefield(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
