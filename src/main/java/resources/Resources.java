/*
 * Finds a save folder, fills it with default config and save files, and then loads the game's
 * shaders, sounds, textures and data into public static fields that other classes read directly.
 * init runs first: it gathers candidate parent folders, prefers an existing readable and writable
 * Growth folder with the highest stamp, creates one otherwise, and stores the result in workspace
 * before checking any file there. Each call to loadResources runs one numbered step from 0 to 9.
 * Steps 3 to 9 sit between ResourceLoader.startTexData and endTexData, and step 9 ends by setting
 * up maps, levels and items and setting loaded.
 */
package resources;

import audio.GAudioBuffer;
import audio.GAudioPlaybackList;

import character.HeroCharacter;
import character.NPC;
import character.boss.Boss1;
import character.boss.Boss1CircleCollision;
import character.boss.Boss2;
import character.boss.Boss2Acid;
import character.boss.Boss2Brick;
import character.boss.Boss3;
import character.boss.Boss3Dragon;
import character.boss.Boss3DragonPart;
import character.boss.Boss3Level6;
import character.boss.Boss4;
import character.boss.Boss4Door;
import character.boss.Boss4Flyer;
import character.boss.Boss4Turret1;
import character.boss.Boss4Turret2;
import character.boss.Boss4Turret3;
import character.boss.Boss4Wires;
import character.boss.Boss5;
import character.boss.Boss5Form2;
import character.boss.Boss5Form3;
import character.boss.BossPlanet;
import character.boss.BossPlanetScreen;
import character.boss.CaveBugBoss;
import character.boss.FatThugHard;
import character.boss.GreymanBoss;
import character.boss.GreymanBossBag;
import character.boss.SoldierBoss;
import character.boss.TownBoss;
import character.boss.TownBossHead;
import character.boss.WormBoss;
import character.enemy.Attacker;
import character.enemy.Beam;
import character.enemy.BeamHorizontal;
import character.enemy.BigPusher;
import character.enemy.BigSpikes;
import character.enemy.BlobSpitter;
import character.enemy.BlueBot;
import character.enemy.Bones;
import character.enemy.BonesHead;
import character.enemy.Bookworm;
import character.enemy.Bouncy;
import character.enemy.Brain;
import character.enemy.CaveCritter;
import character.enemy.CaveFlyingCritter;
import character.enemy.CaveFlyingCritterSpawner;
import character.enemy.CaveStatue;
import character.enemy.CaveStatueTentacle;
import character.enemy.CeilingCrawler;
import character.enemy.CeilingJumper;
import character.enemy.Chaser;
import character.enemy.Chewer;
import character.enemy.Critter;
import character.enemy.Crusher;
import character.enemy.Crushman;
import character.enemy.CrushmanClimbSpawn;
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.DieArea;
import character.enemy.Drone;
import character.enemy.ElectricityMachine;
import character.enemy.ElectricityWires;
import character.enemy.ExplosiveWoodenBox;
import character.enemy.ExplosiveWoodenBox2;
import character.enemy.FallingBall;
import character.enemy.FallingBallArea;
import character.enemy.FatFish;
import character.enemy.FatThug;
import character.enemy.FatThug2;
import character.enemy.FatThug2Spikes;
import character.enemy.Fish;
import character.enemy.FlamePlate;
import character.enemy.FlyingFish;
import character.enemy.ForceWallBlob;
import character.enemy.GasDrone;
import character.enemy.GasDroneSpawn;
import character.enemy.GasSquid;
import character.enemy.Gaslight;
import character.enemy.GlassBrick;
import character.enemy.Goon;
import character.enemy.Greenbug;
import character.enemy.Grenademan;
import character.enemy.GroundSpawner;
import character.enemy.Groundfire;
import character.enemy.HotFace;
import character.enemy.IceDrone;
import character.enemy.JawLizard;
import character.enemy.LightFloater;
import character.enemy.Lizard;
import character.enemy.Metalman;
import character.enemy.MetroidCrawler;
import character.enemy.MysteryEvil;
import character.enemy.Power3Spinner;
import character.enemy.Powerball;
import character.enemy.Pusher;
import character.enemy.RandomSpitter;
import character.enemy.RedDragon;
import character.enemy.RedDragon2;
import character.enemy.RibcageDrone;
import character.enemy.Sandman;
import character.enemy.SandmanFire;
import character.enemy.SewerCrawler;
import character.enemy.ShadowSword;
import character.enemy.ShieldDrone;
import character.enemy.Shieldman;
import character.enemy.SideSlasher;
import character.enemy.SmallLizard;
import character.enemy.Snail;
import character.enemy.Snooze;
import character.enemy.Spikeball;
import character.enemy.SpikeballChain;
import character.enemy.Spikes;
import character.enemy.Spinner;
import character.enemy.SpinnerOrb;
import character.enemy.Spirit;
import character.enemy.Spitup;
import character.enemy.Tentacle;
import character.enemy.Upfloater;
import character.enemy.UpfloaterArea;
import character.enemy.WalkingSideSlasher;
import character.enemy.WallMonster;
import character.enemy.Wallspider;
import character.enemy.WallspiderNest;
import character.enemy.YellowDragon;
import character.enemy.YellowDragonArea;
import character.object.AIBlock;
import character.object.AnimatedInteractiveObject;
import character.object.ArcadeMachine;
import character.object.ArrowArea;
import character.object.BPDecrease;
import character.object.BPScreen;
import character.object.BigBlock;
import character.object.Birds;
import character.object.BlackForcefield;
import character.object.Bot;
import character.object.Box;
import character.object.BoxPad;
import character.object.Camera;
import character.object.CaveDesBrick;
import character.object.CaveKeyConector;
import character.object.Checkpoint;
import character.object.Chest;
import character.object.Credits;
import character.object.CrumblingBrick;
import character.object.DesBrick;
import character.object.DesClue;
import character.object.DesDoor;
import character.object.DestroyableLamp;
import character.object.Door;
import character.object.DoorLink;
import character.object.DoorLink2;
import character.object.DoorSensor;
import character.object.DragonMinion;
import character.object.DroneBowl;
import character.object.DroneEgg;
import character.object.DroneEggIndicator;
import character.object.EffectControl;
import character.object.ExplosiveDoor;
import character.object.FallingLeaves;
import character.object.FlowerVase;
import character.object.FlyingBot;
import character.object.Forcefield;
import character.object.GarageDoor;
import character.object.Graffiti;
import character.object.GraffitiColorOrb;
import character.object.GraffitiLock;
import character.object.HealthPickup;
import character.object.HeroPad;
import character.object.ItemControl;
import character.object.ItemPickup;
import character.object.Jukebox;
import character.object.KeyBox;
import character.object.Level1Screen;
import character.object.Lever;
import character.object.Lever2;
import character.object.LightArea;
import character.object.Motorcycle;
import character.object.MovableDrone;
import character.object.MovingPlatform;
import character.object.MovingPlatform2;
import character.object.NoWaterArea;
import character.object.NumberItem;
import character.object.NumberItemControl;
import character.object.ObjectControl;
import character.object.OldPhoto;
import character.object.OvenArea;
import character.object.Pinball;
import character.object.Power2Block;
import character.object.Puzzle1Power3;
import character.object.Puzzle1Power3Part;
import character.object.Puzzle2Colors;
import character.object.Puzzle2ColorsPart;
import character.object.Puzzle3Colors;
import character.object.Puzzle3ColorsCup;
import character.object.Puzzle4Wires;
import character.object.Puzzle4WiresBatterySlot;
import character.object.Puzzle5Glow;
import character.object.Puzzle5Painting;
import character.object.Puzzle6WaterPipes;
import character.object.Puzzle7ColorPart;
import character.object.Puzzle7ColorRenderer;
import character.object.ReflectorBox;
import character.object.ReflectorBoxLever;
import character.object.ScenaryObject;
import character.object.SecretBatteryHatch;
import character.object.SecretHatch;
import character.object.ShopBird;
import character.object.ShopItems;
import character.object.ShopTerminal;
import character.object.Sign;
import character.object.SkillorbPickup;
import character.object.Speakers;
import character.object.SwitchInv;
import character.object.Telephone;
import character.object.TeleportStation;
import character.object.Tree;
import character.object.TreeFlower;
import character.object.TurningHead;
import character.object.TurningHeadControl;
import character.object.WaterArea;
import character.object.WaterPipe;
import character.object.Waterfall;
import character.object.WaterfallOrbs;

import game.Dialogue;
import game.Items;
import game.Levels;

import graphics.FrameBufferObject;
import graphics.GFont;
import graphics.LevelMaps;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import mainPackage.MainPanel;
import mainPackage.Settings;

import org.lwjgl.opengl.GL20;

import panels.PlayPanel;

import shader.ShaderProgram;

import texture.GEmptyTexture;
import texture.GTexture;

/**
 * Declared final and has only static members. The public arrays are fixed-size tables addressed by
 * slot number, and a slot that no step assigns keeps its default null, so readers must use only
 * assigned slots or check for null.
 */
public final class Resources {

