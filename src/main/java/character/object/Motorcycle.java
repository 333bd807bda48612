/*
 * Implements a rideable motorcycle that carries the hidden hero leftward between two Door
 * characters, found by init0 among characters with ID 17 and split by whether they lie beyond x
 * 2000. playerAction mounts the bike on the ACTION key, update steers speed, jumping and the
 * animation counter while mounted, and a 100-frame countdown dismounts once the bike stops. The
 * animation counter image advances one step per frame and is divided by 9 to pick one of seven
 * textures.
 */
package character.object;

import character.Character;
import character.HeroCharacter;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Motorcycle extends Character {

    public static final int CID = 174;
    public static GTexture[] cim;

    static public void init() {
        cim = new GTexture[]{
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 1.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 2.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 3.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 4.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 5.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 6.tmp"),
            ResourceLoader.loadImage("characters/k_hero/k_character_motorcycle 7.tmp")
        };
    }

    /**
     * Animation counter: 0 idle, 9 to 26 riding, 27 to 44 while moveDown is held, 45 to 53 jump
     * wind-up, 54 airborne; paintGL shows texture image / 9.
     */
    int image = 0;
    /**
     * Frames left before dismounting; 0 means no countdown is running.
     */
    int waitGetDown = 0;
    boolean inBike = false;
    /**
     * Both doors are assigned only by init0, so the level must hold a door of ID 17 on each side
     * of x 2000 before the bike is ridden.
     */
    Door begginingDoor, endDoor;

    public Motorcycle(GTile bounds) {
        super(1, bounds);
        this.targetID = 10000;
    }

    @Override
    public void init0() {
        for (int i = 0; i < cs.size(); i++) {
            Character c = cs.get(i);
            if (c.getID() == 17) {
                if (c.bounds.locx > 2000f) {
                    begginingDoor = (Door) c;
                } else {
                    endDoor = (Door) c;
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
        Texture.yflip = true;
        Texture.drawTextureF(cim[image / 9], bounds.locx - x - 2, bounds.locy - y - 8);
    }

    @Override
    public void update() {
        super.update();
        // Gravity from cs.accy is applied every frame, mounted or not.
        bounds.update(cs.accy);
        if (waitGetDown > 0) {
            waitGetDown--;
            // When the countdown ends the rider gets off and the idle frame is shown.
            if (waitGetDown == 0) {
                inBike = false;
                image = 0;
            }
        }
        if (inBike) {
            HeroCharacter hero = cs.hero;
            // While the value at Data index 14 is not positive the bike only coasts, losing 35% of
            // its speed each frame, and skips all riding logic.
            if (Data.geti(14) <= 0) {
                bounds.velx *= 0.65f;
                return;
            }
            // The hero is hidden and pinned 6 pixels inside the bike, raised 6 pixels once the
            // bike is left of x 240.
            hero.opacity = 0;
            hero.bounds.locx = bounds.locx + 6;
            hero.bounds.locy = bounds.locy + (bounds.locx < 240f ? -6 : 0);
            // The ride waits for the beginning door: each frame it is still closed, open is called
            // and the rest of the update is skipped.
            if (!begginingDoor.isOpened()) {
                begginingDoor.open();
                return;
            }
            if (cs.moveUp) {
                // A jump can only start right of x 256 and not while one is already winding up or
                // airborne.
                if (bounds.locx > 256f && image < 45) {
                    image = 45;
                }
            }
            if (!bounds.cdown) {
                image = 54;
            } else {
                // Landing after a jump drops the counter from 54 back to the first riding frame.
                if (image >= 54) {
                    image = 9;
                }
                if (image >= 45) {
                    image++;
                    if (image == 54) {
                        // On the frame the wind-up reaches 54 the bike is launched upward; the
                        // next airborne frame then keeps image at 54.
                        bounds.yTarget(4f, cs.accy);
                    }
                } else {
                    if (cs.moveDown) {
                        // Holding moveDown loops the counter through 27 to 44, i.e. textures 3 and
                        // 4.
                        if (image < 27) {
                            image = 27;
                        }
                        image++;
                        if (image >= 45) {
                            image = 27;
                        }
                    } else {
                        // Riding frames loop over 9 to 26 while the bike is right of x 240 or
                        // still moving; otherwise it is parked and the dismount countdown starts
                        // once.
                        if (bounds.locx > 240f || GMath.abs(bounds.velx) > 0.01f) {
                            image++;
                            if (image >= 27) {
                                image = 9;
                            }
                        } else {
                            image = 9;
                            if (waitGetDown == 0) {
                                waitGetDown = 100;
                            }
                        }
                    }
                }
            }
            // Left of x 240 the bike brakes by 3% per frame; when its leftward speed falls under
            // 0.01 it stops and the end door is closed behind it.
            if (bounds.locx < 240f) {
                bounds.velx *= 0.97f;
                if (bounds.velx > -0.01f) {
                    if (endDoor.isOpened()) {
                        endDoor.close();
                    }
                    bounds.velx = 0f;
                }
            } else if (bounds.velx > -0.5f) {
                bounds.velx -= 0.07f;
            } else if (bounds.velx > -2.8f) {
                bounds.velx -= 0.03f;
            }
        }
    }

    @Override
    public void playerAction(int key) {
        if (key == Controls.ACTION) {
            // Mounting is refused left of x 240, so a bike that has finished its ride cannot be
            // started again there.
            if (!inBike && bounds.locx > 240f) {
                inBike = true;
                image = 9;
            }
        }
    }

    @Override
    public boolean interactsWithPlayer() {
        // A mounted bike takes no player interaction, so ACTION cannot re-trigger mounting
        // mid-ride.
        return !inBike;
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
        // Record is CID, position rounded toward zero, width and height, five ints or 20 bytes.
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

    public static Motorcycle readCharacter(DataInputStream dis) throws Exception {
        return new Motorcycle(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }

}
