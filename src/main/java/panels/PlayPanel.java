/*
 * The in-game panel: it draws the world and HUD, handles all game input, and drives level loading.
 * paintGL chooses a screen-effect path from sEffect, then draws the world through paintGLImpl and
 * paintGLImpl2, and then draws the HUD and menus in renderGUI. update() runs only while nothing
 * pauses the game (apause). It advances timers, and frame 25 of the fade calls loadLevel for the
 * entry that setLevel stored in nlEntry. loadLevel saves the previous level's characters to a
 * workspace file, records them in levelCache, then reads the new level's tiles, maps and
 * characters. Each menu is an animation counter stepped toward a target of 0 or 40/50, and
 * othersClosed and hasOpened keep menus from overlapping. Short key presses open menus when the
 * key is released.
 */
package panels;

import ai.AI;

import audio.GAudio;
import audio.GAudioPlayer;
import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;
import character.NPC;
import character.boss.Boss1;
import character.boss.Boss2;
import character.boss.Boss3;
import character.boss.Boss4;
import character.boss.Boss5;
import character.enemy.DieArea;
import character.object.BoxPad;
import character.object.DoorLink2;
import character.object.ItemControl;
import character.object.Level000Spawner;
import character.object.ObjectControl;
import character.object.SecretHatch;
import character.object.ShopBird;
import character.object.Sign;
import character.object.SkillorbPickup;

import event.Controls;
import event.GEvent;
import event.GEventListener;

import game.Dialogue;
import game.Difficulty;
import game.GMapTeleportEntry;
import game.GNotification;
import game.Items;
import game.Levels;

import geom.CollisionMap;
import geom.GTile;

import graphics.FrameBufferObject;
import graphics.LevelMap;
import graphics.LevelMaps;
import graphics.MapRectangle;
import graphics.TileSet;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mainPackage.AppMain;
import mainPackage.MainPanel;
import mainPackage.Settings;

import misc.Animations;
import misc.CharUtils;
import misc.GArrayList;
import misc.GMath;
import misc.Renderer;
import misc.TimingFunction;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

import particles.EffectSystem;
import particles.Particle;
import particles.TextEffect;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;
import resources.TileMapLoader;

import shader.ShaderProgram;

import texture.GTexture;
import texture.Texture;

/**
 * Also acts as the GEventListener once focusGain registers it. The constructor publishes the
 * newest panel in the static instance field.
 */
public class PlayPanel extends GPanel implements GEventListener {
	public static final int id = 2;
	/**
	 * Set by the constructor, so code elsewhere (and consoleExecute0 itself) reaches the live
	 * panel through it.
	 */
	public static PlayPanel instance;
	
	public static long tsetRenderTime = 0;
	public static long allRenderTime = 0;
	
	/**
	 * Counts down by one in each renderGUI call while positive; other code sets it.
	 */
	public static int coinScale = 0;
	/**
	 * Recomputed in every paintGLImpl2 as "textbox showing". While it is true, keyPressed ignores
	 * the menu keys and paintGLImpl2 closes any open menu each frame.
	 */
	public static boolean inCutscene = false;
	
	/**
	 * One RGB entry per area index from Levels.levelLookup, stored as 0..1 GL components (value /
	 * 255). The area banner and the map read these. The map also uses entry 10 for levels 6..11
	 * and entry 11 for level 13.
	 */
	private static final float[] levelColorsR = {
		150.0f / 255, 30.0f / 255, 255.0f / 255, 75.0f / 255, 40.0f / 255, 240.0f / 255, 230.0f / 255, 100.0f / 255, 16.0f / 255, 50.0f / 255, 85.0f / 255, 42.0f / 255};
	private static final float[] levelColorsG = {
		200.0f / 255, 170.0f / 255, 125.0f / 255, 145.0f / 255, 55.0f / 255, 190.0f / 255, 50.0f / 255, 50.0f / 255, 72.0f / 255, 100.0f / 255, 80.0f / 255, 79.0f / 255};
	private static final float[] levelColorsB = {
		50.0f / 255, 90.0f / 255, 65.0f / 255, 195.0f / 255, 95.0f / 255, 60.0f / 255, 50.0f / 255, 6.0f / 255, 84.0f / 255, 150.0f / 255, 188.0f / 255, 63.0f / 255};
	
	/**
	 * Holds the hero, the live characters, the tile set, the collision map and the teleport map
	 * for the current level. Everything in the world is updated and painted through it.
	 */
	public final CharacterSystem cs = new CharacterSystem(this, 0.0f, 0.12f);
	/**
	 * Screen-space text effects. renderGUI updates and paints them at offset (0,0), so they ignore
	 * the camera.
	 */
	public final EffectSystem textEffects = new EffectSystem(cs);
	/**
	 * pause follows window focus. apause is recomputed in each paintGL as pause, skill box open,
	 * or inventory open, and it stops world updates and update().
	 */
	public boolean pause = false;
	public boolean apause = false;
	
	/**
	 * Read once by the next loadLevel. When it is set, one ObjectControl is carried into the new
	 * level, and the area banner and music change are skipped.
	 */
	public boolean needsPersistentCharacter = false;
	/**
	 * Screen-shake strength and direction. paintGLImpl2 multiplies radius by 0.93 per frame and
	 * zeroes it below 0.4. Each frame it turns the angle by a random -90..90 step.
	 */
	public static float radius = 0, randomAngle = 80.0f;
	/**
	 * Two eased camera positions: tx/ty close 1/15 of the gap per frame, tx2/ty2 close 1/8. The
	 * tile set receives both, as its main and second offset.
	 */
	private float tx, ty, tx2, ty2;
	
	/**
	 * Black overlay alpha drawn over the world. The fade sequence in update() drives it.
	 */
	public float overlay = 0;
	/**
	 * 0 means idle. setLevel sets it to 1, update() counts it up, loads the level at 25 and
	 * returns to 0 at 45.
	 */
	private int fade = 0;
	
	/**
	 * Camera centre for a single frame. paintGLImpl2 clears overrideTloc after each use, so
	 * callers must set it again every frame.
	 */
	public float overridetx, overridety;
	public boolean overrideTloc = false;
	
	/**
	 * The last level entry requested through setLevel or loaded. The SLR methods compare its
	 * teleportIndex so that a repeated request for the same target is ignored.
	 */
	public GMapTeleportEntry nlEntry = null;
	/**
	 * -1 until the first loadLevel. With -1, loadLevel skips caching the previous level.
	 */
	public int currentLevel = -1;
	public boolean bypassSLR = false;
	/**
	 * Set by heroDeath so the next loadLevel does not save the dying level's characters. loadLevel
	 * clears it again.
	 */
	public boolean bypassLevelCacheSave = false;
	
	private boolean console = false;
	private String consoleText = "";
	
	/**
	 * Set by loadLevel so the next unpaused paintGLImpl2 snaps both cameras to the target instead
	 * of easing.
	 */
	public boolean resetCamera = false;
	
	/**
	 * flash fades as flash/255 alpha and bflash as bflash/50. paintGLImpl lowers each by one per
	 * frame. bossBarOpacity steps toward its target in update() and is drawn as opacity/60.
	 * bossBarFill is clamped to 0..1 when drawn.
	 */
	public static int flash = 0;
	public static int bflash = 0;
	public static int bossBarOpacity = 0, bossBarTargetOpacity = 0;
	public static float bossBarFill = 0;
	
	/**
	 * mapView cycles 0, 1, 2. mapView / 2 picks the LevelMap, so views 0 and 1 share map 0 and
	 * view 2 uses map 1. mapIndex comes from the level's tile set; -1 means the level has no map,
	 * which blocks opening it. mapCurrentIndex is the highlighted rectangle, or -1.
	 */
	private int mapAnimation = 0, mapTargetAnimation = 0, mapHighlightAnimation = 0;
	private int mapCurrentIndex = -1, mapIndex = -1, mapView = 0;
	private float mapLocx = 0, mapLocy = 0, mapMouseLocx = 0, mapMouseLocy = 0, mapIpAnimation = 0, mapHighlightScaleAnimation = 0;
	private boolean mapMousePressed = false;
	
	/**
	 * inventoryPosY is the eased scroll in rows. inventorySwapItemSelect marks the first slot
	 * picked for a swap. inventorySwapItemIndex1/2 hold the two swapped slots while their slide
	 * animation plays.
	 */
	private int inventoryAnimation = 0, inventoryTargetAnimation = 0;
	private int inventorySwapItemSelect = -1, inventorySwapItemIndex1 = -1, inventorySwapItemIndex2 = -1;
	private int inventoryPreviousSelected = -1, inventoryPreviousSelectedAnimation = 0;
	private float inventoryPosY = 0, inventorySwapFade = 0, inventorySwapAnimation = 0;
	private int inventoryTargPosY = 0;
	
	/**
	 * remoteShopSecond counts update frames toward the one-second tick of the remote-shop timer.
	 */
	private int shopAnimation = 0, shopTargetAnimation = 0, remoteShopSecond = 0, shopPreviousSelected = -1;
	private float shopIIx = 0;
	private boolean shopConfirmed = false;
	/**
	 * Compared by identity with shopItemsDefault. The same reference means the local shop, with
	 * sold-out flags; any other array is the remote shop.
	 */
	private int[] shopItems = new int[0];
	/**
	 * Slot i of the local shop is sold out when save bool 550 + i is set (see defaultShopSell).
	 */
	private final int[] shopItemsDefault = {
		3, 9, 4, 8, 5, 0,
		1, 16, 17, 18, 19, 20, 21, 22
	};

	private int skillboxAnimation = 0, skillboxTargetAnimation = 0;
	private int skillboxSelectedX = 0, skillboxSelectedY = 0, skillboxPowerIcon = 0, skillboxPrevPowerIcon = 0;
	private float skillboxPowerIconAnimation = 1.0f;
	private boolean skillboxConfirmed = false;
	
	private int imagePopupAnimation = 0, imagePopupTargetAnimation = 0;
	private GTexture imagePopupTexture;
	
	/**
	 * textboxTextPointer counts sixteenths of a character, and renderGUI draws pointer / 16
	 * characters. A speed of 32 types 2 characters per frame; 160 types 10.
	 */
	private int textboxDialogueIndex = -1, textboxTextSFX = 0, textboxTextPointer = 0, textboxAnimation = 0, textboxTargetAnimation = 0;
	/**
	 * Compared against a squared distance, so 576 closes the textbox once the hero's centre is
	 * more than 24 units from the speaker's centre.
	 */
	private int textboxDistanceLimit = 576;
	private float textboxTextSpeed = 0.0f;
	private boolean textboxMovementAllowed = true;
	private Dialogue textboxDialogue;
	private character.Character textboxCharacter = null;
	
	private int areaNameAnimation = 0, lastArea = -1;
	/**
	 * Indexed by lastArea, which loadLevel clamps to the last entry.
	 */
	private final String[] areaNames = {
		"Town", "Offices", "Library", "Warehouse", "Bar",
		"Roof", "Workshop Area", "Cave", "Sewers", "Old Offices"
	};
	
	/**
	 * The previous value of save int 14, drawn as a white bar that fades while hlifeAfterimageWait
	 * counts 20 frames down after a change.
	 */
	private int hlifeAfterimage = -1, hlifeAfterimageWait = 0;
	
	/**
	 * An overshooting ease-out for opening menus. At v = 0 the sine argument is -0.2125 × 6.283 ×
	 * 1.1764705 ≈ -π/2, so the result is 0. At v = 1 the 2^-10 factor leaves ≈ 1. The period in v
	 * is 1 / 1.1764705 = 0.85.
	 */
	private static final TimingFunction openAnimationTransform = new TimingFunction() {
		@Override
		public float transform(float v) {
			return GMath.pow(2, -10 * v) * GMath.sin((v - 0.2125f) * 6.283f * 1.1764705f) + 1;
		}
	};
	/**
	 * The matching ease-in for closing. Callers treat results below 0.01 as fully closed.
	 */
	public static final TimingFunction closeAnimationTransform = Animations.getElasticInFunction(0.85f);
	
	/**
	 * checkSecretFinder throttles the distance scan to every third frame. secretFinderImage is the
	 * finder's blink phase. loadLevel fills secrets with up to ten unfound hatches and sets
	 * totalSecrets.
	 */
	private int checkSecretFinder = 0, secretFinderImage = 0, totalSecrets = 0;
	private SecretHatch[] secrets = new SecretHatch[10];
	
	/**
	 * A stack of items to award once no textbox is showing. toAddItem is awarded after
	 * toAddItemWait update frames instead.
	 */
	private final GArrayList<Integer> addItemsOnDialogueClose = new GArrayList<Integer>();
	private int addItemDialogueCheckFrame = 0, toAddItem = -1, toAddItemWait = 0;
	public int heroAppearInDoorAnimation = 0;
	public boolean fromDoor = false;
	/**
	 * Level number mapped to a one-element countdown. update() lowers every entry except the
	 * current level once per 60 frames and drops it below 0. While an entry exists, loadLevel
	 * restores the saved characters instead of fresh ones.
	 */
	private final HashMap<Integer, int[]> levelCache = new HashMap<Integer, int[]>();
	/**
	 * Levels whose characters loadLevel never writes to the cache.
	 */
	private final boolean[] excludedLevels = new boolean[175];
	private int levelCacheDecreaseFrame = 0;
	
	public float sEffectFrame = 0.0f; //current frame of the effect
	/**
	 * -1 means no effect. 0, 1 and 2 select the screen-effect paths in paintGL; each counts
	 * sEffectFrame down and returns to -1.
	 */
	public int sEffect = -1; //current effect
	
	/**
	 * The water atlas cell is waterAnimation / 4, so each of the 16 cells of the 4×4 atlas lasts 4
	 * frames and the counter wraps after 64.
	 */
	private int waterAnimation = 0;
	
	/**
	 * Each entry is {item, remaining frames, highlight frames}. renderGUI draws them right to left
	 * along the top bar and removes them when they expire.
	 */
	private final List<int[]> cooldown = new ArrayList<int[]>(8);
	
	int lastTrack = -1;
	
	/**
	 * flwLookup maps a level to flower ids: when save int 35 + id is nonzero for every id, map
	 * icon 10 becomes 11. decLookup maps a level to an index: save bool 260 + index turns map icon
	 * 3 into 4.
	 */
	private final Map<Integer, int[]> flwLookup = new HashMap<Integer, int[]>();
	private final Map<Integer, Integer> decLookup = new HashMap<Integer, Integer>();
	/**
	 * Teleport destination z is unlocked when save bool 570 + z is set. teleportTarget indexes
	 * this array.
	 */
	public final int[] teleportTargets = {
		12, 42, 57, 67,
		86, 110, 130
	};
	private int teleportTarget = 0;
	private boolean showTeleportMap = true;
	private float mapTargetLocx = 0.0f, mapTargetLocy = 0.0f;
	
	/**
	 * One [height][width] walkable-tile grid per level, read by load0. Map view 0 scales it into
	 * each level's rectangle.
	 */
	private final boolean terrains[][][];
	
	public GArrayList<GNotification> notifications = new GArrayList<GNotification>();
	/**
	 * Counts unpaused frames and adds 1 to save int 2 every 60 of them.
	 */
	int playtimeCount = 0;
	
	/**
	 * Picks the save file for Data.read/write and the "sd" + slot workspace folder for cached
	 * levels.
	 */
	public static int saveSlot = 0;
	
	/* stuff for new demo */
	public boolean doDemoFade = false;
	/**
	 * Frames since the demo fade began (see paintGL).
	 */
	int demoFade = 0;
	
	/**
	 * buffer1 captures the world for the screen effects, buffer2 holds the world for the water
	 * shader, and buffer3 holds the water mask or the blurred copy.
	 */
	public static FrameBufferObject offscreenBuffer1, offscreenBuffer2, offscreenBuffer3;
	
	/**
	 * Base indices into Resources.foregrounds. paintGLImpl adds +1, +2, +3 to reach the following
	 * textures of the same level.
	 */
	private static final int
		FG_1_1 = 0,
		FG_1_2 = 3,
		FG_1_4 = 5,
		FG_1_8 = 8,
	
		FG_2_10 = 10,
		
		FG_4_4 = 11,
	
		FG_4_11 = 11,
	
		FG_5_2 = 12,
		FG_5_3 = 14,
	
		FG_6_2 = 18,
		FG_6_9 = 20,
		FG_6_14 = 24;
	
	int screenshot = 0;
	CollisionMap[] cache = new CollisionMap[175];
	
	/**
	 * Allocates 175 terrain slots, the same level count as excludedLevels and the "tmap" console
	 * loop.
	 */
	public PlayPanel(MainPanel main) {
		super(main);
		
		terrains = new boolean[175][][];
		
		instance = this;
	}
	
	/**
	 * One-time setup. It points GTile, AI and SFX at this panel's CharacterSystem, places a new
	 * hero, reads the terrain previews and fills the lookup tables.
	 */
	public void load0() {
		GTile.cs = cs;
		AI.cs = cs;
		SFX.cs = cs;
		
		cs.setHero(new HeroCharacter(new GTile(80, 160, 12, 23)));
		
		try {
			// Record format: level int, width int, height int, then height × width booleans row by
			// row. The loop stops when the level int is -1. If an exception occurs, levels read so
			// far stay filled and the rest stay null.
			DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream("lterrain.tmp");
			
			for (int level = dis.readInt(); level != -1; level = dis.readInt()) {
				int width = dis.readInt(), height = dis.readInt();
				
				boolean[][] temp = new boolean[height][width];
				
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						temp[y][x] = dis.readBoolean();
					}
				}
				
				terrains[level] = temp;
			}
			
			dis.close();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
		//lookup flowers
		flwLookup.put(15, new int[] {4});
		
		// Each value lists the flower ids shown on that level's map; renderGUI turns icon 10 into
		// 11 when every listed id is collected.
		flwLookup.put(20, new int[] {5});
		flwLookup.put(22, new int[] {6});
		flwLookup.put(24, new int[] {1, 2, 3});
		flwLookup.put(25, new int[] {7, 8, 0});
		flwLookup.put(27, new int[] {9});
		
		flwLookup.put(30, new int[] {10, 11});
		flwLookup.put(31, new int[] {0});
		flwLookup.put(36, new int[] {0, 0, 0, 12, 13});
		flwLookup.put(40, new int[] {14, 15});
		
		flwLookup.put(42, new int[] {16});
		flwLookup.put(55, new int[] {17});
		flwLookup.put(56, new int[] {18});
		
		flwLookup.put(70, new int[] {19, 20, 21, 22});
		flwLookup.put(78, new int[] {23, 24, 25});
		
		flwLookup.put(86, new int[] {26});
		flwLookup.put(95, new int[] {27});
		flwLookup.put(99, new int[] {28, 29, 30});
		
		flwLookup.put(103, new int[] {31, 32, 33});
		flwLookup.put(104, new int[] {34, 35});
		flwLookup.put(107, new int[] {36});
		flwLookup.put(118, new int[] {37, 38});
		
