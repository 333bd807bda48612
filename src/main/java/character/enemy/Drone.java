/*
 * Hovering enemy that bobs vertically, patrols left and right, and periodically stops to fire
 * aimed volleys at the hero. waitToShoot and attackCooldown schedule attacks. targetVelx is the
 * wanted horizontal speed that bounds.velx eases toward. image steps through idle, attack and hit
 * animations, and the attack phase is where bullets spawn. A GAudioPlayer bound to the drone is
 * updated each on-screen tick and stopped on death.
 */
package character.enemy;

import audio.GAudioPlayer;
import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Drone extends character.Character {
    public final static int CID = 19;
    public static GTexture[] cim;
    /**
     * A static final initializer runs once when the class is initialized, so later changes to
     * Difficulty.difficulty do not alter speed: 0.6 at difficulty 0, 0.8 at 2.
     */
    static final float speed = 0.6f + Difficulty.difficulty * 0.1f;
    int image = 0;
    int attackCooldown = 0;
    int shots = 0;
    int waitToShoot = 0;
    /**
     * Bob phase, randomized per drone so a group does not move in step.
     */
    float nvar = 0;
    final GAudioPlayer player;
    float targetVelx = r.nextBoolean() ? speed : -speed;


    public static void init() {
        // Frames use image / 9: 0–17 idle (two copies of one texture), 18–44 attack and 45 up hit.
        cim = new GTexture[]{
                ResourceLoader.loadImage("characters/drone/drone 1.tmp"),
                ResourceLoader.loadImage("characters/drone/drone 1.tmp"),
                ResourceLoader.loadImage("characters/drone/drone_attack 1.tmp"),
                ResourceLoader.loadImage("characters/drone/drone_attack 2.tmp"),
                ResourceLoader.loadImage("characters/drone/drone_attack 3.tmp"),
                ResourceLoader.loadImage("characters/drone/drone_hit 1.tmp")
        };
    }

    public Drone(int life, GTile bounds) {
        super(life, bounds);
        nvar = r.nextFloat() * 6.28f;
        player = new GAudioPlayer(this, 64);
        this.targetID = 1;
    }

    public void die() {
        super.die();
        this.player.stop();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 1);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        SFX.play(17, this);
        // 45 starts the hit phase, during which the body neither bobs nor calls bounds.update.
        image = 45;
        if (bp.bindex == 101 || bp.bindex == 102) {
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) - 2, 3));
        }
        damageOver = 20;
        life -= bp.damage;
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        Texture.yflip = false;
        Texture.dOver = damageOver / 30.0f;
        // Hit values from 54 to 62 would index past the array, so they are drawn with the hit
        // texture directly.
        if (image < 54) {
            Texture.drawTextureF(cim[image / 9],
                    bounds.locx - x - 10,
                    bounds.locy - y - 5
            );
        } else {
            Texture.drawTextureF(cim[5],
                    bounds.locx - x - 10,
                    bounds.locy - y - 5
            );
        }
    }

    @Override
    public void update() {
        super.update();
        if (!inScreen) return;
        if (damageOver > 0) {
            damageOver--;
        }
        // vx and lx keep this tick's starting target and x, so a later check can tell that the
        // drone failed to move.
        float vx = targetVelx;
        float lx = bounds.locx;
        if (image < 45) {
            nvar += 0.07f;
            // Undoes the previous sine offset and applies the new one, so the height stays within
            // ±6 px of its base without drift.
            bounds.locy -= GMath.sin(nvar - 0.07f) * 6;
            bounds.locy += GMath.sin(nvar) * 6;
            bounds.update(0);
        }
        // During an attack the horizontal target is 0. At tick 30 image 18 starts the volley, and
        // at tick 180 a cooldown of 190 - 25 × difficulty plus 0–79 begins.
        if (waitToShoot > 0) {
            targetVelx = 0;
            waitToShoot++;
            if (waitToShoot == 30) {
                // shots counts the repeats after the first bullet, so an uninterrupted volley
                // fires DRONE_ATTACK_COUNT bullets.
                shots = Difficulty.DRONE_ATTACK_COUNT - 1;
                image = 18;
            }
            if (waitToShoot >= 180) {
                attackCooldown = 190 - Difficulty.difficulty * 25 + r.nextInt(80);
                waitToShoot = 0;
            }
        } else if (attackCooldown > 0) {
            attackCooldown--;
        } else {
            // Once the cooldown is over, a hero within 112 px horizontally starts an attack with a
            // 1 in 5 chance each tick.
            if (GMath.abs(bounds.locx - ((HeroCharacter) cs.hero).bounds.locx) < 112 && r.nextInt(5) == 1) {
                waitToShoot = 1;
            }
        }
        if (waitToShoot == 0) {
            float dx = bounds.locx - ((HeroCharacter) cs.hero).bounds.locx;
            float dy = bounds.locy - ((HeroCharacter) cs.hero).bounds.locy;
            // Comparing the squared distance with 24 × 24 avoids a square root.
            boolean inside = dx * dx + dy * dy < 24 * 24;
            if (inside) {
                // Close to the hero, the drone sets its target speed away from it on about one
                // tick in ten.
                if (GMath.abs(bounds.locx - ((HeroCharacter) cs.hero).bounds.locx) < 96 && GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 80 && r.nextInt(10) == 1) {
                    left = bounds.locx < ((HeroCharacter) cs.hero).bounds.locx;
                    targetVelx = left ? -speed : speed;
                }
            } else {
                // aiBlock is probed 8 px beyond each side at top and bottom; a block on the left
                // sends the drone right, and one on the right sends it left.
                if (cs.cmap.aiBlock(bounds.locx - 8, bounds.locy) || cs.cmap.aiBlock(bounds.locx - 8, bounds.locy + bounds.height)) {
                    targetVelx = speed;
                } else if (cs.cmap.aiBlock(bounds.locx + bounds.width + 8, bounds.locy) || cs.cmap.aiBlock(bounds.locx + bounds.width + 8, bounds.locy + bounds.height)) {
                    targetVelx = -speed;
                } else {
                    if (targetVelx == 0) {
                        targetVelx = left ? -speed : speed;
                    } else if (bounds.locx == lx) {
                        if (vx != 0) {
                            targetVelx = -vx;
                        } else {
                            left = r.nextBoolean();
                            targetVelx = left ? -speed : speed;
                        }
                    }
                }
                // Facing follows the actual speed rather than the target.
                if (bounds.velx > 0) {
                    left = false;
                } else if (bounds.velx < 0) {
                    left = true;
                }
            }
            // Turns at random about once every 120 ticks.
            if (r.nextInt(120) == 0) {
                left = !left;
                targetVelx = left ? -speed : speed;
            }
        }

        // velx moves toward targetVelx by 0.05 per tick and snaps once closer than that, so from
        // rest to 0.6 takes about 12 ticks.
        if (GMath.abs(targetVelx - bounds.velx) < 0.05f) {
            bounds.velx = targetVelx;
        } else {
            if (bounds.velx < targetVelx) {
                bounds.velx += 0.05f;
            } else if (bounds.velx > targetVelx) {
                bounds.velx -= 0.05f;
            }
        }

        player.update();
        if (image >= 45) {
            image++;
            if (image >= 63) {
                image = 0;
            }
        } else if (image < 18) {
            image++;
            if (image >= 18) {
                image = 0;
            }
        } else {//attack
            image++;
            if (image >= 45) {
                // atan2 of drone minus hero gives the angle from hero to drone. Negating cos and
                // sin points the 3.5 px-per-tick bullet back at the hero, with up to ±0.075 rad of
                // random spread.
                float rot = (float) Math.atan2(bounds.getCenterY() - ((HeroCharacter) cs.hero).bounds.getCenterY(), bounds.getCenterX() - ((HeroCharacter) cs.hero).bounds.getCenterX()) + r.nextFloat() * 0.15f - 0.075f;
                float nvx = -3.5f * GMath.cos(rot);
                float nvy = -3.5f * GMath.sin(rot);
                cs.bullets.add(new BulletParticleA(bounds.locx + 6, bounds.locy + 6, nvx, nvy, 300, 0, 8, 1));
                // Remaining shots loop the animation back to 18, giving one bullet every 27 ticks.
                if (shots > 0) {
                    shots--;
                    image = 18;
                } else {
                    image = 0;
                }
            }
        }
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        // Six ints: the CID, mlife and the four bounds values.
        return 6 * 4;
    }

    /**
     * Reads writeCharacter's layout after the CID.
     */
    public static Drone readCharacter(DataInputStream dis) throws Exception {
        return new Drone(dis.readInt(),
                new GTile(dis.readInt(),
                        dis.readInt(),
                        dis.readInt(),
                        dis.readInt())
        );
    }
}
