/*
 * An enemy that faces one way, idles through a 27-tick loop, and throws a bouncing grenade when
 * the hero enters a trigger zone in front of it. The zone and the cooldown depend on its facing
 * and on the current level number, and only four bullet kinds can damage it. The grenade is an
 * anonymous BulletParticle that falls under gravity and bounces off tiles with damping. On
 * collision it adds an area-damage rectangle, an effect and a sound, and increases
 * PlayPanel.radius.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadiusRect;
import particles.Effect;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Grenademan extends character.Character {

    public static final int CID = 137;

    public static GTexture[] cim;

    int image = 0;
    int attackCooldown = 0;

    public static void init() {
        GTexture[] textures = new GTexture[7];
        textures[0] = ResourceLoader.loadImage("characters/granademan/granademan 1.png");
        textures[1] = ResourceLoader.loadImage("characters/granademan/granademan 2.png");
        textures[2] = ResourceLoader.loadImage("characters/granademan/granademan 3.png");
        textures[3] = ResourceLoader.loadImage("characters/granademan/granademan 4.png");
        textures[4] = ResourceLoader.loadImage("characters/granademan/granademan 5.png");
        textures[5] = ResourceLoader.loadImage("characters/granademan/granademan_hit 1.png");
        cim = textures;
        // image reaches 62 and 62 / 9 is 6, so the last slot reuses the hit texture. Ticks 0-26
        // use frames 0-2, ticks 27-44 use frames 3-4 and ticks 45-62 use frames 5-6.
        cim[6] = cim[5];
    }

    @Override
    public void die() {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2.0f, 4);
    }

    public Grenademan(int life, GTile bounds) {
        super(life, bounds);
        // Faces left only when placed within 2 units of x 476.
        left = GMath.abs(476f - bounds.locx) < 2;
        targetID = 1;
    }

    public void paintGL(float x, float y) {
        if (!inScreen) {
            return;
        }
        Texture.yflip = left;
        Texture.dOver = damageOver / 30.0f;
        Texture.drawTextureF(cim[image / 9], bounds.locx - x + (left ? 8 : -16), bounds.locy - y - 4);
    }

    @Override
    public void applyDamage(BulletParticle bp) {
        // Bullets with any other bindex are ignored completely, including the base damage
        // handling.
        if (bp.bindex == 29 || bp.bindex == 49
                || bp.bindex == 50 || bp.bindex == 101) {
            super.applyDamage(bp);
            image = 45;
            damageOver = 20;
            life -= bp.damage;
        }
    }

    public void update() {
        super.update();
        if (!inScreen) {
            return;
        }

        if (damageOver > 0) {
            damageOver--;
        }

        // During the hit animation, ticks 45-62, the cooldown and trigger checks are skipped until
        // image returns to 0.
        if (image >= 45) {
            image++;
            if (image >= 63) {
                image = 0;
            }
        } else {
            if (attackCooldown > 0) {
                attackCooldown--;
            } else {

                // Facing left, the hero must be 60-180 units left of centre; there is no vertical
                // check.
                if (left) {
                    if (((HeroCharacter) cs.hero).bounds.locx < bounds.getCenterX() - 60
                            && ((HeroCharacter) cs.hero).bounds.locx > bounds.getCenterX() - 180) {
                        attackCooldown = 35;
                        image = 27;
                    }
                } else {

                    // Level 62 projects the hero 40 updates ahead and throws whenever that point
                    // is left of centre + 180, with an 18-update cooldown. For example, a hero at
                    // centre + 220 moving at -1.5 projects to centre + 160 and triggers a throw.
                    if (pp.currentLevel == 62) {

                        if (((HeroCharacter) cs.hero).bounds.locx
                                + ((HeroCharacter) cs.hero).bounds.velx * 40 < bounds
                                .getCenterX() + 180) {

                            attackCooldown = 18;
                            image = 27;
                        }
                    } else if (pp.currentLevel == 3) {

                        // Level 3 extends the zone to 180 units right of centre and measures the
                        // vertical gap from a point 40 below locy, allowing up to 96.
                        if (((HeroCharacter) cs.hero).bounds.locx > bounds.getCenterX()
                                && ((HeroCharacter) cs.hero).bounds.locx < bounds.getCenterX() + 180
                                && GMath.abs(bounds.locy + 40.0f - ((HeroCharacter) cs.hero).bounds.locy) < 96) {

                            attackCooldown = 30;
                            image = 27;
                        }
                    } else {
                        // Default zone: the hero is within 120 units to the right and within 54
                        // vertically.
                        if (((HeroCharacter) cs.hero).bounds.locx > bounds.getCenterX()
                                && ((HeroCharacter) cs.hero).bounds.locx < bounds.getCenterX() + 120
                                && GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 54) {
                            attackCooldown = 35;
                            image = 27;
                        }
                    }
                }
            }

            // Throw animation: sound on tick 33, grenade on tick 41, back to idle at tick 45.
            if (image >= 27) {
                image++;

                if (image == 33) {
                    SFX.play(44, this);
                } else if (image == 41) {
                    // Launch speeds are randomized: 1.4 to 2.0 horizontally in the facing
                    // direction and -2.25 to -3.25 vertically.
                    if (left) {
                        fireProjectile(bounds.locx + 20.0f, bounds.locy + 4.0f,
                                -1.4f - (r.nextFloat() * 0.6f),
                                -2.25f - (r.nextFloat() * 1));
                    } else {
                        fireProjectile(bounds.locx + 4.0f, bounds.locy + 4.0f,
                                1.4f + (r.nextFloat() * 0.6f), -2.25f - (r.nextFloat() * 1));
                    }
                } else if (image >= 45) {
                    image = 0;
                }
            } else {
                image++;
                if (image >= 27) {
                    image = 0;
                }
            }
        }
    }

    private void fireProjectile(float locx, float locy, float velx, float vely) {
        // Grenade with life 140, counted down once per update, so eol ends it after at most 140
        // updates.
        cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 140, 0, 34, 2) {

            int image = 0;
            boolean grounded = false;

            public void paintGL(float x, float y) {
                Texture.drawTextureCenter(Resources.projectileTextures[bindex][image / 5], this.locx - x, this.locy - y);
            }

            public void update(CharacterSystem cs) {

                this.velx += cs.accx;
                this.vely += cs.accy;
                this.locx += this.velx;
                this.locy += this.vely;

                // In the air the frame cycles 0-39, giving eight textures at image / 5. Once the
                // point just below touches the collision map, image stays at 10, the third
                // texture, for good.
                if (grounded) {
                    image = 10;
                } else {
                    image++;
                    if (image >= 40) {
                        image = 0;
                    }
                    if (cs.cmap.containsPoint(this.locx, this.locy + 1.0f)) {
                        grounded = true;
                    }
                }

                // bounce off solid tiles: undo the step and reflect the velocity
                final int px = (int) (this.locx * 0.125f);
                // Cells are located by scaling by 0.125; a cell value above 10 triggers the
                // bounce.
                int pi = cs.cmap.getPosition(px, (int) ((this.locy + 1.0f) * 0.125f));
                if (pi != -1 && cs.cmap.data[pi] > 10) {
                    this.locx -= this.velx;
                    this.locy -= this.vely;
                    // After the step is undone, px still holds the new x. If the old y lands in
                    // the same cell, the contact was sideways, so x reverses at 0.45 and y keeps
                    // 0.35. Otherwise y reverses at 0.35 and x keeps 0.45; for example, vely 2.0
                    // becomes -0.7.
                    if (cs.cmap.getPosition(px, (int) ((this.locy + 1.0f) * 0.125f)) == pi) {
                        this.vely *= 0.35f;
                        this.velx *= -0.45f;
                    } else {
                        this.vely *= -0.35f;
                        this.velx *= 0.45f;
                    }
                }
                life--;
            }

            public boolean eol(CollisionMap cmap) {
                if (life <= 0) {
                    return true;
                }
                return false;
            }

            @Override
            public void collision(GParticleList<Effect> beffects) {
                // A 20 by 12 damage rectangle starting 10 left of and 6 above the grenade,
                // carrying the grenade's targetID, bindex and damage.
                cs.brs.add(new BulletRadiusRect(this.locx - 10, this.locy - 6, this.velx, this.vely, targetID, bindex, damage, 20, 12));
                cs.effectsa.add(new Effect(this.locx, this.locy - 8, 27));
                SFX.play(43, this);
                PlayPanel.radius += 3.85f;
            }
        });
    }

    @Override
    public int getID() {
        return Grenademan.CID;
    }

    @Override
    public int getType() {
        return 3;
    }

    /**
     * Six ints, 24 bytes, matching getBytesForCharacter; readCharacter expects the leading CID to
     * have been consumed already.
     */
    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        fos.writeInt(Grenademan.CID);
        fos.writeInt(mlife);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return 24;
    }

    public static Grenademan readCharacter(DataInputStream dis) throws Exception {
        return new Grenademan(dis.readInt(), new GTile(dis.readInt(),
                dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