    /**
     * Starts as a relative path under the working directory. init replaces it with the chosen
     * Growth folder before anything is checked or written, or ends the process, so after init
     * every File built from workspace points into the save folder.
     */
    public static File workspace = new File("resources/files/growth/");

    /**
     * PC textures
     */
    public static GTexture[] cursors;
    /**
     * Has five slots, but step 7 fills only indexes 0 to 3, so slot 4 stays null.
     */
    public static GFont[] fonts = new GFont[5];
    public static GTexture tileset;
    /**
     * Character textures
     */
    public static final GTexture[][] projectileTextures = new GTexture[70][];
    /**
     * Both projectile tables have 70 slots addressed by the same projectile index, so
     * projectileTextures[n] and projectileEffects[n] belong together. Step 8 assigns indexes 0, 2,
     * 3, 5 to 10 and 12 to 68, so 1, 4, 11 and 69 stay null. An effect slot may hold null (for
     * example 24, 27, 29, 32) or a zero-length array (for example 13, 15, 18, 30), so code that
     * reads effects has to accept both.
     */
    public static final GTexture[][] projectileEffects = new GTexture[70][];
    /**
     * Step 8 fills slots 0 to 51, and slots 52 to 59 stay null.
     */
    public static final GTexture[][] effects = new GTexture[60][];
    /**
     * Only slot 0 is assigned, in step 8.
     */
    public static final GTexture[][] animations = new GTexture[10][];
    /**
     * Step 9 fills backgrounds 0 to 16 and foregrounds 0 to 26, and the other slots of each array
     * stay null.
     */
    public static final GTexture[] backgrounds = new GTexture[20];
    public static final GTexture[] foregrounds = new GTexture[30];
    /**
     * GUi textures
     */
    public static GTexture[] bitclub;
    public static GTexture[] titleScreen;
    public static GTexture titleScreenLogo;
    public static GTexture demoCanvas;
    public static GTexture[] checkbox;
    public static GTexture[] menuBG;
    public static GTexture[] deleteSaveButton;
    public static GTexture buttonBox;
    public static GTexture titleScreenButton;
    public static GTexture slider;
    public static GTexture sliderKnob;

    public static GTexture healthFill;
    /**
     * Allocated here with two entries, so step 8 can assign both indexes directly.
     */
    public static GTexture[] healthFillGlow = new GTexture[2];
    public static GTexture[] powerIcons;
    public static GTexture[] interactMark;
    public static GTexture healthBar;
    public static GTexture healthBarBorder;
    public static GTexture bpBar;
    public static GTexture bpFill;
    public static GTexture bossBar;
    public static GTexture bossFill;
    public static GTexture inventory;
    public static GTexture inventoryBG;
    public static GTexture[] inventoryItems;
    public static GTexture[] inventoryItemsBG;
    public static GTexture[] inventoryItemsExtra;
    public static GTexture[] guiNumbers;
    public static GTexture achievementPortrait;
    public static GTexture achievementLocked;
    public static GTexture[] mapDisplayIcons;
    public static GTexture[] achievements;
    public static GTexture[] mapIconsSerial;
    public static GTexture[][] mapIcons;
    /**
     * Holds nine labels, the same count as the groups step 9 builds into mapIcons.
     */
    public static String[] mapIconsDes = {
        "Power screen", "Decrease machine", "Checkpoint", "Door link",
        "Remote shop", "Chest", "Flower vase", "Boss", "Teleport Station"
    };
    public static GTexture shopbox;
    public static GTexture shopSoldout;
    public static GTexture skillboxSelectedIcon;
    public static GTexture skillbox;
    public static GTexture[] skillboxPowerIcons;
    /**
     * Only the outer array is allocated here. Step 8 puts an eight-texture row into each of the
     * three slots, so the rows are null until that step has run.
     */
    public static GTexture[][] skillboxIcons = new GTexture[3][];
    /**
     * Three rows of four descriptions each. That is the same row count as skillboxIcons, whose
     * rows hold eight textures each.
     */
    public static String[][] skillboxDes = {{"Pass through enemies", "Double shot", "Explosive projectiles", "Passive damage shield"}, {"Active shield", "Fast projectiles", "Damage upgrade", "Enemy health steal"}, {"Large projectiles", "Shot scattering", "Homing spinners", "Damage upgrade"}};
    public static GTexture[] avatars;
    public static GTexture textBox;
    public static GTexture textBoxName;

    public static GTexture water;
    /**
     * Filled in step 7 by Dialogue.read from npcs.tmp and null before then.
     */
    public static Dialogue[] npcDialogues;
    /**
     * Read in step 7 by LevelMaps.readMapIcons from mapic.tmp, so it is in place before
     * LevelMaps.init runs in step 9.
     */
    public static int[][] mapIconIndexes;
    /**
     * Set true only as the last action of step 9, after the texture bracket is closed and maps,
     * levels and items are set up, so a true value means step 9 ran to its end.
     */
    public static boolean loaded = false;

    /**
     * Must run before anything relies on workspace, because every file it checks or creates is
     * resolved against the folder chosen here. Candidates are gathered in priority order. An
     * existing save folder is looked for first, a new one is made only if none qualifies, and the
     * JVM exits with status 100 when neither works. After that it makes sure the settings file,
     * both binding files, three save slots and the out folder exist, writing defaults only for
     * what is absent.
     */
    public static void init() {
        //find where to save
        List< File> possibleSaveLocations = new ArrayList();
        // user.home is a standard JVM property, so the first two candidates are the Documents and
        // Saved Games subfolders of the home directory. They are added whether or not they exist;
        // later access checks drop any that do not, since Files.isReadable returns false for a
        // path that does not exist.
        File userHome = new File(System.getProperty("user.home"));
        possibleSaveLocations.add(new File(userHome, "Documents/"));
        possibleSaveLocations.add(new File(userHome, "Saved Games/"));
        //add more locations in file choose
        FileSystemView fsv = FileSystemView.getFileSystemView();
        // Swing's platform default directory becomes a further candidate unless File.equals finds
        // it the same path as the first entry, so the home Documents folder is not listed twice.
        // It is compared with index 0 only, not with Saved Games.
        File alternativeDocuments = fsv.getDefaultDirectory();
        if (!possibleSaveLocations.get(0).equals(alternativeDocuments)) {
            possibleSaveLocations.add(alternativeDocuments);
        }
        //for windows more application data folders
        if (System.getProperty("os.name").toLowerCase().contains("windows")) {
            // APPDATA is added only when os.name, lowercased, contains windows. The list thus
            // holds two to four entries, within the eight approval slots that
            // getExistingSaveFolder allocates.
            possibleSaveLocations.add(new File(System.getenv("APPDATA")));
        }
        // check for existing folders
        File saveFolder = getExistingSaveFolder(possibleSaveLocations);
        // An existing folder wins over creating a new one. Saves found in any candidate location
        // keep being used, even when an earlier candidate would also accept a new folder.
        if (saveFolder != null) {
            workspace = saveFolder;
        } else {
            // create new folder
            File newFolder = createNewSaveLocation(possibleSaveLocations);
            // createNewSaveLocation returns null only when no candidate both accepts a new Growth
            // folder and leaves it readable and writable. Then exit code 100 ends the JVM, and
            // none of the file checks below run.
            if (newFolder != null) {
                workspace = newFolder;
            } else {
                System.exit(100);
            }
        }

        // misc file checks
        File optionsFile = new File(workspace, "settings.txt");
        // The settings file and the two binding files below are each written with defaults only
        // when absent; an existing file is left as it is, whatever it contains. The existence
        // checks resolve against workspace, so they depend on workspace having been set just
        // above.
        if (!optionsFile.exists()) {
            ConfigLoader.writeDefaultSettings();

        }
        File keyBindingsFile = new File(workspace, "kbind.tmp");
        if (!keyBindingsFile.exists()) {
            ConfigLoader.writeDefaultKeyBindings();
        }
        File controllerBindingsFile = new File(workspace, "kbindc.tmp");
        if (!controllerBindingsFile.exists()) {
            ConfigLoader.writeDefaultControllerBindings();
        }
        //save files
        for (int i = 0; i < 3; i++) {
            // Save slots sd0, sd1 and sd2 are handled alike: a slot folder that does not exist is
            // created, and Data.writeDefault is called with that slot number. A slot folder that
            // already exists gets no defaults, even if it is empty.
            File saveI = new File(workspace, "sd" + i + "/");
            if (!saveI.exists()) {
                saveI.mkdir();
                Data.writeDefault(i);
            }
        }

        // console error out
        File errOut = new File(workspace, "out/");
        // mkdir does not create parent folders, so the out folder relies on workspace existing,
        // which the steps above ensure. ConfigLoader.timestamp is called last, after every folder
        // and default file is in place.
        if (!errOut.exists()) {
            errOut.mkdir();
        }
        //time stamp file
        ConfigLoader.timestamp();
    }

