/*
 * SewerCrawler walks under WalkAI and fights in a cycle encoded in image, which paintGL divides by
 * 9: 0 is idle, 9–44 walking, 45–71 wind-up, 72–89 recovery and 99 hit. With the hero close, it
 * winds up and at 65 throws a projectile that flies back after striking a character whose getID is
 * 0. Recovery then starts a barrage that holds image at 65 and fires every 8th frame. After each
 * barrage the wind-up finishes into recovery, which starts another, so the cycle ends only when a
 * hit's knockback resets image and barage.
 */
package character.enemy;

import ai.WalkAI;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class SewerCrawler extends character.Character {

    public static final int CID = 196;
    public static GTexture cim[];

    public static void init() {
        cim = new GTexture[12];

        cim[0] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler 1.tmp");
        cim[1] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler 2.tmp");
        cim[2] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler 3.tmp");
        cim[3] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler 4.tmp");
        cim[4] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler 5.tmp");

        cim[5] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_attack 1.tmp");
        cim[6] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_attack 2.tmp");
        cim[7] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_attack 3.tmp");

        cim[8] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_health up 1.tmp");
        cim[9] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_health up 2.tmp");
        cim[10] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_health up 3.tmp");

        cim[11] = ResourceLoader.loadImage("characters/sewercrawler/sewercrawler_hit 1.tmp");
    }

    @Override
    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 3);
    }

    int image = 0;
    /**
     * The first attack waits 20 to 49 frames.
     */
    int attackCooldown = 20 + r.nextInt(30);
    int barage = 0;
    WalkAI ai;
    /**
     * Nonzero while being knocked back; its sign is the push direction.
     */
    float knockback = 0f;

    public SewerCrawler(int life, GTile bounds) {
        super(life, bounds);
        ai = new WalkAI(this, Difficulty.SEWERCRAWLER_SPEED, 0, 30, 40, 128, 64);
        targetID = 1;
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        super.applyDamage(bp);
        image = 99;
        // The push follows the bullet's direction of travel; bindex 101 makes it 0.64 instead of
        // 0.4.
        if (bp.velx < 0) {
            bounds.velx = -0.4f;
            knockback = -0.4f;
        } else {
            bounds.velx = 0.4f;
            knockback = 0.4f;
        }

        if (bp.bindex == 101) {
            bounds.velx *= 1.6f;
            knockback *= 1.6f;
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + (r.nextInt(4) + 3), 3));
        }
        damageOver = 20;
        life -= bp.damage;
    }

    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) {
            return;
        }
        super.paintGL(x, y);

        Texture.yflip = !left;
        Texture.dOver = (float) damageOver / 30;
        Texture.drawTextureF(cim[image / 9], bounds.locx - x - 4, bounds.locy - y - 4);
    }

    @Override
    public void update() {
        super.update();
        if (!inScreen) {
            return;
        }
        if (damageOver > 0) {
            --damageOver;
        }

        // While it moves, velx is forced to the decaying knockback and the crawler faces against
        // the push. The knockback ends below 0.1 or once velx is zero, so 0.4 lasts 20 frames and
        // 0.64 lasts 26. Ending also returns image to idle and clears barage.
        if (knockback != 0) {
            if (bounds.velx != 0) {
                bounds.velx = knockback;
                image = 99;
                left = knockback > 0;
                knockback *= 0.93f;
            }
            if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
                knockback = 0;
                bounds.velx = 0;
                image = 0;
                barage = 0;
            }
        }

        ai.process();
        bounds.update(cs.accy);

        // The cooldown pauses while a barrage runs.
        if (attackCooldown > 0 && barage == 0) {
            --attackCooldown;
        }

        if (attackCooldown == 0) {
            if (bounds.cdown) {
                // Only from idle or walk frames below 36, on the ground, with the hero within 32
                // px vertically and 160 px horizontally.
                if (image < 36 && GMath.abs(((HeroCharacter) cs.hero).bounds.locy - bounds.locy) < 32 && GMath.abs(((HeroCharacter) cs.hero).bounds.locx - bounds.locx) < 160) {
                    attackCooldown = Difficulty.SEWERCRAWLER_COOLDOWN + r.nextInt(20);
                    barage = 0;
                    image = 45;
                    left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
                }
            }
        }

        if (knockback == 0) {
            // Recovery stands still for 18 frames, then sets a long cooldown and a new barrage
            // count and jumps to 49, which climbs back to 65 in 16 frames.
            if (image >= 72) {
                bounds.velx = 0;
                ++image;
                if (image >= 90) {
                    attackCooldown = 180 + r.nextInt(30);
                    barage = Difficulty.SEWERCRAWLER_BARAGE + r.nextInt(10);
                    image = 49;
                }
            } else if (image >= 45) {
                bounds.velx = 0;
                ++image;
                // At 65 a nonzero barage holds the frame, since --image undoes the next increment,
                // and a shot goes out whenever barage is a multiple of 8; a barage of 20 fires at
                // 16 and 8. When barage hits 0, image moves to 66 and the wind-up runs on into
                // recovery.
                if (image == 65) {
                    if (barage > 0) {
                        if (barage % 8 == 0) {
                            left = ((HeroCharacter) cs.hero).bounds.getCenterX() < bounds.getCenterX();
                            if (left) {
                                fireProjectile2(bounds.locx - 3, bounds.locy + 10, -3, r.nextFloat() * 0.4f - 0.2f);
                            } else {
                                fireProjectile2(bounds.locx + 13, bounds.locy + 10, 3, r.nextFloat() * 0.4f - 0.2f);
                            }
                        }
                        --image;
                        --barage;
                        if (barage == 0) {
                            image += 2;
                        }
                    } else {
                        // With no barrage, frame 65 throws one returning projectile and the frame
                        // moves on.
                        if (left) {
                            fireProjectile(bounds.locx - 3, bounds.locy + 8, -3, 0);
                        } else {
                            fireProjectile(bounds.locx + 13, bounds.locy + 8, 3, 0);
                        }
                    }
                } else if (image >= 72) {
                    image = 0;
                }
            } else if (bounds.cdown) {
                // Walking loops frames 9–44; standing or airborne shows frame 0.
                if (bounds.velx == 0) {
                    image = 0;
                } else {
                    if (image < 9) {
                        image = 9;
                    }
                    ++image;
                    if (image >= 45) {
                        image = 9;
                    }
                }
            } else {
                image = 0;
            }

            // Outside knockback, left follows the sign of velx; knockback sets its own facing
            // above.
            if (bounds.velx < 0) {
                left = true;
            } else if (bounds.velx > 0) {
                left = false;
            }
        }
    }

    private void fireProjectile2(float locx, float locy, float velx, float vely) {

        // The draw angle is fixed once from the starting velocity and turned by 180 degrees.
        float rot = GMath.toDegrees(GMath.atan2(vely, velx)) + 180;
        cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 300, 0, 60, 1) {
            @Override
            public void paintGL(float x, float y) {
                Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], this.locx - 8 - x, this.locy - 8 - y, rot);
            }
        });
    }

    private void fireProjectile(float locx, float locy, float velx, float vely) {
        // The projectile damages only the first character it hits, and it turns back only if that
        // character's getID is 0.
        cs.bullets.add(new BulletParticleA(locx, locy, velx, vely, 300, 0, 58, 2) {

            boolean applyDamage = true;
            boolean restore = false;

            @Override
            public void update(CharacterSystem cs) {
                // after hitting the hero the projectile flies back to the crawler
                if (restore) {
                    // Each frame it re-aims at the crawler's center at speed 2 before the base
                    // update moves it. It ends when the crawler is dead or when it reaches the
                    // crawler, which then jumps to recovery frame 76.
                    float rot = (float) Math.atan2(SewerCrawler.this.bounds.getCenterY() - this.locy, SewerCrawler.this.bounds.getCenterX() - this.locx);
                    this.velx = 2 * GMath.cos(rot);
                    this.vely = 2 * GMath.sin(rot);

                    if (SewerCrawler.this.life <= 0) {
                        life = 0;
                    } else if (SewerCrawler.this.bounds.containsParticle(this)) {
                        life = 0;
                        SewerCrawler.this.image = 76;
                    }
                }
                super.update(cs);
            }

            @Override
            public boolean eol(CollisionMap cmap) {
                // While returning it passes through terrain; it ends on terrain only on the way
                // out, or once life is 0.
                if ((cmap.containsPoint(this.locx, this.locy) && !restore) || life <= 0) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean inCharacter(character.Character c) {
                return super.inCharacter(c);
            }

            @Override
            public void collision(GParticleList<Effect> beffects) {
                // Effects are spawned only until the first hit.
                if (applyDamage) {
                    super.collision(beffects);
                }
            }

            @Override
            public boolean characterCollision(character.Character c) {
                if (applyDamage) {
                    c.applyDamage(this);
                    applyDamage = false;
                    if (c.getID() == 0) {
                        restore = true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean waitImage() {
        // True from the wind-up through the hit frames, image 45 and above.
        if (image >= 45) {
            return true;
        }
        return false;
    }

    @Override
    public int getType()                 { return 3;                                    }
    @Override
    public int getID()                   { return CID;                                  }
    @Override
    public int getBytesForCharacter()    { return 24;                                   }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(CID);
        fos.writeInt(mlife);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    public static SewerCrawler readCharacter(DataInputStream dis) throws Exception {
        // Reads life and bounds in write order; the CID must already be consumed.
        return new SewerCrawler(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }

}
