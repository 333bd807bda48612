/*
 * Defines the game's non-player characters. init loads the sprite frames for each NPC type and
 * fills two per-placement tables: default dialogue ids and starting behaviour states. It must run
 * before any NPC is built, because the constructor reads those tables. The constructor chooses the
 * behaviour and, from save flags, whether the NPC is hidden. Each tick, update first runs the
 * generic behaviour for the NPC's state and then id-specific scripts, including cutscenes that a
 * counter steps through. playerAction handles talking and item exchanges, and each NPC is saved as
 * seven ints and read back from six.
 */
package character;

import ai.WalkAI;

import character.object.Box;
import character.object.Door;
import character.object.ObjectControl;
import character.object.Speakers;

import event.Controls;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.CoinEffect;
import particles.CoinParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Each NPC has two numbers. npc selects the sprite set in cim, and id selects the
 * placement-specific entries in std and states and the scripted branches in update and
 * playerAction.
 */
public class NPC extends Character {
    /**
     * The first block holds sprite-set indices into cim (0..17). The second block holds placement
     * ids (0..62), which index std and states and must stay below their length of 75. The last
     * four values are the behaviour states that update switches on.
     */
    public static final int
            BUSINESSMAN_NPC = 0,
            WISEMAN_NPC = 1,
            LOBBYWOMAN_NPC = 2,
            WORKER_NPC = 3,
            PRIEST_NPC = 4,
            RILEY_NPC = 5,
            SOLDIER_NPC = 6,
            HOODIE_NPC = 7,
            SHOP_NPC = 8,
            BOSS2_NPC = 9,
            BOSS3_NPC = 10,
            ARTIST_NPC = 11,
            SOMEGUY_NPC = 12,
            PEOPLE_1_NPC = 13,
            PEOPLE_2_NPC = 14,
            PEOPLE_3_NPC = 15,
            PEOPLE_4_NPC = 16,
            WORKERS_NPC = 17,

    BUSINESSMAN_LEVEL1_7_ID = 0,
            WISEMAN_LEVEL2_10_ID = 1,
            WORKER_LEVEL1_5_ID = 2,
            LOBBYWOMAN_LEVEL1_1_ID = 3,
            BUSINESSMAN_LEVEL2_2_2_ID = 4,
            PRIEST_LEVEL3_12_ID = 5,
            RILEY_LEVEL4_13_ID = 6,
            HOODIE_LEVEL1_8_2_ID = 7,
            SHOP_LEVEL0_0_ID = 8,
            BOSS2_LEVEL6_3_ID = 9,
            SOLDIER_LEVEL4_13_ID = 10,
            PRIEST_LEVEL6_8_2_ID = 11,
            LOBBYWOMAN_LEVEL6_8_2_ID = 12,
            BOSS3_LEVEL6_11_ID = 13,
            LOBBYWOMAN_LEVEL1_5_3_ID = 14,
            BUSINESSMAN_LEVEL1_3_2_ID = 15,
            LOBBYWOMAN_LEVEL2_1_ID = 16,
            LOBBYWOMAN_LEVEL6_14_ID = 17,
            LOBBYWOMAN_LEVEL4_15_ID = 18,
            PRIEST_LEVEL2_6_3_ID = 19,
            LOBBYWOMAN_LEVEL4_14_ID = 20,
            WISEMAN_LEVEL_TOWN4_4_ID = 21,
            WORKER_LEVEL3_1_3_ID = 22,
            ARTIST_LEVEL3_1_3_ID = 23,
            RILEY_LEVEL2_3_2_ID = 24,
            BUSINESSMAN_LEVEL2_10_3_ID = 25,
            WORKER_LEVEL_TOWN_ID = 26,
            ARTIST_LEVEL3_7_2_ID = 27,
            SOLDIER_LEVEL5_3_ID = 28,
            PRIEST_LEVEL_TOWN_ID = 29,
            RILEY_LEVEL_TOWN_ID = 30,
            SOLDIER_LEVEL3_8_ID = 31,
            SOLDIER_LEVEL0_0_3_ID = 32,
            RILEY_LEVEL3_13_ID = 33,
            BUSINESSMAN_LEVEL1_9_ID = 34,
            SOMEGUY_LEVEL0_TOWN_ID = 35,
            WORKER_LEVEL1_3_ID = 36,
            PEOPLE_6_8_ID_1 = 37,
            PEOPLE_6_8_ID_2 = 38,
            PEOPLE_6_8_ID_3 = 39,
            PEOPLE_4_7_ID_1 = 40,
            PEOPLE_4_7_ID_2 = 41,
            PEOPLE_4_7_ID_3 = 42,
            PEOPLE_3_13_ID_1 = 43,
            PEOPLE_3_13_ID_2 = 44,
            PEOPLE_3_13_ID_3 = 45,
            PEOPLE_3_13_ID_4 = 46,
            PEOPLE_3_13_ID_5 = 47,
            PEOPLE_2_4_ID_1 = 48,
            PEOPLE_2_4_ID_2 = 49,
            PEOPLE_2_4_ID_3 = 50,
            PEOPLE_2_4_ID_4 = 51,
            PEOPLE_2_4_ID_5 = 52,
            PEOPLE_1_1_ID_1 = 53,
            PEOPLE_1_1_ID_2 = 54,
            PEOPLE_1_1_ID_3 = 55,
            PEOPLE_1_1_ID_4 = 56,
            PEOPLE_1_1_ID_5 = 57,
            WORKERS_ID = 58,
            LOBBYWOMAN_FLOWER_QUEST_ID = 59,
            WISEMAN_1_0_ID = 60,
            PRIEST_LEVEL1_7_ID = 61,
            HOODIE_LEVEL1_2_ID = 62,

    WALKING = 0,
            STANDING = 1,
            NONE = 2,
            CUSTOM = 3;
    /**
     * Written first by writeCharacter and returned by getID.
     */
    public static final int
            CID = 35;

    /**
     * Indexed by sprite-set number. Rows are filled in init and share no frames except the shop
     * row, which reuses the hoodie row. Has room for 20 sets although only 18 are assigned.
     */
    public static GTexture[][] cim = new GTexture[20][];
    /**
     * Placement id; used as an index into std and states, so it must be below 75.
     */
    public int id;
    public int npc;

