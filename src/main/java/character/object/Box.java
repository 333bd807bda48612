/*
 * Implements a pushable box. A bullet with bindex 2 grabs it, and from then on the movement keys
 * steer it. The grab is owned through the static HeroCharacter.power3Object: the box stays active
 * only while that field points to it, and it releases itself with sound 48 once the field changes.
 * On its first update it adds its bounds as a collision tile. Each update it falls with cs.accy,
 * is pushed out of the hero, and sets BoxPad.updateBoxes while it moves under control. disappear()
 * freezes it and takes it out of collisions, and update then zeroes life after 21 frames.
 */
package character.object;

import audio.SFX;

import character.Character;
import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Box extends Character {

    public static void init() {
        cim = new GTexture[4];
        cim[0] = ResourceLoader.loadImage("objects/movablebox 1.tmp");
        cim[1] = ResourceLoader.loadImage("objects/movablebox 2.tmp");
        cim[2] = ResourceLoader.loadImage("objects/magnetbox 1.tmp");
        cim[3] = ResourceLoader.loadImage("objects/magnetbox 2.tmp");
    }

    public static GTexture cim[];
    public static final int CID = 15;
    
    boolean active = false;
    int disFrames = 0;
    float flash = 0.0f;
    boolean init = false;
    public boolean move = true;
    public boolean lastUp = false;
    public boolean disappeared = false;
    public final float startx;
    public final float starty;
    /**
     * Countdown to the next shine sparkle; the first one appears after 5 to 34 updates.
     */
    int shineFrame = 5 + r.nextInt(30);

    public Box(GTile bounds) {
        super(1, bounds);
        this.startx = bounds.locx;
        this.starty = bounds.locy;
        this.targetID = 10001;
    }

    public void init0() {
        // On level 54, when Data.getb(49) is true, the box is removed at load by setting life to
        // 0.
        if (pp.currentLevel == 54 && Data.getb(49)) {
            life = 0;
        }
    }
    
    public void die() {
        
    }

    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        if (bp.bindex == 2) {
            flash = 0;
            SFX.play(47);
            HeroCharacter.power3Object = this;
            active = true;
        }
    }

    public void paintGL(float x, float y) {
        if (!inScreen || disappeared) return;
        super.paintGL(x, y);
        Texture.yflip = false;
        // The glow is 0.2*sin(flash), clamped at 0. flash rises by 0.05 per active update, so the
        // box glows for about 63 updates and then stays plain for about 63.
        Texture.dOver = GMath.max(0, GMath.sin(flash) * 0.2f);
        Texture.drawTextureF(cim[active ? 1 : 0], bounds.locx - x, bounds.locy - y);
    }

    public void update() {
        if (disappeared) {
            bounds.velx = 0;
            bounds.vely = 0;
            disFrames++;
            // Removal happens on the 21st frozen update. Until then, a held box keeps power3Active
            // at 1.
            if (disFrames > 20) {
                disFrames = 0;
                life = 0;
            }
            if (HeroCharacter.power3Object == this)
                HeroCharacter.power3Active = 1;
            return;
        }
        super.update();
        // Caps the falling speed at 4.
        if (bounds.vely >= 4)
            bounds.vely = 4;
        if (shineFrame > 0) {
            shineFrame--;
            // When the counter reaches 0, a sparkle is added. The next update sees 0 and re-rolls
            // 25 to 39, so sparkles come shineFrame+1 updates apart.
            if (shineFrame == 0)
                cs.effectsa.add(Effect.newShineEffect(bounds.locx + r.nextFloat() * bounds.width,
                                                      bounds.locy + r.nextFloat() * bounds.height));
        } else shineFrame = 25 + r.nextInt(15);
        if (HeroCharacter.power3Object == this)
            HeroCharacter.power3Active = 1;
        else {
            if (active)
                SFX.play(48);
            flash = 0;
            active = false;
        }
        // The collision tile is added once, on the first update, using cs.cmap.
        if (!init) {
            cs.cmap.addTileColl(bounds);
            init = true;
        }
        // while held by the hero's power, the box follows the movement keys
        if (active) {
            flash += 0.05f;
            bounds.velx = 0;
            // Left and right each add 1.5, so holding both keys cancels out to 0.
            if (cs.moveLeft) bounds.velx -= 1.5f;
            if (cs.moveRight) bounds.velx += 1.5f;
            if (cs.moveUp) {
                // A jump starts only while the box rests on ground (cdown) and lastUp is false.
                if (!lastUp && bounds.cdown)
                    bounds.yTarget(3.5f, cs.accy);
            }
            if (bounds.velx != 0 || bounds.vely != 0)
                BoxPad.updateBoxes = true;
        } else bounds.velx = 0;
        if (move) {
            // Ground contact before moving. It is compared afterwards to play landing sound 50, or
            // lift-off sound 49 when rising.
            boolean precdown = bounds.cdown;
            bounds.update(cs.accy);
            if (!precdown && bounds.cdown) {
                SFX.play(50, this);
            } else if (precdown && !bounds.cdown && bounds.vely < 0) {
                SFX.play(49, this);
            }
            // push the box out of the hero
            if (bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
                // If the box's right edge lies left of the hero's center, the box is placed flush
                // against the hero's left side; otherwise it is placed flush against the right
                // side.
                if (bounds.locx + bounds.width < ((HeroCharacter)cs.hero).bounds.getCenterX())
                    bounds.locx = ((HeroCharacter)cs.hero).bounds.locx - bounds.width;
                else
                    bounds.locx = ((HeroCharacter)cs.hero).bounds.locx + ((HeroCharacter)cs.hero).bounds.width;
            }
        }
        // Runs even when move is false.
        bounds.updateColl(cs.accy);
    }
    
    public void disappear() {
        // Guarded so repeated calls do nothing. The bounds leave cs.cmap.coll, and update does the
        // timed removal.
        if (!disappeared) {
            disappeared = true;
            cs.cmap.coll.remove(bounds);
            cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 2));
        }
    }

    public int getType() {
        return 1;
    }

    public int getID() {
        return CID;
    }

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

    public static Box readCharacter(DataInputStream dis) throws Exception {
        return new Box(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
