/*
 * A scripted boss that takes no bullet damage and runs its fight from frame counters. Before the
 * fight starts, it waits for the hero to move left of x 352, closes both doors, locks the hero's
 * movement, hops three times and shows a dialogue. Once started, the spawnEnemies counter opens
 * the garage doors and spawns Crushman characters on fixed frames, rewinding while spawned enemies
 * live. After that it opens the doors, fades out, sets flag 37 and removes itself with life 0.
 * Between spawns it fires a bullet that bursts into homing fragments.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;
import character.enemy.Crushman;
import character.enemy.CrushmanClimbSpawn;
import character.object.Door;
import character.object.GarageDoor;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.Data;

import texture.GTexture;
import texture.Texture;

public class Boss3Level6 extends character.Character {

    public static GTexture[] cim;
    int bossLife = 65, bossMLife = bossLife;
    int image = 0, waitAttack = -1, action = 0;
    int showDialogue = 0, attackTime = 0;
    int attackCooldown = 240, showAppearEffect = -1;
    /**
     * spawnEnemies is the fight's frame counter. opacity 40 means fully opaque, and lower values
     * draw with alpha opacity/40.
     */
    int spawnEnemies = 0, opacity = 40;

    Door door1, door2;
    /**
     * Filled in init0 with the characters whose ID is 149, in list order. Slots 0, 1 and 2 are
     * opened at different frames of the fight.
     */
    GarageDoor[] gdoors = new GarageDoor[3];
    Crushman[] crusmen = new Crushman[5];

    public static void init() {
        // Copies Boss3's array reference as it is at call time, so Boss3.cim must already be
        // loaded or cim stays null.
        cim = Boss3.cim;
    }
    public static final int CID = 150;
    boolean started = false;
    @Override
    public void init0() {
        if(!Data.getb(253)) {
            door1 = new Door(-1, false, false, new GTile(432,48,16,48));
            cs.add(door1);
            door2 = new Door(-1, false, false, new GTile(16,96,16,48));
            cs.add(door2);
            int index = 0;
            // Each garage door found takes the next slot, so the first one in cs order becomes
            // gdoors[0].
            for(int i=0;i<cs.size();i++) {
                if(cs.get(i).getID() == 149) {
                    gdoors[index] = (GarageDoor) cs.get(i);
                    index++;
                }
            }
            cs.moveToTop(this);
        }
    }

    @Override
    public void applyDamage(BulletParticle bp) {}

    @Override
    public void die() {
        
    }

    public Boss3Level6() {
        super(1, new GTile(237,102,22,42));
        left = false;
        targetID = 10001;
    }

    @Override
    public void paintGL(float x, float y) {
        // Once flag 37 is set the boss is never drawn, matching update, which then zeroes its
        // life.
        if(Data.getb(37)) return;
        super.paintGL(x, y);
        Texture.yflip = left;
        // image/9 holds each texture for 9 frames: image 18 to 35 shows textures 2 and 3.
        if(opacity < 40) {
            GL11.glColor4f(1, 1, 1, opacity/40f);
                Texture.drawTextureF(cim[image/9], bounds.locx-x - 13, bounds.locy-y - 6);
            GL11.glColor4f(1, 1, 1, 1);
        } else {
                Texture.drawTextureF(cim[image/9], bounds.locx-x - 13, bounds.locy-y - 6);
        }
    }

    @Override
    public void update() {
        super.update();
        // The flag is set at counter 525, so a boss already beaten stays removed.
        if(Data.getb(37)) {
            life = 0;
            return;
        }
        if(bossLife <= 0 && bounds.cdown && action < 5) action = 8;
        if(damageOver > 0) damageOver--;
        if(waitAttack > 0) {
            waitAttack--;
        }
        if(!started) {
            bounds.update(cs.accy);
            // Crossing left of x 352 starts the intro and shuts both doors behind the hero.
            if (((HeroCharacter)cs.hero).bounds.locx < 352) {
                if(door1.isOpened() || door2.isOpened()) {
                    door1.close();
                    door2.close();
                }
                if(showAppearEffect == -1) showAppearEffect = 0;
            }
            if(showAppearEffect >= 0) {
                cs.hero.movementBlock = true;
                if(showAppearEffect > 40 && showDialogue == 0) {
                    pp.showTextboxDialogue(28, null, false);
                    showDialogue = 1;
                }
                // Three hops at frames 60, 120 and 180. Raising locy slightly and clearing cdown
                // makes the next check treat the boss as airborne, so velx is not zeroed at once.
                if(showAppearEffect == 60 || showAppearEffect == 120 || showAppearEffect == 180) {
                    bounds.velx = -1.45f;
                    bounds.vely = -2.55f;
                    bounds.locy -= 0.1f;
                    bounds.cdown = false;
                    left = true;
                } else if(showAppearEffect == 245) {
                    left = false;
                }
                if(bounds.cdown) {
                    bounds.velx = 0;
                    image = 0;
                } else image = 9;
                // The intro counter only advances while no dialogue is open, so the script pauses
                // during text.
                if(pp.isDialogueClosed()) showAppearEffect++;
            }
            // After 300 intro frames with the dialogue closed, the hero is released and the fight
            // branch runs from the next update.
            if(showAppearEffect > 300 && showDialogue == 1 && pp.isDialogueClosed()) {
                if(!started) {
                    cs.hero.movementBlock = false;
                    started = true;
                }
            }
        } else {
            spawnEnemies++;
            if(spawnEnemies == 60) {
                gdoors[1].open();
            } else if(spawnEnemies == 90) {
                gdoors[2].open();
            } else if(spawnEnemies == 150) {
                crusmen[0] = new Crushman(10, new GTile(174,114,24,30));
                pp.cs.addSB(crusmen[0]);
                for(int i=0;i<3;i++) cs.effectsa.add(new Effect(174+r.nextInt(24), 114+r.nextInt(30), 2));
            } else if(spawnEnemies == 175) {
                crusmen[1] = new Crushman(10, new GTile(302,114,24,30));
                pp.cs.addSB(crusmen[1]);
                for(int i=0;i<3;i++) cs.effectsa.add(new Effect(302+r.nextInt(24), 114+r.nextInt(30), 2));
            } else if(spawnEnemies == 210) {
                crusmen[2] = new Crushman(10, new GTile(190,114,24,30));
                pp.cs.addSB(crusmen[2]);
                for(int i=0;i<3;i++) cs.effectsa.add(new Effect(188+r.nextInt(24), 114+r.nextInt(30), 2));
            } else if(spawnEnemies == 240) {
                // If any of the first three spawns is alive, the counter rewinds to 220, so this
                // check repeats every 20 frames until all are dead.
                if(crusmen[0].life > 0 || crusmen[1].life > 0 || crusmen[2].life > 0) {
                    spawnEnemies = 220;
                }
            } else if(spawnEnemies == 300) {
                gdoors[0].open();
            } else if(spawnEnemies == 350) {
                crusmen[3] = new Crushman(10, new GTile(118,114,24,30));
                pp.cs.addSB(crusmen[3]);
                for(int i=0;i<3;i++) cs.effectsa.add(new Effect(118+r.nextInt(24), 114+r.nextInt(30), 2));
            } else if(spawnEnemies == 370) {
                cs.add(new CrushmanClimbSpawn(0,new GTile(390,72,40,40)));
            } else if(spawnEnemies == 430) {
                // Counts every character with ID 145, including ones from the climb spawner, and
                // rewinds to 410 while any live, rechecking every 20 frames.
                boolean crushmenLeft = false;
                for(int i=0;i<cs.size();i++) {
                    if(cs.get(i).getID() == 145 && cs.get(i).life > 0) {
                        crushmenLeft = true;
                    }
                }
                if(crushmenLeft) {
                    spawnEnemies = 410;
                }
            } else if(spawnEnemies == 450) {
                door1.open();door2.open();
            } else if(spawnEnemies == 470) {
                left = true;
            } else if(spawnEnemies == 525) {
                Data.setb(true, 37);
                life = 0;
            }
            if(spawnEnemies > 480) {
                // At counter 500 opacity is 20 (alpha 0.5), at 520 it is 0, and at 525 the boss is
                // removed.
                opacity = 40-(spawnEnemies-480);
            }
            // After the waves the boss stops attacking and stands still, and the hero stays locked
            // until frame 520.
            if(spawnEnemies > 430) {
                image = 0;
                attackCooldown = 0;
                if(spawnEnemies < 520) cs.hero.movementBlock = true;
            } else {
                if(attackCooldown > 0) attackCooldown--;
                else if(attackCooldown == 0) {
                    fireProjectile1(bounds.locx + bounds.width, bounds.locy+11, 2.5f, 0.2f);
                    // The next shot comes 220 to 439 frames later.
                    attackCooldown = 220 + r.nextInt(220);
                }
                // During the last 60 frames before a shot, image cycles 18 to 35, so textures 2
                // and 3 alternate as a wind-up.
                if(attackCooldown < 60) {
                    if(image < 18) image = 18;
                    image++;
                    if(image>=36) image = 18;
                } else image = 0;
            }
        }
    }

    /**
     * On collision the bullet splits into 5 to 7 fragments at speed 2.5, spaced by integer
     * 360/total degrees. For 6 that is 0, 60 through 300; for 7 the step is 51, leaving a 54
     * degree gap.
     */
    static void fireProjectile1(float locx, float locy, float velx, float vely) {
        cs.bullets.add(new BulletParticleA(locx, locy, velx, vely, 80, 0, 25, 0) {

            @Override
            public void collision(GParticleList<Effect> beffects) {
                int total = Boss3Level6.r.nextInt(3)+5;
                int angleMul = 360/total;
                for(int i=0;i<total;i++) {
                    fireProjectile1small(this.locx, this.locy, GMath.sin(GMath.toRadians(i*angleMul))*2.5f, GMath.cos(GMath.toRadians(i*angleMul))*2.5f);
                }
            }
        });
    }

    private static void fireProjectile1small(float locx, float locy, float velx, float vely) {
        cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 300, 0, 26, 1) {
            // The pull only acts during a fragment's first 45 updates, and after that it flies
            // straight.
            int forceActFrames = 0;
            @Override
            public void update(CharacterSystem cs) {
                super.update(cs);
                if(forceActFrames < 45) {
                    float difx = ((HeroCharacter)cs.hero).bounds.locx - this.locx;
                    float dify = ((HeroCharacter)cs.hero).bounds.locy - this.locy;
                    // The box test rejects far fragments before computing the squared distance.
                    if(GMath.abs(difx)< 40 && GMath.abs(dify)< 40) {
                        float r2 = difx*difx+dify*dify,r1;
                        if(r2<1600){ // pull toward the hero within a radius of 40
                            r1 = GMath.sqrt(r2);
                            // r1 is 0.6/d^1.5, so adding dif*r1 gives a pull of 0.6/sqrt(d) toward
                            // the hero. At distance 16 that is 0.15 per frame, and the pull grows
                            // closer in.
                            r1 = 0.6f/(r1*GMath.sqrt(r1));
                            this.velx += difx*r1;
                            this.vely += dify*r1;
                        }
                    }
                    forceActFrames++;
                }
            }
        });
    }

    @Override
    public boolean dealsHoverDamage() {
        return true;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        // Only the 4-byte ID is written, matching getBytesForCharacter. readCharacter reads
        // nothing more and builds a fresh boss, so fight progress is not saved.
        fos.writeInt(CID);
    }

    @Override
    public int getBytesForCharacter() {
        return 4;
    }

    public static Boss3Level6 readCharacter(DataInputStream dis) throws Exception {
        return new Boss3Level6();
    }
 }