    /**
     * Works in two passes. The first keeps the list index of each non-null candidate whose Growth
     * subfolder exists and is both readable and writable. The second pass chooses among those by
     * the long read from Growth/stamp.tmp, keeping the largest, and returns that candidate's
     * Growth folder. It returns null when nothing qualifies.
     */
    private static File getExistingSaveFolder(List< File> files) {
        int[] aproved = new int[8];
        int aprovedCount = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                File f = new File(files.get(i), "Growth/");
                // Existence alone is not enough. The folder must also pass both access checks, so
                // a Growth folder that is read-only or not readable is skipped, and
                // createNewSaveLocation will not reuse it either.
                if (f.exists()) {
                    Path path = f.toPath();
                    boolean access;
                    // check for access
                    access = Files.isReadable(path) && Files.isWritable(path);
                    if (access) {
                        aproved[aprovedCount] = i;
                        aprovedCount++;
                    }
                }
            }
        }
        int latest = -1;
        long stamp = -1;
        for (int i = 0; i < aprovedCount; i++) {
            File timestamp = new File(files.get(aproved[i]), "Growth/stamp.tmp");
            // A candidate without stamp.tmp is taken only while stamp is still -1, so a stamped
            // folder later in the list replaces it, and among several unstamped folders the last
            // one wins. A stored value of -1 or lower never beats the starting -1. Example:
            // approved indexes 0 (no stamp), 2 (stamp 500) and 3 (stamp 300) give latest 0, then 2
            // since 500 > -1; 3 is rejected because 300 < 500, so index 2 is returned.
            if (timestamp.exists()) {
                // readLong takes the first eight bytes as a big-endian long. A shorter file or any
                // other read error is printed, and that candidate is passed over without changing
                // the current choice. try-with-resources closes the stream in both cases.
                try (DataInputStream dis = new DataInputStream(new FileInputStream(timestamp))) {
                    long time = dis.readLong();
                    if (time > stamp) {
                        stamp = time;
                        latest = aproved[i];
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else if (stamp == -1) {
                latest = aproved[i];
            }
        }
        // latest stays -1 in two cases: no candidate passed the access check, or every approved
        // one has a stamp.tmp that fails to read or holds -1 or lower. init then falls back to
        // creating a folder.
        if (latest == -1) {
            return null;
        }
        return new File(files.get(latest), "Growth/");
    }

    /**
     * Tries candidates in list order and returns the first Growth folder it manages to create and
     * can then read and write. A parent that is null, does not exist, or is not both readable and
     * writable is skipped. mkdir returns false when Growth already exists or cannot be made, so an
     * existing folder is never returned from here. Returns null when no candidate qualifies.
     */
    private static File createNewSaveLocation(List< File> files) {
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                Path path = files.get(i).toPath();
                boolean access;
                // check for access
                access = Files.isReadable(path) && Files.isWritable(path);
                if (access) {
                    File folder = new File(files.get(i), "Growth/");
                    if (folder.mkdir()) {
                        path = folder.toPath();
                        // Access is checked again on the new folder itself, because write access
                        // to the parent does not settle access to the created folder. If this
                        // check fails, the empty folder stays on disk and the loop moves to the
                        // next candidate.
                        access = Files.isReadable(path) && Files.isWritable(path);
                        if (access) {
                            return folder;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs one numbered step per call, 0 to 9; any other value matches no case and does nothing.
     * The steps share state: step 3 opens the texture bracket that step 9 closes, and loaded turns
     * true only at the end of step 9. For the bracket to enclose every texture load, steps 3 to 9
     * have to run in ascending order. Step 1 calls GL20 directly, so it needs a current OpenGL
     * context on the calling thread.
     */
    public static void loadResources(int load) {
        switch (load) {
            case 0:
                // Data.readGlobal runs before the buffers are made. The four off-screen buffers
                // are each backed by an empty texture of Settings.width by Settings.height as read
                // at this moment; MainPanel gets one and PlayPanel three, and nothing in this
                // class resizes them later.
                Data.readGlobal();
                MainPanel.offscreenBuffer = new FrameBufferObject(new GEmptyTexture(Settings.width, Settings.height), true);
                PlayPanel.offscreenBuffer1 = new FrameBufferObject(new GEmptyTexture(Settings.width, Settings.height), true);
                PlayPanel.offscreenBuffer2 = new FrameBufferObject(new GEmptyTexture(Settings.width, Settings.height), true);
                PlayPanel.offscreenBuffer3 = new FrameBufferObject(new GEmptyTexture(Settings.width, Settings.height), true);
                break;
            case 1:
                // Each program pairs a vert_ file with a frag_ file. The burn program gets no
                // uniform setup in this step, unlike the programs below.
                MainPanel.bpeffect = new ShaderProgram("vert_default.txt", "frag_burn.txt");

                MainPanel.slowMotion = new ShaderProgram("vert_default.txt", "frag_slomo.txt");
                // Only the location of effectAmount is fetched and stored in MainPanel, so the
                // amount can be set whenever the program is used. glGetUniformLocation returns -1
                // when the linked program has no active uniform of that name.
                MainPanel.slowMotion.bind();
                MainPanel.slowMotionEffectAmount = GL20.glGetUniformLocation(MainPanel.slowMotion.getHandle(), "effectAmount");
                MainPanel.slowMotion.unbind();
                //water
                MainPanel.water = new ShaderProgram("vert_multitex.txt", "frag_water.txt");
                // glUniform1i writes to the program that is currently bound, which is why bind
                // comes first. The samplers tex, water and mask are pointed at texture units 0, 1
                // and 2. Code that draws with this program must bind the matching textures to
                // those same units. Uniform values stay with the program object, so this setup is
                // done once here and not per frame.
                MainPanel.water.bind();
                int sTexUniform = GL20.glGetUniformLocation(MainPanel.water.getHandle(), "tex");
                GL20.glUniform1i(sTexUniform, 0);
                int sWaterUniform = GL20.glGetUniformLocation(MainPanel.water.getHandle(), "water");
                GL20.glUniform1i(sWaterUniform, 1);
                int sDataUniform = GL20.glGetUniformLocation(MainPanel.water.getHandle(), "mask");
                GL20.glUniform1i(sDataUniform, 2);
                MainPanel.water.unbind();
                //acid water
                MainPanel.acidWater = new ShaderProgram("vert_multitex.txt", "frag_water_acid.txt");
                // Acid water uses the same vertex shader and the same three sampler names. The
                // locations are queried again because a uniform location belongs to one program
                // and cannot be carried over to another.
                MainPanel.acidWater.bind();
                sTexUniform = GL20.glGetUniformLocation(MainPanel.acidWater.getHandle(), "tex");
                GL20.glUniform1i(sTexUniform, 0);
                sWaterUniform = GL20.glGetUniformLocation(MainPanel.acidWater.getHandle(), "water");
                GL20.glUniform1i(sWaterUniform, 1);
                sDataUniform = GL20.glGetUniformLocation(MainPanel.acidWater.getHandle(), "mask");
                GL20.glUniform1i(sDataUniform, 2);
                MainPanel.acidWater.unbind();

                // final Water effect
                MainPanel.finalWater = new ShaderProgram("vert_multitex.txt", "frag_water_final.txt");
                // Same sampler layout once more: tex on unit 0, water on unit 1, mask on unit 2.
                MainPanel.finalWater.bind();
                sTexUniform = GL20.glGetUniformLocation(MainPanel.finalWater.getHandle(), "tex");
                GL20.glUniform1i(sTexUniform, 0);
                sWaterUniform = GL20.glGetUniformLocation(MainPanel.finalWater.getHandle(), "water");
                GL20.glUniform1i(sWaterUniform, 1);
                sDataUniform = GL20.glGetUniformLocation(MainPanel.finalWater.getHandle(), "mask");
                GL20.glUniform1i(sDataUniform, 2);
                MainPanel.finalWater.unbind();
                // circular screen change
                MainPanel.screenChangeCircle = new ShaderProgram("vert_default.txt", "frag_screen_circle.txt");
                // This step stores the locations of cirx, ciry and radius2 in MainPanel and sets
                // none of their values.
                MainPanel.screenChangeCircle.bind();
                MainPanel.uniformCirx = GL20.glGetUniformLocation(MainPanel.screenChangeCircle.getHandle(), "cirx");
                MainPanel.uniformCiry = sDataUniform = GL20.glGetUniformLocation(MainPanel.screenChangeCircle.getHandle(), "ciry");
                MainPanel.uniformRadius2 = sDataUniform = GL20.glGetUniformLocation(MainPanel.screenChangeCircle.getHandle(), "radius2");
                MainPanel.screenChangeCircle.unbind();
                //lights
                MainPanel.lights = new ShaderProgram("vert_light.txt", "frag_light.txt");
                // Five light uniform locations are stored in MainPanel: count, tx, lx, ly and
                // linten. As with the circle program, no values are set in this step.
                MainPanel.lights.bind();
                MainPanel.locc = GL20.glGetUniformLocation(MainPanel.lights.getHandle(), "count");
                MainPanel.loctx = GL20.glGetUniformLocation(MainPanel.lights.getHandle(), "tx");
                MainPanel.loclx = GL20.glGetUniformLocation(MainPanel.lights.getHandle(), "lx");
                MainPanel.locly = GL20.glGetUniformLocation(MainPanel.lights.getHandle(), "ly");
                MainPanel.loclinten = GL20.glGetUniformLocation(MainPanel.lights.getHandle(), "linten");
                MainPanel.lights.unbind();
                break;
            case 2:

                // ensureLoaded is called on every buffer in GAudioPlaybackList.sfxBuffers in array
                // order, so every element must be non-null when this step runs.
                GAudioBuffer[] buffers = GAudioPlaybackList.sfxBuffers;
                for (int i = 0; i < buffers.length; i++) {
                    buffers[i].ensureLoaded();
                }

                break;
            case 3:
                // startTexData opens the bracket that endTexData closes at the end of step 9. The
                // cursor series and every later loadImage and loadImages call in steps 3 to 9 fall
                // between the two calls. The class init calls that follow are spread over steps 3
                // to 6 and also run inside this bracket.
                ResourceLoader.startTexData();
                cursors = ResourceLoader.loadImages("gui/cursor ", 1, 3);
                HeroCharacter.init();
                Greenbug.init();
                Critter.init();
                BPScreen.init();
                CeilingCrawler.init();
                MysteryEvil.init();
                DesBrick.init();
                BPDecrease.init();
                GroundSpawner.init();
                Chewer.init();
                Spikes.init();
                AIBlock.init();
                Power2Block.init();
                break;
            case 4:
                // Step 4 continues the class init calls, still inside the texture bracket opened
                // in step 3.
                Box.init();
                BoxPad.init();
                Door.init();
                DoorSensor.init();
                Drone.init();
                Puzzle1Power3.init();
                Puzzle1Power3Part.init();
                Gaslight.init();
                ObjectControl.init();
                Puzzle2Colors.init();
                Puzzle2ColorsPart.init();
                HealthPickup.init();
                Tree.init();
                Chaser.init();
                Waterfall.init();
                WaterfallOrbs.init();
                break;
            case 5:
                // Steps 5 and 6 carry on with class init calls in the same way. Related classes,
                // such as Boss1 and Boss1CircleCollision or the Puzzle classes and their parts,
                // are called next to each other.
                Dash.init();
                WaterArea.init();
                TreeFlower.init();
                Boss1.init();
                Boss1CircleCollision.init();
                NPC.init();
                DieArea.init();
                Chest.init();
                Checkpoint.init();
                Forcefield.init();
                MovingPlatform.init();
                FallingBall.init();
                FallingBallArea.init();
                WallMonster.init();
                Spikeball.init();
                BossPlanet.init();
                BossPlanetScreen.init();
                Sign.init();
                SwitchInv.init();
                Bookworm.init();
                Spitup.init();
                Bones.init();
                BonesHead.init();
                SpikeballChain.init();
                Spirit.init();
                Powerball.init();
                EffectControl.init();
                RedDragon.init();
                Fish.init();
                FatFish.init();
                Brain.init();
                ArrowArea.init();
                Lizard.init();
                Sandman.init();
                BlobSpitter.init();
                Boss2.init();
                Boss2Brick.init();
                Snooze.init();
                ItemPickup.init();
                NumberItem.init();
                Bouncy.init();
                Upfloater.init();
                YellowDragon.init();
                UpfloaterArea.init();
                LightFloater.init();
                Puzzle3Colors.init();
                Puzzle3ColorsCup.init();
                DoorLink.init();
                Groundfire.init();
                Spinner.init();
                SpinnerOrb.init();
                SandmanFire.init();
                Beam.init();
                DoorLink2.init();
                Puzzle4Wires.init();
                Puzzle4WiresBatterySlot.init();
                YellowDragonArea.init();
                Lever.init();
                RedDragon2.init();
                SkillorbPickup.init();
                Graffiti.init();
                GraffitiColorOrb.init();
                GraffitiLock.init();
                NumberItemControl.init();
                FatThug.init();
                SideSlasher.init();
                Boss3.init();
                Boss3Dragon.init();
                Boss3DragonPart.init();
                MovableDrone.init();
                DroneEgg.init();
                ArcadeMachine.init();
                break;
            case 6:
                Boss2Acid.init();
                ForceWallBlob.init();
                Shieldman.init();
                CrumblingBrick.init();
                FallingLeaves.init();
                DroneBowl.init();
                DroneEggIndicator.init();
                SecretHatch.init();
                OldPhoto.init();
                DesDoor.init();
                Attacker.init();
                Boss4.init();
                Boss4Door.init();
                Boss4Turret1.init();
                Boss4Turret2.init();
                Boss4Wires.init();
                Pusher.init();
                SmallLizard.init();
                FatThugHard.init();
                Goon.init();
                KeyBox.init();
                BigBlock.init();
                MovingPlatform2.init();
                ShopItems.init();
                BeamHorizontal.init();
                Boss4Flyer.init();
                CaveCritter.init();
                CaveFlyingCritter.init();
                CaveFlyingCritterSpawner.init();
                CaveStatue.init();
                CaveStatueTentacle.init();
                CaveKeyConector.init();
                CaveBugBoss.init();
                SoldierBoss.init();
                HotFace.init();
                Grenademan.init();
                ElectricityMachine.init();
                ShadowSword.init();
                CaveDesBrick.init();
                ReflectorBox.init();
                ReflectorBoxLever.init();
                OvenArea.init();
                ShieldDrone.init();
                Crushman.init();
                CrushmanClimbSpawn.init();
                Lever2.init();
                Tentacle.init();
                GarageDoor.init();
                Boss3Level6.init();
                Metalman.init();
                WormBoss.init();
                NoWaterArea.init();
                Birds.init();
                FlamePlate.init();
                RandomSpitter.init();
                FlowerVase.init();
                Camera.init();
                Speakers.init();
                DesClue.init();
                GasSquid.init();
                BlackForcefield.init();
                BigSpikes.init();
                GlassBrick.init();
                JawLizard.init();
                IceDrone.init();
                TownBoss.init();
                TownBossHead.init();
                ShopTerminal.init();
                ShopBird.init();
                ItemControl.init();
                WaterPipe.init();
                BlueBot.init();
                Motorcycle.init();
                MetroidCrawler.init();
                Puzzle5Glow.init();
                LightArea.init();
                DestroyableLamp.init();
                Snail.init();
                Dashlight.init();
                Telephone.init();
                Puzzle5Painting.init();
                TurningHead.init();
                HeroPad.init();
                TurningHeadControl.init();
                Pinball.init();
                TeleportStation.init();
                Boss5.init();
                ExplosiveWoodenBox.init();
                ExplosiveWoodenBox2.init();
                Power3Spinner.init();
                WallspiderNest.init();
                Wallspider.init();
                CeilingJumper.init();
                Jukebox.init();
                SewerCrawler.init();
                FatThug2.init();
                FatThug2Spikes.init();
                BigPusher.init();
                ExplosiveDoor.init();
                WalkingSideSlasher.init();
                GreymanBoss.init();
                Level1Screen.init();
                FlyingFish.init();
                Boss4Turret3.init();
                RibcageDrone.init();
                GreymanBossBag.init();
                ElectricityWires.init();
                SecretBatteryHatch.init();
                Puzzle6WaterPipes.init();
                Crusher.init();
                Credits.init();
                AnimatedInteractiveObject.init();
                GasDrone.init();
                GasDroneSpawn.init();
                Boss5Form2.init();
                Puzzle7ColorPart.init();
                Puzzle7ColorRenderer.init();
                DragonMinion.init();
                Bot.init();
                ScenaryObject.init();
                FlyingBot.init();
                Boss5Form3.init();
                break;
            case 7:
                npcDialogues = Dialogue.read("npcs.tmp");
                mapIconIndexes = LevelMaps.readMapIcons("mapic.tmp");

                // Index order does not follow size: slot 0 is 24, 1 is 32, 2 is 20 and 3 is 16.
                // Pick a font by index rather than assuming sizes rise with it.
                fonts[0] = new GFont(24);
                fonts[1] = new GFont(32);
                fonts[2] = new GFont(20);
                fonts[3] = new GFont(16);

                tileset = ResourceLoader.loadImage("tilesets/aa.tmp");
                bitclub = ResourceLoader.loadImages("gui/bitclub/BitClub2016 ", 1, 4);
                titleScreen = ResourceLoader.loadImages("gui/tscreen_nt", 1, 3);
                titleScreenLogo = ResourceLoader.loadImage("gui/tscreen_logo.tmp");
                demoCanvas = ResourceLoader.loadImage("gui/demo_canvas.tmp");
                checkbox = new GTexture[2];
                checkbox[0] = ResourceLoader.loadImage("gui/checkbox 1.tmp");
                checkbox[1] = ResourceLoader.loadImage("gui/checkbox 2.tmp");
                buttonBox = ResourceLoader.loadImage("gui/buttonBox 1.tmp");
                // Seven slots mix several file families. Slots 0 and 1 are the two menu graphics
                // files, 2 is the first menu graphics button, 3 is menu graphics_2, and 4 to 6 are
                // the three menu graphics button_2 files.
                menuBG = new GTexture[7];
                menuBG[0] = ResourceLoader.loadImage("gui/menu graphics 1.tmp");
                menuBG[1] = ResourceLoader.loadImage("gui/menu graphics 2.tmp");
                menuBG[2] = ResourceLoader.loadImage("gui/menu graphics button 1.tmp");
                menuBG[3] = ResourceLoader.loadImage("gui/menu graphics_2 1.tmp");
                menuBG[4] = ResourceLoader.loadImage("gui/menu graphics button_2 1.tmp");
                menuBG[5] = ResourceLoader.loadImage("gui/menu graphics button_2 2.tmp");
                menuBG[6] = ResourceLoader.loadImage("gui/menu graphics button_2 3.tmp");
                deleteSaveButton = ResourceLoader.loadImages("gui/button_small ", 1, 2);
                titleScreenButton = ResourceLoader.loadImage("gui/button 1.tmp");
                slider = ResourceLoader.loadImage("gui/slider 1.tmp");
                sliderKnob = ResourceLoader.loadImage("gui/slider_knob 1.tmp");

                break;
            case 8:
                // Step 8 loads the interface textures first and then the projectile and effect
                // tables. The avatars range runs from 1 to 19, and powerIcons is the one range in
                // this step that starts at 0.
                avatars = ResourceLoader.loadImages("gui/avatars/text avatars ", 1, 19);
                healthBar = ResourceLoader.loadImage("gui/health bar 1.tmp");
                healthBarBorder = ResourceLoader.loadImage("gui/health bar 2.tmp");
                healthFill = ResourceLoader.loadImage("gui/health bar fill 1.tmp");
                healthFillGlow[0] = ResourceLoader.loadImage("gui/health bar fill 1 glow 1.tmp");
                healthFillGlow[1] = ResourceLoader.loadImage("gui/health bar fill 1 glow 2.tmp");
                bpBar = ResourceLoader.loadImage("gui/power bar 1.tmp");
                bpFill = ResourceLoader.loadImage("gui/power bar fill 1.tmp");
                bossBar = ResourceLoader.loadImage("gui/boss bar 1.tmp");
                bossFill = ResourceLoader.loadImage("gui/boss bar fill 1.tmp");
                powerIcons = ResourceLoader.loadImages("gui/power icons ", 0, 4);
                interactMark = ResourceLoader.loadImages("gui/interaction mark ", 1, 2);
                textBox = ResourceLoader.loadImage("gui/textboxfull.tmp");
                textBoxName = ResourceLoader.loadImage("gui/text box_namestrip 1.tmp");

                inventory = ResourceLoader.loadImage("gui/inventory 1.tmp");
                inventoryBG = ResourceLoader.loadImage("gui/inventory_BG 1.tmp");
                inventoryItems = ResourceLoader.loadImages("gui/inv items/inventory_items ", 1, 42);
                inventoryItemsBG = ResourceLoader.loadImages("gui/inv items/inventory_items_bg ", 1, 2);
                // Two extra textures, files 9_2 and 9_3 of the inventory items folder, are loaded
                // by full name outside the numbered item range. shopSoldout is read from the gui
                // folder, not from the inv items folder that the item series uses.
                inventoryItemsExtra = new GTexture[2];
                inventoryItemsExtra[0] = ResourceLoader.loadImage("gui/inv items/inventory_items 9_2.tmp");
                inventoryItemsExtra[1] = ResourceLoader.loadImage("gui/inv items/inventory_items 9_3.tmp");
                shopbox = ResourceLoader.loadImage("gui/shop box 1.tmp");
                shopSoldout = ResourceLoader.loadImage("gui/inventory_items 18.tmp");
                // Index n reads file n for 1 to 9, while index 0 reads file 10. For example,
                // guiNumbers[7] is GUI numbers 7 and guiNumbers[0] is GUI numbers 10.
                guiNumbers = new GTexture[10];
                guiNumbers[0] = ResourceLoader.loadImage("gui/GUI numbers 10.tmp");
                guiNumbers[1] = ResourceLoader.loadImage("gui/GUI numbers 1.tmp");
                guiNumbers[2] = ResourceLoader.loadImage("gui/GUI numbers 2.tmp");
                guiNumbers[3] = ResourceLoader.loadImage("gui/GUI numbers 3.tmp");
                guiNumbers[4] = ResourceLoader.loadImage("gui/GUI numbers 4.tmp");
                guiNumbers[5] = ResourceLoader.loadImage("gui/GUI numbers 5.tmp");
                guiNumbers[6] = ResourceLoader.loadImage("gui/GUI numbers 6.tmp");
                guiNumbers[7] = ResourceLoader.loadImage("gui/GUI numbers 7.tmp");
                guiNumbers[8] = ResourceLoader.loadImage("gui/GUI numbers 8.tmp");
                guiNumbers[9] = ResourceLoader.loadImage("gui/GUI numbers 9.tmp");

                // Files 1 and 2 of the achievements series are loaded singly as the portrait and
                // the locked image. The array takes range 3 to 22, so the three never overlap.
                achievementPortrait = ResourceLoader.loadImage("gui/achievements 1.tmp");
                achievementLocked = ResourceLoader.loadImage("gui/achievements 2.tmp");
                achievements = ResourceLoader.loadImages("gui/achievements ", 3, 22);

                skillbox = ResourceLoader.loadImage("gui/skill box 1.tmp");
                skillboxPowerIcons = ResourceLoader.loadImages("gui/skill box powers ", 1, 3);
                skillboxSelectedIcon = ResourceLoader.loadImage("gui/skill box icons_select 1.tmp");
                // Each skill row gets eight icons by full name, and file numbers do not follow
                // slot order. Row 0 slots 0 to 7 read files 7, 8, 3, 4, 5, 6, 25 and 26. Row 1
                // slot 4 reads file 19 and row 2 slot 6 reads file 21, so an icon is changed by
                // editing the name at its slot.
                skillboxIcons[0] = new GTexture[8];
                skillboxIcons[0][0] = ResourceLoader.loadImage("gui/skill box icons 7.tmp");
                skillboxIcons[0][1] = ResourceLoader.loadImage("gui/skill box icons 8.tmp");
                skillboxIcons[0][2] = ResourceLoader.loadImage("gui/skill box icons 3.tmp");
                skillboxIcons[0][3] = ResourceLoader.loadImage("gui/skill box icons 4.tmp");
                skillboxIcons[0][4] = ResourceLoader.loadImage("gui/skill box icons 5.tmp");
                skillboxIcons[0][5] = ResourceLoader.loadImage("gui/skill box icons 6.tmp");
                skillboxIcons[0][6] = ResourceLoader.loadImage("gui/skill box icons 25.tmp");
                skillboxIcons[0][7] = ResourceLoader.loadImage("gui/skill box icons 26.tmp");
                skillboxIcons[1] = new GTexture[8];
                skillboxIcons[1][0] = ResourceLoader.loadImage("gui/skill box icons 9.tmp");
                skillboxIcons[1][1] = ResourceLoader.loadImage("gui/skill box icons 10.tmp");
                skillboxIcons[1][2] = ResourceLoader.loadImage("gui/skill box icons 11.tmp");
                skillboxIcons[1][3] = ResourceLoader.loadImage("gui/skill box icons 12.tmp");
                skillboxIcons[1][4] = ResourceLoader.loadImage("gui/skill box icons 19.tmp");
                skillboxIcons[1][5] = ResourceLoader.loadImage("gui/skill box icons 20.tmp");
                skillboxIcons[1][6] = ResourceLoader.loadImage("gui/skill box icons 23.tmp");
                skillboxIcons[1][7] = ResourceLoader.loadImage("gui/skill box icons 24.tmp");
                skillboxIcons[2] = new GTexture[8];
                skillboxIcons[2][0] = ResourceLoader.loadImage("gui/skill box icons 13.tmp");
                skillboxIcons[2][1] = ResourceLoader.loadImage("gui/skill box icons 14.tmp");
                skillboxIcons[2][2] = ResourceLoader.loadImage("gui/skill box icons 15.tmp");
                skillboxIcons[2][3] = ResourceLoader.loadImage("gui/skill box icons 16.tmp");
                skillboxIcons[2][4] = ResourceLoader.loadImage("gui/skill box icons 17.tmp");
                skillboxIcons[2][5] = ResourceLoader.loadImage("gui/skill box icons 18.tmp");
                skillboxIcons[2][6] = ResourceLoader.loadImage("gui/skill box icons 21.tmp");
                skillboxIcons[2][7] = ResourceLoader.loadImage("gui/skill box icons 22.tmp");

                // Slot 0 splits one prefix into two ranges: 1 to 1 for the texture and 2 to 7 for
                // the effect. Most slots below split their prefix the same way.
                projectileTextures[0] = ResourceLoader.loadImages("characters/k_hero/k_projectile1 ", 1, 1);
                projectileEffects[0] = ResourceLoader.loadImages("characters/k_hero/k_projectile1 ", 2, 7);
                projectileTextures[2] = ResourceLoader.loadImages("characters/k_hero/k_projectile3 ", 1, 4);
                projectileEffects[2] = ResourceLoader.loadImages("characters/k_hero/k_projectile3 ", 5, 9);
                projectileTextures[3] = ResourceLoader.loadImages("characters/k_hero/k_projectile4 ", 1, 1);
                projectileEffects[3] = ResourceLoader.loadImages("characters/k_hero/k_projectile4 ", 2, 7);

                projectileTextures[5] = ResourceLoader.loadImages("characters/criter/critterspit ", 1, 1);
                projectileEffects[5] = ResourceLoader.loadImages("characters/criter/critterspit ", 2, 5);

                projectileTextures[6] = ResourceLoader.loadImages("characters/ceilingcrawler/ccspit ", 1, 1);
                projectileEffects[6] = ResourceLoader.loadImages("characters/ceilingcrawler/ccspit ", 2, 5);

                projectileTextures[7] = ResourceLoader.loadImages("effects/spawn ", 1, 4);
                projectileEffects[7] = ResourceLoader.loadImages("effects/spawn ", 4, 7);

                projectileTextures[8] = ResourceLoader.loadImages("characters/drone/drone_projectile ", 1, 2);
                projectileEffects[8] = ResourceLoader.loadImages("characters/drone/drone_projectile ", 3, 7);

                projectileTextures[9] = ResourceLoader.loadImages("characters/vertical_gaslight/gaslight_projectile ", 1, 2);
                projectileEffects[9] = ResourceLoader.loadImages("characters/vertical_gaslight/gaslight_projectile ", 3, 7);

                projectileTextures[10] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile ", 1, 1);
                projectileEffects[10] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile ", 2, 5);

                projectileTextures[12] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile2 ", 1, 1);
                projectileEffects[12] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile2 ", 2, 5);

                projectileTextures[13] = ResourceLoader.loadImages("characters/bookworm/bookpages ", 1, 4);
                projectileEffects[13] = new GTexture[0];

                projectileTextures[14] = ResourceLoader.loadImages("characters/groundspitter/critterspit ", 1, 1);
                projectileEffects[14] = ResourceLoader.loadImages("characters/groundspitter/critterspit ", 2, 5);

                projectileTextures[15] = ResourceLoader.loadImages("effects/bubble ", 1, 5);
                projectileEffects[15] = new GTexture[0];

                projectileTextures[16] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile_hand ", 1, 3);
                projectileEffects[16] = ResourceLoader.loadImages("characters/boss_level1/boss1projectile_hand ", 4, 6);

                projectileTextures[17] = ResourceLoader.loadImages("characters/fatfish/fatfish_projectile ", 1, 3);
                projectileEffects[17] = ResourceLoader.loadImages("characters/fatfish/fatfish_projectile ", 4, 7);

                projectileTextures[18] = ResourceLoader.loadImages("characters/lizard/lizard_projectile ", 1, 3);
                projectileEffects[18] = new GTexture[0];

                projectileTextures[19] = ResourceLoader.loadImages("characters/lizard_s/slizard_projectile ", 1, 2);
                projectileEffects[19] = ResourceLoader.loadImages("characters/lizard_s/slizard_projectile ", 3, 6);

                projectileTextures[20] = ResourceLoader.loadImages("characters/blobspitter/plasma_projectile ", 1, 2);
                projectileEffects[20] = ResourceLoader.loadImages("characters/blobspitter/plasma_projectile ", 3, 6);

                projectileTextures[21] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile ", 1, 1);
                projectileEffects[21] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile ", 2, 5);

                projectileTextures[22] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile2 ", 1, 2);
                projectileEffects[22] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile2 ", 3, 6);

                projectileTextures[23] = ResourceLoader.loadImages("characters/snooze/snooze_projectile ", 1, 2);
                projectileEffects[23] = ResourceLoader.loadImages("characters/snooze/snooze_projectile ", 3, 7);

                projectileTextures[24] = ResourceLoader.loadImages("characters/reddragon/dragonflame ", 1, 1);
                projectileEffects[24] = null;

                projectileTextures[25] = ResourceLoader.loadImages("characters/boss_level3/boss3projectile ", 1, 3);
                projectileEffects[25] = ResourceLoader.loadImages("", 0, -1);

                // Slot 26 takes ranges 4 to 5 and 6 to 10 of boss3projectile, the part after slot
                // 25's range 1 to 3. effects[17] below reads file 6 of the same series alone.
                projectileTextures[26] = ResourceLoader.loadImages("characters/boss_level3/boss3projectile ", 4, 5);
                projectileEffects[26] = ResourceLoader.loadImages("characters/boss_level3/boss3projectile ", 6, 10);

                projectileTextures[27] = ResourceLoader.loadImages("characters/boss_level3/boss3dragonflame ", 1, 1);
                projectileEffects[27] = null;

                projectileTextures[28] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile3 ", 1, 2);
                projectileEffects[28] = ResourceLoader.loadImages("characters/boss_level2/boss2projectile3 ", 3, 6);

                projectileTextures[29] = ResourceLoader.loadImages("objects/bomb ", 1, 3);
                projectileEffects[29] = null;

                projectileTextures[30] = ResourceLoader.loadImages("characters/shieldman/shuriken ", 1, 4);
                projectileEffects[30] = new GTexture[0];

                projectileTextures[31] = ResourceLoader.loadImages("characters/k_hero/k_projectile1_2 ", 1, 3);
                projectileEffects[31] = ResourceLoader.loadImages("characters/k_hero/k_projectile1_2 ", 4, 6);

                projectileTextures[32] = ResourceLoader.loadImages("characters/boss_level4/rocket ", 1, 1);
                projectileEffects[32] = null;

                projectileTextures[33] = ResourceLoader.loadImages("characters/cavebug/cavebugspit ", 1, 3);
                projectileEffects[33] = ResourceLoader.loadImages("characters/cavebug/cavebugspit ", 4, 8);

                projectileTextures[34] = ResourceLoader.loadImages("characters/granademan/torch ", 1, 8);
                projectileEffects[34] = null;

                // The two ranges overlap at 4, so file 4 of this series feeds both the texture and
                // the effect of slot 35. Slot 54 below overlaps the same way at file 4.
                projectileTextures[35] = ResourceLoader.loadImages("characters/electricity_machine/electricity_projectile ", 1, 4);
                projectileEffects[35] = ResourceLoader.loadImages("characters/electricity_machine/electricity_projectile ", 4, 5);

                projectileTextures[36] = ResourceLoader.loadImages("characters/reddragon/black gass ", 1, 1);
                projectileEffects[36] = null;

                projectileTextures[37] = ResourceLoader.loadImages("characters/goon/goon_projectile ", 1, 2);
                projectileEffects[37] = ResourceLoader.loadImages("characters/goon/goon_projectile ", 3, 7);

                projectileTextures[38] = ResourceLoader.loadImages("characters/worm miniboss/worm projectile ", 1, 1);
                projectileEffects[38] = ResourceLoader.loadImages("characters/worm miniboss/worm projectile ", 2, 6);

                projectileTextures[39] = ResourceLoader.loadImages("characters/shielddrone/shieldrone_projectile ", 1, 5);
                projectileEffects[39] = new GTexture[0];

                projectileTextures[40] = ResourceLoader.loadImages("characters/gassquid/squid_gas ", 1, 1);
                projectileEffects[40] = ResourceLoader.loadImages("characters/gassquid/squid_gas ", 2, 8);

                projectileTextures[41] = ResourceLoader.loadImages("characters/k_hero/k_projectile2 ", 1, 1);
                // Slots 41 and 42 take their effects from separate prefixes, k_projectile2_2 and
                // k_projectile2_2_3, not from a second range of the texture's own prefix.
                projectileEffects[41] = ResourceLoader.loadImages("characters/k_hero/k_projectile2_2 ", 1, 5);
                projectileTextures[42] = ResourceLoader.loadImages("characters/k_hero/k_projectile2_3 ", 1, 1);
                projectileEffects[42] = ResourceLoader.loadImages("characters/k_hero/k_projectile2_2_3 ", 1, 5);
                projectileTextures[43] = ResourceLoader.loadImages("characters/k_hero/k_projectile2a ", 1, 2);
                // Slots 43 and 44 hold the same array objects as slots 41 and 42, not copies, so a
                // change to the elements of projectileEffects[41] or [42] also shows in [43] or
                // [44].
                projectileEffects[43] = projectileEffects[41];
                projectileTextures[44] = ResourceLoader.loadImages("characters/k_hero/k_projectile2a_3 ", 1, 2);
                projectileEffects[44] = projectileEffects[42];

                projectileTextures[45] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_2 ", 1, 4);
                projectileEffects[45] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_2 ", 5, 8);

                projectileTextures[46] = ResourceLoader.loadImages("objects/explosive glass ", 4, 6);
                projectileEffects[46] = new GTexture[0];

                projectileTextures[47] = ResourceLoader.loadImages("objects/bird_courier ", 9, 9);
                projectileEffects[47] = new GTexture[0];

                // Slot 48 is built by hand in file order 1, 3, 2, so projectileTextures[48][1] is
                // frogpower 3 and [48][2] is frogpower 2.
                projectileTextures[48] = new GTexture[3];
                projectileTextures[48][0] = ResourceLoader.loadImage("effects/frogpower 1.tmp");
                projectileTextures[48][1] = ResourceLoader.loadImage("effects/frogpower 3.tmp");
                projectileTextures[48][2] = ResourceLoader.loadImage("effects/frogpower 2.tmp");
                projectileEffects[48] = new GTexture[0];

                projectileTextures[49] = ResourceLoader.loadImages("effects/firepower ", 1, 1);
                projectileEffects[49] = null;

                projectileTextures[50] = ResourceLoader.loadImages("objects/spidermine/sgreenbug2_walk ", 1, 4);
                projectileEffects[50] = new GTexture[0];

                projectileTextures[51] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_3 ", 1, 1);
                projectileEffects[51] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_3 ", 2, 8);
                projectileTextures[52] = ResourceLoader.loadImages("objects/gascloud ", 1, 1);
                projectileEffects[52] = new GTexture[0];

                projectileTextures[53] = ResourceLoader.loadImages("objects/teleport ", 1, 4);
                projectileEffects[53] = new GTexture[0];

                projectileTextures[54] = ResourceLoader.loadImages("characters/boss_level6/boss5projectile1 ", 1, 4);
                projectileEffects[54] = ResourceLoader.loadImages("characters/boss_level6/boss5projectile1 ", 4, 8);

                projectileTextures[55] = ResourceLoader.loadImages("characters/boss_level6/boss5projectile2 ", 1, 1);
                projectileEffects[55] = ResourceLoader.loadImages("characters/boss_level6/boss5projectile2 ", 2, 5);

                projectileTextures[56] = ResourceLoader.loadImages("objects/explosive woodbox ", 5, 7);
                projectileEffects[56] = new GTexture[0];

                // Slot 57 reads the same k_projectile3_2 ranges as slot 45 through its own
                // loadImages calls, instead of sharing slot 45's arrays the way slots 43 and 44
                // share theirs.
                projectileTextures[57] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_2 ", 1, 4);
                projectileEffects[57] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_2 ", 5, 8);

                projectileTextures[58] = ResourceLoader.loadImages("characters/sewercrawler/drain projectile ", 1, 2);
                projectileEffects[58] = ResourceLoader.loadImages("characters/sewercrawler/drain projectile ", 3, 7);

                projectileTextures[59] = ResourceLoader.loadImages("characters/bigpusher/bigpusher projectile ", 1, 2);
                projectileEffects[59] = ResourceLoader.loadImages("characters/bigpusher/bigpusher projectile ", 3, 5);

                // Slot 60 skips file 2 of its series: the texture takes file 1 and the effect
                // starts at file 3.
                projectileTextures[60] = ResourceLoader.loadImages("characters/sewercrawler/drain projectile_2 ", 1, 1);
                projectileEffects[60] = ResourceLoader.loadImages("characters/sewercrawler/drain projectile_2 ", 3, 6);

                projectileTextures[61] = ResourceLoader.loadImages("characters/k_hero/k_projectile2_health ", 1, 2);
                projectileEffects[61] = ResourceLoader.loadImages("characters/k_hero/k_projectile2_health ", 3, 6);

                projectileTextures[62] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_4 ", 1, 4);
                projectileEffects[62] = ResourceLoader.loadImages("characters/k_hero/k_projectile3_4 ", 5, 10);

                projectileTextures[63] = ResourceLoader.loadImages("characters/goon/goon_flying ", 1, 4);
                projectileEffects[63] = new GTexture[0];

                projectileTextures[64] = ResourceLoader.loadImages("characters/brain/brain_particle ", 1, 2);
                projectileEffects[64] = ResourceLoader.loadImages("characters/brain/brain_particle ", 3, 6);

                projectileTextures[65] = ResourceLoader.loadImages("objects/bomb_ground ", 1, 8);
                projectileEffects[65] = null;

                projectileTextures[66] = ResourceLoader.loadImages("effects/round projectiles ", 1, 3);
                projectileEffects[66] = ResourceLoader.loadImages("effects/round projectiles ", 4, 7);

                projectileTextures[67] = ResourceLoader.loadImages("characters/buddy/buddy_projectile ", 1, 2);
                projectileEffects[67] = ResourceLoader.loadImages("characters/buddy/buddy_projectile ", 3, 6);

                projectileTextures[68] = ResourceLoader.loadImages("characters/boss_level6/boss_self_projectile4 ", 1, 2);
                projectileEffects[68] = ResourceLoader.loadImages("characters/boss_level6/boss_self_projectile4 ", 3, 6);

                // Some effect slots are assigned out of numeric order, such as 4 before 2 and 3,
                // and 42 before 40 and 41. The order has no effect, because each line writes only
                // its own index and none reads another slot.
                effects[0] = ResourceLoader.loadImages("effects/collision smoke ", 1, 6);
                effects[1] = ResourceLoader.loadImages("objects/coincrystal ", 1, 3);
                effects[4] = ResourceLoader.loadImages("effects/explosion ", 1, 5);
                effects[2] = ResourceLoader.loadImages("effects/dust ", 1, 5);
                effects[3] = ResourceLoader.loadImages("effects/hit ", 1, 3);
                effects[5] = ResourceLoader.loadImages("effects/explosion_small ", 1, 5);
                effects[6] = ResourceLoader.loadImages("effects/electricity ", 1, 5);
                effects[7] = ResourceLoader.loadImages("effects/bubbles ", 1, 7);
                effects[8] = ResourceLoader.loadImages("characters/boss_level2/glow ", 1, 3);
                effects[9] = ResourceLoader.loadImages("characters/boss_level2/glow_small ", 1, 3);
                effects[10] = ResourceLoader.loadImages("effects/bprelease ", 1, 9);
                effects[11] = ResourceLoader.loadImages("effects/groundust ", 1, 4);

                effects[12] = ResourceLoader.loadImages("effects/punch effect ", 1, 4);
                effects[13] = ResourceLoader.loadImages("effects/punch effect ", 5, 8);
                // effects[14] and effects[30] both use the dragonflame series, with ranges 2 to 5
                // and 1 to 5, and projectileTextures[24] took file 1 alone. One set of files
                // therefore feeds three slots.
                effects[14] = ResourceLoader.loadImages("characters/reddragon/dragonflame ", 2, 5);
                effects[15] = ResourceLoader.loadImages("characters/boss_level3/boss3shockwave ", 1, 6);
                effects[16] = ResourceLoader.loadImages("characters/boss_level3/boss3dragonflame ", 2, 5);
                effects[17] = ResourceLoader.loadImages("characters/boss_level3/boss3projectile ", 6, 6);
                effects[18] = ResourceLoader.loadImages("characters/boss_level3/boss3beam2 ", 1, 5);
                effects[19] = ResourceLoader.loadImages("characters/boss_level3/boss3beam1 ", 1, 5);
                effects[20] = ResourceLoader.loadImages("characters/boss_level3/boss3beam ", 1, 5);
                effects[21] = ResourceLoader.loadImages("characters/boss_level3/boss3beam3 ", 1, 5);
                effects[22] = ResourceLoader.loadImages("effects/leaf ", 1, 4);
                effects[23] = ResourceLoader.loadImages("effects/bird ", 1, 3);
                effects[24] = ResourceLoader.loadImages("effects/punch effect_2 ", 1, 4);
                effects[25] = ResourceLoader.loadImages("effects/punch effect_2 ", 5, 8);
                effects[26] = ResourceLoader.loadImages("characters/hotface/hfparticles ", 1, 6);
                effects[27] = ResourceLoader.loadImages("characters/granademan/granade_explosion ", 1, 5);
                effects[28] = ResourceLoader.loadImages("effects/small flame ", 1, 5);
                effects[29] = ResourceLoader.loadImages("characters/reddragon/black gass ", 2, 5);
                effects[30] = ResourceLoader.loadImages("characters/reddragon/dragonflame ", 1, 5);

                effects[31] = ResourceLoader.loadImages("objects/level3_3 puzzle/drop_blue ", 1, 7);
                effects[32] = ResourceLoader.loadImages("objects/level3_3 puzzle/drop_grey ", 1, 7);
                effects[33] = ResourceLoader.loadImages("objects/level3_3 puzzle/drop_red ", 1, 7);
                effects[34] = ResourceLoader.loadImages("objects/level3_3 puzzle/drop_yellow ", 1, 7);

                // effects[35] repeats the prefix and range of effects[23]; the two slots are
                // filled by separate calls on the same files.
                effects[35] = ResourceLoader.loadImages("effects/bird ", 1, 3);

                effects[36] = ResourceLoader.loadImages("effects/sparkleexplosion ", 1, 6);
                // Slot 37 is filled by full name. Slots 0 and 1 are file 1 of k_projectile2 and of
                // k_projectile2_3. Slots 2 to 5 alternate between k_projectile2a and
                // k_projectile2a_3, first with file 1 and then with file 2.
                effects[37] = new GTexture[6];
                effects[37][0] = ResourceLoader.loadImage("characters/k_hero/k_projectile2 1.tmp");
                effects[37][1] = ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 1.tmp");
                effects[37][2] = ResourceLoader.loadImage("characters/k_hero/k_projectile2a 1.tmp");
                effects[37][3] = ResourceLoader.loadImage("characters/k_hero/k_projectile2a_3 1.tmp");
                effects[37][4] = ResourceLoader.loadImage("characters/k_hero/k_projectile2a 2.tmp");
                effects[37][5] = ResourceLoader.loadImage("characters/k_hero/k_projectile2a_3 2.tmp");
                effects[38] = ResourceLoader.loadImages("effects/firepower_trail ", 1, 5);
                effects[39] = ResourceLoader.loadImages("effects/spidercatch ", 1, 6);
                effects[42] = ResourceLoader.loadImages("objects/ending_c_planet ", 1, 3);
                effects[40] = ResourceLoader.loadImages("objects/gaspotion ", 1, 2);
                effects[41] = ResourceLoader.loadImages("effects/health upgrade effect ", 1, 7);

                effects[43] = ResourceLoader.loadImages("objects/ending_c_planet_2 ", 1, 3);
                effects[44] = ResourceLoader.loadImages("characters/k_hero/k_projectile1_shield ", 1, 5);

                effects[45] = ResourceLoader.loadImages("effects/punch effect_3 ", 1, 5);
                effects[46] = ResourceLoader.loadImages("effects/punch effect_3 ", 6, 10);

                // Slot 47 gets a one-element array whose element is not assigned here, so
                // effects[47] is non-null while effects[47][0] is null.
                effects[47] = new GTexture[1];
                effects[48] = ResourceLoader.loadImages("effects/shine ", 1, 2);

                effects[49] = ResourceLoader.loadImages("characters/boss_level6/arrow pointers ", 1, 6);

                effects[50] = ResourceLoader.loadImages("characters/buddy/buddy smoke ", 1, 5);
                effects[51] = ResourceLoader.loadImages("effects/teleporter unlock ", 1, 5);

                animations[0] = ResourceLoader.loadImages("objects/fan ", 1, 5);
                break;
            case 9:
                backgrounds[0] = ResourceLoader.loadImage("background/level1_BG.tmp");
                backgrounds[1] = ResourceLoader.loadImage("background/level1_BG2.tmp");
                backgrounds[2] = ResourceLoader.loadImage("background/level2_BG.tmp");
                backgrounds[3] = ResourceLoader.loadImage("background/level2_BG2.tmp");
                backgrounds[4] = ResourceLoader.loadImage("background/level4_3BG.tmp");
                backgrounds[5] = ResourceLoader.loadImage("background/planet 1.tmp");
                backgrounds[6] = ResourceLoader.loadImage("background/planet 2.tmp");
                backgrounds[7] = ResourceLoader.loadImage("background/level0_townBG.tmp");
                backgrounds[8] = ResourceLoader.loadImage("background/level5BG.tmp");
                backgrounds[9] = ResourceLoader.loadImage("background/level6_8_BG.tmp");
                backgrounds[10] = ResourceLoader.loadImage("background/level6_16.tmp");
                backgrounds[11] = ResourceLoader.loadImage("background/level0_town2BG.tmp");
                backgrounds[12] = ResourceLoader.loadImage("background/level0_ice6_BG.tmp");
                backgrounds[13] = ResourceLoader.loadImage("background/level0_town4_1BG.tmp");
                backgrounds[14] = ResourceLoader.loadImage("background/level0_town4_4BG.tmp");
                backgrounds[15] = ResourceLoader.loadImage("background/level0_garage.tmp");
                backgrounds[16] = ResourceLoader.loadImage("background/level0_town5.tmp");

                foregrounds[0] = ResourceLoader.loadImage("foreground/level1_1FG_1.tmp");
                foregrounds[1] = ResourceLoader.loadImage("foreground/level1_1FG_2.tmp");
                foregrounds[2] = ResourceLoader.loadImage("foreground/level1_1FG_3.tmp");
                foregrounds[3] = ResourceLoader.loadImage("foreground/level1_2FG_1.tmp");
                foregrounds[4] = ResourceLoader.loadImage("foreground/level1_2FG_2.tmp");
                foregrounds[5] = ResourceLoader.loadImage("foreground/level1_4FG_1.tmp");
                foregrounds[6] = ResourceLoader.loadImage("foreground/level1_4FG_2.tmp");
                foregrounds[7] = ResourceLoader.loadImage("foreground/level1_4FG_3.tmp");
                foregrounds[8] = ResourceLoader.loadImage("foreground/level1_8FG_1.tmp");
                foregrounds[9] = ResourceLoader.loadImage("foreground/level1_8FG_2.tmp");
                foregrounds[10] = ResourceLoader.loadImage("foreground/level2FG_1.tmp");
                foregrounds[11] = ResourceLoader.loadImage("foreground/level4FG_1.tmp");
                foregrounds[12] = ResourceLoader.loadImage("foreground/level5_2FG_1.tmp");
                foregrounds[13] = ResourceLoader.loadImage("foreground/level5_2FG_2.tmp");
                foregrounds[14] = ResourceLoader.loadImage("foreground/level5_3FG_1.tmp");
                foregrounds[15] = ResourceLoader.loadImage("foreground/level5_3FG_2.tmp");
                foregrounds[16] = ResourceLoader.loadImage("foreground/level5_3FG_3.tmp");
                foregrounds[17] = ResourceLoader.loadImage("foreground/level5_3FG_4.tmp");

                foregrounds[18] = ResourceLoader.loadImage("foreground/level6_2FG_1.tmp");
                foregrounds[19] = ResourceLoader.loadImage("foreground/level6_2FG_2.tmp");

                foregrounds[20] = ResourceLoader.loadImage("foreground/level6_9FG_1.tmp");
                foregrounds[21] = ResourceLoader.loadImage("foreground/level6_9FG_2.tmp");
                foregrounds[22] = ResourceLoader.loadImage("foreground/level6_9FG_3.tmp");
                foregrounds[23] = ResourceLoader.loadImage("foreground/level6_9FG_4.tmp");

                foregrounds[24] = ResourceLoader.loadImage("foreground/level6_14FG_1.tmp");
                foregrounds[25] = ResourceLoader.loadImage("foreground/level6_14FG_2.tmp");
                foregrounds[26] = ResourceLoader.loadImage("foreground/level6_14FG_3.tmp");

                water = ResourceLoader.loadImage("effects/water_tex.tmp");

                // The fifteen map icon files are loaded out of file order. Index 4 holds file 6
                // and index 5 holds file 5. Indexes 7 to 11 hold files 9 to 13, index 12 holds
                // file 8, and 13 and 14 hold files 14 and 15.
                mapIconsSerial = new GTexture[15];

                mapIconsSerial[0] = ResourceLoader.loadImage("gui/map icons 1.tmp");
                mapIconsSerial[1] = ResourceLoader.loadImage("gui/map icons 2.tmp");
                mapIconsSerial[2] = ResourceLoader.loadImage("gui/map icons 3.tmp");
                mapIconsSerial[3] = ResourceLoader.loadImage("gui/map icons 4.tmp");
                mapIconsSerial[4] = ResourceLoader.loadImage("gui/map icons 6.tmp");
                mapIconsSerial[5] = ResourceLoader.loadImage("gui/map icons 5.tmp");
                mapIconsSerial[6] = ResourceLoader.loadImage("gui/map icons 7.tmp");
                mapIconsSerial[7] = ResourceLoader.loadImage("gui/map icons 9.tmp");
                mapIconsSerial[8] = ResourceLoader.loadImage("gui/map icons 10.tmp");
                mapIconsSerial[9] = ResourceLoader.loadImage("gui/map icons 11.tmp");
                mapIconsSerial[10] = ResourceLoader.loadImage("gui/map icons 12.tmp");
                mapIconsSerial[11] = ResourceLoader.loadImage("gui/map icons 13.tmp");
                mapIconsSerial[12] = ResourceLoader.loadImage("gui/map icons 8.tmp");
                mapIconsSerial[13] = ResourceLoader.loadImage("gui/map icons 14.tmp");
                mapIconsSerial[14] = ResourceLoader.loadImage("gui/map icons 15.tmp");
                // mapIcons groups the texture objects already in mapIconsSerial, without loading
                // again, into nine groups of one to three; each of the fifteen entries appears
                // exactly once. Example: group 5 is mapIconsSerial 8, 13 and 9, which are files
                // 10, 14 and 11.
                mapIcons = new GTexture[][]{
                    {mapIconsSerial[0], mapIconsSerial[1], mapIconsSerial[2]},
                    {mapIconsSerial[3], mapIconsSerial[4]},
                    {mapIconsSerial[5]},
                    {mapIconsSerial[6]},
                    {mapIconsSerial[7]},
                    {mapIconsSerial[8], mapIconsSerial[13], mapIconsSerial[9]},
                    {mapIconsSerial[10], mapIconsSerial[11]},
                    {mapIconsSerial[12]},
                    {mapIconsSerial[14]}
                };
                mapDisplayIcons = ResourceLoader.loadImages("gui/map icon ", 1, 2);
                // endTexData closes the bracket opened in step 3. It runs before LevelMaps.init,
                // Levels.init and Items.init, so those three start only after every texture load
                // in steps 3 to 9 has been issued. LevelMaps.init also follows step 7, which read
                // mapIconIndexes.
                ResourceLoader.endTexData();
                LevelMaps.init();
                Levels.init();
                Items.init();

                loaded = true;
                break;
        }
    }

}