    /**
     * A tick counter rather than a frame index. The frame drawn is image / 9 + imageAdd, so each
     * frame lasts 9 updates. For example, image 27 shows frame 3, and image 117 shows frame 13.
     */
    int image = 0;
    /**
     * 0 means no script is running. A positive value is the current step of this NPC's scripted
     * scene, and update advances it by one per tick.
     */
    public int cutscene = 0;
    /**
     * Defaults to STANDING unless the states table gives this id another value.
     */
    int state = STANDING;
    /**
     * Frame offset added to image / 9. Set to 8 for lobbywoman walking, so frames 1..4 map to her
     * walk sheets at indices 9..12.
     */
    int imageAdd = 0;
    /**
     * Inverts the facing flag when drawing, for sprite sets whose frames face the other way.
     */
    boolean invLeft = false;
    /**
     * Shared counter. STANDING uses it for idle pacing, PRIEST_LEVEL3_12_ID uses it as a pause
     * countdown, and SOMEGUY_LEVEL0_TOWN_ID uses it as a dialogue offset because its WALKING state
     * never touches it.
     */
    int timer = 0;
    /**
     * Only used by LOBBYWOMAN_LEVEL1_1_ID. Values of 0 or below mean she is walking (counting up
     * toward 0). Positive values count the ticks she has been seated.
     */
    int walkTimer = 0;
    /**
     * Alternates between 0 and 1 on each talk, so two dialogue lines take turns.
     */
    int talkToggle = 0;
    /**
     * Moves the NPC only in the WALKING state, and only while it is not overlapping the hero.
     */
    WalkAI ai = new WalkAI(this, 0.6f, 0, 40, 60, 0, 0);
    /**
     * Set once in the constructor from save flags. A removed NPC skips update, cannot be
     * interacted with, and is marked off screen, so it is never drawn.
     */
    boolean removed = false;

    /**
     * Default dialogue id per placement id, or -1 for none. playerAction shows it after any
     * id-specific handling unless that handling suppresses it.
     */
    static final int[] std = new int[75];
    /**
     * Starting behaviour per placement id, or -1 to keep STANDING. Before init runs, every entry
     * is 0, which is WALKING.
     */
    static final int[] states = new int[75];

    /**
     * Passed to action by other objects to start the businessman's coin-chest scene.
     */
    public static final int ACTION_BUSINESSMAN_CHEST = 0;

