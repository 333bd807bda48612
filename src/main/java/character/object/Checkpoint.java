/*
 * Implements a checkpoint that saves the game while the hero stands on it. `update` tests contact
 * using the bounds shifted 16 up. On the first contact it flashes and plays a sound. Then, every
 * 20 updates while contact lasts, it records the position, level, facing and some flags before
 * writing the save slot. `init0` restores the active look when the saved checkpoint level is the
 * current one. It also pre-sets the contact state when the hero starts on it, so a respawn there
 * gives no flash or sound. The looping ambient sound plays only while the checkpoint is active.
 */
package character.object;

import audio.GAudioPlayer;
import audio.SFX;

import character.HeroCharacter;
import character.enemy.DieArea;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Checkpoint extends character.Character {
    public static final int CID = 38;
    public static GTexture[] cim;
    int id;

    /**
     * Animation tick: 0 means inactive, and 9 to 44 loop through frames 1 to 4 via `image / 9`.
     */
    int image = 0;
    /**
     * Save cooldown in updates. It is reset to 0 on leaving, so re-entering saves at once.
     */
    int cdown = 0;

    boolean inCheckpoint = false;

    final GAudioPlayer player = new GAudioPlayer(this, 55);

    public static void init() {
        cim = new GTexture[] {
                ResourceLoader.loadImage("objects/checkpoint 1.tmp"),
                ResourceLoader.loadImage("objects/checkpoint 2.tmp"),
                ResourceLoader.loadImage("objects/checkpoint 3.tmp"),
                ResourceLoader.loadImage("objects/checkpoint 4.tmp"),
                ResourceLoader.loadImage("objects/checkpoint 5.tmp"),
        };
    }

    /**
     * Contact state from the previous `update`, used to detect the first update of contact.
     */
    boolean intersection;

    public Checkpoint(GTile bounds) {
        super(1, bounds);
        targetID = 10000;
    }

    @Override
    public void init0() {
        // Start active if the last reached checkpoint is in this level
        if(pp.currentLevel == Data.geti(6)) {
            // The hero must be within 16 of the center on both axes, for example 10 and 5 away but
            // not 16.
            if(GMath.abs(bounds.getCenterX() - ((HeroCharacter) cs.hero).bounds.getCenterX()) < 16 &&
                    GMath.abs(bounds.getCenterY() - ((HeroCharacter) cs.hero).bounds.getCenterY()) < 16) {
                intersection = true;
            }
            image = 9;
        }
    }

    @Override
    public void paintGL(float dx, float dy) {
        if (!inScreen) {
            return;
        }
        super.paintGL(dx, dy);

        Texture.yflip = false;
        // `damageOver` starts at 18 on contact, so the overlay strength begins at 0.6 and fades to
        // 0.
        Texture.dOver = damageOver / 30f;
        Texture.drawTextureF(cim[image / 9], bounds.locx - dx, bounds.locy - dy);
    }

    @Override
    public void update() {
        super.update();

        if(damageOver > 0) damageOver--;

        if(image > 0) {
            image++;
            // Wraps to 9 rather than 0, so frame 0 is never shown again once the checkpoint is
            // active.
            if(image >= 9 * 5) {
                image = 9;
            }

            player.play();
            player.update();
        } else {
            player.stop();
        }

        boolean pastIntersection = intersection;

        // Contact is tested with the bounds moved 16 up. The bounds are restored immediately, so
        // drawing and saving use the real position.
        bounds.locy -= 16;
        intersection = bounds.intersectsTile(((HeroCharacter)cs.hero).bounds);
        bounds.locy += 16;

        if(!pastIntersection && intersection) {
            damageOver = 18;
            SFX.play(54);
        }

        if(intersection) {
            // This copy runs on every update of contact, not just when saving.
            Data.seti(Data.geti(15), 14);
        }

        if(cdown > 0) {
            cdown--;
        }
        if(intersection && cdown == 0) {
            cdown = 20;
            if(image < 9) image = 9;

            // Store checkpoint position and level
            Data.seti((int) (bounds.locx + 6 + 0.5f), 7);
            Data.seti((int) (bounds.locy + 1 + 0.5f), 8);
            Data.seti(pp.currentLevel, 6);

            // Stores which way the hero faces, alongside the position in ints 7 and 8 and the
            // level in int 6.
            Data.setb(cs.hero.left, 53);

            if(DieArea.DIE_COUNT_2_6_3 >= 3) Data.setb(true, 64);

            // Save the game
            Data.write(PlayPanel.saveSlot);
        } else if (!intersection && pastIntersection) {
            // If we are no longer intersecting the checkpoint then reset cooldown
            cdown = 0;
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
        return 20;
    }

    public static Checkpoint readCharacter(DataInputStream dis) throws Exception{
        return new Checkpoint(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }

}
