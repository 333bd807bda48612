/*
 * Implements a drone the player flies by hitting it with a bullet whose bindex is 2, which makes
 * it HeroCharacter.power3Object. While it is the controlled object, update moves it with the
 * direction keys, keeps it inside the collision map and level bounds, and picks up the DroneEgg
 * found on its first update. In level 101 the drone also watches up to 18 Spikeball characters
 * collected by init0; touching a live one destroys the spikeball, drops the egg and control, and
 * sends the drone back to its spawn point. A random countdown adds shine effects at random points
 * over the drone.
 */
package character.object;

import character.Character;
import character.HeroCharacter;
import character.enemy.Spikeball;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class MovableDrone extends Character {

    public static final int CID = 100;
    public static GTexture[] cim;
    public static void init() {
        cim = new GTexture[]{
            ResourceLoader.loadImage("objects/movable drone 1.tmp"),
            ResourceLoader.loadImage("objects/movable drone 2.tmp"),
            ResourceLoader.loadImage("objects/movable drone_2 1.tmp"),
            ResourceLoader.loadImage("objects/movable drone_2 2.tmp")
        };
    }
    /**
     * 1 while the player controls the drone; added to HeroCharacter.power3Active each frame.
     */
    int active = 0;
    int image = 0, imageOff;
    /**
     * Spawn position kept for the reset after a spikeball hit.
     */
    float sx, sy;

    @Override
    public void applyDamage(BulletParticle bp) {
        // Only bindex 2 takes control; other bullets have no effect on the drone.
        if (bp.bindex == 2) {
            HeroCharacter.power3Object = this;
            active = 1;
        }
    }
    DroneEgg egg;
    boolean init = false;
    Spikeball[] sb;
    /**
     * Frames until the next shine effect, starting somewhere between 5 and 34.
     */
    int shineFrame = 5 + r.nextInt(30);

    public MovableDrone(int imageOff, GTile bounds) {
        super(1, bounds);
        this.sx = bounds.locx;
        this.sy = bounds.locy;
        this.imageOff = imageOff;
        this.targetID = 1;
    }

    @Override
    public void init0() {
        // Spikeballs (ID 44) are tracked only in level 101, and the array holds at most 18 of
        // them.
        if (pp.currentLevel == 101) {
            sb = new Spikeball[18];
            int index = 0;
            for (int i = 0; i < cs.size(); i++) {
                Character c = cs.get(i);
                if (c.getID() == 44) {
                    sb[index] = (Spikeball) c;
                    index++;
                }
            }
        }
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) {
            return;
        }
        super.paintGL(x, y);
        Texture.yflip = false;
        Texture.drawTextureF(cim[imageOff + image / 9], bounds.locx - x - 3, bounds.locy - y);
    }

    @Override
    public void update() {
        super.update();
        // The egg lookup happens once, on the first update, and later code reads egg.picked every
        // frame, so the level must contain a character with ID 101.
        if (!init) {
            for (int i = 0; i < cs.size(); i++) {
                Character c = cs.get(i);
                if (c.getID() == 101) {
                    egg = (DroneEgg) c;
                    break;
                }
            }
            init = true;
        }
        if (sb != null) {
            for (int i = 0; i < sb.length; i++) {
                Spikeball s = sb[i];
                // Slots left null when fewer than 18 spikeballs exist are skipped, as are dead
                // ones.
                if (s != null && s.life > 0 && s.bounds.intersectsTile(bounds)) {
                    // Clearing power3Object also makes the block further down zero active,
                    // velocity and animation on the same update.
                    HeroCharacter.power3Object = null;
                    HeroCharacter.power3Active = 0;
                    cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + r.nextFloat() * bounds.height, 2));
                    cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + r.nextFloat() * bounds.height, 2));
                    cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + r.nextFloat() * bounds.height, 2));
                    bounds.locx = sx;
                    bounds.locy = sy;
                    egg.picked = false;
                    // The spikeball is killed so it cannot trigger the reset again on later
                    // frames.
                    s.life = 0;
                }
            }
        }
        if (shineFrame > 0) {
            shineFrame--;
            if (shineFrame == 0) {
                cs.effectsa.add(Effect.newShineEffect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + r.nextFloat() * bounds.height));
            }
        } else {
            // When the countdown sits at 0 a new one is drawn: three times in four it is 25 to 34
            // frames, otherwise 1 frame, which yields a second shine on the very next update.
            if (r.nextInt(4) != 1) {
                shineFrame = 25 + r.nextInt(10);
            } else {
                shineFrame = 1;
            }
        }

        if (HeroCharacter.power3Object == this) {
            // power3Active grows by 1 for each frame the drone remains under control.
            HeroCharacter.power3Active += active;
        } else {
            active = 0;
            image = 0;
            bounds.velx = 0f;
            bounds.vely = 0f;
        }

        // Carrying the egg makes the drone 27 pixels tall instead of 16, so its bounds include the
        // egg.
        if (egg.picked) {
            bounds.height = 27;
        } else {
            bounds.height = 16;
        }

        if (active > 0) {
            image++;
            // Two-texture animation: image 0 to 17 maps to cim[imageOff] and cim[imageOff + 1].
            if (image >= 18) {
                image = 0;
            }

            // Speed is rebuilt from the keys each frame, 1.4 pixels per held direction, so
            // releasing all keys stops the drone at once.
            bounds.velx = 0f;
            bounds.vely = 0f;
            if (cs.moveLeft) {
                bounds.velx -= 1.4f;
            }
            if (cs.moveRight) {
                bounds.velx += 1.4f;
            }
            if (cs.moveUp) {
                bounds.vely -= 1.4f;
            }
            if (cs.moveDown) {
                bounds.vely += 1.4f;
            }
            // While either bottom corner lies inside the collision map the drone is lifted one
            // pixel at a time until both are clear.
            while (cs.cmap.containsPoint(bounds.locx, bounds.locy + bounds.height)
                    || cs.cmap.containsPoint(bounds.locx + bounds.width, bounds.locy + bounds.height)) {
                bounds.locy -= 1f;
            }
            // Moves by velocity with zero gravity.
            bounds.update(0);
            if (bounds.locx <= 0) {
                bounds.locx = 0f;
            } else if (bounds.locx + bounds.width >= cs.cmap.twidth * 8) {
                bounds.locx = cs.cmap.twidth * 8 - bounds.width;
            }
            if (bounds.locy <= 0) {
                bounds.locy = 0f;
            } else if (bounds.locy + bounds.height + 13 >= cs.cmap.theight * 8) {
                bounds.locy = cs.cmap.theight * 8 - bounds.height - 13;
            }
            // The bounds are lowered 13 pixels only for the egg test, so the egg is picked from
            // below the drone, then restored.
            bounds.locy += 13;
            // Pickup needs the egg free and the Data flag at 145 + egg.id unset.
            if (!egg.picked && !Data.getb(145 + egg.id) && bounds.intersectsTile(egg.bounds)) {
                egg.picked(this);
            }
            bounds.locy -= 13;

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
        // Record is CID, imageOff, position, width and height, six ints or 24 bytes.
        fos.writeInt(CID);
        fos.writeInt(imageOff);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 24;
    }

    public static MovableDrone readCharacter(DataInputStream dis) throws Exception {
        return new MovableDrone(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
