package resources;

import game.GNotification;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import panels.AchievementPanel;
import panels.PlayPanel;

/**
 * Static store for the current save slot (idata, bdata and the inventory pair) and for flags
 * shared by all slots (globaldata), which live in their own file.
 */
public class Data {
	/**
	 * The lengths of these arrays set the save file layout, so changing any of them makes existing
	 * save files read out of line.
	 */
	private static final boolean[] bdata = new boolean[750];
	private static final int[] idata = new int[100];
	private static final boolean[] globaldata = new boolean[50];
	private static final int[] inv = new int[50];
	private static final int[] invCount = new int[50];
	
	public static void seti(int data, int pointer) {
		idata[pointer] = data;
	}
	public static int geti(int pointer) {
		return idata[pointer];
	}
	public static void addi(int val, int pointer) {
		idata[pointer]+=val;
	}
	
	public static void setb(boolean data, int pointer) {
		bdata[pointer] = data;
	}
	public static boolean getb(int pointer) {
		return bdata[pointer];
	}
	public static int getbtoi(int pointer) {
		return bdata[pointer]?TRUE:FALSE;
	}
	
	public static void setGlobal(boolean data, int pointer) {
		// The file is only rewritten when the value actually changes, so setting the same flag
		// repeatedly costs no disk write.
		if(globaldata[pointer] != data) {
			globaldata[pointer] = data;
			writeGlobal();
		}
	}
	public static boolean getGlobal(int pointer) {
		return globaldata[pointer];
	}

	public static void achievement(int pointer) {
		// The same pointer indexes globaldata, Resources.achievements and
		// AchievementPanel.achCaptions. The flag makes the notification show only once, and
		// setGlobal persists it at once.
		if(!getGlobal(pointer)) {
			PlayPanel.instance.notifications.add(new GNotification(Resources.achievements[pointer], "Achievement:\n"+AchievementPanel.achCaptions[pointer]));
			setGlobal(true, pointer);
		}
	}
	
