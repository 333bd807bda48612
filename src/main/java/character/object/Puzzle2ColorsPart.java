/*
 * One button of the four-dial lock. When the player presses ACTION on it, it advances its dial
 * through the parent's action and starts a 35-frame press animation. It stays interactive only
 * until flag 7 marks the lock solved, and it saves no data.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle2ColorsPart extends character.Character {

    public static final int CID = 25;

    public static GTexture[] cim;

    Puzzle2Colors p2c;
    int index;
    int image = 0;

    public static void init() {
        // cim[0..3] are the faces for buttons 0..3, and cim[4..7] are the press-animation frames.
        cim = new GTexture[8];

        cim[0] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 2.tmp");
        cim[2] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 3.tmp");
        cim[3] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 4.tmp");
        cim[4] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 5.tmp");
        cim[5] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 6.tmp");
        cim[6] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 7.tmp");
        cim[7] = ResourceLoader.loadImage("objects/door_puzzle1_9_buttons 8.tmp");
    }

    public Puzzle2ColorsPart(Puzzle2Colors p2c, int index, GTile bounds) {

        super(1, bounds);

        this.p2c = p2c;
        this.index = index;

        targetID = 10000;

    }

    @Override
    public void paintGL(float sx, float sy) {

        if (!inScreen) {
            return;
        }
        super.paintGL(sx, sy);
        Texture.yflip = false;

        Texture.drawTexture(cim[index], bounds.locx - sx, bounds.locy - sy);

        // image runs 1..35, and image / 9 selects frames 4..7. For example, image 10 draws cim[5]
        // and image 35 draws cim[7].
        if (image > 0) {
            Texture.drawTexture(cim[4 + image / 9], bounds.locx - sx, bounds.locy - sy);
        }
    }

    @Override
    public void update() {

        super.update();

        // Once started, the counter advances each update and returns to 0 at 36, which ends the
        // animation.
        if (image > 0) {
            image++;
            if (image >= 36) {
                image = 0;
            }
        }

    }

    @Override
    public void playerAction(int key) {

        if (key == Controls.ACTION) {
            p2c.action(index);
            // Pressing again mid-animation restarts it from frame 1.
            image = 1;
        }
    }

    @Override
    public boolean interactsWithPlayer() {
        return !Data.getb(7);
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
