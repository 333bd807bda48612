/*
 * Invisible trigger region whose player contact calls Data.seti(0, 14), with special handling on
 * level 46 driven by saved Data values.
 */
package character.enemy;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;

public class DieArea extends character.Character {
    public final static int CID = 36;
    /**
     * Static, so shared by every instance; raised on level 46 for each contact while Data.geti(14)
     * is positive.
     */
    public static int DIE_COUNT_2_6_3 = 0;


    public DieArea(GTile bounds) {
        super(1, bounds);
        this.targetID = 10000;
    }

    @Override
    public void die() {
    }

    @Override
    public void init0() {
        // On level 46 with flag 64 set, life is zeroed at init.
        if (pp.currentLevel == 46 && Data.getb(64))
            life = 0;
    }

    @Override
    public void playerIntersection() {
        // On level 46 a set flag 64 makes contact do nothing; every other path ends with the seti
        // call.
        if (pp.currentLevel == 46) {
            if (Data.getb(64)) {
                return;
            } else if (Data.geti(14) > 0) {
                DIE_COUNT_2_6_3++;
            }
        }
        Data.seti(0, 14);
    }

    public static void init() {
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
        // Five ints, 20 bytes: the CID plus bounds; no life is stored, and readCharacter always
        // rebuilds with life 1.
        return 5 * 4;
    }

    public static DieArea readCharacter(DataInputStream dis) throws Exception {
        return new DieArea(new GTile(dis.readInt(),
                dis.readInt(),
                dis.readInt(),
                dis.readInt()));
    }
}