	public static void invAdd(int item) {
		int index = invGetIndex(item);
		if(index == -1) {//item not found. create a new entry for it
			// Items are stored plus one so that 0 marks an empty slot; item 0 is kept as 1 and
			// invGetItem returns it as 0.
			inv[geti(INV_SIZE)] = item+1;
			invCount[geti(INV_SIZE)] = 1;
			addi(1,INV_SIZE);
		} else {
			invCount[index]++;
		}
	}
	public static void invUse(int item) {
		int index = invGetIndex(item);
		if(index != -1) {
			if(invCount[index] > 1) invCount[index]--;
			else {
				if(item == invGetSelectedItem()) {
					invSetSelectedItemIndex(-1);
					seti(-1, INV_SELECTED_ITEM);
				}
				// Shrink the size, then shift every later entry left one place to close the gap.
				// The last array slot keeps its old value, but it now lies past INV_SIZE, so the
				// getters ignore it.
				addi(-1,INV_SIZE);
				System.arraycopy(inv, index+1, inv, index, inv.length - index-1);
				System.arraycopy(invCount, index+1, invCount, index, invCount.length - index-1);
			}
		}
	}
	public static int invGetIndex(int item) {
		// Only the first INV_SIZE entries are live; anything past them is leftover.
		for(int i = 0; i < geti(INV_SIZE); i++) if(invGetItem(i) == item) return i;
		return -1;
	}
	public static boolean invHas(int item) {
		if(invGetIndex(item) != -1) return true;
		else return false;
	}
	/**
	 * Rounds up to a whole row of 4 with a floor of 20: 13 items give 20, 20 give 20, 21 give 24.
	 */
	public static int invSize() {//the invSize adapts based on how many rows it would take to fit all items
		if(geti(INV_SIZE) < 20) return 20;
		int newS = (geti(INV_SIZE)/4)*4;
		if((geti(INV_SIZE)%4) != 0) newS+=4;
		return newS;
	}
	public static int invTotalItems() {
		return geti(INV_SIZE);
	}
	public static int invGetItem(int index) {//returns -1 if there is no item there
		if(index >= geti(INV_SIZE)) return -1;
		return inv[index]-1;
	}
	public static int invGetItemCount(int index) {//returns -1 if there is no item there
		if(index >= geti(INV_SIZE)) return -1;
		return invCount[index]-1;
	}
	/**
	 * Both arrays are swapped together so each item stays paired with its count.
	 */
	public static void invSwapIndexes(int index1, int index2) {
		int tempInv = inv[index1];
		int tempInvCount = invCount[index1];
		inv[index1] = inv[index2];
		invCount[index1] = invCount[index2];
		inv[index2] = tempInv;
		invCount[index2] = tempInvCount;
	}
	/**
	 * This is the raw requested index and may be -1 or past the end.
	 */
	public static int invGetSelectedIndex() {
		return geti(INV_SELECTED_ITEM_INDEX);
	}
	/**
	 * This is the last in-bounds index passed to invSetSelectedItemIndex.
	 */
	public static int invGetSelectedItemIndex() {
		return geti(INV_SELECTED_ITEM);
	}
	public static int invGetSelectedItem() {//returns -1 if there is no item selected
		if(geti(INV_SELECTED_ITEM) != -1) {
			return inv[geti(INV_SELECTED_ITEM)]-1;
		}
		return -1;
	}
	/**
	 * The requested index is always recorded, but INV_SELECTED_ITEM changes only for in-range
	 * values. A value of -1 therefore leaves it holding the previous index.
	 */
	public static void invSetSelectedItemIndex(int item) {
		seti(item,INV_SELECTED_ITEM_INDEX);
		if(item >= 0 && item < geti(INV_SIZE)) {//only store the selected item when it is within bounds
			seti(item, INV_SELECTED_ITEM);
		}
	}
	private static void writeGlobal() {
		try {
			File wfile = new File(Resources.workspace, "global.tmp");
			DataOutputStream fos = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(wfile)));
			// global.tmp holds exactly globaldata.length gzip-compressed booleans, in index order.
			for(int i = 0; i < globaldata.length; i++) fos.writeBoolean(globaldata[i]);
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	public static void clear0() {
		Arrays.fill(globaldata, false);
		writeGlobal();
	}
	public static void readGlobal() {
		try {
			File global = new File(Resources.workspace, "global.tmp");
			// An all-false file is created first so that the read below finds it and loads the
			// defaults.
			if(!global.exists()) {
				Arrays.fill(globaldata, false);
				writeGlobal();
			}//if global file has been deleted or doesn't exist
			try (DataInputStream dis = ResourceLoader.newGzipInputStream(global, 512)) {
				for(int i = 0; i < globaldata.length; i++) globaldata[i] = dis.readBoolean();
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}

	public static final int SAVE_SLOT_COUNT = 3;
	
	//0 is false, 1 is true
	public static final int TRUE = 1, FALSE = 0;
	
	//boolean ones:
	public static final int 
	PUZZLE1_POWER3_COMPLETE = 6, //power 3 puzzle turning lights on with lamps
	PUZZLE2_COLORS_COMPLETE = 7, //red green blue color puzzle for golden colored chest in first level's underground area (completed by pushing the boulders)
	PUZZLE_WATERFALL_COMPLETE = 8,
	PUZZLE3_COLORS_COMPLETE = 9, //red and green color puzzle
	PUZZLE4_WIRES_COMPLETE = 10, //wires puzzle on the wall of level 4
	PUZZLE4_WIRES_BATTERY_PLACED = 11, //indicates whether the battery is in place
	USE_FOR_SOMETHING_ELSE = 12,
	GRAFFITI_ORBS_UNLOCKED = 13,
	GRAFFITI_PUZZLE_COMPLETE = 14,
	NUMBERITEM_LEVEL4_10 = 15,
	NUMBERITEM_LEVEL4_14 = 16,
	NUMBERITEM_LEVEL4_11 = 17,
	NUMBERITEM_LEVEL4_1 = 18,
	RED_DRAGON_1_BEATEN = 19,
	RED_DRAGON_2_BEATEN = 20,
	LEVER_1_4 = 21,
	LEVER_1_7 = 22,//if this is true, 1_4's door is open
	EGG_INDICATOR = 23,
	OLD_PHOTO_3_11 = 24,
	DOOR_3_11_REVEALED = 25,//can only be revealed from the old photo
	FATTHUG_MINIBOSS = 26,//level 3, near snowy warp point
	LEVER1_2_18 = 27,
	LEVER2_2_18 = 28,
	CAVEBUG_MINIBOSS = 29,
	KEY_CONNECTED = 30,//lab level 1 puzzle ("Key connected to wire")
	SOLDIER_MINIBOSS = 31,
	METAL_DRAGON_1_BEATEN = 32,
	METAL_DRAGON_2_BEATEN = 33,
	PUZZLE_LEVERS_COMPLETE = 34,
	DOOR_CAVE_0_EXPLODED = 35,
	WORM_MINIBOSS = 36,
	BOSS3_LEVEL6_BEATEN = 37,
	CUTSCENE_LOBBYWOMAN_FLOWERS = 38,
	CUTSCENE_LOBBYWOMAN_BOSS1 = 39,
	CLUE_0_0_3_REVEALED = 40,//the vending machine
	MOVING_PLATFORMS_LEVEL_6_14 = 41,
	TOWN_MINIBOSS = 42,
	LAMP_LEVEL_3_13_2 = 43,//box push puzzle
	LEVER4_7_2_3 = 44,//rev gears puzzle lava to ocean
	TELEPHONE_USED = 45,
	PAINTING_EXAMINED_LEVEL_3_13_2 = 46,
	PUZZLE_TURNING_HEADS_COMPLETE = 47,
	PUZZLE_BOXES_3_4_COMPLETE = 48, //4 disks puzzle
	CUTSCENE_BUSINESSMAN_1 = 49,
	BOSS2_NPC_TALKED = 50,
	GREYMAN_MINIBOSS = 51,//fighting greyman
	LEVEL6_UNLOCKED = 52,
	CH_LEFT = 53,//true forces the go to core cutscene
	FIRST_ITEM = 54,//used to trigger a msgBox tip on the first item
	FIRST_SKILLORB = 55,//same as above but for getting SkillOrbs
	RILEY_WELCOME_TEXT = 56,
	SECRET_BATTERY_HATCH = 57,
	SECRET_BATTERY_HATCH_PLACED = 58,
	PIPES_FIXED = 59,
	DOOR_OPENED_2_4 = 60,//door in stealth level
	SWITCH_2_5 = 61,
	CUTSCENE_SOMEGUY = 62,
	PINBALL_COMPLETE = 63,
	SECRET_2_6_4_UNLOCKED = 64,
	OPEN_MAP_HINT = 65,
	GLASS1_4_16_DESTROYED = 65,
	GLASS2_4_16_DESTROYED = 66,
	GLASS3_4_16_DESTROYED = 67,
	RED_DRAGON_3_BEATEN = 68,
	PUZZLE7_COLORS_COMPLETE = 69,
	FLOWERS_COMPLETE = 70,//completed because all characters met
	FINAL_FLOWER_CUTSCENE = 71,//done once flowers complete
	HAVE_FLOWER_CHARACTERS = 72,
	HOODIE_GAVE_ITEM = 73,
	ALWAYS_FALSE_SLOT = 74,
	STOP_POWER3_HINT = 75;

	//boolean ranges (base pointers):
	public static final int 
	BONES_DESTROYED = 85,
	GARAGEDOOR_OPENED = 90,
	
	SECRET_HATCH_POINTER = 100,	
	EGG_POINTER = 145,
	UPGRADE_POINTER = 150,
	GRAFFITI_POINTER = 170,
	DOOR_UNLOCKED_POINTER = 180,
	CHEST_POINTER = 200,
	BOSS_PLANET_POINTER = 240,
	BOSS_POINTER = 250,
	BPDEC_POINTER = 260,
	ITEM_PICKUP_POINTER = 300,
	MAP_UNLOCKED_POINTER = 325,
	
	ITEM_OBTAIN = 520,
	
	REFL_BOX_LEVERS = 540,
	
	SHOP_SOLD = 550,
	
	EXPLOSIVE_DOOR_DESTROYED = 560,
	
	TELEPORT_STATION_UNCOVERED = 570,
	
	TOWN_BLOCKS = 580;
	
	/**
	 * Indices into idata. Indices 0 to 9 are also what readHeader returns for slot summaries, so
	 * moving a value in or out of that range changes what it sees.
	 */
	public static final int //integer ones:
	GAME_STARTED = 0,
	DIFFICULTY = 1,
	PLAYTIME = 2,
	
	DEMO_COMPLETE = 5,
	
	CH_LEVEL = 6,
	CH_H_LOCX = 7,
	CH_H_LOCY = 8,
	
	CHESTS_OPENED = 9,
	SKILLORB_CHESTS_OPENED = 10,
	
	H_COINS = 11,
	H_BBARS = 12,
	H_BPOWER = 13,
	H_LIFE = 14,
	H_MLIFE = 15,
	H_SKILLORBS = 16,
	INV_SIZE = 17,
	INV_SELECTED_ITEM_INDEX = 18, //can set this to -1 to manually set no item selected
	
	SHOP_SELECTED_ITEM = 19,
	INV_SELECTED_ITEM = 20,
	KEYBOX_2_18 = 21,//integer showing the keybox's functionality (does it have a button or a lever?)
	BATTERY_SOLD_COUNT = 22,
	REMOTE_SHOP_SEED = 23,
	REMOTE_SHOP_TIME = 24,
	ITEM_CHEST_POINTER = 25,
	
	FLOWER_PLACED = 35,
	
	BOX1_LEVEL_1_7_X = 90,
	BOX1_LEVEL_1_7_Y = 91,
	BOX2_LEVEL_1_7_X = 92,
	BOX2_LEVEL_1_7_Y = 93;
	
	/**
	 * Indices into globaldata, so every value must stay below its length of 50.
	 */
	public static final int GLOBAL_ACH_BASE = 0,
	GLOBAL_ACH_POWER_UPGRADES = 0,
	GLOBAL_ACH_ALL_SKILLORB_CHESTS = 1,
	GLOBAL_ACH_BOSS_KEY = 2,
	GLOBAL_ACH_OPEN_30_CHESTS = 3,
	GLOBAL_ACH_ART_GOODS = 4,
	GLOBAL_ACH_SHIELD_NULLIFIER = 5,
	GLOBAL_ACH_LEVEL3_SECRET_ROOM = 7,
	GLOBAL_ACH_GRAFFITI = 8,
	GLOBAL_ACH_BOSS1 = 9,
	GLOBAL_ACH_BOSS2 = 10,
	GLOBAL_ACH_BOSS3 = 11,
	GLOBAL_ACH_BOSS4 = 12,
	GLOBAL_ACH_BOSS5 = 13,
	GLOBAL_ACH_BEAT_GAME = 14,
	GLOBAL_ACH_BEAT_GAME_INSANE = 15,
	GLOBAL_ACH_UNLOCK_ALL_LEVELS = 16,
	GLOBAL_ACH_LEVEL2_CATACOMB = 17,
	GLOBAL_ACH_ALL_ONE_USE_ITEMS_USED = 18,
	GLOBAL_DRAGON_MINION = 19,
	GLOBAL_ONE_USE_ITEMS_USED = 30;
	
	/**
	 * Layout: 100 ints, then 750 booleans, then 50 (item, count) int pairs, which is 400 + 750 +
	 * 400 = 1550 bytes before compression. read and writeDefault must use the same order. The sd
	 * directory must already exist, because FileOutputStream does not create it; a failure is only
	 * printed.
	 */
	public static void write(int saveFile) {
		try {
			File wfile = new File(Resources.workspace, "sd"+saveFile+"/s.tmp");
			DataOutputStream fos = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(wfile)));
			for(int i = 0; i < idata.length; i++) fos.writeInt(idata[i]);
			for(int i = 0; i < bdata.length; i++) fos.writeBoolean(bdata[i]);
			for(int i = 0; i < inv.length; i++) {
				fos.writeInt(inv[i]);
				fos.writeInt(invCount[i]);
			}
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	/**
	 * Writes a fresh slot in the write layout without touching the arrays in memory. Zeroed
	 * inventory pairs mean empty slots, since items are stored plus one.
	 */
	public static void writeDefault(int saveFile) {
		try {
			File wfile = new File(Resources.workspace, "sd"+saveFile+"/s.tmp");
			DataOutputStream fos = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(wfile)));
			for(int i = 0; i < idata.length; i++) {
				if(i == CH_LEVEL) fos.writeInt(-1);//current level is -1
				else if(i == H_LIFE || i == H_MLIFE) fos.writeInt(14);
				else if(i == H_BBARS) fos.writeInt(300);
				else if(i == INV_SELECTED_ITEM_INDEX) fos.writeInt(-1);
				else fos.writeInt(0);
			}
			for(int i = 0; i < bdata.length; i++) fos.writeBoolean(false);
			for(int i = 0; i < inv.length; i++) {
				fos.writeInt(0);
				fos.writeInt(0);
			}
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	/**
	 * A missing or unreadable file gives ten zeros.
	 */
	public static int[] readHeader(int saveFile) {//returns the first 10 ints of the save file
		int[] ret = new int[10];
		try {
			File save = new File(Resources.workspace, "sd"+saveFile+"/s.tmp");
			if(save.exists()) {
				try (DataInputStream dis = ResourceLoader.newGzipInputStream(save, 512)) {
					for(int i = 0; i < ret.length; i++) ret[i] = dis.readInt();
				}
			} else Arrays.fill(ret, 0);
		} catch(Exception exc) {
			Arrays.fill(ret, 0);
			exc.printStackTrace();
		}
		return ret;
	}
	public static void read(int saveFile) {
		try {
			File save = new File(Resources.workspace, "sd"+saveFile+"/s.tmp");
			// A missing slot is filled with defaults first so the read below loads them.
			if(!save.exists()) {
				writeDefault(saveFile);
			}
			try (DataInputStream dis = ResourceLoader.newGzipInputStream(save, 512)) {
				// The read order must match write exactly.
				for(int i = 0; i < idata.length; i++) idata[i] = dis.readInt();
				for(int i = 0; i < bdata.length; i++) bdata[i] = dis.readBoolean();
				for(int i = 0; i < inv.length; i++) {
					inv[i] = dis.readInt();
					invCount[i] = dis.readInt();
				}
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
}