    /**
     * Loads frames for every sprite set and fills std and states. Must run once before any NPC is
     * constructed or painted.
     */
    public static void init() {
        // Fixed layout for the lobbywoman row: frames 0..3 idle, 4..7 a second idle set, 8 repeats
        // frame 0, 9..12 walk, and 13 seated. The scripts rely on these positions; image 36..71
        // gives 4..7, image 81..116 gives 9..12, and image 117 gives 13.
        cim[LOBBYWOMAN_NPC] = new GTexture[]{ResourceLoader.loadImage("characters/npc/lobbywoman 1.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman 2.tmp"),
                ResourceLoader.loadImage("characters/npc/lobbywoman 3.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman 4.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman_pf 1.tmp"),
                ResourceLoader.loadImage("characters/npc/lobbywoman_pf 2.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman_pf 3.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman_pf 4.tmp"),

                ResourceLoader.loadImage("characters/npc/lobbywoman 1.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman_walk 1.tmp"),
                ResourceLoader.loadImage("characters/npc/lobbywoman_walk 2.tmp"), ResourceLoader.loadImage("characters/npc/lobbywoman_walk 3.tmp"),
                ResourceLoader.loadImage("characters/npc/lobbywoman_walk 4.tmp"),

                ResourceLoader.loadImage("characters/npc/lobbywoman_sitting 1.tmp"),

        };
        cim[BUSINESSMAN_NPC] = ResourceLoader.loadImages("characters/npc/businessman ", 1, 5);
        // The wiseman row appends a seated frame at index 5, which WISEMAN_1_0_ID reaches with
        // image 45.
        cim[WISEMAN_NPC] = new GTexture[]{ResourceLoader.loadImage("characters/npc/wiseman 1.tmp"), ResourceLoader.loadImage("characters/npc/wiseman 2.tmp"),
                ResourceLoader.loadImage("characters/npc/wiseman 3.tmp"), ResourceLoader.loadImage("characters/npc/wiseman 4.tmp"), ResourceLoader.loadImage("characters/npc/wiseman 5.tmp"),
                ResourceLoader.loadImage("characters/npc/wiseman_sitting 1.tmp")};
        cim[WORKER_NPC] = ResourceLoader.loadImages("characters/npc/worker ", 1, 4);
        cim[PRIEST_NPC] = ResourceLoader.loadImages("characters/npc/priest ", 1, 5);
        cim[RILEY_NPC] = ResourceLoader.loadImages("characters/npc/riley ", 1, 4);
        cim[SOLDIER_NPC] = ResourceLoader.loadImages("characters/npc/soldier ", 1, 5);
        cim[HOODIE_NPC] = ResourceLoader.loadImages("characters/npc/Hoodie ", 1, 4);
        // The shop keeper shares the hoodie frames instead of loading its own.
        cim[SHOP_NPC] = cim[HOODIE_NPC];
        cim[BOSS2_NPC] = ResourceLoader.loadImages("characters/npc/boss2_neutral ", 1, 2);
        cim[BOSS3_NPC] = ResourceLoader.loadImages("characters/boss_level3/boss3 ", 1, 1);
        cim[ARTIST_NPC] = ResourceLoader.loadImages("characters/npc/artist ", 1, 5);
        cim[SOMEGUY_NPC] = ResourceLoader.loadImages("characters/npc/some guy ", 1, 5);
        cim[PEOPLE_1_NPC] = ResourceLoader.loadImages("characters/npc/businesspeople ", 1, 5);
        cim[PEOPLE_2_NPC] = ResourceLoader.loadImages("characters/npc/businesspeople_2 ", 1, 5);
        cim[PEOPLE_3_NPC] = ResourceLoader.loadImages("characters/npc/businesspeople_3 ", 1, 5);
        cim[PEOPLE_4_NPC] = ResourceLoader.loadImages("characters/npc/businesspeople_4 ", 1, 5);
        cim[WORKERS_NPC] = ResourceLoader.loadImages("characters/npc/workers ", 1, 2);

        // -1 marks "no default dialogue" and is checked in playerAction.
        Arrays.fill(std, -1);

        std[BUSINESSMAN_LEVEL1_7_ID] = 74;
        std[WISEMAN_LEVEL2_10_ID] = 2;
        std[WORKER_LEVEL1_5_ID] = 3;
        std[LOBBYWOMAN_LEVEL1_1_ID] = 92;
        std[BUSINESSMAN_LEVEL2_2_2_ID] = 5;
        std[SOLDIER_LEVEL4_13_ID] = 29;
        std[PRIEST_LEVEL6_8_2_ID] = 30;
        std[LOBBYWOMAN_LEVEL6_8_2_ID] = 31;
        std[BOSS3_LEVEL6_11_ID] = 32;

        std[LOBBYWOMAN_LEVEL2_1_ID] = 39;
        std[LOBBYWOMAN_LEVEL4_15_ID] = 42;
        std[PRIEST_LEVEL2_6_3_ID] = 43;
        std[WORKER_LEVEL3_1_3_ID] = 47;
        std[RILEY_LEVEL2_3_2_ID] = 52;
        std[BUSINESSMAN_LEVEL2_10_3_ID] = 53;
        std[WORKER_LEVEL_TOWN_ID] = 54;
        std[SOLDIER_LEVEL5_3_ID] = 57;
        std[RILEY_LEVEL_TOWN_ID] = 59;
        std[PRIEST_LEVEL_TOWN_ID] = 60;
        std[SOLDIER_LEVEL3_8_ID] = 61;
        std[RILEY_LEVEL3_13_ID] = 65;
        std[BUSINESSMAN_LEVEL1_9_ID] = 66;
        std[WORKER_LEVEL1_3_ID] = 75;
        std[LOBBYWOMAN_LEVEL1_5_3_ID] = 76;

        std[WISEMAN_1_0_ID] = 86;
        std[LOBBYWOMAN_LEVEL4_14_ID] = 87;
        std[PRIEST_LEVEL1_7_ID] = 88;

        // -1 marks "keep the constructor's default STANDING".
        Arrays.fill(states, -1);
        states[BUSINESSMAN_LEVEL1_7_ID] = WALKING;
        states[WISEMAN_LEVEL2_10_ID] = WALKING;
        states[WORKER_LEVEL1_5_ID] = STANDING;
        states[LOBBYWOMAN_LEVEL1_1_ID] = STANDING;
        // CUSTOM has no branch in update's state switch, so NPCs in this state move or animate
        // only through their id-specific code.
        states[LOBBYWOMAN_LEVEL4_15_ID] = CUSTOM;
        states[LOBBYWOMAN_LEVEL2_1_ID] = WALKING;
        states[BUSINESSMAN_LEVEL2_2_2_ID] = WALKING;
        states[RILEY_LEVEL4_13_ID] = STANDING;
        states[BOSS2_LEVEL6_3_ID] = CUSTOM;
        states[PRIEST_LEVEL3_12_ID] = CUSTOM;
        states[SOLDIER_LEVEL4_13_ID] = WALKING;
        // This entry is overwritten with NONE a few lines below, and the later value is the one
        // used.
        states[PRIEST_LEVEL6_8_2_ID] = CUSTOM;
        states[LOBBYWOMAN_LEVEL6_8_2_ID] = STANDING;
        states[LOBBYWOMAN_LEVEL6_14_ID] = STANDING;
        states[BOSS3_LEVEL6_11_ID] = NONE;
        states[PRIEST_LEVEL6_8_2_ID] = NONE;
        states[HOODIE_LEVEL1_8_2_ID] = NONE;
        states[SHOP_LEVEL0_0_ID] = NONE;
        states[BUSINESSMAN_LEVEL1_3_2_ID] = NONE;
        states[PRIEST_LEVEL2_6_3_ID] = NONE;
        states[LOBBYWOMAN_LEVEL4_14_ID] = CUSTOM;

        states[WISEMAN_LEVEL_TOWN4_4_ID] = NONE;
        states[WORKER_LEVEL3_1_3_ID] = STANDING;
        states[ARTIST_LEVEL3_1_3_ID] = WALKING;
        states[RILEY_LEVEL2_3_2_ID] = STANDING;
        states[BUSINESSMAN_LEVEL2_10_3_ID] = NONE;
        states[WORKER_LEVEL_TOWN_ID] = STANDING;
        states[ARTIST_LEVEL3_7_2_ID] = WALKING;
        states[SOLDIER_LEVEL5_3_ID] = NONE;
        states[PRIEST_LEVEL_TOWN_ID] = NONE;
        // Overwritten below with STANDING, and that later value is the one used.
        states[RILEY_LEVEL_TOWN_ID] = NONE;
        states[SOLDIER_LEVEL3_8_ID] = WALKING;
        states[SOLDIER_LEVEL0_0_3_ID] = NONE;
        states[RILEY_LEVEL3_13_ID] = STANDING;
        states[RILEY_LEVEL_TOWN_ID] = STANDING;
        states[BUSINESSMAN_LEVEL1_9_ID] = NONE;
        states[SOMEGUY_LEVEL0_TOWN_ID] = WALKING;
        states[WORKER_LEVEL1_3_ID] = STANDING;

        states[WORKERS_ID] = CUSTOM;
        states[LOBBYWOMAN_FLOWER_QUEST_ID] = STANDING;
        states[WISEMAN_1_0_ID] = CUSTOM;
        states[PRIEST_LEVEL1_7_ID] = NONE;
        states[HOODIE_LEVEL1_2_ID] = NONE;
        // All the crowd placements, ids 37 through 57, walk. The loop relies on these ids being
        // numbered consecutively.
        for (int i = PEOPLE_6_8_ID_1; i <= PEOPLE_1_1_ID_5; i++) {
            states[i] = WALKING;
        }
    }

