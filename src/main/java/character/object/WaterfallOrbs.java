/*
 * Orb object that toggles between two drawing states when the player uses the action key while
 * game flag 8 is clear. Once that flag is set, update forces it enabled and interactsWithPlayer
 * turns false, so the player can no longer reach it.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class WaterfallOrbs extends character.Character {

    public static final int CID = 0x3F;

    public static GTexture[] cim;
    public static void init() {
        cim = new GTexture[] {ResourceLoader.loadImage("objects/orb 1.tmp"), ResourceLoader.loadImage("objects/orb 2.tmp"), ResourceLoader.loadImage("objects/orb 3.tmp"), ResourceLoader.loadImage("objects/orb 4.tmp")};
    }

    public int image = 0;
    public int enabled = 0;

    public WaterfallOrbs(GTile location) {
        super(1, location);
        targetID = 10000;
    }

    @Override
    public void paintGL(float x, float y) {
        if(!inScreen)
            return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // With enabled 0 the index is always 0; with enabled 1 it is image / 9, e.g. image 20
        // gives frame 2.
        Texture.drawTexture(cim[enabled * image / 9], bounds.locx - x, bounds.locy - y);
    }

    @Override
    public void update() {
        super.update();
        if(Data.getb(8))
            enabled = 1;
    }

    @Override
    public boolean interactsWithPlayer() {
        return !Data.getb(8);
    }

    @Override
    public void playerAction(int key) {
        if(key == Controls.ACTION) {
            if(Data.invGetSelectedItem() == 0) {
                // Flips between 0 and 1 only when inventory item 0 is selected; any other
                // selection opens dialogue 0x0B instead.
                enabled = 1 - enabled;
            } else {
                pp.showTextboxDialogue(0x0B, this, true);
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
