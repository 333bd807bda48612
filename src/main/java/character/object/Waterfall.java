/*
 * Draws an animated, fading waterfall over its bounds and keeps a strip of the collision map
 * filled or cleared depending on game flag 8. Each update advances the animation frame, fades
 * opacity while the flag is set, and rewrites the collision cells; paintGL only reads that state.
 * Nothing is written when the object is saved.
 */
package character.object;

import geom.GTile;

import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Waterfall extends character.Character {

    public static final int CID = 0x3E;

    /**
     * Four frames shared by every instance; init must run before the first paintGL.
     */
    public static GTexture[] cim;
    public static void init() {
        cim = new GTexture[] {ResourceLoader.loadImage("objects/waterfall 1.tmp"), ResourceLoader.loadImage("objects/waterfall 2.tmp"), ResourceLoader.loadImage("objects/waterfall 3.tmp"), ResourceLoader.loadImage("objects/waterfall 4.tmp")};
    }

    int image = 0;
    /**
     * -1 marks a value not yet chosen; the first update sets 0 if flag 8 is already set, otherwise
     * 120.
     */
    int opacity = -1;
    boolean wallState = false;

    public Waterfall(GTile bounds) {
        super(1, bounds);
        targetID = 10000;
    }

    @Override
    public void paintGL(float x, float y) {
        if(!inScreen)
            return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // Alpha runs from 120 / 120 = 1 down to 0 as update lowers opacity by one per call.
        GL11.glColor4f(1f, 1f, 1f, opacity / 120f);
        // Tiles 16-pixel textures from the rounded top-left corner; the last row and column can
        // reach past the bounds when the size is not a multiple of 16.
        for(int wy = (int)(bounds.locy + 0.5f); wy < bounds.locy + bounds.height; wy += 16)
            for(int wx = (int)(bounds.locx + 0.5f); wx < bounds.locx + bounds.width; wx += 16)
                Texture.drawTexture(cim[image / 7], wx - x, wy - y);
        // Restores full opacity so later draws are not faded.
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    @Override
    public void update() {
        super.update();
        if(opacity == -1)
            opacity = Data.getb(8) ? 0 : 120;
        if(opacity > 0 && Data.getb(8))
            opacity--;

        // image cycles 0 to 27, so image / 7 shows each of the four frames for seven updates.
        image++;
        if(image >= 28)
            image = 0;

        if(!wallState && !Data.getb(8)) { //waterfall is present, block the passage
            for(int i = 0; i < 6; i++) {
                // Six rows at y = 84, 92, ..., 124, each four consecutive bytes starting at x =
                // 628.
                int index = cs.cmap.getPoint(628f, (10 + i) * 8 + 4);
                cs.cmap.data[index] = 0x0B;
                cs.cmap.data[index + 1] = 0x0B;
                cs.cmap.data[index + 2] = 0x0B;
                cs.cmap.data[index + 3] = 0x0B;
            }
            wallState = true;
        } else if(wallState && Data.getb(8)) { //waterfall is fading out, open the passage
            for (int i = 0; i < 6; i++) {
                int index = cs.cmap.getPoint(628f, (10 + i) * 8 + 4);
                cs.cmap.data[index] = 0x00;
                cs.cmap.data[index + 1] = 0x00;
                cs.cmap.data[index + 2] = 0x00;
                cs.cmap.data[index + 3] = 0x00;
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