    /**
     * Builds an NPC from its placement id, sprite set and tile bounds. It picks the state from the
     * table and sets facing inversion per sprite set. It then checks save flags to decide whether
     * this placement should be hidden, which is how completed or not-yet-available characters
     * disappear when a level loads.
     */
    public NPC(int id, int npc, GTile bounds) {
        super(1, bounds);
        this.id = id;
        this.npc = npc;
        // Reads states, so init must have run first.
        if (states[id] != -1) state = states[id];
        if (npc == HOODIE_NPC) {
            if (Data.getb(521)) removed = true;
        } else if (npc == LOBBYWOMAN_NPC) {
            invLeft = true;
            // Starts the lobbywoman walking with a random delay of 60 to 419 ticks before her
            // first sit. walkTimer counts up from this negative value.
            if (id == LOBBYWOMAN_LEVEL1_1_ID) walkTimer = -60 - r.nextInt(360);
        } else if (npc == WORKER_NPC) {
            invLeft = true;
        } else if (id == BUSINESSMAN_LEVEL2_10_3_ID) {
            // Flag 49 is set at the end of this businessman's chest scene, so he does not come
            // back once it has played.
            if (Data.getb(49)) removed = true;
        } else if (id == RILEY_LEVEL_TOWN_ID) {
            if (Data.getb(56)) removed = true;
        } else if (npc == PEOPLE_3_NPC || npc == PEOPLE_4_NPC) {
            invLeft = true;
        }

        // This second chain is checked independently of the first, so an id can be removed by
        // either chain.
        if (id == WORKER_LEVEL_TOWN_ID) {
            if (!Data.getb(520) || Data.getb(528)) removed = true;
        } else if (id == WORKER_LEVEL1_5_ID) {
            if (Data.getb(520)) removed = true;
        } else if (id == ARTIST_LEVEL3_1_3_ID || id == WORKER_LEVEL3_1_3_ID) {
            if (!Data.getb(527)) removed = true;
        } else if (id == SOLDIER_LEVEL3_8_ID) {
            if (Data.getb(59)) removed = true;
        } else if (id == SOLDIER_LEVEL0_0_3_ID) {
            if (!Data.getb(59)) removed = true;
        } else if (id == PRIEST_LEVEL1_7_ID) {
            // Hidden when save integer 12 is zero.
            if (Data.geti(12) == 0) removed = true;
        } else if (id == HOODIE_LEVEL1_2_ID) {
            if (Data.getb(73)) removed = true;
        }
        targetID = 10000;
        // Removed NPCs are marked off screen so paintGL returns at once. update stops before its
        // parent could change this.
        if (removed) inScreen = false;
    }

    /**
     * Does nothing, so an NPC stays in place when the parent's death handling calls this.
     */
    @Override
    public void die() {
    }

    /**
     * Draws nothing while off screen. Calls the parent draw first, then the NPC's frame on top.
     */
    @Override
    public void paintGL(float x, float y) {
        if (!inScreen) return;
        super.paintGL(x, y);
        // The level-3 boss sprite always uses frame 0 with its own fixed offset and flip, ignoring
        // image and facing.
        if (npc == BOSS3_NPC) {
            Texture.yflip = true;
            Texture.drawTextureF(cim[npc][0], bounds.locx - x - 8, bounds.locy - y - 16);
        } else {
            // Flips when facing left, or when facing right if the sheet is drawn inverted. For
            // example, invLeft true and left false gives a flip flag of true.
            Texture.yflip = invLeft ? !left : left;
            Texture.drawTextureF(cim[npc][image / 9 + imageAdd], bounds.locx - x + 6, bounds.locy - y);
        }
    }

    /**
     * Starts the businessman's chest scene by setting cutscene to 1, but only while flag 49 is
     * still clear, so the scene plays at most once per save.
     */
    public void action(int which) {
        if (which == NPC.ACTION_BUSINESSMAN_CHEST && !Data.getb(49)) cutscene = 1;
    }

