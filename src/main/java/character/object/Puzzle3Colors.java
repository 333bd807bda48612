/*
 * Runs a colour-drop puzzle with a movable cup created in init0. Four drip points release drops on
 * their own timers. A drop that falls into the cup's span calls cup.drop with a colour. Once the
 * cup is left of x 80 with image 5, the cup is removed, the hero's hold is cleared, and a 16-frame
 * change starts a dissolve. In the dissolve, a burst fires at frame 30, the object drifts left
 * with growing speed, PlayPanel.radius fades after frame 200, and flag 9 is set after frame 240.
 * Until then, the hero cannot pass left of x 30.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle3Colors extends character.Character {

    public static final int CID = 76;

    public static GTexture[] cim;

    int image = 0;
    int disFrames = 0;
    /**
     * Staggered starting counters. Source i fires every maxDropFrames[i] + 1 frames; for example,
     * source 2 fires every 61 frames.
     */
    int[] dropFrames = {42, 14, 0, 26};
    final int[] maxDropFrames = {38, 25, 60, 49};
    /**
     * Source i creates effect type 31 + dropIndex[i].
     */
    final int[] dropIndex = {3, 1, 0, 2};
    Puzzle3ColorsCup cup;

    public static void init() {
        cim = new GTexture[3];

        cim[0] = ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle 3.tmp");
        cim[1] = ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle 1.tmp");
        cim[2] = ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle 2.tmp");
    }

    @Override
    public void init0() {
        cup = new Puzzle3ColorsCup(new GTile(336, 120, 17, 40));
        cs.add(cup);

        super.init0();
    }

    public Puzzle3Colors(GTile bounds) {
        super(1, bounds);

        targetID = 10000;

    }

    @Override
    public void paintGL(float sx, float sy) {

        if (!inScreen) {
            return;
        }
        if (Data.getb(9)) { //puzzle solved: hide
            return;
        }
        super.paintGL(sx, sy);
        Texture.yflip = false;

        // image / 16 picks the texture: 0..15 gives cim[0], 16..31 gives cim[1], and 32, where the
        // counter stops, gives cim[2].
        Texture.drawTexture(cim[image / 16], bounds.locx - sx, bounds.locy - sy);
    }

    @Override
    public void update() {

        super.update();

        for (int i = 0; i < dropFrames.length; i++) {
            dropFrames[i]++;
            if (dropFrames[i] > maxDropFrames[i]) {
                // Sources sit at x = 152 + 48 * i, that is 152, 200, 248 and 296, at y 84.
                addColorDrop(152 + i * 6 * 8, 84, dropIndex[i]);
                dropFrames[i] = 0;
            }
        }

        // The image == 0 check makes this trigger only once.
        if (cup.bounds.locx < 80 && cup.image == 5 && image == 0) {
            cup.life = 0;
            HeroCharacter.power3Active = 0;
            HeroCharacter.power3Object = null;
            image = 16;
        }

        // Counts 16 to 32, then starts the dissolve with a small leftward speed.
        if (image > 0 && image < 32) {
            image++;
            if (image >= 32) {
                disFrames = 1;
                bounds.velx = -0.1f;
            }
        }

        if (!Data.getb(9) && ((HeroCharacter) cs.hero).bounds.locx < 30) {
            ((HeroCharacter) cs.hero).bounds.locx = 30;
        }

        if (disFrames > 0) {
            if (disFrames > 30) {
                if (disFrames > 200) {
                    // Radius stays 2 from frame 31 to 200, then falls by 1 per 20 frames: 1 at
                    // frame 220 and 0 at frame 240. The max call keeps it at 0 or above.
                    PlayPanel.radius = GMath.max(2 - (disFrames - 200) / 20f, 0);
                } else {
                    PlayPanel.radius = 2;
                }
                // Every third frame, with a one-in-three chance, an effect spawns along the bottom
                // edge.
                if (disFrames % 3 == 0 && r.nextInt(3) == 1) {

                    cs.effectsa.add(new Effect(r.nextFloat() * (bounds.width / 4) + bounds.locx, bounds.locy + bounds.height + r.nextFloat() * 8 - 4, 2, 0));

                }
                bounds.locx += bounds.velx;
                // Speed falls by 0.0025 each frame, so the drift to the left accelerates.
                bounds.velx -= 0.0025f;
            } else if (disFrames == 30) {
                //setup burst

                for (int i = 0; i < 12; i++) {
                    // bounds.width must exceed 52, because nextInt needs a positive bound.
                    cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width - 52), bounds.locy + r.nextInt(bounds.height), 2, -i * 2));
                }

                PlayPanel.bflash = 50;
            }
            disFrames++;
            // disFrames keeps rising afterwards, and paintGL hides the object once flag 9 is set.
            if (disFrames > 240) {
                Data.setb(true, 9);
            }
        }
    }

    private void addColorDrop(final float locx, final float locy, final int index) {
        // Inside this anonymous Effect, image and index resolve to the effect's own fields, not
        // this class's. The effect counts image up to 10, falls under cs.accy while image is
        // 10..14, and ends at image 15. The fall ends when the drop passes y 158, or earlier if it
        // is below y 136 within the cup's horizontal span, in which case it also feeds the cup.
        cs.effectsa.add(new Effect(locx, locy, 31 + index) {

            float vely = 0;

            @Override
            public void update() {

                if (image >= 10 && image < 15) {
                    vely += cs.accy;
                    this.locy += vely;
                    if (this.locy > 158) {
                        image = 15;
                    } else if (this.locy > 136 && this.locx > cup.bounds.locx && this.locx < cup.bounds.locx + cup.bounds.width) {

                        // Maps effect types 31..34 to cup colours 3, 0, 1, 2. For example, source
                        // 0 (dropIndex 3, type 34) feeds colour 2.
                        switch (this.index) {
                            case 31:
                                cup.drop(3);
                                break;
                            case 32:
                                cup.drop(0);
                                break;
                            case 33:
                                cup.drop(1);
                                break;
                            case 34:
                                cup.drop(2);
                                break;
                        }

                        image = 15;

                    }
                } else {
                    image++;
                }
            }
        });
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

    public static Puzzle3Colors readCharacter(DataInputStream dis) throws Exception {
        return new Puzzle3Colors(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
