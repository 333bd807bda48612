/*
 * One movable puzzle piece, with a per-piece bitmask collision shape. A bullet with bindex 2
 * claims the piece as HeroCharacter.power3Object. While it holds the claim and has active time,
 * the movement flags push it 1 unit per axis, clamped to the box 216..472 by 720..912. When it
 * comes within 1.7 of its target corner, it snaps there, sets inPos, reports to the parent through
 * p1p.inPos and clears the hero's hold. It also spawns spawn-in and shine effects, and sets life
 * to 0 once flag 6 is set.
 */
package character.object;

import character.HeroCharacter;

import event.Controls;

import game.GNotification;

import geom.GTileBitmask;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.TileMapLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle1Power3Part extends character.Character {

    public static final int CID = 21;

    public static GTexture[] cim;

    /**
     * One mask per partID 0..7. They are loaded once, by the first constructor call, and shared by
     * every instance.
     */
    private static boolean[][][] bitmasks = new boolean[8][][];
    private static boolean bitmasksInit = false;

    /**
     * Target top-left corner per partID. Pieces are pinned to these once placed.
     */
    int[] targx = {256, 254, 302, 254, 279, 299, 289, 258};
    int[] targy = {783, 756, 756, 844, 765, 798, 824, 860};

    Puzzle1Power3 p1p;
    int partID;

    int active = 0; //time active 
    public boolean inPos = false;
    float flash = 0;

    /**
     * The first shine appears after a random 5..34 frames.
     */
    int shineFrame = 5 + r.nextInt(30);

    public static void init() {
        cim = ResourceLoader.loadImages("objects/level1_5 puzzle ", 3, 10);
    }

    @Override
    public void init0() {
        // Spawn-in effects at random points inside the bounds, with differing last arguments.
        cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, 0));
        cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -6));
        cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -13));
        cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -20));
        cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -25));

        // Larger pieces (width + height over 120) get two extra effects.
        if (bounds.width + bounds.height > 120) {
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -16));
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 2, -29));
        }

    }

    @Override
    public void applyDamage(BulletParticle bp) {

        super.applyDamage(bp);

        // Only bindex 2 bullets grab the piece, and never once it is placed.
        if (!inPos && bp.bindex == 2) {

            // Flag 75 makes the release hint appear only the first time any piece is grabbed.
            if (!Data.getb(75)) {

                pp.notifications.add(new GNotification(null, "Stop moving an item by\npressing '" + pp.toKeyName(Controls.MELEE) + "'", 400));
                Data.setb(true, 75);
            }

            flash = 0;
            HeroCharacter.power3Object = this;
            active = 600; //time active 
            cs.moveToTop(this);
        }
    }

    public Puzzle1Power3Part(Puzzle1Power3 p1p, int partID, float locx, float locy) {

        super(1, null);

        if (!bitmasksInit) {
            for (int i = 0; i < bitmasks.length; i++) {
                bitmasks[i] = TileMapLoader.readBooleanArray2D("adata/p1p3col" + i + ".tmp");
            }
            bitmasksInit = true;
        }

        // The given point becomes the mask's centre. For example, the parent's 408, 808 with a
        // 40x30 mask gives a top-left of 388, 793 (integer halving).
        bounds = new GTileBitmask(locx, locy, bitmasks[partID]);
        bounds.locx = (float) (bounds.locx - bounds.width / 2);
        bounds.locy = (float) (bounds.locy - bounds.height / 2);
        this.p1p = p1p;
        this.partID = partID;
        damageOver = 40;
        targetID = 1;
    }

    @Override
    public void paintGL(float sx, float sy) {

        if (!inScreen || p1p.complete) { //remove parts when solved
            return;
        }
        super.paintGL(sx, sy);
        Texture.yflip = false;

        // Tint is min(damageOver, 30)/40, at most 0.75, plus up to 0.2 from the flash sine while
        // held. A fresh piece with damageOver 40 starts at 0.75.
        Texture.dOver = (float) Math.min(damageOver, 30) / 40f + GMath.max(0, 0.2f * GMath.sin(flash));

        Texture.drawTextureF(cim[partID], bounds.locx - sx, bounds.locy - sy);
    }

    @Override
    public void update() {

        super.update();

        if (Data.getb(6)) {
            life = 0;
        }

        if (damageOver > 0) {
            damageOver--;
        }

        // Shine cycle. When the countdown hits 0, the code picks a random point, resamples up to
        // six times if the point falls outside the mask (otherwise it uses the last sample), and
        // adds a shine. On the next frame it waits 25..34 frames with a 3-in-4 chance, or 1 frame
        // otherwise.
        if (shineFrame > 0) {
            shineFrame--;
            if (shineFrame == 0) {
                float lx = bounds.locx + r.nextFloat() * bounds.width;
                float ly = bounds.locy + r.nextFloat() * bounds.height;
                for (int ic = 0; ic < 6; ic++) {
                    if (!bounds.containsPoint(lx, ly)) {
                        lx = bounds.locx + r.nextFloat() * bounds.width;
                        ly = bounds.locy + r.nextFloat() * bounds.height;
                    }
                }
                cs.effectsa.add(Effect.newShineEffect(lx, ly));
            }
        } else if (r.nextInt(4) != 1) {
            shineFrame = 25 + r.nextInt(10);
        } else {
            shineFrame = 1;
        }

        // Any piece that is not the hero's current object loses its active time and flash every
        // frame, so grabbing another piece drops this one.
        if (HeroCharacter.power3Object == this) {
            HeroCharacter.power3Active += active;

        } else {
            flash = 0;
            active = 0;
        }

        // Placed pieces are re-pinned to the target every frame.
        if (inPos) { //finish
            bounds.locx = targx[partID];
            bounds.locy = targy[partID];
        } else if (active > 0) {
            flash += 0.05f;
            // Velocity is rebuilt from the movement flags each frame, so speed never accumulates.
            // Opposite keys cancel to 0.
            bounds.velx = 0;
            bounds.vely = 0;

            if (cs.moveLeft) {
                bounds.velx -= 1.0f;
            }
            if (cs.moveRight) {
                bounds.velx += 1.0f;
            }
            if (cs.moveUp) {
                bounds.vely -= 1.0f;
            }
            if (cs.moveDown) {
                bounds.vely += 1.0f;
            }

            if (active <= 0) { //check if free by age
                bounds.velx = 0;
                bounds.vely = 0;
                active = 0;
                HeroCharacter.power3Object = null;
                HeroCharacter.power3Active = 0;
            }

            bounds.update(0);

            // The clamp runs after the move, keeping the whole piece inside x 216..472 and y
            // 720..912.
            if (bounds.locx < 216) {
                bounds.locx = 216;
            } else if (bounds.locx + bounds.width > 472) {
                bounds.locx = 472 - bounds.width;

            }

            if (bounds.locy < 720) {
                bounds.locy = 720;
            } else if (bounds.locy + bounds.height > 912) {
                bounds.locy = 912 - bounds.height;
            }

            // The tolerance is under 1.7 on each axis. For example, part 0 at 255.2, 783.9 snaps
            // to 256, 783.
            if (GMath.abs(targx[partID] - bounds.locx) < 1.7f && GMath.abs(targy[partID] - bounds.locy) < 1.7f) { //solved part

                bounds.locx = targx[partID];
                bounds.locy = targy[partID];
                inPos = true;
                // The parent then spawns the next part, or finishes the puzzle after the eighth.
                p1p.inPos(partID);
                active = 0;
                HeroCharacter.power3Object = null;
                HeroCharacter.power3Active = 0;
                bounds.velx = 0;
                bounds.vely = 0;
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