    /**
     * Runs the generic state behaviour first, then the per-id script. The id-specific code is
     * second so it can override the image, facing and state that the state branch just set. For
     * example, NONE resets image to 0, and the lobbywoman then sets 117 to show her seated.
     */
    @Override
    public void update() {
        // Removed NPCs skip even the parent update.
        if (removed) return;
        super.update();
        if (!inScreen) return;
        // Generic behaviour runs only outside a scene. During a scene, the game-wide cutscene flag
        // is raised instead and the id-specific script drives everything.
        if (cutscene == 0) {
            switch (state) {
                case WALKING -> {
                    // Stops and turns to face the hero on contact. Otherwise the walk AI decides
                    // the velocity.
                    if (bounds.intersectsTile(((HeroCharacter) cs.hero).bounds)) {
                        bounds.velx = 0;
                        left = bounds.getCenterX() > ((HeroCharacter) cs.hero).bounds.getCenterX();
                    } else ai.process();
                    bounds.update(cs.accy);
                    // While moving, image loops over 9..44, giving frames 1..4. Standing still
                    // shows frame 0.
                    if (bounds.velx != 0) {
                        if (image < 9) image = 9;
                        image++;
                        if (image >= 45) image = 9;
                    } else image = 0;
                    if (bounds.velx < 0) left = true;
                    else if (bounds.velx > 0) left = false;
                }
                case STANDING -> {
                    // An idle animation, once started, runs image from 1 to 35 (frames 0..3) and
                    // then returns to 0.
                    if (image > 0) {
                        image++;
                        if (image >= 36) image = 0;
                    }
                    timer++;
                    // Every 20 ticks while idle, there is a 1-in-7 chance to start the idle
                    // animation again.
                    if (image == 0 && timer >= 20) {
                        timer = 0;
                        if (r.nextInt(7) == 1) image = 1;
                    }
                    // Turns toward the hero only when the two are within 38 pixels vertically,
                    // meaning roughly on the same floor.
                    if (GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 38) {
                        left = ((HeroCharacter) cs.hero).bounds.getCenterX() < bounds.getCenterX();
                    }
                }
                case NONE -> {
                    if (GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 38) {
                        left = ((HeroCharacter) cs.hero).bounds.getCenterX() < bounds.getCenterX();
                    }
                    image = 0;
                }
            }
        } else {
            PlayPanel.inCutscene = true;
        }
        // Per-placement scripts. They run every tick, including during this NPC's own scene, and
        // many of them overwrite the state branch's results.
        switch (id) {
            case WORKER_LEVEL1_5_ID -> {
                // Faces the hero only when the hero is within 52 vertically and 24 horizontally.
                // In every other case this worker faces left.
                if (GMath.abs(bounds.locy - ((HeroCharacter) cs.hero).bounds.locy) < 52) {
                    if (GMath.abs(bounds.locx - ((HeroCharacter) cs.hero).bounds.locx) < 24) {
                        left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
                    } else {
                        left = true;
                    }
                } else {
                    left = true;
                }
            }
            case LOBBYWOMAN_LEVEL1_1_ID -> {
                // Her walk/sit cycle runs only outside her scene.
                if (cutscene == 0) {
                    // While walkTimer is at or below 0 she walks, using walk frames through
                    // imageAdd 8. Any negative value counts up by one each tick until it reaches
                    // 0.
                    if (walkTimer <= 0) {
                        state = WALKING;
                        imageAdd = 8;
                        if (walkTimer < 0) walkTimer++;
                    } else {
                        // Runs only on the first seated tick. It snaps her to x 594 and stops her,
                        // so she always sits at the same spot.
                        if (walkTimer == 1) {
                            state = NONE;
                            imageAdd = 0;
                            bounds.velx = 0;
                            bounds.locx = 594;
                        }
                        left = true;
                        // Shows the seated frame (117 / 9 = 13) only between ticks 31 and 519 of
                        // the sit. The tick-20 jump below can skip part of that window.
                        image = walkTimer > 30 && walkTimer < 520 ? 117 : 0;
                        walkTimer++;
                        // At tick 20, walkTimer jumps ahead by 0 to 299 ticks, which shortens the
                        // sit. For example, a roll of 200 moves it to 220, leaving about 300
                        // seated ticks before 520.
                        if (walkTimer == 20) walkTimer += r.nextInt(300);
                        // After 550 she gets up, and walkTimer restarts at -360 to -839 before her
                        // next sit.
                        if (walkTimer > 550) walkTimer = -360 - r.nextInt(480);
                    }
                    // The sit begins only once the walk timer has reached 0 and she is moving left
                    // within 1 pixel of x 594.
                    if (walkTimer == 0 && bounds.velx < 0 && GMath.abs(594 - bounds.locx) < 1) walkTimer = 1;
                }
                // Her talk scene runs only before flag 39 is set. The counter advances only while
                // no dialogue is open, so each dialogue pauses the scene until the player closes
                // it.
                if (!Data.getb(39) && cutscene > 0) {
                    if (pp.isDialogueClosed()) {
                        // Resets to 0 because this scene uses image values 81..116, which reach
                        // the walk frames without the offset.
                        imageAdd = 0;
                        switch (cutscene) {
                            case 20 -> {
                                // Opens a dialogue box, which sets cutscene to 21 this tick and
                                // then holds it there until the box closes. Steps 30 and 40 work
                                // the same way.
                                pp.showTextboxDialogue(4, this, true, 10000);
                            }
                            case 30 -> {
                                pp.showTextboxDialogue(37, this, true, 10000);
                            }
                            case 40 -> {
                                pp.showTextboxDialogue(38, this, true, 10000);
                            }
                            case 50 -> {
                                // At step 50 the scene ends, flag 39 is set, and the method
                                // returns.
                                cutscene = 0;
                                image = 0;
                                Data.setb(true, 39);
                                return;
                            }
                        }
                        bounds.update(cs.accy);
                        if (walkTimer <= 0) {
                            if (bounds.velx != 0) {
                                if (image < 81) image = 81;
                                image++;
                                if (image >= 117) image = 81;
                                if (bounds.velx < 0) left = true;
                                else if (bounds.velx > 0) left = false;
                            } else image = 0;
                        }
                        cutscene++;
                    } else if (cutscene >= 30 && cutscene < 40) {
                        Speakers.speakersActive = true;
                        pp.overrideTloc = true;
                        pp.overridetx = 696;
                        pp.overridety = 136;
                    }
                    // Keeps the hero still on every tick of the scene, including ticks while a
                    // dialogue is open.
                    cs.hero.movementBlock = true;
                }
            }
            case BOSS2_LEVEL6_3_ID -> {
                // Loops image over 0..17, which alternates frames 0 and 1 every 9 ticks.
                image++;
                if (image >= 18) image = 0;
                left = false;
            }
            case PRIEST_LEVEL3_12_ID -> {
                // While any dialogue box is open the priest faces the hero. Closing it leaves a
                // 20-tick still pause facing right, then one animation run over image 0..44, then
                // a 100-tick pause before the next run.
                if (pp.isTextboxDialogueActive()) {
                    image = 0;
                    left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
                    timer = 20;
                } else if (timer > 0) {
                    image = 0;
                    left = false;
                    timer--;
                } else {
                    left = false;
                    image++;
                    if (image >= 45) {
                        timer = 100;
                        image = 0;
                    }
                }
            }
            case LOBBYWOMAN_LEVEL1_5_3_ID -> {
                // Once flag 38 is set she only walks. Before that she stands and waits for the
                // hero to pass x 216, then plays her scene.
                if (Data.getb(38)) {
                    state = WALKING;
                    imageAdd = 8;
                } else {
                    state = STANDING;
                    if (((HeroCharacter) cs.hero).bounds.locx < 216 && cutscene == 0) {
                        cutscene = 1;
                    }
                    if (cutscene > 0) {
                        if (pp.isDialogueClosed()) {
                            // The scene is a timeline of steps. Movement starts and stops at fixed
                            // steps, image 36 starts a 36-tick idle set of frames 4..7, and three
                            // steps store 36, 37 and 38 in save integer 1. The counter advances
                            // only while no dialogue is open.
                            switch (cutscene) {
                                case 1 -> bounds.velx = 0;
                                case 10 -> bounds.velx = -0.6f;
                                case 58 -> bounds.velx = 0;
                                case 80 -> image = 36;
                                case 120 -> Data.seti(1, 36);
                                case 130 -> bounds.velx = 0.6f;
                                case 200 -> bounds.velx = 0;
                                case 220 -> image = 36;
                                case 260 -> Data.seti(1, 37);
                                case 270 -> bounds.velx = 0.6f;
                                case 302 -> bounds.velx = 0;
                                case 320 -> image = 36;
                                case 360 -> Data.seti(1, 38);
                                case 370 -> bounds.velx = 0.8f;
                                case 430 -> bounds.velx = 0;
                                case 440 -> pp.showTextboxDialogue(33, this, true, 10000);

                                // The step after the final dialogue ends the scene, sets flag 38
                                // so it never repeats, and returns.
                                case 441 -> {
                                    cutscene = 0;
                                    image = 0;
                                    Data.setb(true, 38);
                                    return;
                                }
                            }
                            bounds.update(cs.accy);
                            // While moving, image loops over 81..116 (walk frames 9..12 with no
                            // offset). While stopped, any image value of 36 or more plays up to 71
                            // once and then resets to 0.
                            if (bounds.velx != 0) {
                                if (image < 81) image = 81;
                                image++;
                                if (image >= 117) image = 81;
                                if (bounds.velx < 0) left = true;
                                else if (bounds.velx > 0) left = false;
                            } else if (image >= 36) {
                                image++;
                                if (image >= 72) image = 0;
                            }
                            cutscene++;
                        }
                        cs.hero.movementBlock = true;
                    }
                }
            }
            case LOBBYWOMAN_LEVEL2_1_ID -> {
                imageAdd = 8;
            }
            // Pinned seated at x 258, facing left, on every tick, whatever the state branch did.
            case LOBBYWOMAN_LEVEL4_15_ID -> {
                state = NONE;
                imageAdd = 0;
                bounds.velx = 0;
                bounds.locx = 258;
                left = true;
                image = 117;
            }
            case PRIEST_LEVEL2_6_3_ID -> {
                // Faces right whenever the hero is left of x 128. Otherwise this priest faces the
                // hero.
                if (((HeroCharacter) cs.hero).bounds.locx < 128) {
                    left = false;
                } else {
                    left = ((HeroCharacter) cs.hero).bounds.locx < bounds.locx;
                }
            }
            case LOBBYWOMAN_LEVEL4_14_ID -> {
                image = 117;
            }
            // Coin-chest scene, started through action. The counter advances every tick without
            // waiting on dialogue and runs from 1 to 499.
            case BUSINESSMAN_LEVEL2_10_3_ID -> {
                if (cutscene > 0) {
                    if (cutscene < 280) {
                        // At step 2, every character with id 15 is made to disappear. The cast to
                        // Box assumes id 15 always belongs to that class.
                        if (cutscene == 2) {
                            for (int i = 0; i < cs.size(); i++) {
                                if (cs.get(i).getID() == 15) {
                                    ((Box) cs.get(i)).disappear();
                                }
                            }
                        }
                        GParticleList<CoinParticle> coins = cs.coins.coins;
                        // Until step 280, any coin right of x 299 is turned into a collect effect
                        // and removed. i is stepped back after each removal so the coin that
                        // shifts into slot i is still checked.
                        for (int i = 0; i < coins.size(); i++) {
                            if (coins.get(i).locx > 299) {
                                CoinParticle p = coins.get(i);
                                cs.effectsa.add(new CoinEffect(p.locx, p.locy, true));
                                coins.remove(i);
                                i--;
                            }
                        }
                        left = true;
                    } else {
                        // From step 280 he walks right at 1.25 with the walk frames. He opens
                        // every id-17 door at step 310, drops one coin at step 380, and closes the
                        // doors at step 420.
                        bounds.velx = 1.25f;
                        bounds.update(cs.accy);
                        left = false;
                        if (image < 9) image = 9;
                        image++;
                        if (image >= 45) image = 9;
                        if (cutscene == 310) {
                            for (int i = 0; i < cs.size(); i++) {
                                if (cs.get(i).getID() == 17) {
                                    ((Door) cs.get(i)).open();
                                }
                            }
                        } else if (cutscene == 380) {
                            cs.coins.add(new CoinParticle(bounds.locx + 12, bounds.locy + 10, -0.5f, -1));
                        } else if (cutscene == 420) {
                            for (int i = 0; i < cs.size(); i++) {
                                if (cs.get(i).getID() == 17) {
                                    ((Door) cs.get(i)).close();
                                }
                            }
                        }
                    }
                    cs.hero.movementBlock = true;
                    cutscene++;
                    // At step 500 the scene ends, the hero is freed, and flag 49 is set. The
                    // constructor then removes this NPC whenever the level is loaded again.
                    if (cutscene >= 500) {
                        cutscene = 0;
                        cs.hero.movementBlock = false;
                        Data.setb(true, 49);
                    }
                }
            }
            case SOMEGUY_LEVEL0_TOWN_ID -> {
                // Plays once per save, before flag 62 is set. It starts as soon as the hero is
                // less than 24 pixels to his left, or anywhere to his right.
                if (!Data.getb(62)) {
                    if (cutscene == 0) {
                        if (((HeroCharacter) cs.hero).bounds.locx > bounds.locx - 24) {
                            cutscene = 1;
                        }
                    }
                    if (cutscene > 0) {
                        left = true;
                        bounds.velx = 0;
                        image = 0;
                        // Five dialogues at steps 20, 50, 90, 130 and 170. Each one holds the
                        // counter until it is closed, and step 175 ends the scene and sets flag
                        // 62.
                        if (pp.isDialogueClosed()) {
                            switch (cutscene) {
                                case 20 -> {
                                    pp.showTextboxDialogue(68, this, true, 10000);
                                }
                                case 50 -> {
                                    pp.showTextboxDialogue(69, this, true, 10000);
                                }
                                case 90 -> {
                                    pp.showTextboxDialogue(70, this, true, 10000);
                                }
                                case 130 -> {
                                    pp.showTextboxDialogue(71, this, true, 10000);
                                }
                                case 170 -> {
                                    pp.showTextboxDialogue(72, this, true, 10000);
                                }
                                case 175 -> {
                                    cutscene = 0;
                                    image = 0;
                                    Data.setb(true, 62);
                                    return;
                                }
                            }
                            bounds.update(cs.accy);
                            cutscene++;
                        }
                        cs.hero.movementBlock = true;
                    }
                }
            }
            case WORKERS_ID -> {
                // Loops image over 0..17, alternating frames 0 and 1.
                image++;
                if (image >= 18) image = 0;
            }
            case WISEMAN_1_0_ID -> {
                // Holds the seated frame: 45 / 9 = 5, which is the wiseman_sitting frame.
                image = 45;
                left = false;
            }
        }
    }

