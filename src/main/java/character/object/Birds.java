/*
 * Spawns ambient birds as effects. On its first update it adds a fixed set of positions, chosen by
 * pp.currentLevel, to cs.effectsa, and after that it does nothing. Each bird is an anonymous
 * Effect that sways on two independent sine waves and cycles through three frames of imagCache.
 * The Birds object itself draws nothing and saves only its CID.
 */
package character.object;

import character.Character;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.Effect;

import texture.Texture;

public class Birds extends Character {

    public static void init() {

    }

    public static final int CID = 154;

    /**
     * Makes sure birds are added only once. It is set even for levels with no case, so those
     * levels never try again.
     */
    boolean added = false;

    public Birds() {
        super(1, new GNoTile());
        this.targetID = 10000;
    }

    public void paintGL(float x, float y) {
    }

    public void update() {
        if (!added) {
            switch (pp.currentLevel) {
                case 0:
                    addBird(136, 64);
                    addBird(208, 96);
                    addBird(760, 80);
                    addBird(1120, 48);
                    break;
                case 1:
                    addBird(296, 32);
                    addBird(440, 48);
                    break;
                case 136:
                    addBird(40, 32);
                    addBird(88, 48);
                    addBird(328, 56);
                    break;
            }
            added = true;
        }
    }

    private void addBird(float locx, float locy) {
        cs.effectsa.add(new Effect(locx, locy, 35) {

            // Updates per frame, 7 to 9. img starts at a random phase below 2*step and wraps at
            // 3*step, giving frames img/step of 0, 1 and 2; for example, with step 8, img cycles
            // through 0..23.
            final int step = 7 + Birds.r.nextInt(3);
            int img = Birds.r.nextInt(2 * step);
            float nvar = Birds.r.nextFloat() * 6.28f;
            // The vertical phase advances 0.025 to 0.045 rad per update, so one sway takes about
            // 251 down to 140 updates.
            float nvarStep = 0.025f + Birds.r.nextFloat() * 0.02f;
            float nvar2 = Birds.r.nextFloat() * 6.28f;
            float nvar2Step = 0.03f + Birds.r.nextFloat() * 0.015f;
            float hvar = 2 + Birds.r.nextFloat() * 10.2f;
            float wvar = 1 + Birds.r.nextFloat() * 5.5f;

            public void paintGL(float x, float y) {
                Texture.drawTextureCenter(imagCache[index][img / step], this.locx - x, this.locy - y);
            }

            public void update() {
                // sway around the start point: apply the change of two sine waves
                nvar += nvarStep;
                // Subtracting the previous sine term and adding the new one moves the bird by the
                // change in hvar*sin. With fixed parameters it therefore oscillates around its
                // spawn point instead of drifting.
                this.locy -= (GMath.sin(nvar - nvarStep)) * hvar;
                this.locy += (GMath.sin(nvar)) * hvar;
                nvar2 += nvar2Step;
                this.locx -= (GMath.sin(nvar2 - nvar2Step)) * wvar;
                this.locx += (GMath.sin(nvar2)) * wvar;
                // About once per 120 updates, one of the four wave parameters is re-rolled from
                // the same range used at creation.
                if (Birds.r.nextInt(120) == 1) {
                    switch (Birds.r.nextInt(4)) {
                        case 0: hvar = 2 + Birds.r.nextFloat() * 10.2f; break;
                        case 1: wvar = 1 + Birds.r.nextFloat() * 5.5f; break;
                        case 2: nvarStep = 0.025f + Birds.r.nextFloat() * 0.02f; break;
                        case 3: nvar2Step = 0.03f + Birds.r.nextFloat() * 0.015f; break;
                    }
                }
                img++;
                if (img >= step * 3) {
                    img = 0;
                }
            }

        });
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

    /**
     * Only the CID is written, and readCharacter reads nothing more, which matches the 4 bytes
     * that getBytesForCharacter reports.
     */
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
    }

    public int getBytesForCharacter() {
        return 4;
    }

    public static Birds readCharacter(DataInputStream dis) throws Exception {
        return new Birds();
    }
}
