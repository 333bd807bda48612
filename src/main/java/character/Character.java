/*
 * Base type for the hero, objects, NPCs, enemies and bosses, sharing the static cs and pp, which
 * must be set before update, damage or death code runs. update marks whether the centre lies
 * within a 512 by 288 area offset by cs.tx and cs.ty, widened by 100 on each side, and counts
 * spikeDamage down. applyDamage and die give enemies a sound, an item-36 instant kill and a
 * counted chance of a health pickup. Subclasses supply type, ID and serialization; most other
 * hooks are empty defaults.
 */
package character;

import audio.SFX;

import character.object.HealthPickup;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GRandom;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.CoinParticle;
import particles.Effect;

import resources.Data;

public abstract class Character {

    public static final int HERO_CH = 0;
    public static final int OBJECT_CH = 1;
    public static final int NPC_CH = 2;
    public static final int ENEMY_CH = 3;
    public static final int BOSS_CH = 4;
    /**
     * Target and sensor codes lie at 10000 and above, apart from the type constants 0 to 4.
     */
    public static final int NO_TARGET = 10000;
    public static final int ALL_TARGET = 10001;
    public static final int SENSOR_TARGET = 10002;
    public static final int NO_INDEX = 10010;
    public static final int SENSOR_1 = 10100;
    public static final int SENSOR_2 = 10101;
    public static final int SENSOR_3 = 10102;
    public static final int SENSOR_4 = 10103;
    /**
     * Margin past each edge of the 512 by 288 area within which a character still counts as on
     * screen.
     */
    private static final int inScreenBounds = 100;
    public static final GRandom r = new GRandom();
    public static CharacterSystem cs;
    public static PlayPanel pp;
    public GTile bounds;
    public int life;
    public final int mlife;
    public int spikeDamage = 0;
    public int targetID;
    public int damageOver = 0;
    public final boolean pOff;
    public boolean left = false;
    public boolean inScreen;
    /**
     * Shared by every instance: enemy deaths since the last drop check, and qualifying hits toward
     * the lucky charm roll.
     */
    protected static int enemyDeathCountDrop = 0;
    protected static int luckyCharmCooldown = 0;

    /**
     * Each coin gets a random horizontal speed in [-0.35, 0.35) and the same upward speed; the
     * last argument rises by 4 per coin, giving 2, 6, 10 and so on.
     */
    protected final void spawnCoins(float x, float y, int num) {
        for (int i = 0; i < num; i++) {
            cs.coins.add(new CoinParticle(x, y, r.nextFloat() * .7f - .35f, -2.5f, 2 + (i * 4)));
        }
    }
    
    /**
     * Same pattern as spawnCoins with a narrower spread of [-0.25, 0.25) and a weaker upward speed
     * of -1.1.
     */
    protected final void spawnCoinsInWater(float x, float y, int num) {
        for (int i = 0; i < num; i++) {
            cs.coins.add(new CoinParticle(x, y, r.nextFloat() * .5f - .25f, -1.1f, 2 + (i * 4)));
        }
    }

    /**
     * Starting life also becomes the fixed mlife, which applyDamage compares against to tell
     * whether the character is untouched.
     */
    protected Character(int life, GTile bounds) {
        this.life = life;
        this.mlife = life;
        this.pOff = false;
        this.bounds = bounds;
    }

    protected Character(int life, boolean pOff, GTile bounds) {
        this.life = life;
        this.mlife = life;
        this.pOff = pOff;
        this.bounds = bounds;
    }

    public void init0() {
    }

    public void paintGL(float x, float y) {
    }

    public void paintGLtex(float x, float y) {
    }

    public void update() {
        inScreen = true;
        // Offsets from the camera; a centre 50 left of cs.tx gives tx = -50, still on screen,
        // while -101 is off.
        float tx = bounds.getCenterX() - cs.tx;
        float ty = bounds.getCenterY() - cs.ty;
        if (tx < -inScreenBounds || tx > 512 + inScreenBounds) {
            inScreen = false;
        } else if (ty < -inScreenBounds || ty > 288 + inScreenBounds) {
            inScreen = false;
        }

        if (spikeDamage > 0) {
            spikeDamage--;
        }
    }

    public abstract int getType();

    public abstract int getID();