    /**
     * The hero cannot interact with this NPC while its scene is running or after it has been
     * removed.
     */
    @Override
    public boolean interactsWithPlayer() {
        return cutscene == 0 && !removed;
    }

    /**
     * Throws 15 item pickups from the NPC. Each one gets a random horizontal speed in [1.25, 2.25)
     * and an upward speed in [-1.42, -0.17).
     */
    private void rileyGiveItems() {
        npcGiveItems(1.25f, 1, -1.42f, 1.25f, 25, 25, 23, 23, 24, 24,
                24, 24, 27, 27, 27, 34, 34, 34, 30);
    }

    /**
     * Adds a random amount to each base velocity. r.nextFloat is in [0, 1), so the range for each
     * axis is [base, base + spread).
     */
    private void npcGiveItems(float velx, float velxr, float vely, float velyr, int... items) {
        for (int i : items) npcGiveItem(i, velx + r.nextFloat() * velxr, vely + r.nextFloat() * velyr);
    }

    /**
     * Spawns a pickup as a bullet particle. It falls, bounces off tiles, and adds the item to the
     * inventory when the hero touches it.
     */
    private void npcGiveItem(int item, float velx, float vely) {
        cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.getCenterY(), velx, vely, 10000, 0, 47, 0) {
            boolean gotItem = false;
            // Ticks left before the pickup can be collected, so it is not picked up the instant it
            // spawns on an NPC next to the hero.
            int dontGet = 30;

            @Override
            public void update(CharacterSystem cs) {
                this.vely += cs.accy;
                locx += this.velx;
                locy += this.vely;
                // Looks up the collision cell at one-eighth scale, sampling 4 pixels below the
                // particle. Collision values above 10 count as solid.
                int px = (int) (locx * 0.125f);
                int pi = cs.cmap.getPosition(px, (int) ((locy + 4) * 0.125f));
                if (dontGet > 0) dontGet--;
                // bounce off solid tiles
                if (pi != -1) {
                    if (cs.cmap.data[pi] > 10) {
                        // Undoes the move, then checks the cell again at the new column but the
                        // old height. If it is still the same solid cell, the block is to the
                        // side: the horizontal speed is reversed at 60% and vertical speed damped.
                        // Otherwise the hit is vertical: vertical speed is reversed at 10%
                        // (falling at 2 becomes -0.2) and horizontal speed keeps 90%.
                        locx -= this.velx;
                        locy -= this.vely;
                        if (cs.cmap.getPosition(px, (int) ((locy + 4) * 0.125f)) == pi) {
                            this.vely *= 0.6f;
                            this.velx = -this.velx * 0.6f;
                        } else {
                            this.vely = -this.vely * 0.1f;
                            this.velx *= 0.9f;
                        }
                    }
                }
            }

            @Override
            public boolean inCharacter(Character C) {
                // Tests the centre point and points 4 pixels to either side against the hero's
                // bounds, widening the pickup area.
                boolean inHero = ((HeroCharacter) NPC.cs.hero).bounds.containsPoint(locx, locy) || ((HeroCharacter) NPC.cs.hero).bounds.containsPoint(locx - 4, locy) ||
                        ((HeroCharacter) NPC.cs.hero).bounds.containsPoint(locx + 4, locy);
                if (inHero && dontGet == 0) {
                    // gotItem makes the item count once even if this check runs again before the
                    // particle is discarded.
                    if (!gotItem) {
                        NPC.pp.addItem(item);
                        NPC.cs.effectsa.add(new Effect(locx, locy, 36));
                        gotItem = true;
                    }
                    life = 0;
                }
                // Always returns false, so the pickup never registers as a hit on any character.
                return false;
            }

            @Override
            public boolean eol(CollisionMap ec) {
                // The particle is discarded only after being collected, when life is set to 0. It
                // stays otherwise unless something else lowers life.
                if (life <= 0) return true;
                return false;
            }
        });
    }

    @Override
    public void playerAction(int which) {
        if (removed) return;
        if (which == Controls.ACTION && pp.isDialogueClosed()) {
            boolean showStdDialogue = true;
            switch (id) {
                case WORKER_LEVEL_TOWN_ID -> {
                    if (!Data.getb(528)) {
                        // Hands over the item only once per save, guarded by flag 528. The
                        // constructor also checks flag 528 to hide this worker on the next load.
                        pp.addItemOnDialogueClose(32);
                        Data.setb(true, 528);
                    }
                }
                case SOLDIER_LEVEL5_3_ID -> {
                    Data.setb(true, 52);
                }
                case ARTIST_LEVEL3_7_2_ID -> {
                    // Exchanges selected item 32 for five of item 29. Flag 527 is set, which lets
                    // the two level-3 NPCs appear on the next load.
                    if (Data.invGetSelectedItem() == 32) {
                        pp.showTextboxDialogue(55, this, true);
                        for (int i = 0; i < 5; i++) {
                            pp.addItemOnDialogueClose(29);
                        }
                        Data.setb(true, 527);
                        Data.invUse(32);
                    } else {
                        pp.showTextboxDialogue(56, this, true);
                    }
                }
                case PRIEST_LEVEL3_12_ID -> {
                    if (talkToggle == 0) {
                        pp.showTextboxDialogue(6, this, true);
                        talkToggle = 1;
                    } else {
                        pp.showTextboxDialogue(7, this, true);
                        talkToggle = 0;
                    }
                }
                case RILEY_LEVEL4_13_ID -> {
                    // Using the selected item 2 opens dialogue 8 and throws the pickups. This case
                    // leaves showStdDialogue set, so the default dialogue is also shown if std has
                    // an entry for this id.
                    if (Data.invGetSelectedItem() == 2) {
                        Data.invUse(2);
                        pp.showTextboxDialogue(8, this, true);
                        rileyGiveItems();
                    } else {
                        if (Data.geti(12) == 0) {
                            pp.showTextboxDialogue(67, this, true);
                        } else {
                            pp.showTextboxDialogue(51, this, true);
                        }
                    }
                }
                case WORKER_LEVEL1_5_ID -> {
                    if (!Data.getb(520)) {
                        pp.addItemOnDialogueClose(2);
                        Data.setb(true, 520);
                    }
                }
                case LOBBYWOMAN_LEVEL1_1_ID -> {
                    // The first talk starts her scene instead of the default line. During the
                    // scene talking shows nothing, and after flag 39 is set the default line
                    // plays.
                    if (cutscene == 0 && !Data.getb(39)) {
                        cutscene = 1;
                        showStdDialogue = false;
                    } else {
                        if (cutscene != 0) showStdDialogue = false;
                    }
                }
                case SOLDIER_LEVEL0_0_3_ID -> {
                    pp.showTextboxDialogue(62, this, true);
                    if (!Data.getb(531)) {
                        Data.achievement(19);
                        pp.addItemOnDialogueClose(41);
                        Data.setb(true, 531);
                    }
                }
                case HOODIE_LEVEL1_2_ID -> {
                    if (Data.getb(73)) {
                        pp.showTextboxDialogue(91, this, true);
                    } else {
                        pp.showTextboxDialogue(90, this, true);
                        pp.addItemOnDialogueClose(25);
                        // Flag 73 is set after the gift, which also hides this NPC when the level
                        // is next loaded.
                        Data.setb(true, 73);
                    }
                }
                case HOODIE_LEVEL1_8_2_ID -> {
                    pp.showTextboxDialogue(13, this, true);
                    if (!Data.getb(521)) {
                        pp.addItemOnDialogueClose(6);
                        Data.setb(true, 521);
                    }
                }
                case SHOP_LEVEL0_0_ID -> {
                    pp.openShop();
                }
                case LOBBYWOMAN_LEVEL6_14_ID -> {
                    pp.showTextboxDialogue(40, this, true);
                    if (!Data.getb(41)) {
                        Data.setb(true, 41);
                    }
                }
                case ARTIST_LEVEL3_1_3_ID -> {
                    if (!Data.getb(529)) {
                        if (Data.invGetSelectedItem() == 28) {
                            pp.showTextboxDialogue(48, this, true);
                            pp.addItemOnDialogueClose(15);
                            Data.setb(true, 529);
                            Data.invUse(28);
                        } else {
                            pp.showTextboxDialogue(46, this, true);
                        }
                    }
                }
                // Shares the item-2 exchange with the other Riley placement, but suppresses the
                // default line when the trade happens.
                case RILEY_LEVEL2_3_2_ID, RILEY_LEVEL3_13_ID -> {
                    if (Data.invGetSelectedItem() == 2) {
                        Data.invUse(2);
                        pp.showTextboxDialogue(8, this, true);
                        showStdDialogue = false;
                        rileyGiveItems();
                    }
                }
                case BOSS2_LEVEL6_3_ID -> {
                    pp.showTextboxDialogue(25, this, true, 1936);
                    Data.setb(true, 50);
                }
                case WISEMAN_LEVEL_TOWN4_4_ID -> {
                    if (Data.getb(528)) {
                        // Gives item 28 once per save, and only after flag 528 is set.
                        if (!Data.getb(522)) {
                            pp.addItemOnDialogueClose(28);
                            Data.setb(true, 522);
                        }
                        pp.showTextboxDialogue(45, this, true);
                    } else {
                        pp.showTextboxDialogue(58, this, true);
                    }
                }
                case RILEY_LEVEL_TOWN_ID -> {
                    Data.setb(true, 56);
                }
                case BUSINESSMAN_LEVEL1_3_2_ID -> {
                    if (Data.getb(260)) {
                        pp.showTextboxDialogue(36, this, true);
                    } else {
                        if (talkToggle == 0) {
                            pp.showTextboxDialogue(34, this, true);
                            talkToggle = 1;
                        } else {
                            pp.showTextboxDialogue(35, this, true);
                            talkToggle = 0;
                        }
                    }
                }
                case LOBBYWOMAN_FLOWER_QUEST_ID -> {
                    if (!Data.getb(71)) {
                        // Adds a control object for this quest once, guarded by flag 71.
                        cs.add(new ObjectControl(19, false));
                        Data.setb(true, 71);
                    }
                }
                case SOMEGUY_LEVEL0_TOWN_ID -> {
                    // Cycles dialogues 69 to 72 on successive talks using timer. This placement
                    // walks, so the state branch never changes timer.
                    pp.showTextboxDialogue(69 + timer, this, true);
                    timer++;
                    if (timer >= 4) timer = 0;
                }
                case WORKERS_ID -> {
                    // The line depends on which side of the group the hero stands on.
                    if (((HeroCharacter) cs.hero).bounds.getCenterX() < bounds.getCenterX()) {
                        pp.showTextboxDialogue(77, this, true, 1600);
                    } else {
                        pp.showTextboxDialogue(78, this, true, 1600);
                    }
                }
            }


            // The default line for this placement, skipped when a case above cleared
            // showStdDialogue.
            if (std[id] != -1 && showStdDialogue) pp.showTextboxDialogue(std[id], this, true);

        }
    }

    public int getNPC() {
        return npc;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getID() {
        return CID;
    }

    @Override
    public void writeCharacter(DataOutputStream fos) throws Exception {
        // Seven ints (28 bytes), matching getBytesForCharacter. The position is cut to whole
        // pixels.
        fos.writeInt(CID);
        fos.writeInt(id);
        fos.writeInt(npc);
        fos.writeInt((int) bounds.locx);
        fos.writeInt((int) bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    @Override
    public int getBytesForCharacter() {
        return Integer.BYTES * 7;
    }

    /**
     * Reads six ints, so the caller must have read the leading CID first. Java evaluates the
     * arguments left to right, matching the write order: id, npc, x, y, width, height.
     */
    public static NPC readCharacter(DataInputStream dis) throws Exception {
        return new NPC(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
    }
}