		//lookup decorative items
		decLookup.put(19, 0);
		// Decoration index per level, checked through save bool 260 + index when map icon 3 is
		// drawn.
		decLookup.put(23, 1);
		decLookup.put(26, 2);
		decLookup.put(48, 3);
		decLookup.put(53, 4);
		decLookup.put(58, 5);
		decLookup.put(75, 6);
		decLookup.put(85, 7);
		decLookup.put(90, 8);
		decLookup.put(107, 9);
		decLookup.put(115, 10);
		decLookup.put(118, 11);
		decLookup.put(127, 12);
		decLookup.put(129, 13);
		decLookup.put(136, 14);
		
		// Levels 0..12 plus the listed ones are never cached, so those levels always reload their
		// characters from the level file.
		Arrays.fill(excludedLevels, false);
		Arrays.fill(excludedLevels, 0, 13, true);
		excludedLevels[14] = true;
		excludedLevels[16] = true;
		excludedLevels[19] = true;
		excludedLevels[21] = true;
		excludedLevels[30] = true;
		excludedLevels[31] = true;
		excludedLevels[32] = true;
		excludedLevels[33] = true;
		excludedLevels[35] = true;
		excludedLevels[40] = true;
		excludedLevels[43] = true;
		excludedLevels[46] = true;
		excludedLevels[47] = true;
		excludedLevels[53] = true;
		excludedLevels[64] = true;
		excludedLevels[65] = true;
		excludedLevels[71] = true;
		excludedLevels[81] = true;
		excludedLevels[84] = true;
		excludedLevels[87] = true;
		excludedLevels[89] = true;
		excludedLevels[92] = true;
		excludedLevels[94] = true;
		excludedLevels[96] = true;
		excludedLevels[103] = true;
		excludedLevels[104] = true;
		excludedLevels[114] = true;
		excludedLevels[117] = true;
		excludedLevels[118] = true;
		excludedLevels[123] = true;
		excludedLevels[125] = true;
		excludedLevels[123] = true;
		excludedLevels[131] = true;
		excludedLevels[135] = true;
		excludedLevels[136] = true;
		excludedLevels[138] = true;
		excludedLevels[141] = true;
		excludedLevels[142] = true;
		excludedLevels[148] = true;
		excludedLevels[149] = true;
		excludedLevels[154] = true;
		excludedLevels[155] = true;
		excludedLevels[156] = true;
		excludedLevels[162] = true;
		excludedLevels[168] = true;
		