    /**
     * Plays the enemy hit sound only, with no lucky charm roll, and subclasses cannot override it.
     */
    public final void applyDamage2(BulletParticle bp) {
        if (getType() == ENEMY_CH) {
            SFX.play(8, this);
        }
    }
    
    public void applyDamage(BulletParticle bp) {
        if (getType() == ENEMY_CH) {
            SFX.play(8, this);
            // item 36 can kill an untouched enemy outright on a hit
            if (bp.targetID == 1 && life == mlife) {
                if (Data.invHas(36)) {
                    // The counter must reach 4 plus the difficulty before a 1-in-4 roll; a success
                    // sets life to 0 and resets it, but the increment below still runs, so it
                    // restarts at 1.
                    if (luckyCharmCooldown >= 4 + Difficulty.difficulty) {
                        if (r.nextInt(4) == 1) {
                            cs.effectsa.add(new Effect(bounds.getCenterX() + 2 - r.nextFloat() * 4, bounds.getCenterY() + 2 - r.nextFloat() * 4, 4));
                            PlayPanel.radius += 2f;
                            luckyCharmCooldown = 0;
                            life = 0;
                        }
                    }
                    luckyCharmCooldown++;
                }
            }
        }
        else if (getType() == BOSS_CH) {
            SFX.play(8, this);
        }
    }

    public void sensor(BulletParticle bp) {
    }

    public void jump(float height) {
    }

    public boolean waitImage() {
        return false;
    }

    public boolean interactsWithPlayer() {
        return false;
    }

    public int hoverDamageAmount() {
        return 1;
    }

    public boolean dealsHoverDamage() {
        // Characters with no target never hurt on contact; otherwise only enemy and boss types,
        // above NPC_CH, do.
        if (targetID == NO_TARGET) {
            return false;
        }
        if (getType() > NPC_CH) {
            return true;
        }
        return false;
    }

    public boolean knockbackWithHoverDamage() {
        return false;
    }

    public void playerIntersection() {
    }

    public void playerAction(int key) {
    }

    /**
     * Only enemies act here; once the death count reaches Difficulty.HEALTH_ENEMY_DROP a 1-in-5
     * roll is made, and the count resets whether or not anything drops.
     */
    public void die() {
            if (getType() == ENEMY_CH) {
                enemyDeathCountDrop++;
                if (enemyDeathCountDrop>=Difficulty.HEALTH_ENEMY_DROP) {
                    if (r.nextInt(5)==1 && Data.geti(14)<Data.geti(15)-2) {
                        // only drop the pickup if solid ground (not water) lies below
                        boolean reachGround = false;
                        float x = bounds.getCenterX();
                        float y = bounds.getCenterY();
                        // Probes eight steps of 8, down to 64 below the centre; a cell with data 2
                        // stops the search with no drop.
                        for (int i=0;i<8;i++) {
                            y+=8;
                            if (cs.cmap.getData(x, y)==2) {
                                break;
                            }
                            if (cs.cmap.containsPoint(x,y)) {
                                reachGround=true;
                                break;
                            }
                        }
                        if (reachGround) {
                            // The pickup appears at the enemy's centre, not at the ground found
                            // below.
                            y = bounds.getCenterY();
                            cs.add(new HealthPickup(new GTile(x-4,y-6,8,8)));
                            cs.effectsa.add(new Effect(x-4,y-6, 2));
                        }
                    }
                    enemyDeathCountDrop = 0;
                }
                addDeathEffects();
                SFX.play(24, this);
            }
    }

    protected void addDeathEffects() {
        // Three effects at random offsets of up to 12 from the centre, with the last argument 0,
        // -10 and -20.
        cs.effectsa.add(new Effect(bounds.getCenterX() + 12 - r.nextFloat() * 24, bounds.getCenterY() + 12 - r.nextFloat() * 24, 0, 0));
        cs.effectsa.add(new Effect(bounds.getCenterX() + 12 - r.nextFloat() * 24, bounds.getCenterY() + 12 - r.nextFloat() * 24, 0, -10));
        cs.effectsa.add(new Effect(bounds.getCenterX() + 12 - r.nextFloat() * 24, bounds.getCenterY() + 12 - r.nextFloat() * 24, 0, -20));
    }
    /**
     * Each concrete character reports a byte count and writes itself to a stream.
     */
    public abstract int getBytesForCharacter();

    public abstract void writeCharacter(DataOutputStream p0) throws Exception;

}
