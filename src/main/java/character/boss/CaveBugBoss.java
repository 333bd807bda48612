/*
 * Runs a stationary cave boss that drops in from above once the hero's x reaches 368 or less, then
 * alternates long cooldowns with a prepare pause and a 600-tick volley of arcing shots and minion
 * spawns. update drives everything through three counters: appear sequences the intro (drawn from
 * 40, hittable from 70, fighting from 215), image is an animation clock read as frame image / 9,
 * and doAttack times the volley. applyDamage moves image into the hit range, which update's
 * animation block then plays back. A saved flag set in die is read in the constructor, so a beaten
 * boss stays hidden and is held at zero life.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;
import character.enemy.CaveCritter;
import character.enemy.CaveFlyingCritter;
import character.object.CaveDesBrick;
import character.object.Door;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GParticleList;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;

public class CaveBugBoss extends character.Character{
    public static final int CID = 134;
    /**
     * Indexed by image / 9: slots 0-1 idle, 2-3 attack, 4-5 prepare, 8 hit.
     */
    public static GTexture[] cim;
    /**
     * Intro clock: 0 until triggered, then counts up on each tick the dialogue is closed, and is
     * set to 200 when the boss lands.
     */
    int appear = 0;
    int image = 0;
    /**
     * Ticks until the next prepare; it counts down only while doAttack is 0.
     */
    int attackCooldown = 100;
    /**
     * Volley tick: 0 when no volley runs, 1 to 600 during one. It advances only while image is 27
     * or more.
     */
    int doAttack = 0;
    /**
     * Ticks left of the prepare pause; while positive, update returns early and hits are ignored.
     */
    int waitImage = 0;

    boolean beaten = false;

    /**
     * Makes the brick break happen once, on the first fighting tick at or below half life.
     */
    boolean brokeBricks = false;

    public static void init(){
        cim = new GTexture[10];
        cim[0] = ResourceLoader.loadImage("characters/cavebug/cavebug 1.tmp");
        cim[1] = ResourceLoader.loadImage("characters/cavebug/cavebug 2.tmp");
        cim[2] = ResourceLoader.loadImage("characters/cavebug/cavebug_attack 1.tmp");
        cim[3] = ResourceLoader.loadImage("characters/cavebug/cavebug_attack 2.tmp");
        cim[4] = ResourceLoader.loadImage("characters/cavebug/cavebug_attack_prepare 1.tmp");
        cim[5] = ResourceLoader.loadImage("characters/cavebug/cavebug_attack_prepare 2.tmp");
        cim[8] = ResourceLoader.loadImage("characters/cavebug/cavebug_hit 1.tmp");

        // Slots 6, 7 and 9 reuse loaded frames so every image value from 0 to 89 maps to a
        // texture.
        cim[6] = cim[5];
        cim[7] = cim[5];
        cim[9] = cim[8];
    }

    @Override
    public void die() {
        // Skipped when the saved flag marked the boss beaten at construction.
        if(!beaten) {
            super.die();
            pp.bossBarTargetOpacity = 0;

            pp.radius += 5f;
            pp.bflash = 45;
            // Every door (ID 17) reopens after a delay of 65, undoing the close done at the start
            // of the intro.
            for(int i = 0; i < cs.size(); i++){
                if(cs.get(i).getID() == 17){
                    ((Door)cs.get(i)).openWithDelay(65);
                }
            }


            spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 6);

            // Flag 29 is read back by the constructor, so the fight is not repeated on later
            // loads.
            resources.Data.setb(true, 29);

            pp.playTrackForLevel();
        }
    }

    public void applyDamage(BulletParticle bp){
        // Hits are ignored until appear reaches 70 and for the whole prepare pause.
        if(appear < 70) return;
        if(waitImage > 0) return;

        super.applyDamage(bp);
        // Starts the hit animation (72-89). If this lands during the prepare frames, that
        // animation ends at image 0 because doAttack is still 0, so the prepare is dropped while
        // attackCooldown has already been reset.
        image = 72;
        if(bp.bindex == 101) {
            bounds.velx *= 1.6f;
            cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
        }
        damageOver = 20;

        life -= bp.damage;
    }

    public CaveBugBoss(){
        // Starts above the arena at y -48 with 35 life; update drops it to y 64.
        super(35, new GTile(243, -48, 26, 32));
        // Stays 10000 until the landing step sets it to 1.
        targetID = 10000;
        beaten = resources.Data.getb(29);
    }
    public void paintGL(float x, float y){
        if(!inScreen) return;

        // Hidden until appear reaches 40, and always once beaten.
        if(appear < 40) return;
        if(beaten) return;

        super.paintGL(x, y);

        texture.Texture.yflip = left;
        // damageOver counts down from 20 after a hit, so this passes about 0.67 and falls to 0.
        texture.Texture.dOver = (float)damageOver / 30f;

        texture.Texture.drawTextureF(cim[image / 9],
                bounds.locx - x - 11, bounds.locy - y - 16);

    }

    public void update() {
        super.update();
        // A saved defeat keeps life at 0 and skips all behaviour.
        if(beaten){
            life = 0;
            return;
        }

        // while waiting, cycle the prepare frames and skip everything else
        if(waitImage > 0){
            // Example: waitImage 63 gives 72 % 18 = 0, so image 36 (frame 4); waitImage 54 gives
            // 9, so image 45 (frame 5). The two prepare frames alternate every 9 ticks, and the
            // last tick leaves image 46, from which the normal prepare animation goes on.
            image = 36 + ((waitImage + 9) % 18);
            waitImage--;
            return;
        }

        if(damageOver > 0) damageOver--;
        if(appear > 0){
            if(pp.isDialogueClosed()) {
                // Reached on the second closed-dialogue tick after the trigger: shows the boss bar
                // and closes every door (ID 17).
                if (appear == 2) {
                    pp.bossBarTargetOpacity = 60;
                    pp.bossBarFill = (float) life / (float) mlife;
                    for (int i = 0; i < cs.size(); i++) {
                        if (cs.get(i).getID() == 17) {
                            ((Door) cs.get(i)).close();
                        }
                    }
                } else if(appear > 200) {
                    // appear 201 is the tick after landing set it to 200: snap to the floor at y
                    // 64, add six staggered dust effects, shake, and switch targetID to 1.
                    if (appear == 201) {
                        bounds.locy = 64;
                        for (int i = 0; i < 6; i++) {
                            cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width, bounds.locy + bounds.height - 2 + r.nextFloat() * 4, 2, -i * 2));
                        }

                        pp.radius += 4.5f;
                        targetID = 1;
                        damageOver = 20;
                    }
                } else if(appear > 20){
                    // drop down from above until landing
                    bounds.vely += cs.accy*1.8f;
                    bounds.locy += bounds.vely;
                    // Setting 200 lets the increment below produce 201 for the landing step. From
                    // appear 3 to 20 the boss only waits.
                    if(bounds.locy > 64) {
                        appear = 200;
                    }
                }
                appear++;
            }
            if(appear < 60){
                cs.hero.movementBlock = true;
            }
        } else if (((HeroCharacter)cs.hero).bounds.locx <= 368){
            appear = 1;
            pp.playTrack(12);
        }


        // Fighting starts 14 ticks after landing (appear 201 to 215).
        if(appear < 215) return;

        pp.bossBarFill = (float) life / (float) mlife;

        if(attackCooldown > 0 && doAttack == 0){
            attackCooldown--;
        } if(attackCooldown == 0 && image < 36){
            attackCooldown = 480 + r.nextInt(15);
            image = 36;
            // Faces the hero once, at the start of prepare.
            left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
        }

        // Integer division: with 35 max life this fires at 17 or less. Every brick with ID 140 is
        // destroyed.
        if(life <= mlife / 2 && !brokeBricks){
            for(int i = 0; i < cs.size(); i++){
                if(cs.get(i).getID() == 140){
                    ((CaveDesBrick)cs.get(i)).destroy();
                }
            }
            brokeBricks = true;
        }

        // Firing needs attack frames 27-35, where the attack animation loops; after a hit returns
        // image to 18, firing pauses for 9 ticks.
        if(doAttack > 0 && image >= 27){
            // Facing switches only when the hero leaves the 224-276 band.
            if(((HeroCharacter)cs.hero).bounds.locx < 224) {
                left = true;
            } else if (((HeroCharacter)cs.hero).bounds.locx > 276){
                left = false;
            }

            // One shot every fourth volley tick: doAttack 4, 8, ..., 600 gives 150 shots per
            // volley.
            if(doAttack % 4 == 0) {
                float plocx;
                float pvelx;

                if(left){
                    plocx = bounds.locx - 2;
                    pvelx = -r.nextFloat() * 3.65f - 0.45f;
                } else {
                    plocx = bounds.locx + bounds.width + 2;
                    pvelx = r.nextFloat() * 3.65f + 0.45f;
                }




                boolean fireClose = false;

                // With the hero above y 96 and between x 200 and 304, shots are slower sideways
                // and near level instead of lobbed upward.
                if(((HeroCharacter)cs.hero).bounds.locy < 96 && ((HeroCharacter)cs.hero).bounds.locx > 200 && ((HeroCharacter)cs.hero).bounds.locx < 304) {
                    fireClose = true;
                }

                if(!fireClose){
                    fireProjectile(plocx, bounds.locy, pvelx, -1f - r.nextFloat() * 1.2f);
                } else {
                    fireProjectile(plocx, bounds.locy, pvelx * 0.7f, 0.3f - r.nextFloat() * 0.6f);
                }

            }

            // Above half life, a ground critter enters from each edge at volley tick 50. At half
            // or below, one ground critter and one flying critter come from one random side at
            // tick 50, and two flying critters at tick 380.
            if(life > mlife / 2) {
                if (doAttack == 50) {
                    cs.add(new CaveCritter(3, new GTile(-32, 180, 26, 12)));
                    cs.add(new CaveCritter(3, new GTile(516, 180, 26, 12)));
                }
            } else {
                if (doAttack == 50) {
                    if (r.nextBoolean()) {
                        cs.add(new CaveCritter(3, new GTile(-32, 180, 26, 12)));
                        spawnFlyingCritter(true);
                    } else {
                        cs.add(new CaveCritter(3, new GTile(516, 180, 26, 12)));
                        spawnFlyingCritter(false);
                    }
                } else if(doAttack == 380){
                    spawnFlyingCritter(true);
                    spawnFlyingCritter(false);
                }
            }


            doAttack++;
            // The volley ends after tick 600 and the idle frames resume.
            if(doAttack > 600) {
                image = 0;
                doAttack = 0;
            }
        }


        // animation: 72+ hit, 36+ prepare, 18+ attack, else idle
        if(image >= 72){
            // After the hit animation, image goes back to the attack frames if a volley is
            // running, otherwise to idle.
            image++;
            if(image >= 90){
                image = (doAttack > 0) ? 18 : 0;
            }
        } else if(image >= 36){
            image++;
            // At 45 the prepare pause begins; afterwards this branch continues from 46 to 72,
            // where the volley starts.
            if(image == 45){
                waitImage = 63;
            } else if(image >= 72){
                image = 18;
                doAttack = 1;
            }
        } else if(image >= 18){
            image++;
            if(image >= 36){
                // Loops within 27-35 so the sprite holds frame 3 while firing.
                image = 27;
            }
        } else {
            image++;
            if(image >= 18){
                image = 0;
            }
        }
    }

    private void spawnFlyingCritter(boolean left){
        if(left){
            // Spawns near x 96 or 416 with an offset, around y 120. The effect sits at the centre
            // of the 12x12 tile, hence +6.
            float fclocx = 96 + r.nextInt(32)-16, fclocy = 120 + r.nextInt(12);
            cs.add(new CaveFlyingCritter(1, true, new GTile(fclocx, fclocy, 12, 12)));
            cs.effectsa.add(new Effect(fclocx + 6, fclocy + 6, 2));

        } else {
            float fclocx = 416 + r.nextInt(32)-16, fclocy = 120 + r.nextInt(12);
            cs.add(new CaveFlyingCritter(1, true, new GTile(fclocx, fclocy, 12, 12)));
            cs.effectsa.add(new Effect(fclocx + 6, fclocy + 6, 2));

        }
    }

    private void fireProjectile(float locx, float locy, float velx, float vely){
        // The bullet's own update adds accx and accy to its speed each tick, so shots arc, and
        // life drops by one per tick.
        cs.bullets.add(new BulletParticleA(locx, locy, velx, vely, 300, 0, 33, 1){
            public void paintGL(float x, float y){
                // Drawn 2 px lower than its position.
                super.paintGL(x, y + 2);
            }
            public void update(CharacterSystem cs){
                this.velx += cs.accx;
                this.vely += cs.accy;
                this.locx += this.velx;
                this.locy += this.vely;
                life--;
            }

            @Override
            public void collision(GParticleList<Effect> beffects) {
                // The effect's y is rounded down to a multiple of 8 from the position before the
                // last step: locy 70 with vely 3 gives 67, then 64.
                beffects.add(new Effect(this.locx, (int)((this.locy - this.vely) / 8) * 8, bindex));
            }
        });
    }

    public int getType(){return 4;}
    public int getID(){return CID;}
    public void writeCharacter(DataOutputStream fos) throws Exception{
        // Only the ID is written (4 bytes, as getBytesForCharacter reports); life and position are
        // fixed by the constructor, so readCharacter reads nothing.
        fos.writeInt(getID());
    }

    public int getBytesForCharacter(){
        return 4;
    }
    public static CaveBugBoss readCharacter(DataInputStream dis) throws Exception{
        return new CaveBugBoss();
    }
}