		final boolean enabledLvlLookup = true;
		// Filled only while the map is empty, so calling load0 again does not rebuild it. Several
		// names map to the same level: "0_0" and "0_town" give 0; "1_4_2", "1_4_s" and
		// "1_4_secret" give 21. consoleExecute0 uses it for "level" jumps.
		if (lookup.size() == 0 && enabledLvlLookup) {
			lookup.put("000", 172);
			lookup.put("001", 173);
			lookup.put("collision", 174);
			lookup.put("credits", 14);
			
			lookup.put("0_0_1", 144);
			lookup.put("0_0_2", 145);
			lookup.put("0_0_3", 146);
			lookup.put("0_0_3_2", 147);
			lookup.put("0_0_4", 148);
			lookup.put("0_0_5", 149);
			lookup.put("0_0_6", 150);
			lookup.put("ice1", 157);
			lookup.put("ice2", 158);
			lookup.put("ice3", 159);
			lookup.put("ice4", 160);
			lookup.put("ice5", 161);
			lookup.put("ice6", 162);
			lookup.put("cave_0", 152);
			lookup.put("cave_1", 153);
			lookup.put("cave_2", 154);
			lookup.put("cave_2_2", 155);
			lookup.put("cave_3", 156);
			
			lookup.put("0_0", 0);
			lookup.put("0_town", 0);
			lookup.put("0_tutorial", 4);
			lookup.put("0_teleporter", 12);
			lookup.put("0_town2", 1);
			lookup.put("0_town3", 2);
			lookup.put("0_town4_1", 164);
			lookup.put("0_town4_2", 165);
			lookup.put("0_town4_2_2", 166);
			lookup.put("0_town4_3", 167);
			lookup.put("0_town4_4", 168);
			lookup.put("0_town5", 3);
			lookup.put("0_s", 5);
			lookup.put("shop", 5);
			lookup.put("garage", 13);
			lookup.put("transfer1", 6);
			lookup.put("transfer2", 7);
			lookup.put("transfer3", 8);
			lookup.put("transfer4", 9);
			lookup.put("transfer_town2", 10);
			lookup.put("transfer_town3", 11);
			
			lookup.put("1_0", 35);
			lookup.put("1_1", 15);
			lookup.put("1_1_2", 16);
			lookup.put("1_2", 17);
			lookup.put("1_3", 18);
			lookup.put("1_3_2", 19);
			lookup.put("1_4", 20);
			lookup.put("1_4_2", 21);
			lookup.put("1_4_s", 21);
			lookup.put("1_4_secret", 21);
			lookup.put("1_5", 22);
			lookup.put("1_5_2", 23);
			lookup.put("1_5_3", 24);
			lookup.put("1_6", 25);
			lookup.put("1_6_2", 26);
			lookup.put("1_7", 27);
			lookup.put("1_8", 28);
			lookup.put("1_8_2", 29);
			lookup.put("1_8_2_2", 30);
			lookup.put("1_9", 31);
			lookup.put("1_9_2", 32);
			lookup.put("1_10", 33);

			lookup.put("2_1", 36);
			lookup.put("2_3", 39);
			lookup.put("2_3_2", 40);
			lookup.put("2_3_3", 41);
			lookup.put("2_4", 42);
			lookup.put("2_5", 43);
			lookup.put("2_6", 44);
			lookup.put("2_6_2", 45);
			lookup.put("2_6_3", 46);
			lookup.put("2_6_4", 47);
			lookup.put("2_7", 48);
			lookup.put("2_8", 49);
			lookup.put("2_8_2", 50);
			lookup.put("2_9", 51);
			lookup.put("2_2_2", 37);
			lookup.put("2_2_2_2", 38);
			lookup.put("2_10", 52);
			lookup.put("2_10_2", 53);
			lookup.put("2_10_3", 54);
			lookup.put("2_11", 55);
			lookup.put("2_12", 56);
			lookup.put("2_13", 57);
			lookup.put("2_14", 58);
			lookup.put("2_15", 59);
			lookup.put("2_15_2", 60);
			lookup.put("2_16", 61);
			lookup.put("2_16_2", 62);
			lookup.put("2_16_3", 63);
			lookup.put("2_17", 64);
			lookup.put("2_17_2", 65);
			lookup.put("2_18", 66);
			lookup.put("2_18_2", 67);
			
			lookup.put("3_1", 70);
			lookup.put("3_1_2", 71);
			lookup.put("3_1_3", 72);
			lookup.put("3_2", 73);
			lookup.put("3_3", 74);
			lookup.put("3_3_2", 75);
			lookup.put("3_4", 76);
			lookup.put("3_5", 77);
			lookup.put("3_6", 78);
			lookup.put("3_7", 79);
			lookup.put("3_7_2", 80);
			lookup.put("3_8", 81);
			lookup.put("3_9", 82);
			lookup.put("3_10", 83);
			lookup.put("3_11", 84);
			lookup.put("3_12", 85);
			lookup.put("3_13", 86);
			lookup.put("3_13_2", 87);
			lookup.put("3_14", 88);
			lookup.put("3_14_2", 89);
			lookup.put("3_15", 90);
			lookup.put("3_16", 91);
			lookup.put("3_17", 92);
			lookup.put("3_18", 93);
			lookup.put("3_19", 94);
			lookup.put("3_20", 95);
			
			lookup.put("4_1", 96);
			lookup.put("4_2", 97);
			lookup.put("4_3", 98);
			lookup.put("4_4", 99);
			lookup.put("4_5", 100);
			lookup.put("4_6", 101);
			lookup.put("4_7", 102);
			lookup.put("4_7_2", 103);
			lookup.put("4_7_2_2", 104);
			lookup.put("4_7_2_3", 105);
			lookup.put("4_8", 106);
			lookup.put("4_9", 107);
			lookup.put("4_10", 108);
			lookup.put("4_10_2", 109);
			lookup.put("4_11", 110);
			lookup.put("4_12", 111);
			lookup.put("4_13", 112);
			lookup.put("4_14", 113);
			lookup.put("4_15", 114);
			lookup.put("4_15_2", 115);
			lookup.put("4_16", 116);
			lookup.put("4_17", 117);
			lookup.put("4_18", 118);
			
			lookup.put("5_0", 119);
			lookup.put("5_1", 120);
			lookup.put("5_2", 121);
			lookup.put("5_3", 122);
			
			lookup.put("6_1", 123);
			lookup.put("6_2", 124);
			lookup.put("6_3", 125);
			lookup.put("6_4", 126);
			lookup.put("6_5", 127);
			lookup.put("6_6", 128);
			lookup.put("6_7", 129);
			lookup.put("6_8", 130);
			lookup.put("6_8_2", 131);
			lookup.put("6_8_3", 132);
			lookup.put("6_8_4", 133);
			lookup.put("6_9", 134);
			lookup.put("6_10", 135);
			lookup.put("6_11", 136);
			lookup.put("6_12", 137);
			lookup.put("6_13", 138);
			lookup.put("6_14", 139);
			lookup.put("6_14_2", 140);
			lookup.put("6_15", 141);
			lookup.put("6_16", 142);
			lookup.put("6_17", 143);
		}
	}
	
	/**
	 * Builds the water shader's mask. The screen starts white, characters are drawn over it with
	 * paintGLtex, and each water particle becomes a 2×2 black square at its camera-relative
	 * position.
	 */
	public void paintWaterMask() {
		Renderer.setColor(1, 1, 1, 1);
		Renderer.fillRect(0, 0, 512, 288);
		for (int i = cs.size() - 1; i >= 0; i--)
			cs.get(i).paintGLtex(cs.tx, cs.ty);
		Renderer.setColor(0, 0, 0, 1);
		for (int i = 0; i < cs.water.size(); i++) {
			Particle p = cs.water.get(i);
			Renderer.fillRect(p.locx - 1 - cs.tx, p.locy - 1 - cs.ty, 2, 2);
		}
		Renderer.clearColor();
	}
	
	public void paintGL() {
		// Areas 2..6 are outside the demo: the panel only shows the notice, and no update or GUI
		// runs.
		int llk = Levels.levelLookup[currentLevel];
		if (llk >= 2 && llk <= 6) {
			Renderer.setColor(0, 0, 0);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
			Resources.fonts[1].drawString("Level not in demo", 256, 134, 2);
			return;
		}
		// opac = max(demoFade - 60, 0) / 120, so black fades in from frame 60 and reaches 1 at
		// frame 180 (frame 120 gives 0.5). From then on only black is drawn. At frame 220, main
		// switches to layer 12.
		if (doDemoFade) {
			float opac = Math.max(demoFade - 60, 0) / 120.0f;
			if (demoFade == 220) {
				main.layer(12);
			}
			// The hero stays frozen for the whole demo fade.
			cs.hero.movementBlock = true;
			demoFade++;
			if (opac >= 0.999f) {
				Renderer.setColor(0, 0, 0);
				Renderer.fillRect(0, 0, 512, 288);
				Renderer.clearColor();
				return;
			}
		}
		// Must be computed before any drawing, because paintGLImpl2, the effects and renderGUI all
		// read it this frame.
		apause = pause || skillboxAnimation > 0 || inventoryAnimation > 0;
		switch (sEffect) {
			case -1:
				paintGLImpl();
				break;
			// Ghosting: the world in buffer1 is drawn over itself offset by 1..sEffectFrame/3
			// pixels. At sEffectFrame 30 that is 10 copies, each with alpha 0.25 + min(0.5, 0.68)
			// = 0.75. A final copy with alpha 1 - frame/45 fades the sharp image back in.
			case 0:
				if (Settings.useFBO) {
					offscreenBuffer1.begin();
					paintGLImpl();
					for (int i = 1; i <= ((int) (sEffectFrame / 3.0f)); i++) {
						GL11.glColor4f(1, 1, 1, 0.25f + GMath.min(sEffectFrame / 60.0f, 0.68f));
						Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, i, i, true);
						GL11.glColor4f(1, 1, 1, 1);
					}
					offscreenBuffer1.end();
					if (Settings.useShaders) {
						MainPanel.bpeffect.bind();
						Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
						MainPanel.bpeffect.unbind();
					} else {
						Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
					}
					GL11.glColor4f(1, 1, 1, 1 - sEffectFrame / 45.0f);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
					GL11.glColor4f(1, 1, 1, 1);
				} else {
					paintGLImpl();
				}
				if (!apause) {
					if (sEffectFrame > 0.0f) sEffectFrame -= 1.0f;
					else {
						sEffectFrame = 0.0f;
						sEffect = -1;
					}
				}
				break;
			// Blur cross-fade. The sharp world is drawn with alpha 1 - frame/70, and a copy run
			// through bpeffect in buffer3 with alpha frame/120. At frame 70 the sharp layer is
			// gone and the blurred one has alpha ≈ 0.58.
			case 1:
				AppMain.clearColor = false; //disable clear
				float op1 = sEffectFrame / 120.0f;
				float op2 = 1 - sEffectFrame / 70.0f;
				offscreenBuffer1.begin();
				paintGLImpl();
				offscreenBuffer1.end();
				GL11.glColor4f(1, 1, 1, op2);
				Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
				GL11.glColor4f(1, 1, 1, 1);
				offscreenBuffer3.begin();
				GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
				MainPanel.bpeffect.bind();
				Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, 10, 10, true);
				MainPanel.bpeffect.unbind();
				offscreenBuffer3.end();
				GL11.glColor4f(1, 1, 1, op1);
				Texture.drawFBOTexture(offscreenBuffer3.getTexture(), 0, 0);
				GL11.glColor4f(1, 1, 1, 1);
				if (!apause) {
					if (sEffectFrame > 0.0f) {
						// The countdown runs 0.25 per frame while above 35 and 0.4 below, so the
						// blur stays longer at the start.
						if (sEffectFrame > 35) sEffectFrame -= 0.25f;
						else sEffectFrame -= 0.4f;
					} else {
						sEffectFrame = 0.0f;
						sEffect = -1;
					}
				}
				break;
			case 2:
				// The ramps assume the effect starts at sEffectFrame 380. slomo counts elapsed
				// frames: the strength eases in over the first 40, holds at 1, and eases out over
				// the last 40. For example, sEffectFrame 370 gives slomo 10 and EASE_OUT(0.25).
				int slomo = (int) (380.0f - sEffectFrame + 0.5f);
				float effect;
				if (slomo < 40) {
					effect = slomo / 40.0f;
					effect = Animations.EASE_OUT.transform(effect);
				} else if (slomo > 340) {
					effect = 1.0f - (slomo - 340) / 40.0f;
					effect = Animations.EASE_IN.transform(effect);
				} else effect = 1;
				// Two faint copies are shifted up and left by 7 and 14 pixels at full strength,
				// for a motion trail.
				float displacement = -7 * effect;
				// The branches fall back by feature: shader plus FBO, shader only, FBO only, or a
				// plain draw.
				if (Settings.useShaders && Settings.useFBO) {
					offscreenBuffer1.begin();
					paintGLImpl();
					offscreenBuffer1.end();
					
					MainPanel.slowMotion.bind();
					GL20.glUniform1f(MainPanel.slowMotionEffectAmount, effect);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
					GL11.glColor4f(1, 1, 1, 0.2f);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, displacement, displacement, true);
					GL11.glColor4f(1, 1, 1, 1);
					GL11.glColor4f(1, 1, 1, 0.1f);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, displacement * 2, displacement * 2, true);
					GL11.glColor4f(1, 1, 1, 1);
					MainPanel.slowMotion.unbind();
				} else if (Settings.useShaders) {
					MainPanel.slowMotion.bind();
					GL20.glUniform1f(MainPanel.slowMotionEffectAmount, effect);
					paintGLImpl();
					MainPanel.slowMotion.unbind();
				} else if (Settings.useFBO) {
					offscreenBuffer1.begin();
					paintGLImpl();
					offscreenBuffer1.end();
					
					GL20.glUniform1f(MainPanel.slowMotionEffectAmount, effect);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0);
					GL11.glColor4f(1, 1, 1, 0.2f);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, displacement, displacement, true);
					GL11.glColor4f(1, 1, 1, 1);
					GL11.glColor4f(1, 1, 1, 0.1f);
					Texture.drawFBOTexture(offscreenBuffer1.getTexture(), 0, 0, displacement * 2, displacement * 2, true);
					GL11.glColor4f(1, 1, 1, 1);
				} else {
					paintGLImpl();
				}
				if (!apause) {
					if (sEffectFrame > 0.0f) sEffectFrame -= 1.0f;
					else {
						sEffectFrame = 0.0f;
						sEffect = -1;
					}
				}
				break;
		}
		// Drawn after the effect path, so the HUD is never blurred or trailed.
		renderGUI();
		// Drawn last, so the demo fade also covers the HUD.
		if (doDemoFade) {
			float opac = Math.max(demoFade - 60, 0) / 120.0f;
			Renderer.setColor(0, 0, 0, opac);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
		}
	}
	
	private void paintGLImpl() {
		int lvl = currentLevel;
		// Levels 70..95 and 128, 143, 147, 148 get the water shader when shaders are enabled.
		// Level 143 uses finalWater, 148 uses acidWater, and the rest use water.
		if ((lvl >= 70 && lvl < 96) || lvl == 147 || lvl == 148 || lvl == 143 || lvl == 128) {
			if (Settings.useShaders) {
				ShaderProgram waterShader;
				if (lvl == 143) waterShader = MainPanel.finalWater;
				else if (lvl == 148) waterShader = MainPanel.acidWater;
				else waterShader = MainPanel.water;
				// The world goes to buffer2 (unit 0), the mask to buffer3 (unit 2) and the
				// animated water atlas to unit 1 for the shader pass.
				offscreenBuffer2.begin();
				GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
				paintGLImpl2();
				offscreenBuffer2.end();
				offscreenBuffer3.begin();
				paintWaterMask();
				offscreenBuffer3.end();
				GL13.glActiveTexture(GL13.GL_TEXTURE0);
				offscreenBuffer2.getTexture().bind();
				GL13.glActiveTexture(GL13.GL_TEXTURE1);
				Resources.water.bind();
				GL13.glActiveTexture(GL13.GL_TEXTURE2);
				offscreenBuffer3.getTexture().bind();
				// Picks the atlas cell. For waterAnimation 22 the frame is 5, giving tx = 0.25 and
				// ty = 0.25, the second cell of the second row.
				int frame = waterAnimation / 4;
				float tx = (frame % 4) * 0.25f, ty = (frame / 4) * 0.25f;
				if (!apause) {
					waterAnimation++;
					if ((waterAnimation / 4) >= 16) waterAnimation = 0;
				}
				waterShader.bind();
				GL11.glBegin(GL11.GL_QUADS);
				// Unit 0 reads the FBO with v flipped (1 at the top), because OpenGL texture rows
				// start at the bottom.
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE0, 0, 1);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE1, tx, ty);
				GL11.glVertex2f(0, 0);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE0, 0, 0);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE1, tx, ty + 0.25f);
				GL11.glVertex2f(0, 288);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE0, 1, 0);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE1, tx + 0.25f, ty + 0.25f);
				GL11.glVertex2f(512, 288);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE0, 1, 1);
				GL13.glMultiTexCoord2f(GL13.GL_TEXTURE1, tx + 0.25f, ty);
				GL11.glVertex2f(512, 0);
				GL11.glEnd();
				waterShader.unbind();
				GL13.glActiveTexture(GL13.GL_TEXTURE0); //Reset active texture to default texture unit
				// Resets GTexture's cached binding, since the raw binds above went around it and
				// the next texture draw must bind again.
				GTexture.boundTexture = -1;
				GL11.glColor4f(1, 1, 1, 1);
			} else
				paintGLImpl2();
		} else
			paintGLImpl2();
		
		// Foregrounds scroll at 1.6 times the camera speed (1.35 on level 121) to look nearer.
		// With cs.tx 400, fgx is -640, so a layer placed at +680 is drawn at x 40.
		float fgx = (currentLevel == 121 ? -cs.tx * 1.35f : -cs.tx * 1.6f);
		// Hand-placed foreground layers for each level, at world offsets scaled by the same
		// parallax.
		switch (currentLevel) {
			case 15:
				drawFG(Resources.foregrounds[FG_1_1], fgx + 680);
				drawFG(Resources.foregrounds[FG_1_1 + 1], fgx + 1240);
				drawFG(Resources.foregrounds[FG_1_1 + 2], fgx + 3200);
				break;
			case 17:
				drawFG(Resources.foregrounds[FG_1_2], fgx + 1120);
				drawFG(Resources.foregrounds[FG_1_2 + 1], fgx + 2560);
				break;
			case 20:
				drawFG(Resources.foregrounds[FG_1_4], fgx + 96);
				drawFG(Resources.foregrounds[FG_1_4 + 1], fgx + 1440);
				drawFG(Resources.foregrounds[FG_1_4 + 2], fgx + 3600);
				break;
			case 28:
				drawFG(Resources.foregrounds[FG_1_8], fgx + 2000);
				drawFG(Resources.foregrounds[FG_1_8 + 1], fgx + 3120);
				break;
			case 52:
				drawFG(Resources.foregrounds[FG_2_10], fgx + 1520);
				break;
			case 99:
				drawFG(Resources.foregrounds[FG_4_4], fgx + 104);
				drawFG(Resources.foregrounds[FG_4_4], fgx + 840);
				break;
			case 110:
				drawFG(Resources.foregrounds[FG_4_11], fgx + 320);
				drawFG(Resources.foregrounds[FG_4_11], fgx + 800);
				drawFG(Resources.foregrounds[FG_4_11], fgx + 848);
				drawFG(Resources.foregrounds[FG_4_11], fgx + 1480);
				break;
			case 121:
				drawFG(Resources.foregrounds[FG_5_2], fgx + 880);
				drawFG(Resources.foregrounds[FG_5_2 + 1], fgx + 1560);
				break;
			case 122:
				drawFG(Resources.foregrounds[FG_5_3], fgx + 48);
				drawFG(Resources.foregrounds[FG_5_3 + 1], fgx + 640);
				drawFG(Resources.foregrounds[FG_5_3 + 2], fgx + 920);
				drawFG(Resources.foregrounds[FG_5_3 + 3], fgx + 2400);
				break;
			case 124:
				drawFG(Resources.foregrounds[FG_6_2], fgx + 400);
				drawFG(Resources.foregrounds[FG_6_2 + 1], fgx + 1520);
				break;
			case 134:
				drawFG(Resources.foregrounds[FG_6_9], fgx + 160);
				drawFG(Resources.foregrounds[FG_6_9 + 1], fgx + 680);
				drawFG(Resources.foregrounds[FG_6_9 + 2], fgx + 760);
				drawFG(Resources.foregrounds[FG_6_9 + 3], fgx + 1000);
				break;
			case 139:
				drawFG(Resources.foregrounds[FG_6_14], fgx + 160);
				drawFG(Resources.foregrounds[FG_6_14 + 1], fgx + 560);
				drawFG(Resources.foregrounds[FG_6_14 + 1], fgx + 1240);
				drawFG(Resources.foregrounds[FG_6_14 + 2], fgx + 2000);
				break;
		}
		
		if (flash > 0) {
			Renderer.setColor(1, 1, 1, flash / 255.0f);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
			flash--;
		}
		if (bflash > 0) {
			Renderer.setColor(1, 1, 1, bflash / 50.0f);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
			bflash--;
		}
		
		// areaNameAnimation runs 1..279 and then resets to 0. The first 60 frames are a delay.
		// After that the strip opens over 20 frames, holds until 180 and closes over the last 40.
		if (areaNameAnimation > 0) {
			if (!apause) areaNameAnimation++;
			if (areaNameAnimation >= 280) areaNameAnimation = 0;
			
			int areaNameAnim = Math.max(areaNameAnimation - 60, 0);
			
			int level = Levels.levelLookup[currentLevel];
			Renderer.setColor(levelColorsR[level] * 0.2f, levelColorsG[level] * 0.2f, levelColorsB[level] * 0.2f, 0.65f);
			if (areaNameAnim < 20) {
				float ease = Animations.EASE_OUT.transform(areaNameAnim / 20.0f);
				float an = (56 - ease * 56);
				areaRect0(an / 2, 56 - an, GMath.max((ease - 0.75f) * 4.0f, 0), level);
			} else if (areaNameAnim < 180) {
				areaRect0(0, 56, 1.0f, level);
			} else {
				float ease = Animations.EASE_OUT.transform((areaNameAnim - 180) / 40.0f);
				float an = (ease * 56);
				areaRect0(an / 2, 56 - an, GMath.max((ease - 0.75f) * 4.0f, 0), level);
			}
			Renderer.clearColor();
			float textX;
			// The name slides in from x ≈ 572 to 60 over 50 frames while fading in, drifts left by
			// 3·sqrt(t) while shown, and then slides off to the left.
			if (areaNameAnim < 50) {
				float an = Animations.EASE_OUT.transform(areaNameAnim / 60.0f);
				textX = (512 * (1 - an)) + 60;
				GL11.glColor4f(1, 1, 1, GMath.max((an - 0.5f) * 2.0f, 0));
			} else if (areaNameAnim < 180) {
				textX = 60 - GMath.sqrt(areaNameAnim - 50 + 1) * 3.0f + 1;
			} else {
				textX = 29.5f - Animations.EASE_OUT.transform((areaNameAnim - 180) / 30.0f) * 350.0f;
			}
			Resources.fonts[1].drawString(areaNames[lastArea], textX, 46, 2, 2);
			GL11.glColor4f(1, 1, 1, 1);
		}
		
		if (overlay > 0) {
			Renderer.setColor(0, 0, 0, overlay);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
		}
	}
	
	/**
	 * Skips layers that are fully off screen. y = 16 puts them below the HUD strip.
	 */
	private void drawFG(GTexture tex, float x) {
		if (x > 512 || x + tex.width < 0) return;
		Texture.drawTexture(tex, x, 16);
	}
	
	private void paintGLImpl2() {
		// Draws the base panel first; the world layers go on top.
		super.paintGL();
		inCutscene = textboxAnimation > 0;
		
		final character.Character ch = cs.hero;
		// Camera target priority: the one-frame override, then the object that power 3 is holding
		// while that power is active, then the hero. The target minus (256, 144) is the top-left
		// of the 512×288 view.
		float stx, sty;
		if (overrideTloc) {
			stx = overridetx - 256;
			sty = overridety - 144;
		} else if (HeroCharacter.power3Active > 0 && HeroCharacter.power3Object != null) {
			stx = ((character.Character) HeroCharacter.power3Object).bounds.getCenterX() - 256;
			sty = ((character.Character) HeroCharacter.power3Object).bounds.getCenterY() - 144;
		} else {
			stx = ch.bounds.getCenterX() - 256;
			sty = ch.bounds.getCenterY() - 144;
		}
		// Clamped to the map, whose tiles are 8 pixels. A 100-tile-wide map is 800 pixels, so stx
		// stays in 0..288. The vertical limit uses 272 because the HUD takes 16 rows.
		if (stx < 0) stx = 0;
		else if (stx > cs.cmap.twidth * 8 - 512) stx = cs.cmap.twidth * 8 - 512;
		if (sty < 0) sty = 0;
		else if (sty > cs.cmap.theight * 8 - 272) sty = cs.cmap.theight * 8 - 272;
		if (!apause) {
			if (resetCamera) {
				resetCamera = false;
				tx = stx;
				ty = sty;
				tx2 = stx;
				ty2 = sty;
			} else {
				// Each camera moves a fixed fraction of the gap per frame. From a 150-pixel gap,
				// tx moves 10 and tx2 about 19.
				tx += (stx - tx) / 15;
				ty += (sty - ty) / 15;
				
				tx2 += (stx - tx2) / 8;
				ty2 += (sty - ty2) / 8;
			}
		}
		// Maps 34 tiles tall or less get a fixed vertical offset that centres them. For example,
		// theight 30 gives ty = -16.
		if (cs.cmap.theight <= 34) {
			ty = -(34 - cs.cmap.theight) * 4;
			ty2 = ty;
		}
		
		float offsetx = 0, offsety = 0;
		if (radius > 0.4f) {
			radius *= 0.93f;
			if (radius < 0.4f) radius = 0;
			randomAngle += r.nextFloat() * 180 - 90;
			offsetx = GMath.sin(randomAngle) * radius * 0.5f;
			offsety = GMath.cos(randomAngle) * radius * 0.5f;
		}
		overrideTloc = false;
		// The camera is snapped to whole device pixels (scaleX pixels per world unit) before the
		// shake is added.
		float txs = (int) (tx * Settings.scaleX) / Settings.scaleX + offsetx; //(int) is for fixing some rendering glitches.
		// -16 moves the world down under the top HUD strip.
		float tys = (int) (ty * Settings.scaleY) / Settings.scaleY + offsety - 16;
		
		cs.tx = txs;
		cs.ty = tys;
		
		cs.tset.paintGL(txs, tys, tx2 + offsetx, ty2 + offsety - 16);
		
		if (!apause) {
			// Slow motion updates the world only on some frames. Above 40 it updates on even
			// frames; below 20 on three of every four; between 20 and 40 on two of every three.
			// Other frames only repaint.
			if (sEffect == 2) {
				final boolean upd;
				int frame = (int) sEffectFrame;
				if (sEffectFrame > 40.0f) upd = (frame % 2) == 0;
				else if (sEffectFrame < 20.0f) upd = (sEffectFrame % 4.0f) < 3.0f;
				else if (sEffectFrame < 40.0f) upd = (sEffectFrame % 3.0f) < 2.0f;
				else if (sEffectFrame > 360.0f) upd = true;
				else if (sEffectFrame > 340.0f) upd = (sEffectFrame % 4.0f) < 3.0f;
				else upd = false;
				if (upd)
					cs.updateAndPaintGL(txs, tys);
				else
					cs.paintGL(txs, tys);
			} else
				cs.updateAndPaintGL(txs, tys);
		} else {
			cs.paintGL(txs, tys);
		}
		
		// Any menu starts closing while a textbox is shown.
		if (inCutscene) othersClosed(-1);
		
		if (!apause) {
			update();
		}
		
		// Menu steps run here, not in update(), because apause stops update() while the inventory
		// or skill box is open, and those must still animate.
		if (!pause) {
			playtimeCount++;
			if (playtimeCount >= 60) {
				Data.addi(1, 2);
				playtimeCount = 0;
			}
		
			if (inventoryAnimation > inventoryTargetAnimation) inventoryAnimation--;
			else if (inventoryAnimation < inventoryTargetAnimation) inventoryAnimation++;
			
			if (skillboxAnimation > skillboxTargetAnimation) skillboxAnimation--;
			else if (skillboxAnimation < skillboxTargetAnimation) skillboxAnimation++;
		}
	}
	
	/**
	 * The Random is reseeded with 1 on every call, so each 8×8 cell gets the same brightness
	 * values every frame. Only the sine term driven by areaNameAnimation changes, which gives a
	 * steady shimmer. The last row is cut to the remaining height.
	 */
	private void areaRect0(float ry, float height, float anim, int lvl) {
		Random r = new Random(1);
		for (int y = 0; y < height; y += 8) {
			for (int x = 0; x < 512; x += 8) {
				float sc = (0.2f + anim * ((r.nextFloat() * 0.1f - 0.05f) + (0.025f + r.nextFloat() * 0.05f) * GMath.sin(r.nextFloat() * areaNameAnimation / 10.0f)));
				GL11.glColor4f(levelColorsR[lvl] * sc, levelColorsG[lvl] * sc, levelColorsB[lvl] * sc, 0.65f);
				if (y + 8 > height) {
					Renderer.fillRect(x, ry + y + 32, 8, height - y);
				} else {
					Renderer.fillRect(x, ry + y + 32, 8, 8);
				}
			}
		}
	}
	
	public void renderGUI() {
		// Black strip behind the top HUD row.
		Renderer.setColor(0, 0, 0);
		Renderer.fillRect(0, 0, 512, 16);
		Renderer.clearColor();
		
		if (coinScale > 0) coinScale--;
		
		if (bossBarOpacity > 0) {
			float bbfw = bossBarFill;
			if (bbfw < 0.0f) bbfw = 0.0f;
			else if (bbfw > 1.0f) bbfw = 1.0f;
			GL11.glColor4f(1, 1, 1, bossBarOpacity / 60.0f);
			Texture.drawTexture(Resources.bossBar, 512 - Resources.bossBar.width, 288 - Resources.bossBar.height);
			Texture.drawTexturePortion(Resources.bossFill,
				512 - Resources.bossBar.width + 21,
				288 - Resources.bossBar.height + 5,
				bbfw, 1.0f);
			GL11.glColor4f(1, 1, 1, 1);
		}
		
		int barx = Resources.healthBar.width + 16;
		Texture.drawTexture(Resources.bpBar, barx, 0);
		// The fill width is 89 × value / 300. The "bp" console command keeps save int 12 within
		// 0..300.
		Texture.drawTexture(Resources.bpFill, barx + 21, 5, 89.0f * (Data.geti(12) / 300.0f), 6);
		int coins = Data.geti(11);
		// Capped so it fits four digit sprites. For example, 1234 is drawn as 1, 2, 3, 4.
		if (coins > 9999) coins = 9999;
		Texture.drawTexture(Resources.guiNumbers[coins / 1000], barx + Resources.bpBar.width, 0);
		Texture.drawTexture(Resources.guiNumbers[(coins % 1000) / 100], barx + Resources.bpBar.width + 16, 0);
		Texture.drawTexture(Resources.guiNumbers[(coins % 100) / 10], barx + Resources.bpBar.width + 32, 0);
		Texture.drawTexture(Resources.guiNumbers[coins % 10], barx + Resources.bpBar.width + 48, 0);
		Texture.drawTextureCenter(Resources.effects[1][0], barx + Resources.bpBar.width + 64 + 8, 8);
		
		for (int i = 0; i < cooldown.size(); i++) {
			int[] cdown = cooldown.get(i);
			// Only entries with item ids below 100 are drawn. The digit is remaining/60 + 1, so
			// 119 frames shows 2 and 59 shows 1. Alpha is remaining/30, so the icon fades in the
			// last 30 frames. A highlight reddens and enlarges the digit for up to 25 frames.
			if (cdown[0] < 100) {
				float alpha = cdown[1] / 30.0f;
				GL11.glColor4f(1, 1, 1, alpha);
				Texture.drawTexture(Resources.inventoryItems[cdown[0]], 512 - 16 * (i + 1), 0, 16, 16);
				float red = GMath.min(cdown[2] / 25.0f, 1.0f);
				GL11.glColor4f(1, 1 - red, 1 - red, alpha);
				Resources.fonts[2].drawString((cdown[1] / 60 + 1) + "", 512 - 16 * (i + 1) + 6, 3, 1 + red * 0.3f, 1 + red * 0.3f, 2);
				GL11.glColor4f(1, 1, 1, 1);
			}
			if (!apause) {
				if (cdown[2] > 0) cdown[2]--;
				// Timers stop while apause. Removing an entry steps i back so the next entry is
				// not skipped.
				cdown[1]--;
				if (cdown[1] <= 0) {
					cooldown.remove(i);
					i--;
				}
			}
		}
		
		//health bar
		barx = 16;
		// Save int 15 (set in update from the health table) sets the frame size: wb = value × 4 +
		// 2. With 17, wb is 70, the grey filler is 23 wide, and the border is drawn at barx + 87.
		Texture.drawTexture(Resources.healthBar, barx, 0);
		int wb = Data.geti(15) * 4 + 2;
		Renderer.setColor(153 / 255.0f, 148 / 255.0f, 128 / 255.0f);
		Renderer.fillRect(barx + 17 + wb + 2, 4, 93 - wb, 8);
		Renderer.clearColor();
		Texture.drawTexture(Resources.healthBarBorder, barx + 17 + wb, 4);
		
		int inventorySelectedItem = Data.invGetSelectedItemIndex();
		// Over 16 frames, the previously selected item shrinks at the slot centre while the new
		// one fades in (alpha rises from 0 to 1).
		if (inventoryPreviousSelectedAnimation > 0) {
			inventoryPreviousSelectedAnimation--; //for the inventory item rotate animation
			if (inventoryPreviousSelected != -1) {
				int item = Data.invGetItem(inventoryPreviousSelected);
				if (item != -1) {
					Texture.drawTextureCenter(Resources.inventoryItems[item],
						480 + 16, 16 + 16, inventoryPreviousSelectedAnimation * 2, inventoryPreviousSelectedAnimation * 2);
				}
			}
		}
		if (inventorySelectedItem >= 0 && inventorySelectedItem < Data.invSize()) {
			if (inventoryPreviousSelectedAnimation > 0)
				GL11.glColor4f(1, 1, 1, (16 - inventoryPreviousSelectedAnimation) / 16.0f);
			if (Data.invGetItem(inventorySelectedItem) != -1) {
				Texture.drawTexture(Resources.inventoryItems[Data.invGetItem(inventorySelectedItem)], 480, 16);
				int count = Data.invGetItemCount(inventorySelectedItem);
				if (count > 0) {
					// The stored count is one less than the number held, so the digit appears only
					// for two or more.
					Resources.fonts[0].drawString((count + 1) + "", 506, 35, 1);
				}
			}
			// While the finder blinks, phases 8..15 draw overlay 0 and 16..18 draw overlay 1.
			// Phase 18 is set when a secret is very close.
			if (secretFinderImage >= 8 && Data.invGetItem(inventorySelectedItem) == 8) {
				Texture.drawTexture(Resources.inventoryItemsExtra[(secretFinderImage / 8) - 1], 480, 16);
			}
			GL11.glColor4f(1, 1, 1, 1);
		}
		
		Texture.drawTexture(Resources.powerIcons[Data.geti(13)], 0, 0);
		int bars = Data.geti(14);
		if (bars < 0) bars = 0;
		float w = 0;
		// bars × 4 / 89 - 0.02: 20 bars gives about 0.879 of the fill.
		if (bars != 0) w = bars * 4 / 89.0f - 0.02f;
		if (w > 1.0f) w = 1.0f;
		if (hlifeAfterimageWait > 0) {
			float hlav = hlifeAfterimage * 4 / 89.0f - 0.02f;
			if (hlav < 0.0f) hlav = 0.0f;
			else if (hlav > 1.0f) hlav = 1.0f;
			Renderer.setColor(1, 1, 1, hlifeAfterimageWait / 15.0f);
			Renderer.fillRect(21 + barx, 5, hlav * 89.0f, 6);
			Renderer.clearColor();
		}
		Texture.drawTexturePortion(Resources.healthFill, 21 + barx, 5, w, 1);
		
		// mapAnimation runs 0..40. On opening, the elastic curve is sampled only up to frame 17;
		// at 18 the counter jumps to 40. On closing, it snaps to 0 once the curve falls to 0.01.
		if (mapAnimation > 0) {
			float mapAnim;
			if (mapTargetAnimation < mapAnimation) {
				mapAnim = closeAnimationTransform.transform(mapAnimation / 40.0f);
				if (mapAnim <= 0.01f) mapAnimation = 0;
			} else {
				mapAnim = openAnimationTransform.transform(mapAnimation / 40.0f);
				if (mapAnimation >= 18) mapAnimation = 40;
			}
			
			Renderer.setColor(0, 0, 0, GMath.min(mapAnim, 1.0f) * 0.55f);
			Renderer.fillRect(0, 0, 1000, 500);
			Renderer.setColor(1, 1, 1, (mapAnim - 0.2f) * 1.25f);
			if (mapIndex != -1) {
				LevelMap lm = LevelMaps.levelMaps[mapView / 2];
				// Rectangles are inset by 6 pixels at the start of the animation and by 1 when
				// fully shown.
				int offset = (int) (6 - GMath.min(mapAnim * 5, 5));
				float mapX, mapY;
				// View 2 uses a fixed layout. Views 0 and 1 use the draggable or eased mapLocx/y.
				if (mapView == 2) {
					mapX = 220;
					mapY = -168;
				} else {
					mapX = mapLocx;
					mapY = mapLocy;
				}

				// Glow pass: three stacked translucent rectangles around each level before the
				// fill pass.
				for (int i = 0; i < lm.levels.length; i++) {
					MapRectangle mr = lm.levels[i];
					float mrx = mapX + mr.x + offset;
					float mry = mapY + mr.y + offset;
					float mrw = mr.w - offset * 2;
					float mrh = mr.h - offset * 2;
					
					GL11.glColor4f(1, 0.92156862f, 0.5882352941f, GMath.min(mapAnim, 1.0f) * 0.065f);
					Renderer.fillRect(mrx, mry - 4, mrw, mrh + 8);
					GL11.glColor4f(1, 0.92156862f, 0.5882352941f, GMath.min(mapAnim, 1.0f) * 0.065f);
					Renderer.fillRect(mrx - 3, mry - 3, mrw + 6, mrh + 6);
					GL11.glColor4f(1, 0.92156862f, 0.5882352941f, GMath.min(mapAnim, 1.0f) * 0.065f);
					Renderer.fillRect(mrx - 2, mry - 2, mrw + 4, mrh + 4);
				}
				float bgOpacity = 0.675f;
				// On the teleport map one extra iteration draws mapCurrentIndex again on top. The
				// enlargement starts at 0 when the target changes and, as the animation value
				// decays by 0.9 per frame, grows toward 20% per side.
				for (int i = 0; i < lm.levels.length + (showTeleportMap ? 1 : 0); i++) {
					MapRectangle mr = lm.levels[i != lm.levels.length ? i : mapCurrentIndex];
					float mrx = mapX + mr.x + offset;
					float mry = mapY + mr.y + offset;
					float mrw = mr.w - offset * 2;
					float mrh = mr.h - offset * 2;
					if (i == lm.levels.length) {
						float highlightScale = (1 - mapHighlightScaleAnimation) * 0.2f;
						mapHighlightScaleAnimation *= 0.9f;
						mrx -= mrw * highlightScale;
						mry -= mrh * highlightScale;
						mrw *= 1 + highlightScale * 2;
						mrh *= 1 + highlightScale * 2;
					}
					// Culls rectangles fully outside the 512×288 screen.
					if (mrx > 512 || mry > 288 || mrx + mrw < 0 || mry + mrh < 0)
						continue;
					Renderer.setColor(1, 0.92156862f, 0.5882352941f, GMath.min(mapAnim, 1.0f) * 0.225f);
					Renderer.fillRect(mrx - 1, mry - 1, mrw + 2, mrh + 2);
					
					// Colour index: transfer levels 6..11 use 10, level 13 uses 11, level 35 uses
					// 2, and the rest use their area from levelLookup.
					int lvl; //lvl for color
					if (mr.level >= 6 && mr.level <= 11) {
						lvl = 10;
					} else if (mr.level == 13) {
						lvl = 11;
					} else if (mr.level == 35) {
						lvl = 2;
					} else
						lvl = Levels.levelLookup[mr.level];
					boolean terrainWColor = true;
					
					// Explored flags are save bools 325 + level, set by loadLevel. View 2 shows
					// every level.
					if (mapView != 2 && !Data.getb(325 + mr.level)) { //unexplored area
						GL11.glColor4f(1, 1, 1, GMath.min(mapAnim, 1.0f) * 0.35f);
						Renderer.fillRect(mrx, mry, mrw, mrh);
					} else {
						if (i == mapCurrentIndex || i == lm.levels.length) {
							// mapHighlightAnimation moves 3 degrees per update, so the highlight
							// pulses between 0.475 and 0.875 brightness.
							float mul = bgOpacity + GMath.cos(GMath.toRadians(mapHighlightAnimation)) * 0.2f;
							GL11.glColor4f(levelColorsR[lvl] * mul, levelColorsG[lvl] * mul, levelColorsB[lvl] * mul, (mapAnim - 0.2f) * 1.25f + 0.2f);
							Renderer.fillRect(mrx, mry, mrw, mrh);
						} else if (showTeleportMap) {
							// A level is tinted on the teleport map only if it is an unlocked
							// teleport destination; other levels turn pale and their terrain is
							// drawn in neutral colours.
							boolean inTargets = false;
							for (int z = 0; z < teleportTargets.length; z++) {
								if (teleportTargets[z] == mr.level) {
									if (Data.getb(570 + z)) {
										inTargets = true;
									}
									break;
								}
							}
							if (inTargets) {
								GL11.glColor4f(levelColorsR[lvl], levelColorsG[lvl], levelColorsB[lvl], (((mapAnim - 0.2f) * 1.25f + 0.2f)) * bgOpacity);
							} else {
								terrainWColor = false;
								GL11.glColor4f(1, 0.92156862f, 0.5882352941f, GMath.min(mapAnim, 1.0f) * 0.4f);
							}
							Renderer.fillRect(mrx, mry, mrw, mrh);
						} else if (mapView == 0) {
							GL11.glColor4f(levelColorsR[lvl], levelColorsG[lvl], levelColorsB[lvl], (((mapAnim - 0.2f) * 1.25f + 0.2f)) * bgOpacity);
							Renderer.fillRect(mrx, mry, mrw, mrh);
						} else {
							GL11.glColor4f(levelColorsR[lvl] * 1.2f, levelColorsG[lvl] * 1.2f, levelColorsB[lvl] * 1.2f, (((mapAnim - 0.2f) * 1.25f + 0.2f)) * bgOpacity);
							Renderer.fillRect(mrx, mry, mrw, mrh);
						}
						if (mapView == 0) {
							boolean[][] temp = terrains[mr.level];
							int theight = temp.length;
							int twidth = temp[0].length;
							if (terrainWColor) {
								Renderer.setColor(levelColorsR[lvl] * 1.3f, levelColorsG[lvl] * 1.275f, levelColorsB[lvl] * 1.25f, (mapAnim - 0.2f) * 1.25f + 0.2f);
							} else {
								Renderer.setColor(0.95f, 0.95f, 0.8f, (mapAnim - 0.2f) * 1.25f + 0.2f);
							}
							// Scales the terrain grid into the rectangle. A 48-wide rectangle with
							// a 24-wide grid gives cells about 2 wide.
							float mulw = (mrw - Settings.invScaleX) / twidth;
							float mulh = (mrh - Settings.invScaleY) / theight;
							for (int y = 0; y < theight; y++) {
								for (int x = 0; x < twidth; x++) {
									if (temp[y][x])
										Renderer.fillRect(mrx + x * mulw, mry + y * mulh, mulw, mulh);
								}
							}
							Renderer.clearColor();
						}
						if (mapView == 1) {
							Renderer.clearColor();
							// Icons are centred as a row 10 apart: three icons sit at -10, 0 and
							// +10. Levels 126 and 116 use two rows of two.
							int mLength = Resources.mapIconIndexes[mr.level].length;
							for (int z = 0; z < mLength; z++) {
								int mIcon = Resources.mapIconIndexes[mr.level][z];
								if (mIcon == 3) {
									if (Data.getb(260 + decLookup.get(mr.level))) {
										mIcon++;
									}
								} else if (mIcon == 10) {
									boolean allFlowersSet = true;
									int[] flwIds = flwLookup.get(mr.level);
									for (int u = 0; u < flwIds.length; u++) {
										if (Data.geti(35 + flwIds[u]) == 0) {
											allFlowersSet = false;
											break;
										}
									}
									if (allFlowersSet) {
										mIcon++;
									}
								}

								if (mr.level != 126 && mr.level != 116) {
									Texture.drawTextureCenter(Resources.mapIconsSerial[mIcon],
										mrx + (mrw / 2) + z * 10 - ((mLength - 1) * 5), mry + (mrh / 2), 8 * mapAnim, 8 * mapAnim);
								} else { //two icon rows
									Texture.drawTextureCenter(Resources.mapIconsSerial[mIcon],
										mrx + (mrw / 2) + (z % 2) * 10 - ((mLength / 2 - 1) * 5), mry + (mrh / 2) + (z / 2) * 10 - 5, 8 * mapAnim, 8 * mapAnim);
								}
							}
							Renderer.setColor(1, 1, 1);
						}
						// A double outline marks the level the hero is on.
						if (i == mapCurrentIndex) {
							Renderer.setColor(0, 0, 0, mapAnim);
							Renderer.drawRect(mrx, mry, mrw, mrh);
							GL11.glColor4f(0, 0, 0, 0.4f * mapAnim);
							Renderer.drawRect(mrx + Settings.invScaleX, mry + Settings.invScaleY, mrw - 2 * Settings.invScaleX, mrh - 2 * Settings.invScaleY);
							Renderer.clearColor();
						}
					}
					Renderer.clearColor();
					if (mapView == 0) {
						GL11.glColor4f(levelColorsR[lvl] * 0.2f + 0.8f, levelColorsG[lvl] * 0.2f + 0.8f, levelColorsB[lvl] * 0.2f + 0.8f, GMath.min(mapAnim, 1.0f));
						GL11.glColor4f(1, 1, 1, GMath.min(mapAnim, 1.0f) * 0.775f);
						String s = LevelMaps.mapAreaNames[mr.level];
						Resources.fonts[3].drawString(s, mrx + mrw / 2.22f - (s.length() > 2 ? 1 : 0), mry + (mrh - 11) / 1.85f + 1, GMath.min(mapAnim, 1.0f), GMath.min(mapAnim, 1.0f), 2);
						GL11.glColor4f(1, 1, 1, 1);
					}
				}
				Renderer.clearColor();
			}
			Renderer.setColor(0.1f, 0.1f, 0.1f, 0.5f * mapAnim);
			Renderer.fillRect(0, 0, 512, 24);

			if (showTeleportMap) {
				Renderer.setColor(0.1f, 0.1f, 0.1f, 0.8f * mapAnim);
				// The legend box is widened to fit the longest bound key name.
				float len = GMath.max(keyNameLength(Controls.LEFT), keyNameLength(Controls.RIGHT));
				len = GMath.max(len, keyNameLength(Controls.MELEE));
				Renderer.fillRect(0, 224, 52 + len, 38);
				Renderer.clearColor();
				GL11.glColor4f(1, 1, 1, mapAnim);
				Resources.fonts[1].drawString("Teleport to level", 256, 4, 2);
				Resources.fonts[2].drawString("Next:", 3, 226);
				Resources.fonts[2].drawString("Previous:", 3, 238);
				Resources.fonts[2].drawString("Travel:", 3, 250);
				Resources.fonts[2].drawString(toKeyName(Controls.RIGHT), 50, 226);
				Resources.fonts[2].drawString(toKeyName(Controls.LEFT), 50, 238);
				Resources.fonts[2].drawString(toKeyName(Controls.MELEE), 50, 250);
				GL11.glColor4f(1, 1, 1, 1);
			} else {
				Renderer.setColor(0.1f, 0.1f, 0.1f, 0.8f * mapAnim);
				float len = GMath.max(keyNameLength(Controls.LEFT), keyNameLength(Controls.RIGHT));
				Renderer.fillRect(0, 224, 52 + len, 38);
				Renderer.clearColor();
				GL11.glColor4f(1, 1, 1, mapAnim);
				Resources.fonts[1].drawString("World Map", 256, 4, 2);
				Resources.fonts[2].drawString("Map view", 3, 226);
				Resources.fonts[2].drawString("Next:", 3, 238);
				Resources.fonts[2].drawString("Previous:", 3, 250);
				Resources.fonts[2].drawString(toKeyName(Controls.RIGHT), 50, 238);
				Resources.fonts[2].drawString(toKeyName(Controls.LEFT), 50, 250);
				GL11.glColor4f(1, 1, 1, 1);
			}

			if (!showTeleportMap) {
				float mapIpAnimationTarget = 0;
				// The icon legend widens from 12 to 122 while the mouse is over it. It eases 25%
				// per frame, and the description text slides in as it opens.
				float ipWidth = 12 + mapIpAnimation * 110;
				if (GEvent.my > 24 && GEvent.my < (Resources.mapIcons.length * 14) + 24
					&& GEvent.mx < ipWidth) {
					mapIpAnimationTarget = 1;
				}
				mapIpAnimation += (mapIpAnimationTarget - mapIpAnimation) * 0.25f;

				Renderer.setColor(0.1f, 0.1f, 0.1f, 0.5f * mapAnim);
				Renderer.fillRect(0, 24, ipWidth, (Resources.mapIcons.length - 1) * 14 + 4 + 8);
				Renderer.clearColor();

				for (int i = 0; i < Resources.mapIcons.length; i++) {
					GL11.glColor4f(1, 1, 1, GMath.min(mapAnim, 1.0f));
					for (int z = 0; z < Resources.mapIcons[i].length; z++) {
						if (ipWidth - 8 > z * 12 - 6)
							Texture.drawTextureTrimX(Resources.mapIcons[i][z],
								2 + z * 12, 26 + i * 14, 8, 8, 0, ipWidth - 8);
					}
					GL11.glColor4f(1, 1, 1, GMath.min(mapAnim, 1.0f) * mapIpAnimation);
					Resources.fonts[2].drawString(Resources.mapIconsDes[i], -108 + mapIpAnimation * 144, 25 + i * 14);
				}
				Renderer.clearColor();
			} else {
				mapIpAnimation = 0;
			}
		}
		if (textboxAnimation > 0 && textboxDialogue != null) {
			float anim = 0;
			// Textbox counters run to 50; the same open and close curves are used over that longer
			// range.
			if (textboxTargetAnimation < textboxAnimation) {
				anim = closeAnimationTransform.transform(textboxAnimation / 50.0f);
				if (anim < 0.01f) textboxAnimation = 0;
			} else {
				anim = openAnimationTransform.transform(textboxAnimation / 50.0f);
			}
			
			// A 320×96 box centred horizontally at y 72, with the name tag under it.
			float animW = 320 * anim;
			float animH = 96 * anim;
			float tbx = (512 - animW) / 2.0f;
			float tby = 72 - animH / 2;
			Texture.drawTexture(Resources.textBox, tbx, tby, animW, animH);
			Texture.drawTexture(Resources.textBoxName, tbx, tby + animH, animH, 32 * anim);
			
			String npcName;
			// A dialogue icon of 0 or more selects both the avatar and the name. Otherwise a
			// generic avatar is drawn, and NPC types 13..17 get a name and their sprite centred
			// inside it.
			if (textboxDialogue.icon >= 0) {
				Texture.drawTexture(Resources.avatars[textboxDialogue.icon], 16 * anim + (512 - animW) / 2, 16 * anim + tby, 64 * anim, 64 * anim);
				npcName = Dialogue.NPC_NAMES[textboxDialogue.icon];
			} else {
				Texture.drawTexture(Resources.avatars[18], 16 * anim + (512 - animW) / 2, 16 * anim + tby, 64 * anim, 64 * anim);
				
				GTexture icon;
				if (textboxCharacter.getType() == 2) {
					switch (((NPC) textboxCharacter).npc) {
						case 13:
							npcName = "NPC";
							icon = NPC.cim[13][0];
							break;
						case 14:
							npcName = "NPC";
							icon = NPC.cim[13][0];
							break;
						case 15:
							npcName = "NPC";
							icon = NPC.cim[13][0];
							break;
						case 16:
							npcName = "NPC";
							icon = NPC.cim[13][0];
							break;
						case 17:
							npcName = "IT workers";
							icon = NPC.cim[17][0];
							break;
						default:
							npcName = "";
							icon = null;
							break;
					}
				} else {
					npcName = "";
					icon = null;
				}
				
				if (icon != null) {
					Texture.drawTexture(icon,
						(16 + (64 - icon.width) / 2) * anim + (512 - animW) / 2,
						(16 + (64 - icon.height) / 2) * anim + tby,
						icon.width * anim, icon.height * anim);
				}
			}
			Resources.fonts[0].drawString(npcName, 46 * anim + tbx, animH + 11 * anim + tby, anim, anim, 2);
			// Draws the first textboxTextPointer/16 characters of the current line.
			if (textboxTextPointer > 0)
				Resources.fonts[0].drawString(textboxDialogue.dialogue[textboxDialogue.current], 82 * anim + tbx, 17 * anim + tby, 0, textboxTextPointer / 16, anim, anim, 0);
		}
		
		if (imagePopupAnimation > 0 && imagePopupTexture != null) {
			float anim = 0;
			if (imagePopupTargetAnimation < imagePopupAnimation) {
				anim = closeAnimationTransform.transform(imagePopupAnimation / 50.0f);
				if (anim < 0.01f) imagePopupAnimation = 0;
			} else {
				anim = openAnimationTransform.transform(imagePopupAnimation / 50.0f);
			}
			
			float animW = imagePopupTexture.width * anim;
			float animH = imagePopupTexture.height * anim;
			Texture.drawTexture(imagePopupTexture, (512 - animW) / 2, (288 - animH) / 2, animW, animH);
		}
		
		// A 160-square box with a 2×2 grid of upgrades for the shown power. selectedIndex = x + y
		// × 2. Bool 150 + power × 4 + index marks a purchase, and getbtoi picks the owned or
		// unowned icon (i × 2 + 0/1).
		if (skillboxAnimation > 0) {
			float anim = 0;
			if (skillboxTargetAnimation < skillboxAnimation) {
				anim = closeAnimationTransform.transform(skillboxAnimation / 40.0f);
				if (anim < 0.01f) skillboxAnimation = 0;
			} else {
				anim = openAnimationTransform.transform(skillboxAnimation / 40.0f);
			}
			float sbs = 160 * anim;
			float sbs2 = 32 * anim;
			float ilx = (512 - sbs) / 2.0f;
			float ily = (288 - sbs) / 2.0f;
			Texture.drawTexture(Resources.skillbox, ilx, ily, sbs, sbs);

			final int selectedIndex = skillboxSelectedX + skillboxSelectedY * 2;
			// Power switch animation: the old icon narrows while the new one widens, and the
			// offsets depend on the direction so the pair slides. The animation value moves 25% of
			// the way to 1 each frame.
			if (skillboxPowerIconAnimation < 1) {
				skillboxPowerIconAnimation += (1 - skillboxPowerIconAnimation) * 0.25f;
				
				float newIconWidth = sbs2 * skillboxPowerIconAnimation;
				float prevIconWidth = sbs2 * (1 - skillboxPowerIconAnimation);
				
				float prevIconOffsetX, newIconOffsetX;
				if (skillboxPrevPowerIcon < skillboxPowerIcon) {
					prevIconOffsetX = 0;
					newIconOffsetX = prevIconWidth;
				} else {
					prevIconOffsetX = newIconWidth;
					newIconOffsetX = 0;
				}
				
				Texture.drawTexture(Resources.skillboxPowerIcons[skillboxPrevPowerIcon], ilx + sbs2 * 2 + prevIconOffsetX, ily + 48 * anim, prevIconWidth, sbs2);
				Texture.drawTexture(Resources.skillboxPowerIcons[skillboxPowerIcon], ilx + sbs2 * 2 + newIconOffsetX, ily + 48 * anim, newIconWidth, sbs2);
				
				for (int i = 0; i < 4; i++) {
					float iconx = ilx + ((i % 2) * 96 + 16) * anim;
					float icony = ily + ((i / 2) * 64 + 16) * anim;
					
					Texture.drawTexture(Resources.skillboxIcons[skillboxPrevPowerIcon][i * 2 + Data.getbtoi(150 + skillboxPrevPowerIcon * 4 + i)], iconx + prevIconOffsetX, icony, prevIconWidth, sbs2);
					Texture.drawTexture(Resources.skillboxIcons[skillboxPowerIcon][i * 2 + Data.getbtoi(150 + skillboxPowerIcon * 4 + i)], iconx + newIconOffsetX, icony, newIconWidth, sbs2);
				}
			} else {
				Texture.drawTexture(Resources.skillboxPowerIcons[skillboxPowerIcon], ilx + sbs2 * 2, ily + 48 * anim, sbs2, sbs2);
				
				for (int i = 0; i < 4; i++) {
					float iconx = ilx + ((i % 2) * 96 + 16) * anim;
					float icony = ily + ((i / 2) * 64 + 16) * anim;
					
					Texture.drawTexture(Resources.skillboxIcons[skillboxPowerIcon][i * 2 + Data.getbtoi(150 + skillboxPowerIcon * 4 + i)], iconx, icony, sbs2, sbs2);
				}
			}
			
			Texture.drawTexture(Resources.skillboxSelectedIcon,
				ilx + (skillboxSelectedX * 96 + 16) * anim,
				ily + (skillboxSelectedY * 64 + 16) * anim, sbs2, sbs2);

			Resources.fonts[0].drawString(Resources.skillboxDes[skillboxPowerIcon][selectedIndex], ilx + 7 * anim, ily + 126 * anim, anim, anim);
			
			if (Data.getb(150 + skillboxPowerIcon * 4 + selectedIndex)) {
				Resources.fonts[0].drawString("Purchased", ilx + 7 * anim, ily + 140 * anim, anim, anim);
			} else if (skillboxConfirmed == false) {
				Resources.fonts[0].drawString("Purchase (" + toKeyName(Controls.MELEE) + ")",
					ilx + 7 * anim, ily + 140 * anim, anim, anim);
			} else {
				Resources.fonts[0].drawString("Confirm (" + toKeyName(Controls.MELEE) + ")",
					ilx + 7 * anim, ily + 140 * anim, anim, anim);
			}
			
			// The orb count is centred: 12 orbs gives width 14 + 2 × 7 = 28, so it starts at (79 -
			// 14) × anim.
			int width = 14 + ((Data.geti(16) + "").length()) * 7;
			
			float sorx = (79 - width / 2) * anim;
			Texture.drawTexture(SkillorbPickup.cim[0], ilx + sorx, ily + 83 * anim, 12 * anim, 12 * anim);
			GL11.glColor3f(0.5882352941f, 0, 0.5882352941f);
			Resources.fonts[0].drawString(Data.geti(16) + "", ilx + sorx + 14 * anim, ily + 84 * anim, anim, anim);
			GL11.glColor3f(1, 1, 1);
			
			Renderer.setColor(0.1f, 0.1f, 0.1f, 0.5f * anim);
			Renderer.fillRect(0, 16, 512, 24);
			Renderer.clearColor();
			GL11.glColor4f(1, 1, 1, anim);
			Resources.fonts[1].drawString("Skill Upgrades", 256, 20, 2);
			GL11.glColor4f(1, 1, 1, 1);
		}
		
		if (inventoryAnimation > 0) {
			int inventorySelected = Data.invGetSelectedIndex();
			
			float anim = 0;
			if (inventoryTargetAnimation < inventoryAnimation) {
				anim = closeAnimationTransform.transform(inventoryAnimation / 40.0f);
				if (anim < 0.01f) inventoryAnimation = 0;
			} else {
				anim = openAnimationTransform.transform(inventoryAnimation / 40.0f);
			}
			float anim8 = 8 * anim;
			float animW = 160 * anim, animH = 192 * anim;
			float iis = 32 * anim;
			float ilx = (512 - animW) / 2.0f, ily = (288 - animH) / 2.0f;
			
			float trimBoundY1 = ily + anim8 * 3;
			float trimBoundY2 = ily + anim8 + 152 * anim;
			float trimBoundY3 = ily + animH;
			Texture.drawTexture(Resources.inventoryBG, ilx, ily, animW, animH);
			
			// Scrolls so that the selected row stays third from the top. Beyond 20 items (five
			// visible rows of four) the scroll is clamped to 0..size/4 - 5; 32 items allow 0..3.
			int iy = inventorySelected / 4;
			if (iy > inventoryTargPosY + 2) {
				inventoryTargPosY++;
			} else if (iy < inventoryTargPosY + 2) {
				inventoryTargPosY--;
			}
			
			if (Data.invSize() > 20) {
				if (inventoryTargPosY < 0) {
					inventoryTargPosY = 0;
				} else if (inventoryTargPosY > (Data.invSize() / 4) - 5) {
					inventoryTargPosY = (Data.invSize() / 4) - 5;
				}
			} else {
				inventoryTargPosY = 0;
			}
			inventoryPosY += (inventoryTargPosY - inventoryPosY) * 0.2f;
			inventorySwapFade += ((inventorySwapItemSelect != -1 ? 1 : 0) - inventorySwapFade) * 0.1f;
			// The swap has already been applied to Data, so at 1 each item is drawn at the other
			// slot and slides home as the value decays by 0.7 per frame. Below 0.0025 the swap
			// ends.
			inventorySwapAnimation *= 0.7f;
			
			if (inventorySwapAnimation > 0.0f && inventorySwapAnimation < 0.0025f) {
				inventorySwapAnimation = 0.0f;
				inventorySwapItemIndex1 = -1;
				inventorySwapItemIndex2 = -1;
			}
			
			for (int i = 0; i < Data.invSize(); i++) {
				float curItemX = invItemX(i) * anim + ilx;
				float curItemY = invItemY(i) * anim + ily;
				
				Texture.drawTextureTrimY(Resources.inventoryItemsBG[i == inventorySelected ? 1 : 0],
					curItemX, curItemY, iis, iis, trimBoundY1, trimBoundY2);
				if (i == inventorySwapItemSelect) {
					Renderer.setColor(1.0f, 0.0f, 0.0f, 0.15f * inventorySwapFade);
					Renderer.fillRectBoundY(curItemX + 2, curItemY + 2, iis - 4, iis - 4, trimBoundY1, trimBoundY3);
					Renderer.clearColor();
				}
				
				int item = Data.invGetItem(i);
				// While the swap plays, the two slots are skipped here and drawn by
				// invSwapPaintGL.
				if (item != -1 && i != inventorySwapItemIndex1 && i != inventorySwapItemIndex2) {
					if (i == inventorySwapItemSelect) {
						Texture.drawTextureTrimY(Resources.inventoryItems[item], curItemX, curItemY, iis, iis, trimBoundY1, trimBoundY2);
						Renderer.setColor(1.0f, 0.0f, 0.0f, 0.5f * inventorySwapFade);
						Renderer.fillRectBoundY(curItemX + 2, curItemY + 1, iis - 4, 1, trimBoundY1, trimBoundY3);
						Renderer.fillRectBoundY(curItemX + 1, curItemY + 1, 1, iis - 2, trimBoundY1, trimBoundY3);
						Renderer.fillRectBoundY(curItemX + 2, curItemY + iis - 2, iis - 4, 1, trimBoundY1, trimBoundY3);
						Renderer.fillRectBoundY(curItemX + iis - 2, curItemY + 1, 1, iis - 2, trimBoundY1, trimBoundY3);
						Renderer.clearColor();
					} else {
						GL11.glColor4f(1, 1, 1, 1.0f - 0.6f * inventorySwapFade);
						Texture.drawTextureTrimY(Resources.inventoryItems[item], curItemX, curItemY, iis, iis, trimBoundY1, trimBoundY2);
						GL11.glColor4f(1, 1, 1, 1);
					}
					
					float rty = curItemY + anim * 19;
					// Counts and type letters are drawn only inside the visible band.
					if (rty > trimBoundY1 && rty < trimBoundY3 - anim8) {
						int count = Data.invGetItemCount(i);
						int type = Items.itemTypes[item];

						if (count > 0) Resources.fonts[2].drawString((count + 1) + "", curItemX + anim * 27, rty, anim, anim, 1);

						GL11.glColor4f(Items.TYPE_COLORS_R[type], Items.TYPE_COLORS_G[type], Items.TYPE_COLORS_B[type], anim);
						Resources.fonts[2].drawString(Items.TYPE_CHARACTERS[type] + "", curItemX + anim * 2, rty, anim, anim);
						GL11.glColor4f(1, 1, 1, 1);
					}
				}
			}
			
			invSwapPaintGL(inventorySwapItemIndex1, inventorySwapItemIndex2, anim, ilx, ily);
			invSwapPaintGL(inventorySwapItemIndex2, inventorySwapItemIndex1, anim, ilx, ily);
			
			int selectedItem = Data.invGetSelectedItem();
			
			Texture.drawTexture(Resources.inventory, ilx, ily, animW, animH);
			Renderer.setColor(0.1f, 0.1f, 0.1f, 0.8f * anim);
			Renderer.fillRect(0, 222, 140, 66);
			
			if (selectedItem != -1) {
				Renderer.setColor(0.1f, 0.1f, 0.1f, 0.8f * anim);
				Renderer.fillRect(0, 158, 140, 58);
			}
			Renderer.setColor(0.1f, 0.1f, 0.1f, 0.5f * anim);
			Renderer.fillRect(0, 16, 512, 24);
			
			Renderer.clearColor();
			GL11.glColor4f(1, 1, 1, anim);
			Resources.fonts[1].drawString("Inventory", 256, 20, 2);
			
			for (int i = 1; i < Items.TYPE_CHARACTERS.length; i++) {
				GL11.glColor4f(Items.TYPE_COLORS_R[i], Items.TYPE_COLORS_G[i], Items.TYPE_COLORS_B[i], anim);
				Resources.fonts[2].drawString(Items.TYPE_CHARACTERS[i] + ":", 3, 228 + i * 12);
			}
			GL11.glColor4f(1, 1, 1, anim);
			Resources.fonts[2].drawString("Move item: " + toKeyName(Controls.MELEE), 3, 224);
			Resources.fonts[2].drawString("Usable everywhere", 14, 240);
			Resources.fonts[2].drawString("Usable on specific locations", 14, 252);
			Resources.fonts[2].drawString("Quest item", 14, 264);
			Resources.fonts[2].drawString("Always active", 14, 276);

			if (selectedItem != -1) {
				Resources.fonts[0].drawString(Items.itemNames[selectedItem], 3, 161);
				Resources.fonts[3].drawString(Items.itemDescriptions[selectedItem], 3, 175);
				
				int type = Items.itemTypes[selectedItem];
				if (type == 1 || type == 2)
					Resources.fonts[3].drawString("(Use with '" + toKeyName(Controls.USE_ITEM) + "' when selected)", 3, 205);
			}
			GL11.glColor4f(1, 1, 1, 1);
		}
		if (shopAnimation > 0) {
			float anim = 0;
			if (shopTargetAnimation < shopAnimation) {
				anim = closeAnimationTransform.transform(shopAnimation / 40.0f);
				if (anim < 0.01f) shopAnimation = 0;
			} else {
				anim = openAnimationTransform.transform(shopAnimation / 40.0f);
			}

			float animS = 160 * anim;
			float iis = 32 * anim;
			float ilx = (512 - animS) / 2.0f, ily = (288 - animS) / 2.0f;

			Texture.drawTexture(Resources.inventoryBG, ilx, ily - 16 * anim, animS, animS);

			int shopSelectedItem = Data.geti(19);
			
			// Keeps the selection about one and a half slots from the left, clamped to the list
			// ends. With 14 items and selection 5, iix is 48 - 160 = -112, within -320..0.
			float iix = 48 - shopSelectedItem * 32;
			if (iix > 0) {
				iix = 0;
			} else if (iix < (4 - shopItems.length) * 32) {
				iix = (4 - shopItems.length) * 32;
			}
			shopIIx += (iix - shopIIx) * 0.2f;
			
			for (int i = 0; i < shopItems.length; i++) {
				float curItemX = shopIIx + i * 32 + 16;

				// Only slots inside the 4-slot window are drawn.
				if (curItemX < -15 || curItemX >= 143) {
					continue;
				}
				curItemX = curItemX * anim + ilx;

				if (shopItems == shopItemsDefault && defaultShopCanSell(i) == false) {
					Texture.drawTextureTrimX(Resources.shopSoldout, curItemX, ily + 40 * anim, iis, iis, ilx, ilx + animS - 32);
				} else {
					Texture.drawTextureTrimX(Resources.inventoryItemsBG[i == shopSelectedItem ? 1 : 0], curItemX, ily + 40 * anim, iis, iis, ilx, ilx + animS - 32);
					Texture.drawTextureTrimX(Resources.inventoryItems[shopItems[i]], curItemX, ily + 40 * anim, iis, iis, ilx, ilx + animS - 32);
				}
			}
			
			Texture.drawTexture(Resources.shopbox, ilx, ily, animS, animS);
			GL11.glColor3f(0.85f, 0.6f, 0.5f);
			Resources.fonts[1].drawString("Hoodie's Shop", ilx + (38 - Settings.invScaleX) * anim, ily + (12 - Settings.invScaleY) * anim, anim, anim);
			GL11.glColor3f(1, 0.8f, 0.75f);
			Resources.fonts[1].drawString("Hoodie's Shop", ilx + 38 * anim, ily + 12 * anim, anim, anim);
			GL11.glColor3f(1, 1, 1);
			if (shopSelectedItem != -1) {
				if (shopItems == shopItemsDefault) {
					Resources.fonts[0].drawString(Items.itemNames[shopItems[shopSelectedItem]], ilx + 6 * anim, ily + 83 * anim, anim, anim);
					Resources.fonts[3].drawString(Items.itemDescriptions[shopItems[shopSelectedItem]], ilx + 6 * anim, ily + 100 * anim, anim, anim);
				} else {
					// Remote shop: save int 24 counts down the seconds to new stock, shown as
					// m:ss; 125 is shown as "2:05".
					int time = Data.geti(24);
					int seconds = time % 60;
					Resources.fonts[2].drawString("Item renewal in " + (time / 60) + (seconds < 10 ? ":0" : ":") + seconds, ilx + 6 * anim, ily + 83 * anim, anim, anim);
					Resources.fonts[0].drawString(Items.itemNames[shopItems[shopSelectedItem]], ilx + 6 * anim, ily + 110 * anim, anim, anim);
				}

				Resources.fonts[0].drawString((shopConfirmed ? "Confirm" : "Purchase") + " (" + toKeyName(Controls.MELEE) + ")", ilx + 6 * anim, ily + 140 * anim, anim, anim);

				// drawString returns an x offset, which places the coin icon after the price text.
				float rcx = Resources.fonts[0].drawString("Price: " + Items.itemPrices[shopItems[shopSelectedItem]], ilx + 6 * anim, ily + 126 * anim, anim, anim);
				Texture.drawTexture(Resources.effects[1][0], ilx + rcx, ily + 127 * anim, anim * 8, anim * 8);
			}
		}
		// Frozen while paused but still visible.
		if (pause) {
			textEffects.paintGL(0, 0);
		} else {
			textEffects.updateAndPaintGL(0, 0);
		}

		if (console) {
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0.1f, 0.1f, 0.1f, 0.9f);
			Renderer.fillRect(0, 276, 512, 12);
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			Resources.fonts[0].drawString(consoleText, 1, 276);
		}
	}
	
	/**
	 * Four columns, 32 apart. Index 6 is column 2 (x 80) and row 1 (y 56 minus the scroll).
	 */
	private float invItemX(int index) {
		return ((index % 4) * 32 + 16);
	}
	
	private float invItemY(int index) {
		return ((index / 4) * 32 + 24 - inventoryPosY * 32);
	}
	
	/**
	 * Draws an item slot moving from its own position toward the partner slot by
	 * inventorySwapAnimation (1 means at the partner, 0 means home).
	 */
	private void invSwapPaintGL(int index1, int index2, float anim, float ilx, float ily) {
		if (index1 != -1) {
			float curItemX = invItemX(index1) * anim + ilx;
			float curItemY = invItemY(index1) * anim + ily;
			float swapItemX = invItemX(index2) * anim + ilx;
			float swapItemY = invItemY(index2) * anim + ily;
			
			Texture.drawTextureTrimY(Resources.inventoryItems[Data.invGetItem(index1)],
				curItemX + ((swapItemX - curItemX) * inventorySwapAnimation),
				curItemY + ((swapItemY - curItemY) * inventorySwapAnimation),
				anim * 32, anim * 32,
				ily + anim * 8 * 3, ily + anim * 8 + 152 * anim);
		}
	}
	
	public String toKeyName(int control) {
		String keyBind = CharUtils.keyToKeyBind(control);
		return (keyBind != null) ? keyBind : "[unset]";
	}
	
	/**
	 * Width in virtual pixels, because the font measures in device pixels.
	 */
	private float keyNameLength(int control) {
		String keyBind = CharUtils.keyToKeyBind(control);
		return Resources.fonts[2].getWidth(keyBind != null ? keyBind : "[unset]") / Settings.scaleX;
	}
	
 	/**
 	 * Health levels by count of item 15: none gives 14, one gives 17, two gives 20, three or more
 	 * give 23.
 	 */
 	private static final int[] health = {
 		14, 17, 20, 23
 	};
 	
 	HashMap<String, Integer> lookup = new HashMap<String, Integer>();
 	
 	/**
 	 * Press timestamps in milliseconds; -1 means not pressed. inventoryPressed = 0 marks a held
 	 * key already used for quick-switching.
 	 */
 	long inventoryPressed = -1, skillboxPressed = -1, mapPressed = -1;
 	
	public void update() { //update level things, not important for background menus
		// The stored count is one less than the number held, so huCount is the number held, capped
		// at index 3.
		int huIndex = Data.invGetIndex(15);
		if (huIndex != -1) {
			int huCount = Data.invGetItemCount(huIndex) + 1;
			Data.seti(health[Math.min(huCount, 3)], 15);
		} else Data.seti(health[0], 15);
		
		// Every 60 frames the remote-shop timer (save int 24) drops one. At 0 a new random seed
		// goes to save int 23 and the timer restarts at 300.
		remoteShopSecond++;
		if (remoteShopSecond >= 60) {
			Data.addi(-1, 24);
			remoteShopSecond = 0;
		}
		if (Data.geti(24) <= 0) {
			Data.seti(r.nextInt(1000000), 23);
			Data.seti(300, 24);
		}
		
		// Cache countdowns tick once per 60 frames. The current level is exempt, so it never
		// expires while the hero is in it.
		levelCacheDecreaseFrame++;
		if (levelCacheDecreaseFrame >= 60) { //decrease cached level timers if necessary
			Iterator<Map.Entry<Integer, int[]>> it = levelCache.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, int[]> entry = it.next();
				if (entry.getKey() != currentLevel) {
					entry.getValue()[0]--;
					if (entry.getValue()[0] < 0) it.remove();
				}
			}
			levelCacheDecreaseFrame = 0;
		}
		
		// A change in save int 14 starts a 20-frame wait. After it the afterimage catches up, so
		// renderGUI shows the old value fading.
		if (hlifeAfterimage != Data.geti(14) && hlifeAfterimageWait == 0) {
			hlifeAfterimageWait = 20;
		}
		if (hlifeAfterimageWait > 0) {
			hlifeAfterimageWait--;
			if (hlifeAfterimageWait == 0) {
				hlifeAfterimage = Data.geti(14);
			}
		}
		if (textboxAnimation > textboxTargetAnimation) {
			textboxAnimation--;
		} else if (textboxAnimation < textboxTargetAnimation) {
			textboxAnimation++;
		}
		
		if (shopAnimation > shopTargetAnimation) {
			shopAnimation--;
		} else if (shopAnimation < shopTargetAnimation) {
			shopAnimation++;
		}
		
		if (bossBarOpacity > bossBarTargetOpacity) {
			bossBarOpacity--;
		} else if (bossBarOpacity < bossBarTargetOpacity) {
			bossBarOpacity++;
		}
		
		if (mapAnimation > mapTargetAnimation) {
			mapAnimation--;
		} else if (mapAnimation < mapTargetAnimation) {
			mapAnimation++;
		}
		
		if (imagePopupAnimation > imagePopupTargetAnimation) {
			imagePopupAnimation--;
		} else if (imagePopupAnimation < imagePopupTargetAnimation) {
			imagePopupAnimation++;
		}
		
		// The delayed item arrives when the wait reaches 0.
		if (toAddItemWait > 0) {
			toAddItemWait--;
			if (toAddItemWait == 0) {
				if (toAddItem != -1) addItem(toAddItem);
			}
		}
		
		if (totalSecrets > 0) {
			checkSecretFinder++;
			if (checkSecretFinder >= 3) {
				// Squared distance to the nearest unfound secret. Under 256 (16 units) the finder
				// holds phase 18. Under 7744 (88 units) it blinks through phases 0..15. Farther
				// away it finishes the current blink and rests at 0.
				int minDis = 1000000;
				for (int i = 0; i < totalSecrets; i++) {
					if (Data.getb(100 + secrets[i].id) != true) {
						float difx = ((HeroCharacter) cs.hero).bounds.getCenterX() - secrets[i].bounds.getCenterX();
						float dify = ((HeroCharacter) cs.hero).bounds.getCenterY() - secrets[i].bounds.getCenterY();
						int dis = (int) (difx * difx + dify * dify);
						if (dis < minDis) {
							minDis = dis;
						}
					}
				}
				if (minDis < 256) {
					secretFinderImage = 18;
				} else if (minDis < 7744) {
					secretFinderImage++;
					if (secretFinderImage >= 16) secretFinderImage = 0;
				} else if (secretFinderImage > 0) {
					secretFinderImage++;
					if (secretFinderImage >= 16) secretFinderImage = 0;
				}
				checkSecretFinder = 0;
			}
		}
		
		if (mapAnimation > 0) {
			mapHighlightAnimation += 3;
			if (mapHighlightAnimation >= 360) mapHighlightAnimation -= 360;
			
			if (mapView == 2) {
				MainPanel.cursor = 0;
			} else {
				MainPanel.cursor = (mapMousePressed ? 2 : 1);
			}
		} else {
			MainPanel.cursor = -1;
		}
		
		// The teleport map eases 20% per frame toward its target. A dragged map follows the mouse
		// minus the grab offset at 30% per frame and is clamped to the map bounds.
		if (showTeleportMap) {
			mapLocx += (mapTargetLocx - mapLocx) * 0.2f;
			mapLocy += (mapTargetLocy - mapLocy) * 0.2f;
		} else if (mapMousePressed && mapView != 2) {
			mapLocx += ((GEvent.mx - mapMouseLocx) - mapLocx) * 0.3f;
			mapLocy += ((GEvent.my - mapMouseLocy) - mapLocy) * 0.3f;
			
			if (mapIndex != -1) {
				LevelMap lm = LevelMaps.levelMaps[mapView / 2];
				if (mapLocx < lm.minLocx) {
					mapLocx = lm.minLocx;
				} else if (mapLocx > lm.maxLocx) {
					mapLocx = lm.maxLocx;
				}
				if (mapLocy < lm.minLocy) {
					mapLocy = lm.minLocy;
				} else if (mapLocy > lm.maxLocy) {
					mapLocy = lm.maxLocy;
				}
			}
		} 
		
		if (textboxMovementAllowed == false && textboxAnimation > 0 && textboxTargetAnimation != 0) { 
			cs.hero.movementBlock = true;
		}
		
		// Door entry: the hero is hidden and frozen, a sound plays at frame 25, opacity rises by 2
		// per frame from frame 31 (reaching 60 at frame 60), and then it ends.
		if (heroAppearInDoorAnimation > 0) {
			heroAppearInDoorAnimation++;
			if (heroAppearInDoorAnimation == 25) SFX.play(52);
			cs.hero.opacity = 0;
			cs.hero.movementBlock = true;
			if (heroAppearInDoorAnimation > 30) cs.hero.opacity = (heroAppearInDoorAnimation - 30) * 2;
			if (heroAppearInDoorAnimation > 60) heroAppearInDoorAnimation = 0;
		}
		
		if (textboxDialogue != null) {
			// The end of the line in sixteenths; each frame adds textboxTextSpeed. The typing
			// sound plays every third frame. After a third of the line, speeds above 16 lose 1/200
			// per frame.
			int ttp = (textboxDialogue.dialogue[textboxDialogue.current].length() - 1) * 16;
			if (textboxTextPointer < ttp) {
				textboxTextPointer += textboxTextSpeed;
				
				if (textboxTextSFX > 2) {
					SFX.play(63);
					textboxTextSFX = 0;
				}
				textboxTextSFX++;
				
				if (textboxTextPointer > ttp / 3 && textboxTextSpeed > 16) {
					textboxTextSpeed -= textboxTextSpeed / 200.00f;
				}
			}
			if (textboxTextPointer >= ttp) textboxTextPointer = ttp;
			
			if (textboxCharacter != null) {
				final float difx = ((HeroCharacter) cs.hero).bounds.getCenterX() - textboxCharacter.bounds.getCenterX();
				final float dify = ((HeroCharacter) cs.hero).bounds.getCenterY() - textboxCharacter.bounds.getCenterY();
	
				// Walking away closes the textbox only once it is fully open (50).
				if (difx*difx + dify*dify > textboxDistanceLimit && textboxAnimation == 50) textboxTargetAnimation = 0;
			}
		}
		
		{
			// Every sixth frame, if no textbox is open, the newest queued item is awarded with a
			// notification. Equal items directly below it are added without one.
			addItemDialogueCheckFrame++;
			if (addItemDialogueCheckFrame > 5) {
				int size = addItemsOnDialogueClose.size();
				if (size > 0) {
					if (isDialogueClosed()) {
						int toUseItem = addItemsOnDialogueClose.get(size - 1);
						addItem(toUseItem);
						addItemsOnDialogueClose.remove(size - 1);
						while ((size = addItemsOnDialogueClose.size()) > 0) {
							if (addItemsOnDialogueClose.get(size - 1) == toUseItem) {
								Data.invAdd(toUseItem);
								addItemsOnDialogueClose.remove(size - 1);
							} else
								break;
						}
						if (toUseItem == 28) Data.achievement(4);
					}
				}
				addItemDialogueCheckFrame = 0;
			}
		}
		
		// If nothing is selected but items exist, selects slot 0 and plays the switch animation.
		if (Data.invGetSelectedItemIndex() == -1 && Data.invSize() > 0) { //restore inv if nessecary
			Data.invSetSelectedItemIndex(0);
			inventoryPreviousSelectedAnimation = 16;
		}
		
		// Overlay is EASE_IN_OUT(fade/20) while rising, full from frame 20. The level swaps under
		// full black at 25, and the overlay falls as (45 - fade)/20. Fade 35 gives
		// EASE_IN_OUT(0.5).
		if (fade > 0) { //fade animation
			if (fromDoor) {
				cs.hero.movementBlock = true;
			}
			fade++;
			if (fade == 25) {
				loadLevel(nlEntry);
			}
			if (fade >= 45) {
				fade = 0;
				overlay = 0;
			}
			if (fade > 25) overlay = Animations.EASE_IN_OUT.transform((45 - fade) / 20.0f);
			else overlay = Animations.EASE_IN_OUT.transform(fade / 20.0f);
		}
	}
	
	/**
	 * Called when the hero starts dying. The next loadLevel skips caching, the music stops and any
	 * menu starts closing.
	 */
	public void heroDeath() {
		bypassLevelCacheSave = true;
		GAudio.stop();
		lastTrack = -1;
		othersClosed(-1);
	}
	
	/**
	 * Called after death; it drops queued items, cooldowns and all cached level states.
	 */
	public void heroDied() {
		toAddItem = -1;
		toAddItemWait = 0;
		needsPersistentCharacter = false;
		releaseHeroFunctionKeys();
		cooldown.clear();
		levelCache.clear();
		addItemsOnDialogueClose.clear();
	}
	
	/**
	 * A textbox that is still closing counts as open.
	 */
	public boolean isDialogueClosed() {
		if (textboxAnimation == 0 && textboxTargetAnimation == 0)
			return true;
		return false;
	}
	
	public boolean isTextboxDialogueActive() {
		if (textboxAnimation > 0) return true;
		return false;
	}
	
	public void textboxDilogueNext() {
		// Advances a line and restarts typing at 32, or starts closing after the last line.
		if (textboxDialogue.current < textboxDialogue.dialogue.length - 1) {
			textboxDialogue.current++;
			textboxTextPointer = 0;
			textboxTextSpeed = 32;
		} else
			textboxTargetAnimation = 0;
	}
	
	public void showTextboxDialogue(int dialogue, character.Character c, boolean movementAllowed) {
		showTextboxDialogue(dialogue, c, movementAllowed, 576);
	}
	
	public void showTextboxDialogue(int dialogue, character.Character c, boolean movementAllowed, int distanceLimit) {
		showTextboxDialogue(dialogue, Resources.npcDialogues[dialogue], c, movementAllowed, distanceLimit);
	}
	
	public void showTextboxDialogue(int dialogue, Dialogue d, character.Character c, boolean movementAllowed, int distanceLimit) {
		// A repeated request for the dialogue already showing is ignored, so repeated interaction
		// does not restart it.
		if (dialogue != textboxDialogueIndex || textboxAnimation == 0) {
			textboxAnimation = 0;
			textboxTargetAnimation = 50;
			textboxDialogue = d;
			textboxDialogue.current = 0;
			textboxDialogueIndex = dialogue;
			textboxCharacter = c;
			textboxMovementAllowed = movementAllowed;
			textboxDistanceLimit = distanceLimit;
			textboxTextPointer = 0;
			textboxTextSpeed = 32;
		}
	}
	
	public void showImagePopup(GTexture texture) {
		// Ignored while a popup is shown or closing.
		if (imagePopupAnimation == 0) {
			imagePopupAnimation = 0;
			imagePopupTargetAnimation = 50;
			imagePopupTexture = texture;
		}
	}
	
	public void addItemOnDialogueClose(int item) {
		addItemsOnDialogueClose.add(item);
	}
	
	public void addItemWait(int item, int time) {
		toAddItem = item;
		toAddItemWait = time;
	}
	
	public void addItem(int item) {
		notifications.add(new GNotification(Resources.inventoryItems[item], "obtained item:\n" + Items.itemNames[item]));
		Data.invAdd(item);
		// Save bool 54 makes the item-menu hint appear once. Item 25 picked up near the start of
		// level 17 also gets a usage hint.
		if (Data.getb(54) == false) {
			notifications.add(new GNotification(null, "Open the item menu to\nsee your items.", 400));
			Data.setb(true, 54);
		}
		if (item == 25 && currentLevel == 17 && ((HeroCharacter) cs.hero).bounds.locx < 200) {
			notifications.add(new GNotification(null, "Use your selected item by\npressing '" + toKeyName(Controls.USE_ITEM) + "'", 400));
		}
	}
	
	/**
	 * time is in seconds: 2 gives 119 frames. An existing entry for the item is only re-timed.
	 */
	public void addCooldown(int item, int time) {
		int index = -1;
		for (int i = 0; i < cooldown.size(); i++) {
			if (cooldown.get(i)[0] == item) {
				index = i;
				break;
			}
		}
		
		if (index == -1) {
			cooldown.add(new int[] {
				item, time * 60 - 1, 0
			});
		} else {
			cooldown.get(index)[1] = time * 60 - 1;
		}
	}
	
	public boolean isCooldown(int item) {
		for (int i = 0; i < cooldown.size(); i++) {
			if (cooldown.get(i)[0] == item)
				return true;
		}
		return false;
	}
	
	public void highlightCooldown(int item) {
		for (int i = 0; i < cooldown.size(); i++) {
			if (cooldown.get(i)[0] == item)
				cooldown.get(i)[2] = 45;
		}
	}
	
	public boolean isSLR(int name) { //for loading level/GMapTeleportEntry
		// True when no entry is pending, when bypassSLR is set, or when the entry targets a
		// different level.
		if (nlEntry == null || bypassSLR || nlEntry.teleportIndex != name) return true;
		return false;
	}
	
	public void setLevelSLR(int name, int npx, int npy) {
		setLevelSLR(new GMapTeleportEntry(0, 0, 0, 0, name, npx, npy, false, false, 0));
	}
	
	/**
	 * Ignores requests for the level already in nlEntry unless bypassSLR is set; bypassSLR is
	 * consumed here.
	 */
	public void setLevelSLR(GMapTeleportEntry entry) { //for loading level/GMapTeleportEntry
		if (nlEntry == null || bypassSLR) {
			setLevel(entry);
			bypassSLR = false;
		} else if (nlEntry.teleportIndex != entry.teleportIndex)
			setLevel(entry);
	}
	
	public void setLevel(int name, int npx, int npy) {
		setLevel(new GMapTeleportEntry(0, 0, 0, 0, name, npx, npy, false, false, 0));
	}
	
	public void setLevel(GMapTeleportEntry entry) { //fade method
		int llk = Levels.levelLookup[entry.teleportIndex];
		if (llk >= 2 && llk <= 6) {
			// The refusal notice is shown on every 45th frame only, so a trigger touched every
			// frame does not flood text.
			if (main.frameCount % 45 == 0) {
				textEffects.add(new TextEffect(256, 70, "Level not in demo"));
			}
			return;
		}
		// loadLevel runs later, from update() at fade frame 25.
		fade = 1;
		nlEntry = entry;
	}
	
	public void loadLevel(int level) {
		// Keeps the hero at the same coordinates in the new level.
		nlEntry = new GMapTeleportEntry(level, (int) ((HeroCharacter) cs.hero).bounds.locx, (int) ((HeroCharacter) cs.hero).bounds.locy); //create an "empty" entry with new level
		loadLevel(nlEntry);
	}
	
	public void loadLevel(GMapTeleportEntry entry) {
		if (entry == null) return;

		final File f = new File("resources/files/levels/l" + entry.teleportIndex + ".tmp");
		// A missing level file leaves every state unchanged.
		if (!f.exists()) return;

		// Captured before needsPersistentCharacter is cleared below, so the banner and music can
		// still be skipped at the end.
		boolean isCutsceneChange = needsPersistentCharacter;
		GAudioPlayer.stopExisting();

		if (bypassLevelCacheSave) {
			bypassLevelCacheSave = false;
		} else {
			int prevLevel = currentLevel;
			if (prevLevel != -1 && !excludedLevels[prevLevel]) {
				// The previous level's characters go to sd<slot>/l<level>.tmp in the workspace,
				// with a 300-tick cache life.
				TileMapLoader.writeCharacters(cs.getCharacters(),
					ResourceLoader.newWorkspaceBinaryOutputStream("sd" + saveSlot + "/l" + prevLevel + ".tmp"));
				levelCache.put(prevLevel, new int[] {300});
			}
		}

		character.Character persistent = null;
		if (needsPersistentCharacter) {
			// Keeps the character with id 23 and controlID 14 or 19, depending on the levels left
			// or entered; the search stops at the first match.
			if (currentLevel == 33 || entry.teleportIndex == 33 || currentLevel == 0 || entry.teleportIndex == 0) {
				for (int i = 0; i < cs.size(); i++) {
					if (cs.get(i).getID() == 23 && (((ObjectControl) cs.get(i)).controlID == 14)) {
						persistent = cs.get(i);
						break;
					}
				}
			} else if (currentLevel == 123 || entry.teleportIndex == 130
					|| entry.teleportIndex == 130 || entry.teleportIndex == 102 || entry.teleportIndex == 86 || entry.teleportIndex == 42 || entry.teleportIndex == 15) {
				for (int i = 0; i < cs.size(); i++) {
					if (cs.get(i).getID() == 23 && (((ObjectControl) cs.get(i)).controlID == 19)) {
						persistent = cs.get(i);
						break;
					}
				}
			}
			needsPersistentCharacter = false;
		}

		// Must be set before the explored flag below, so that it marks the level being entered.
		currentLevel = entry.teleportIndex;

		if (!Data.getGlobal(16)) {
			int unlockedLevelCount = 0;
			// Counts explored flags (bool 325 + level) in blocks of 20 and stops at the first
			// block with fewer than 10. The achievement is granted once the total reaches map 0's
			// level count.
			for (int i = 0; i < 10; i++) {
				int count = 0;
				for (int z = 0; z < 20; z++) {
					if (Data.getb(325 + (i * 20) + z)) {
						count++;
					}
				}
				if (count < 10) break;
				unlockedLevelCount += count;
			}
			if (unlockedLevelCount >= LevelMaps.levelMaps[0].levels.length) {
				Data.achievement(16);
			}
		}

		if (entry.teleportIndex == 47) Data.achievement(17); //level 47 achievement

		// Marks the new level as explored for the map.
		Data.setb(true, 325 + currentLevel);
		bossBarTargetOpacity = 0;
		bossBarOpacity = 0;
		// All characters are cleared, and the persistent one is added back before the new level's
		// characters are read.
		cs.clearAll();
		if (persistent != null) cs.add(persistent);
		cs.hero.interactPointer = 0;
		((HeroCharacter) cs.hero).bounds.vely = 0;
		cs.hero.ensureAlive();
		cs.hero.hasMinion = false;
		if (cs.hero.minion != null) cs.hero.minion.life = 0;
		// x is either kept and shifted by tPositionX or set to tPositionX; y is always set to
		// tPositionY.
		if (entry.addLocx) {
			((HeroCharacter) cs.hero).bounds.locx = ((HeroCharacter) cs.hero).bounds.locx;
		} else {
			((HeroCharacter) cs.hero).bounds.locx = 0;
		}
		((HeroCharacter) cs.hero).bounds.locx += entry.tPositionX;
		((HeroCharacter) cs.hero).bounds.locy = entry.tPositionY;
		if (entry.action != 0) {
			// Action 1 launches the hero upward with double jump (speed 3.2 on level 70, otherwise
			// 4).
			if (entry.action == 1) {
				cs.hero.doubleJump = true;
				if (entry.teleportIndex == 70) ((HeroCharacter) cs.hero).bounds.yTarget(3.2f, cs.accy);
				else ((HeroCharacter) cs.hero).bounds.yTarget(4, cs.accy);
			}
		}

		// The reads must follow the file's order: tiles, collision, background, teleports, then
		// characters.
		try (DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream("levels/l" + entry.teleportIndex + ".tmp")) {
			cs.tset = new TileSet(dis);
			cs.cmap = TileMapLoader.readCollisionMap(dis);
			cs.tset.back = TileMapLoader.readBackgroundMap(dis);
			cs.tport = TileMapLoader.readTeleportMap(dis);
			// For a cached level the saved characters are restored and its life resets to 300. If
			// the save file is missing, fresh characters are read and the life is set to 1, so it
			// expires within two ticks.
			if (levelCache.containsKey(entry.teleportIndex)) {
				File savedEnemies = new File(Resources.workspace, "sd" + saveSlot + "/l" + entry.teleportIndex + ".tmp");
				if (savedEnemies.exists()) {
					try (DataInputStream storedDis = new DataInputStream(new FileInputStream(savedEnemies))) {
						TileMapLoader.readCharacters(cs, storedDis);
					}
					levelCache.get(entry.teleportIndex)[0] = 300;
				} else {
					TileMapLoader.readCharacters(cs, Difficulty.difficulty, dis);
					levelCache.get(entry.teleportIndex)[0] = 1;
				}
			} else {
				TileMapLoader.readCharacters(cs, Difficulty.difficulty, dis);
			}
			if (entry.teleportIndex == 172 || entry.teleportIndex == 173) {
				cs.add(new Level000Spawner());
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
		int index = 0;
		// Collects unfound hatches (ids 110 and 210) for the secret finder.
		for (int i = 0; i < cs.size(); i++) {
			if (cs.get(i).getID() == 110 || cs.get(i).getID() == 210) {
				SecretHatch sh = (SecretHatch) cs.get(i);
				if (Data.getb(100 + sh.id) == false) {
					secrets[index] = sh;
					index++;
				}
			}
		}
		totalSecrets = index;
		
		cs.tport.cs = cs;
		cs.tport.panel = this;
		// Recomputed after the new characters are in place.
		cs.calculateCollisionMap();

		BoxPad.updateBoxes = true;
		resetCamera = true;

		mapIndex = cs.tset.map;
		// An open map is re-centred on the new level.
		if (mapAnimation > 0) centerAndHighlightMap();

		if (DoorLink2.linkPointer != -1) {
			Data.setb(true, DoorLink2.linkPointer);
			DoorLink2.linkPointer = -1;
		}
		if (fromDoor) {
			heroAppearInDoorAnimation = 1;
			cs.hero.opacity = 0;
			fromDoor = false;
		}

		// Cutscene changes keep the current banner and music. Level 4 never shows the banner.
		if (!isCutsceneChange) {
			if (Levels.levelLookup[entry.teleportIndex] != lastArea && entry.teleportIndex != 4) {
				lastArea = Math.min(Levels.levelLookup[entry.teleportIndex], areaNames.length - 1);
				areaNameAnimation = 1;
			}
			playTrackForLevel();
		}
	}
	
	public void centerAndHighlightMap() {
		centerAndHighlightMap(currentLevel);
	}
	
	/**
	 * Finds the rectangle for level in the current map view and centres it at (256, 144). A
	 * rectangle at x 300 and width 40 gives cx 320 and mapLocx -64, then clamped to the map
	 * bounds.
	 */
	public void centerAndHighlightMap(int level) {
		mapCurrentIndex = -1;
		if (mapIndex != -1) {
			MapRectangle[] maplevels = LevelMaps.levelMaps[mapView / 2].levels;
			for (int i = 0; i < maplevels.length; i++) {
				if (maplevels[i].level == level) {
					mapCurrentIndex = i;
					break;
				}
			}
			if (mapCurrentIndex != -1) {
				LevelMap lm = LevelMaps.levelMaps[mapView / 2];
				MapRectangle align = maplevels[mapCurrentIndex];
				//center the map on this level
				int cx = align.x + align.w / 2;
				int cy = align.y + align.h / 2;
				mapLocx = 256 - cx;
				mapLocy = 144 - cy;
				if (mapLocx < lm.minLocx) {
					mapLocx = lm.minLocx;
				} else if (mapLocx > lm.maxLocx) {
					mapLocx = lm.maxLocx;
				}
				if (mapLocy < lm.minLocy) {
					mapLocy = lm.minLocy;
				} else if (mapLocy > lm.maxLocy) {
					mapLocy = lm.maxLocy;
				}
			}
		}
	}
	
	public void consoleExecute(String command) {
		try {
			consoleExecute0(command);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	private void consoleExecute0(String command) throws Exception {
		// Commands are trimmed and lower-cased, and the prefix tests run in order, so the first
		// match wins.
		command = command.trim().toLowerCase();
		
		if (command.equals("save")) {
			Data.seti((int) (((HeroCharacter) cs.hero).bounds.locx + 0.5f), 7);
			Data.seti((int) (((HeroCharacter) cs.hero).bounds.locy + 0.5f), 8);
			Data.seti(PlayPanel.instance.currentLevel, 6);
			Data.setb(false, 53);
			Data.write(saveSlot);
		} else if (command.equals("chs")) {
			System.out.println(currentLevel);
			for (int i = 0; i < cs.size(); i++)
				System.out.println(cs.get(i));
			System.out.println("__________________________");
		} else if (command.equals("clear")) {
			Data.writeDefault(saveSlot);
			Data.clear0();
			Data.read(saveSlot);
		} else if (command.equals("tmap")) {
			for (int i = 0; i < 175; i++) Data.setb(true, 325 + i);
		} else if (command.equals("taabb")) {
			CharacterSystem.showBounds = !CharacterSystem.showBounds;
		} else if (command.equals("tjump")) {
			cs.hero.ujump = !cs.hero.ujump;
		} else if (command.equals("tgmode")) {
			cs.hero.gmode = !cs.hero.gmode;
		} else if (command.startsWith("level")) {
			// A map area name with '-' read as '_' is tried first, then a file name from lookup,
			// and finally a raw level number.
			String s = command.substring(5).trim();
			for (int i = 0; i < LevelMaps.mapAreaNames.length; i++) {
				if (LevelMaps.mapAreaNames[i] != null && s.equalsIgnoreCase(LevelMaps.mapAreaNames[i].replace('-', '_'))) {
					setLevel(i, (int) (((HeroCharacter) cs.hero).bounds.locx), (int) (((HeroCharacter) cs.hero).bounds.locy)); //map name level jump
					return;
				}
			}
			if (lookup.containsKey(s.toLowerCase())) {
				setLevel(lookup.get(s.toLowerCase()), (int) (((HeroCharacter) cs.hero).bounds.locx), (int) (((HeroCharacter) cs.hero).bounds.locy)); //file name level jump
				return;
			}
			setLevel(Integer.parseInt(s), (int) (((HeroCharacter) cs.hero).bounds.locx), (int) (((HeroCharacter) cs.hero).bounds.locy)); //real level jump
		} else if (command.startsWith("power")) {
			String s = command.substring(5).trim();
			int pwr = Math.min(Math.max(Integer.parseInt(s), 0), 4);
			Data.seti(pwr, 13);
		} else if (command.startsWith("bp")) {
			String s = command.substring(2).trim();
			Data.seti(Math.min(Math.max(Integer.parseInt(s), 0), 300), 12);
		} else if (command.startsWith("life")) {
			String s = command.substring(4).trim();
			Data.seti(Integer.parseInt(s), 14);
		} else if (command.startsWith("mlife")) {
			String s = command.substring(5).trim();
			Data.seti(Integer.parseInt(s), 14);
		} else if (command.startsWith("coins")) {
			String s = command.substring(5).trim();
			Data.seti(Integer.parseInt(s), 11);
		} else if (command.startsWith("sorbs")) {
			String s = command.substring(5).trim();
			Data.seti(Integer.parseInt(s), 16);
		} else if (command.startsWith("locx")) {
			String s = command.substring(4).trim();
			((HeroCharacter) cs.hero).bounds.locx = Integer.parseInt(s) * 8;
		} else if (command.startsWith("locy")) {
			String s = command.substring(4).trim();
			((HeroCharacter) cs.hero).bounds.locy = Integer.parseInt(s) * 8;
		} else if (command.startsWith("addi") || command.startsWith("i")) {
			String s;
			if (command.startsWith("addi")) {
				s = command.substring(4).trim();
			} else {
				s = command.substring(1).trim();
			}
			int ii = Integer.parseInt(s);
			
			// Items 0..41 are accepted; any other id is ignored.
			if (ii >= 0 && ii <= 41) {
				Data.invAdd(ii);
			}
		} else if (command.startsWith("usei")) {
			String s = command.substring(4).trim();
			Data.invUse(Integer.parseInt(s));
		}
	}
	
	public void openShop() {
		openShop(shopItemsDefault);
	}
	
	public void openShop(int[] shopItems) {
		// Opens only if no other menu is showing and the shop is fully closed. The selection
		// starts at 0.
		if (othersClosed(4) && shopAnimation == shopTargetAnimation && shopTargetAnimation == 0) {
			this.shopItems = shopItems;
			releaseHeroFunctionKeys();
			shopTargetAnimation = 40;
			Data.seti(0, 19);
		}
	}
	
	/**
	 * Item 9 is never marked sold out. Item 3 sells out after two purchases (counter in save int
	 * 22), and each other slot after one.
	 */
	private boolean defaultShopCanSell(int index) {
		return (Data.getb(550 + index) == false);
	}
	
	private void defaultShopSell(int index) {
		if (shopItemsDefault[index] == 9) return;
		if (shopItemsDefault[index] == 3) {
			Data.addi(1, 22);
			if (Data.geti(22) >= 2)
				Data.setb(true, 550 + index);
		} else {
			Data.setb(true, 550 + index);
		}
	}
	
	public void showTeleportMap() {
		// Starts at the first unlocked destination. Setting the target equal to the current
		// location keeps the map from sliding on open.
		if (othersClosed(2) && mapIndex != -1 && mapAnimation == mapTargetAnimation && mapTargetAnimation == 0) {
			int slevel = -1;
			for (int i = 0; i < teleportTargets.length; i++) {
				if (Data.getb(570 + i) == true) {
					slevel = i;
					break;
				}
			}
			if (slevel != -1) {
				releaseHeroFunctionKeys();
				mapTargetAnimation = 40;
				showTeleportMap = true;
				
				mapView = 0;
				teleportTarget = slevel;
				
				centerAndHighlightMap(teleportTargets[slevel]);
				
				mapTargetLocx = mapLocx;
				mapTargetLocy = mapLocy;
			} else {
				textEffects.add(new TextEffect(256, 40, TextEffect.NO_TELEPORT_TARGETS));
			}
		}
	}
	
	public void playTrackForLevel() {
		playTrackForLevel(currentLevel);
	}
	
	/**
	 * Area n plays track n + 2 for areas 0..9. The town4 levels play track 1. Everything else
	 * stops the music.
	 */
	private void playTrackForLevel(int level) {
		int theme = -1; //song theme (level category)
		int track = -1; //the song
		if (level >= 0 && level < Levels.levelLookup.length) theme = Levels.levelLookup[level];
		switch (theme) {
			case 0:
				track = 2;
				break;
			case 1:
				track = 3;
				break;
			case 2:
				track = 4;
				break;
			case 3:
				track = 5;
				break;
			case 4:
				track = 6;
				break;
			case 5:
				track = 7;
				break;
			case 6:
				track = 8;
				break;
			case 7:
				track = 9;
				break;
			case 8:
				track = 10;
				break;
			case 9:
				track = 11;
				break;
		}
		if (track == -1) {
			switch (level) {
				case 164: //0_town4_1
				case 165: //0_town4_2
				case 166: //0_town4_2_2
				case 167: //0_town4_3
				case 168: //0_town4_4
					track = 1;
					break;
			}
		}
		playTrack(track);
	}
	
	public void playTrack(int track) {
		if (track != -1) {
			// Asking for the track already playing does not restart it.
			if (track != lastTrack) {
				GAudio.play(track);
				lastTrack = track;
			}
		} else {
			lastTrack = -1;
			GAudio.stop();
		}
	}

	public void focusGain() {
		super.focusGain();
		GEvent.setListener(this);
		pause = false;
		// Returning from layer 4 (the pause layer opened by Escape) keeps the game state. Any
		// other entry resets it and loads the save slot, or starts a new game on level 4 if the
		// save has no level.
		if (main.getDownLayer() != 4) {
			resetState();
			Data.read(saveSlot);
			if (Data.geti(6) != -1) {
				Difficulty.setDifficulty(Data.geti(1));
				loadLevel(new GMapTeleportEntry(Data.geti(6), Data.geti(7), Data.geti(8)));
			} else { //if no save
				Data.setb(true, 53); //new game
				((HeroCharacter) cs.hero).left = true;
				Data.seti(1, 0);
				Data.seti(DifficultyPanel.selectedDifficulty, 1);
				Difficulty.setDifficulty(DifficultyPanel.selectedDifficulty);
				Data.seti((int) (((HeroCharacter) cs.hero).bounds.locx + 0.5f), 7); //save 
				Data.seti((int) (((HeroCharacter) cs.hero).bounds.locy + 0.5f), 8); //save 
				Data.seti(currentLevel, 6); //save 
				Data.write(saveSlot);
				loadLevel(new GMapTeleportEntry(4, 1416, 137));
			}
		} else {
			// When key bindings changed, signs rebuild their dialogue so the key names in it are
			// current.
			if (KeyBindingPanel.keyBindsChanged) {
				for (int i = 0; i < cs.size(); i++) {
					if (cs.get(i).getID() == 46) ((Sign) cs.get(i)).createDialogue(); //workaround to update key binds
				}
				return;
			}
		}
	}
	
	/**
	 * Clears every per-game field so a new load starts clean, including the static boss and die
	 * counters.
	 */
	private void resetState() {
		currentLevel = -1;
		needsPersistentCharacter = false;
		inCutscene = false;
		cooldown.clear();

		sEffect = -1;
		sEffectFrame = 0;

		levelCache.clear();

		fromDoor = false;
		heroAppearInDoorAnimation = 0;

		addItemsOnDialogueClose.clear();
		addItemDialogueCheckFrame = 0;
		toAddItem = -1;
		toAddItemWait = 0;

		totalSecrets = 0;

		hlifeAfterimage = -1;
		hlifeAfterimageWait = 0;

		areaNameAnimation = 0;
		lastArea = -1;

		flash = 0;
		bflash = 0;
		bossBarOpacity = 0;
		bossBarTargetOpacity = 0;
		bossBarFill = 0;

		overlay = 0;
		fade = 0;
		nlEntry = null;
		overrideTloc = false;
		bypassSLR = false;

		lastTrack = -1;
		playtimeCount = 0;

		textEffects.clear();
		mapAnimation = 0;
		mapTargetAnimation = 0;
		mapHighlightAnimation = 0;
		mapIndex = -1;
		mapCurrentIndex = -1;
		mapView = 0;
		mapLocx = 0;
		mapLocy = 0;
		mapMouseLocx = 0;
		mapMouseLocy = 0;
		mapIpAnimation = 0;
		mapHighlightScaleAnimation = 0;
		mapMousePressed = false;
		
		inventoryAnimation = 0;
		inventoryTargetAnimation = 0;
		inventoryPreviousSelected = -1;
		inventoryPreviousSelectedAnimation = 0;
		inventoryPosY = 0;
		inventoryTargPosY = 0;

		shopAnimation = 0;
		shopTargetAnimation = 0;
		remoteShopSecond = 0;
		shopPreviousSelected = -1;
		shopIIx = 0;
		shopConfirmed = false;
		shopItems = new int[0];

		skillboxAnimation = 0;
		skillboxTargetAnimation = 0;
		skillboxSelectedX = 0;
		skillboxSelectedY = 0;
		skillboxPowerIcon = 0;
		skillboxPrevPowerIcon = 0;
		skillboxPowerIconAnimation = 1;
		skillboxConfirmed = false;

		imagePopupAnimation = 0;
		imagePopupTargetAnimation = 0;

		textboxDialogueIndex = -1;
		textboxTextPointer = 0;
		textboxAnimation = 0;
		textboxTargetAnimation = 0;
		textboxDistanceLimit = 576;
		textboxTextSpeed = 0;
		textboxMovementAllowed = true;
		textboxDialogue = null;
		textboxCharacter = null;

		areaNameAnimation = 0;
		lastArea = -1;

		DieArea.DIE_COUNT_2_6_3 = 0;
		Boss1.dialogueAppearCount = 0;
		Boss2.dialogueAppearCount = 0;
		Boss3.dialogueAppearCount = 0;
		Boss4.dialogueAppearCount = 0;
		Boss5.dialogueAppearCount = 0;

		doDemoFade = false;
		demoFade = 0;
	}
	
	/**
	 * Releases movement and attack keys so the hero does not keep moving while focus is gone.
	 */
	public void focusLost() {
		super.focusLost();
		MainPanel.cursor = 0;
		keyReleased(Controls.LEFT);
		keyReleased(Controls.RIGHT);
		keyReleased(Controls.UP);
		keyReleased(Controls.DOWN);
		keyReleased(Controls.MELEE);
		keyReleased(Controls.MAGIC);
		pause = true;
	}

	public void mousePressed(int which) {
		// Dragging starts only once the map is past frame 10. The grab offset is stored so the map
		// follows the mouse without jumping.
		if (mapAnimation > 10) {
			mapMouseLocx = GEvent.mx - mapLocx;
			mapMouseLocy = GEvent.my - mapLocy;
			mapMousePressed = true;
		}
	}

	public void mouseReleased(int which) {
		mapMousePressed = false;
	}

	public void mouseWheelMoved(int amount) {
	}

	public void keyPressed(int which) {
		// In the console, '~' deletes, '^' runs the line and clears it, and '@' is ignored; every
		// other character is appended.
		if (which == Controls.TOGGLE_CONSOLE) console = !console;
		if (console) {
			char ch = CharUtils.keyToChar(which);
			if (ch == '~') {
				if (consoleText.length() > 0) consoleText = consoleText.substring(0, consoleText.length() - 1);
			} else if (ch == '^') {
				consoleExecute(consoleText);
				consoleText = "";
			} else if (ch != '@') { //filler char
				consoleText += ch;
			}
		}
		//now open inventory - check 500 long milliseconds (0.5s)
		if (!inCutscene) {
			// Left or right while the inventory key is held cycles the selection through the held
			// items, wrapping at both ends.
			if (inventoryPressed != -1 && !hasOpened() && (which == Controls.LEFT || which == Controls.RIGHT)) {
				if (Data.invTotalItems() > 1) {
					int nextIndex = 0;
					if (which == Controls.LEFT) {
						inventoryPreviousSelected = Data.invGetSelectedItemIndex();
						nextIndex = inventoryPreviousSelected - 1;
						if (nextIndex < 0) nextIndex = Data.invTotalItems() - 1;
					} else if (which == Controls.RIGHT) {
						inventoryPreviousSelected = Data.invGetSelectedItemIndex();
						nextIndex = inventoryPreviousSelected + 1;
						if (nextIndex >= Data.invTotalItems()) nextIndex = 0;
					}
					Data.invSetSelectedItemIndex(nextIndex);
					// Marks the held inventory key as used. On release, |0 - now| is far above 500
					// ms, so the menu does not open after a quick-switch. The end of keyReleased
					// keeps the 0 while LEFT or RIGHT are released, so holding the key allows
					// repeated switching.
					inventoryPressed = 0;
					if (inventoryPreviousSelected != Data.invGetSelectedItemIndex() && inventoryPreviousSelected != -1) {
						inventoryPreviousSelectedAnimation = 16;
					}
					return;
				}
			} else if (which == Controls.INVENTORY) {
				if (inventoryTargetAnimation == 40) {
					if (inventoryAnimation == inventoryTargetAnimation) {
						inventoryTargetAnimation = 0;
						inventorySwapItemSelect = -1;
					}
				} else if (hasOpened()) {
					othersClosed(-1);
				} else {
					inventoryPressed = System.currentTimeMillis();
				}
			} else if (which == Controls.SKILL_INVENTORY) {
				if (skillboxTargetAnimation == 40) {
					if (skillboxAnimation == skillboxTargetAnimation) {
						skillboxTargetAnimation = 0;
					}
				} else if (hasOpened()) {
					othersClosed(-1);
				} else {
					skillboxPressed = System.currentTimeMillis();
				}
			} else if (which == Controls.MAP) {
				if (mapTargetAnimation == 40) {
					if (mapAnimation == mapTargetAnimation) {
						mapTargetAnimation = 0;
					}
				} else if (hasOpened()) {
					othersClosed(-1);
				} else {
					mapPressed = System.currentTimeMillis();
				}
			}
		}
		if (which == Controls.ESCAPE) {
			// Pause opens only when no menu is showing; otherwise this press starts closing one.
			if (othersClosed(-1)) {
				main.layer(4); //open pause
			}
		}

		if (skillboxAnimation > 0) {
			if (which == Controls.MELEE) {
				// The first MELEE arms the purchase and the second buys it for one orb. The
				// achievement needs at least one upgrade in each of the first three powers.
				int pointer = 150 + (skillboxPowerIcon * 4) + (skillboxSelectedX + (skillboxSelectedY * 2));
				if (Data.getb(pointer) == false && Data.geti(16) >= 1) {
					if (skillboxConfirmed) {
						Data.addi(-1, 16);
						Data.setb(true, pointer);
						if (!Data.getGlobal(0)) {
							boolean allHave = true;
							for (int i = 0; i < 3; i++) {
								boolean hasUpgrade = false;
								for (int z = 0; z < 4; z++) {
									if (Data.getb(150 + i * 4 + z)) {
										hasUpgrade = true;
										break;
									}
								}
								if (!hasUpgrade) {
									allHave = false;
									break;
								}
							}
							if (allHave) Data.achievement(0);
						}
						skillboxConfirmed = false;
					} else {
						skillboxConfirmed = true;
					}
				} else {
					textEffects.add(new TextEffect(256, 40, TextEffect.INSUFFICIENT_SKILLORBS));
				}
			} else if (which == Controls.LEFT) {
				if (skillboxSelectedX == 0) {
					skillboxPrevPowerIcon = skillboxPowerIcon;
					skillboxPowerIconAnimation = 0;
					// Moving left past column 0 goes to column 1 of the previous power: power 0
					// wraps to 2.
					skillboxPowerIcon = (skillboxPowerIcon - 1 + 3) % 3;
					skillboxSelectedX = 1;
				} else {
					skillboxSelectedX = 0;
				}
				skillboxConfirmed = false;
			} else if (which == Controls.RIGHT) {
				if (skillboxSelectedX == 1) {
					skillboxPrevPowerIcon = skillboxPowerIcon;
					skillboxPowerIconAnimation = 0;
					skillboxPowerIcon = (skillboxPowerIcon + 1) % 3;
					skillboxSelectedX = 0;
				} else {
					skillboxSelectedX = 1;
				}
				skillboxConfirmed = false;
			} else {
				skillboxConfirmed = false;
			}
			if (which == Controls.UP || which == Controls.DOWN) {
				skillboxSelectedY = 1 - skillboxSelectedY;
			}
			return;
		} else if (inventoryAnimation > 0) {
			int inventoryPreviousSelectedItem = Data.invGetSelectedItemIndex();
			if (which == Controls.LEFT) {
				inventoryPreviousSelected = Data.invGetSelectedIndex();
				int temp = inventoryPreviousSelected / 4 * 4;
				// Wraps inside the row: from 5, left gives 4 + (5 + 3) % 4 = 4, and from 7, right
				// gives 4. The result is clamped to the last slot.
				int newIndex = temp + (inventoryPreviousSelected + 4 - 1) % 4;
 				Data.invSetSelectedItemIndex(Math.min(newIndex, Data.invSize() - 1));
			} else if (which == Controls.RIGHT) {
				inventoryPreviousSelected = Data.invGetSelectedIndex();
				int temp = inventoryPreviousSelected / 4 * 4;
				int newIndex = temp + (inventoryPreviousSelected + 1) % 4;
				Data.invSetSelectedItemIndex(Math.min(newIndex, Data.invSize() - 1));
			} else if (which == Controls.UP) {
				inventoryPreviousSelected = Data.invGetSelectedIndex();
				// Up and down move 4 slots with wraparound: in 12 slots, up from 1 gives 9.
				Data.invSetSelectedItemIndex((inventoryPreviousSelected + Data.invSize() - 4) % Data.invSize());
			} else if (which == Controls.DOWN) {
				inventoryPreviousSelected = Data.invGetSelectedIndex();
				Data.invSetSelectedItemIndex((inventoryPreviousSelected + 4) % Data.invSize());
			} else if (which == Controls.MELEE) {
				int inventorySelectedIndex = Data.invGetSelectedIndex();
				if (inventorySelectedIndex != -1 && inventorySelectedIndex < Data.invTotalItems()) {
					// The first press picks a slot and the second swaps with it; choosing the same
					// slot again cancels.
					if (inventorySwapItemSelect == -1) {
						inventorySwapItemSelect = inventorySelectedIndex;
					} else {
						if (inventorySwapItemSelect != inventorySelectedIndex) {
							Data.invSwapIndexes(inventorySwapItemSelect, inventorySelectedIndex);
							inventorySwapItemIndex1 = inventorySwapItemSelect;
							inventorySwapItemIndex2 = inventorySelectedIndex;
							inventorySwapAnimation = 1;
						}
						inventorySwapItemSelect = -1;
					}
				}
			}
			if (inventoryPreviousSelectedItem != Data.invGetSelectedItemIndex()
				&& inventoryPreviousSelected != -1) {
				inventoryPreviousSelectedAnimation = 16;
			}
			return;
		} else if (shopAnimation > 0) {
			if (which == Controls.LEFT) {
				shopPreviousSelected = Data.geti(19);
				if (shopItems == shopItemsDefault) {
					// The local shop skips sold-out slots, trying each other slot once. The remote
					// shop steps one slot.
					for (int i = 1; i < shopItems.length; i++) {
						int index = (shopPreviousSelected + shopItems.length - i) % shopItems.length;
						if (defaultShopCanSell(index)) {
							Data.seti(index, 19);
							break;
						}
					}
				} else {
					int index = (shopPreviousSelected + shopItems.length - 1) % shopItems.length;
					Data.seti(index, 19);
				}
				shopConfirmed = false;
			} else if (which == Controls.RIGHT) {
				shopPreviousSelected = Data.geti(19);
				if (shopItems == shopItemsDefault) {
					for (int i = 1; i < shopItems.length; i++) {
						int index = (shopPreviousSelected + i) % shopItems.length;
						if (defaultShopCanSell(index)) {
							Data.seti(index, 19);
							break;
						}
					}
				} else {
					int index = (shopPreviousSelected + 1) % shopItems.length;
					Data.seti(index, 19);
				}
				shopConfirmed = false;
			} else if (which == Controls.MELEE) {
				final int selectedItem = Data.geti(19);
				if (shopItems != shopItemsDefault || defaultShopCanSell(selectedItem)) {
					// Two presses as well. The local shop hands the item over at once and moves
					// the selection off a sold-out slot. The remote shop sends a ShopBird with the
					// item. Coins are deducted in both cases.
					if (Data.geti(11) >= Items.itemPrices[shopItems[selectedItem]]) {
						if (shopConfirmed) {
							if (shopItems == shopItemsDefault) {
								addItem(shopItems[selectedItem]);
								defaultShopSell(selectedItem);
								if (defaultShopCanSell(selectedItem) == false) {
									for (int i = 1; i < shopItems.length; i++) {
										int index = (selectedItem + i) % shopItems.length;
										if (defaultShopCanSell(index)) {
											Data.seti(index, 19); //shift to valid item
											break;
										}
									}
								}
							} else {
								cs.add(new ShopBird(shopItems[selectedItem]));
							}
							Data.addi(-Items.itemPrices[shopItems[selectedItem]], 11); //sub coins
							shopConfirmed = false;
						} else {
							shopConfirmed = true;
						}
					} else {
						textEffects.add(new TextEffect(256, 40, TextEffect.INSUFFICIENT_COINS));
					}
				}
			} else {
				shopConfirmed = false;
			}
			return;
		} else if (mapAnimation > 0) {
			if (showTeleportMap) {
				if (which == Controls.LEFT || which == Controls.RIGHT) {
					if (which == Controls.LEFT) {
						// Skips locked destinations. The loop ends only because opening the map
						// required at least one unlocked destination.
						do {
							teleportTarget--;
							if (teleportTarget < 0) teleportTarget = teleportTargets.length - 1;
						} while (Data.getb(570 + teleportTarget) == false);
						mapHighlightScaleAnimation = 1;
					} else {
						do {
							teleportTarget++;
							if (teleportTarget >= teleportTargets.length) teleportTarget = 0;
						} while (Data.getb(570 + teleportTarget) == false);
						mapHighlightScaleAnimation = 1;
					}
					// Computes the new centre, then restores the old location so update() eases
					// toward it.
					float prevx = mapLocx;
					float prevy = mapLocy;
					centerAndHighlightMap(teleportTargets[teleportTarget]);
					mapTargetLocx = mapLocx;
					mapTargetLocy = mapLocy;
					mapLocx = prevx;
					mapLocy = prevy;
				} else if (which == Controls.MELEE || which == Controls.ACTION) {
					// Starts the teleport through an ItemControl and closes the map.
					cs.add(new ItemControl(5, teleportTarget));
					mapTargetAnimation = 0; //close the map
				}
			} else {
				if (which == Controls.RIGHT) {
					// Cycles the views 0 → 1 → 2 → 0.
					mapView = (mapView + 1) % 3;
				} else if (which == Controls.LEFT) {
					mapView = (mapView + 3 - 1) % 3;
				}
			}
			return;
		} else if (imagePopupAnimation > 0) {
			// Only a fully shown popup (50) can be closed.
			if (which == Controls.ACTION && imagePopupAnimation == 50) {
				imagePopupTargetAnimation = 0; //allow to close if fully shown
			}
		}
		// World input is blocked while apause, and teleport triggers are blocked while a textbox
		// is showing or closing.
		if (!apause) {
			if (textboxAnimation == 0 && textboxTargetAnimation == 0) cs.tport.keyPressed(which);
			cs.keyPressed(which);
		}
		if (which == Controls.ACTION && textboxAnimation > 0) { //textbox progress, overrides swing
			if (currentLevel == 143) return;
			// The first press jumps typing to 160 (10 characters per frame). Once the line is
			// complete and the box is fully open, the next press advances. Level 143 ignores this.
			if (textboxTextPointer < (textboxDialogue.dialogue[textboxDialogue.current].length() - 1) * 16) {
				textboxTextSpeed = 160;
			} else if (textboxAnimation == 50) { //animation is fully shown
				textboxDilogueNext();
			}
		}
	}

	public void keyReleased(int which) {
		// Ignored while the inventory or skill box is open. This is why callers run
		// releaseHeroFunctionKeys before setting those targets.
		if (inventoryAnimation > 0 || skillboxAnimation > 0)
			return;
		
		if (which == Controls.INVENTORY) {
			// Opens or closes only on a press shorter than 500 ms. A press time of -1 or 0 is far
			// from now, so quick-switching never opens the menu.
			if (GMath.abs(inventoryPressed - System.currentTimeMillis()) < 500
				&& othersClosed(0)
				&& inventoryAnimation == inventoryTargetAnimation) {
				if (inventoryTargetAnimation == 0) {
					releaseHeroFunctionKeys();
					inventoryTargetAnimation = 40;
				} else if (inventoryTargetAnimation == 40) {
					inventoryTargetAnimation = 0;
					inventorySwapItemSelect = -1;
				}
			}
			inventoryPressed = -1;
		} else if (which == Controls.SKILL_INVENTORY) {
			if (GMath.abs(skillboxPressed - System.currentTimeMillis()) < 500
				&& othersClosed(1)
				&& skillboxAnimation == skillboxTargetAnimation) {
				if (skillboxTargetAnimation == 0) {
					releaseHeroFunctionKeys();
					skillboxTargetAnimation = 40;
					if (Data.geti(13) > 0) {
						skillboxPowerIcon = Data.geti(13) - 1;
					}
				} else if (skillboxTargetAnimation == 40) {
					skillboxTargetAnimation = 0;
				}
			}
		} else if (which == Controls.MAP) {
			if (GMath.abs(mapPressed - System.currentTimeMillis()) < 500
					&& othersClosed(2) && mapIndex != -1
					&& mapAnimation == mapTargetAnimation) {
				if (mapTargetAnimation == 0) {
					releaseHeroFunctionKeys();
					mapTargetAnimation = 40;
					showTeleportMap = false;
					centerAndHighlightMap();
				} else if (mapTargetAnimation == 40) {
					mapTargetAnimation = 0;
				}
			}
		}
		if (inventoryPressed != 0) inventoryPressed = -1;
		skillboxPressed = -1;
		mapPressed = -1;
		
		if (!apause) {
			cs.keyReleased(which);
			if (textboxAnimation == 0 && textboxTargetAnimation == 0) cs.tport.keyPressed(which);
		}
	}

	public void controllerPressed(int controller, int which) {
		// Unmapped controller inputs give -1 and are dropped.
		int pressedKey = Controls.controllerToKey(controller, which);
		if (pressedKey != -1) keyPressed(pressedKey);
	}

	public void controllerReleased(int controller, int which) {
		int pressedKey = Controls.controllerToKey(controller, which);
		if (pressedKey != -1) keyReleased(pressedKey);
	}
	
	/**
	 * Textbox, inventory, skill box, map, popup and shop each count as open while their counter is
	 * above 0.
	 */
	private boolean hasOpened() {
		if (textboxAnimation > 0) return true;
		if (inventoryAnimation > 0) return true;
		if (skillboxAnimation > 0) return true;
		if (mapAnimation > 0) return true;
		if (imagePopupAnimation > 0) return true;
		if (shopAnimation > 0) return true;
		return false;
	}
	
	/**
	 * Menu ids: 0 inventory, 1 skill box, 2 map, 3 popup, 4 shop, -1 none. Returns true only if no
	 * menu but the desired one is showing. Otherwise it starts closing the first one found, if
	 * settled, and returns false. Textboxes are not checked.
	 */
	private boolean othersClosed(int desiredOpenMenu) {
		if (desiredOpenMenu != 0 && inventoryAnimation > 0) {
			if (inventoryAnimation == inventoryTargetAnimation) inventoryTargetAnimation = 0;
			return false;
		}
		if (desiredOpenMenu != 1 && skillboxAnimation > 0) {
			if (skillboxAnimation == skillboxTargetAnimation) skillboxTargetAnimation = 0;
			return false;
		}
		if (desiredOpenMenu != 2 && mapAnimation > 0) {
			if (mapAnimation == mapTargetAnimation) mapTargetAnimation = 0;
			return false;
		}
		if (desiredOpenMenu != 3 && imagePopupAnimation > 0) {
			if (imagePopupAnimation == imagePopupTargetAnimation) imagePopupTargetAnimation = 0;
			return false;
		}
		if (desiredOpenMenu != 4 && shopAnimation > 0) {
			if (shopAnimation == shopTargetAnimation) {
				shopTargetAnimation = 0;
				shopConfirmed = false;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Goes through keyReleased, so it takes effect only while the inventory and skill box are
	 * closed.
	 */
	private void releaseHeroFunctionKeys() {
		keyReleased(Controls.LEFT);
		keyReleased(Controls.RIGHT);
		keyReleased(Controls.UP);
		keyReleased(Controls.DOWN);
		keyReleased(Controls.MELEE);
		keyReleased(Controls.MAGIC);
	}
}
