/*
 * Holds one speaker's lines of dialogue with an icon number, and loads a whole table of such
 * entries from a binary resource. The static read method opens the named resource through
 * ResourceLoader, reads a record count, and puts each record into the array slot given by the
 * index stored in that record. The dialogue constants name slot numbers 0 to 92, and the icon
 * constants name icon values 0 to 17. NPC_NAMES lines up with the icon values by position, and
 * each instance keeps its lines, its icon and a current counter.
 */
package game;

import java.io.DataInputStream;
import java.io.IOException;

import resources.ResourceLoader;

public class Dialogue {

	//dialogue
	public static final int BUSINESSMAN_DIALOGUE_1 = 0;
	/**
	 * Each constant is the previous one plus one, so inserting or reordering a line here shifts
	 * every value chained after it; this first run goes from 0 for BUSINESSMAN_DIALOGUE_1 to 13
	 * for HOODIE_DIALOGUE_1.
	 */
	public static final int BOSS1_DIALOGUE = BUSINESSMAN_DIALOGUE_1+1;
	public static final int WISEMAN_DIALOGUE_1 = BOSS1_DIALOGUE+1;
	public static final int WORKER_DIALOGUE_1 = WISEMAN_DIALOGUE_1+1;
	public static final int LOBBYWOMAN_DIALOGUE_1 = WORKER_DIALOGUE_1+1;
	public static final int BUSINESSMAN_DIALOGUE_2 = LOBBYWOMAN_DIALOGUE_1+1;
	public static final int PRIEST_DIALOGUE_1 = BUSINESSMAN_DIALOGUE_2+1;
	public static final int PRIEST_DIALOGUE_2 = PRIEST_DIALOGUE_1+1;
	public static final int RILEY_DIALOGUE_1 = PRIEST_DIALOGUE_2+1;
	public static final int HERO_MISSING_BATTERY_DIALOGUE = RILEY_DIALOGUE_1+1;
	public static final int HERO_NO_ELECTRICITY_DIALOGUE = HERO_MISSING_BATTERY_DIALOGUE+1;
	public static final int HERO_SOMETHING_MISSING_DIALOGUE = HERO_NO_ELECTRICITY_DIALOGUE+1;
	public static final int HERO_MISSING_KEY_DIALOGUE = HERO_SOMETHING_MISSING_DIALOGUE+1;
	public static final int HOODIE_DIALOGUE_1 = HERO_MISSING_KEY_DIALOGUE+1;
	/**
	 * Fixed at 16 instead of chained, so values 14 and 15 get no constant here; the chain then
	 * continues from 16 and ends at 92 with LOBBYWOMAN_DIALOGUE_7.
	 */
	public static final int BOSS3_DIALOGUE = 16;
	public static final int HERO_BOSS3_RESPONSE = BOSS3_DIALOGUE+1;
	public static final int BOSS2_DIALOGUE = HERO_BOSS3_RESPONSE+1;
	public static final int HERO_BOSS2_RESPONSE = BOSS2_DIALOGUE+1;
	public static final int HERO_OLD_IMAGE_DIALOGUE = HERO_BOSS2_RESPONSE+1;
	public static final int BOSS4_DIALOGUE = HERO_OLD_IMAGE_DIALOGUE+1;
	public static final int HERO_BOSS4_RESPONSE = BOSS4_DIALOGUE+1;
	public static final int FATTHUG_BOSS_DIALOGUE = HERO_BOSS4_RESPONSE+1;
	public static final int SOLDIER_BOSS_DIALOGUE = FATTHUG_BOSS_DIALOGUE+1;
	public static final int BOSS2_NEUTRAL_DIALOGUE = SOLDIER_BOSS_DIALOGUE+1;
	public static final int HERO_KEY_CONNECTOR_DIALOGUE = BOSS2_NEUTRAL_DIALOGUE+1;
	public static final int HERO_KEY_CONNECTOR_MISSING_PARTS_DIALOGUE = HERO_KEY_CONNECTOR_DIALOGUE+1;
	public static final int BOSS3_LEVEL6_DIALOGUE_1 = HERO_KEY_CONNECTOR_MISSING_PARTS_DIALOGUE+1;
	public static final int SOLDIER_DIALOGUE_1 = BOSS3_LEVEL6_DIALOGUE_1+1;
	public static final int PRIEST_DIALOGUE_3 = SOLDIER_DIALOGUE_1+1;
	public static final int LOBBYWOMAN_DIALOGUE_2 = PRIEST_DIALOGUE_3+1;
	public static final int BOSS3_NEUTRAL_DIALOGUE = LOBBYWOMAN_DIALOGUE_2+1;
	public static final int LOBBYWOMAN_FLOWERS_DIALOGUE = BOSS3_NEUTRAL_DIALOGUE+1;
	public static final int BUSINESSMAN_DECREASE_MACHINE_DIALOGUE = LOBBYWOMAN_FLOWERS_DIALOGUE+1;
	public static final int BUSINESSMAN_DECREASE_MACHINE_DIALOGUE_2 = BUSINESSMAN_DECREASE_MACHINE_DIALOGUE+1;
	public static final int BUSINESSMAN_DECREASE_MACHINE_DIALOGUE_3 = BUSINESSMAN_DECREASE_MACHINE_DIALOGUE_2+1;
	public static final int BOSS1_SPEAKERS_DIALOGUE_1 = BUSINESSMAN_DECREASE_MACHINE_DIALOGUE_3+1;
	public static final int LOBBYWOMAN_DIALOGUE_BOSS1_RESPONSE = BOSS1_SPEAKERS_DIALOGUE_1+1;
	public static final int LOBBYWOMAN_DIALOGUE_3 = LOBBYWOMAN_DIALOGUE_BOSS1_RESPONSE+1;
	public static final int LOBBYWOMAN_DIALOGUE_4 = LOBBYWOMAN_DIALOGUE_3+1;
	public static final int HERO_EMPTY_VASE_DIALOGUE = LOBBYWOMAN_DIALOGUE_4+1;
	public static final int LOBBYWOMAN_DIALOGUE_5 = HERO_EMPTY_VASE_DIALOGUE+1;
	public static final int PRIEST_DIALOGUE_4 = LOBBYWOMAN_DIALOGUE_5+1;
	public static final int HERO_PAINTING_DIALOGUE = PRIEST_DIALOGUE_4+1;
	public static final int WISEMAN_DIALOGUE_2 = HERO_PAINTING_DIALOGUE+1;
	public static final int ARTIST_DIALOGUE_1 = WISEMAN_DIALOGUE_2+1;
	public static final int WORKER_DIALOGUE_2 = ARTIST_DIALOGUE_1+1;
	public static final int ARTIST_DIALOGUE_2 = WORKER_DIALOGUE_2+1;
	public static final int HERO_FINAL_DIALOGUE = ARTIST_DIALOGUE_2+1;
	public static final int LOBBYWOMAN_FINAL_DIALOGUE = HERO_FINAL_DIALOGUE+1;
	public static final int RILEY_DIALOGUE_2 = LOBBYWOMAN_FINAL_DIALOGUE+1;
	public static final int RILEY_DIALOGUE_3 = RILEY_DIALOGUE_2+1;
	public static final int BUSINESSMAN_CHEST_DIALOGUE_1 = RILEY_DIALOGUE_3+1;
	public static final int WORKER_DIALOGUE_3 = BUSINESSMAN_CHEST_DIALOGUE_1+1;
	public static final int ARTIST_DIALOGUE_3 = WORKER_DIALOGUE_3+1;
	public static final int ARTIST_DIALOGUE_4 = ARTIST_DIALOGUE_3+1;
	public static final int SOLDIER_DIALOGUE_2 = ARTIST_DIALOGUE_4+1;
	public static final int WISEMAN_DIALOGUE_3 = SOLDIER_DIALOGUE_2+1;
	public static final int RILEY_WELCOME_DIALOGUE = WISEMAN_DIALOGUE_3+1;
	public static final int PRIEST_CAVE_DIALOGUE = RILEY_WELCOME_DIALOGUE+1;
	public static final int SOLDIER_PIPES_DIALOGUE_1 = PRIEST_CAVE_DIALOGUE+1;
	public static final int SOLDIER_PIPES_DIALOGUE_2 = SOLDIER_PIPES_DIALOGUE_1+1;
	public static final int SOLDIER_PIPES_DIALOGUE_3 = SOLDIER_PIPES_DIALOGUE_2+1;
	public static final int HERO_MISSING_TOOLBOX_DIALOGUE = SOLDIER_PIPES_DIALOGUE_3+1;
	public static final int RILEY_BOSS_DIALOGUE = HERO_MISSING_TOOLBOX_DIALOGUE+1;
	public static final int BUSINESSMAN_BOSS_DIALOGUE = RILEY_BOSS_DIALOGUE+1;
	public static final int RILEY_GEEK_DIALOGUE = BUSINESSMAN_BOSS_DIALOGUE+1;
	public static final int SOMEGUY_DIALOGUE_1 = RILEY_GEEK_DIALOGUE+1;
	public static final int SOMEGUY_DIALOGUE_2 = SOMEGUY_DIALOGUE_1+1;
	public static final int SOMEGUY_DIALOGUE_3 = SOMEGUY_DIALOGUE_2+1;
	public static final int SOMEGUY_DIALOGUE_4 = SOMEGUY_DIALOGUE_3+1;
	public static final int SOMEGUY_DIALOGUE_5 = SOMEGUY_DIALOGUE_4+1;
	public static final int BOSS5_DIALOGUE = SOMEGUY_DIALOGUE_5+1;
	public static final int BUSINESSMAN_REMOTE_SHOP_DIALOGUE = BOSS5_DIALOGUE+1;
	public static final int WORKER_ORB_CHEST_DIALOGUE = BUSINESSMAN_REMOTE_SHOP_DIALOGUE+1;
	public static final int LOBBYWOMAN_DIALOGUE_FLOWERS = WORKER_ORB_CHEST_DIALOGUE+1;
	public static final int WORKERS_DIALOGUE_1 = LOBBYWOMAN_DIALOGUE_FLOWERS+1;
	public static final int WORKERS_DIALOGUE_2 = WORKERS_DIALOGUE_1+1;
	public static final int PEOPLE_DIALOGUE_1 = WORKERS_DIALOGUE_2+1;
	public static final int PEOPLE_DIALOGUE_2 = PEOPLE_DIALOGUE_1+1;
	public static final int PEOPLE_DIALOGUE_3 = PEOPLE_DIALOGUE_2+1;
	public static final int PEOPLE_DIALOGUE_4 = PEOPLE_DIALOGUE_3+1;
	public static final int PEOPLE_DIALOGUE_5 = PEOPLE_DIALOGUE_4+1;
	public static final int PEOPLE_DIALOGUE_6 = PEOPLE_DIALOGUE_5+1;
	public static final int PEOPLE_DIALOGUE_7 = PEOPLE_DIALOGUE_6+1;
	public static final int WISEMAN_DIALOGUE_4 = PEOPLE_DIALOGUE_7+1;
	public static final int LOBBYWOMAN_DIALOGUE_6 = WISEMAN_DIALOGUE_4+1;
	public static final int PRIEST_DIALOGUE_5 = LOBBYWOMAN_DIALOGUE_6+1;
	public static final int SOLDIER_DIALOGUE_3 = PRIEST_DIALOGUE_5+1;
	public static final int HOODIE_DIALOGUE_2 = SOLDIER_DIALOGUE_3+1;
	public static final int HOODIE_DIALOGUE_3 = HOODIE_DIALOGUE_2+1;
	/**
	 * Highest dialogue value, 92; read sizes its array as total+2, so this slot exists only when
	 * the file's record count is at least 91.
	 */
	public static final int LOBBYWOMAN_DIALOGUE_7 = HOODIE_DIALOGUE_3+1;
	
	//icons
	public static final int BOSS1_ICON = 0;
	/**
	 * Icon values form their own chain, separate from the dialogue numbering, running from 0 up to
	 * 17 for SOMEGUY_ICON, eighteen values in all.
	 */
	public static final int WISEMAN_ICON = BOSS1_ICON+1;
	public static final int WORKER_ICON = WISEMAN_ICON+1;
	public static final int LOBBYWOMAN_ICON = WORKER_ICON+1;
	public static final int BUSINESSMAN_ICON = LOBBYWOMAN_ICON+1;
	public static final int BOSS3_ICON = BUSINESSMAN_ICON+1;
	public static final int HERO_ICON = BOSS3_ICON+1;
	public static final int BOSS2_ICON = HERO_ICON+1;
	public static final int BOSS4_ICON = BOSS2_ICON+1;
	public static final int PRIEST_ICON = BOSS4_ICON+1;
	public static final int FATTHUG_BOSS_ICON = PRIEST_ICON+1;
	public static final int SOLDIER_ICON = FATTHUG_BOSS_ICON+1;
	public static final int SPEAKER_ICON = SOLDIER_ICON+1;
	public static final int RILEY_ICON = SPEAKER_ICON+1;
	public static final int HOODIE_ICON = RILEY_ICON+1;
	public static final int BOSS5_ICON = HOODIE_ICON+1;
	public static final int ARTIST_ICON = BOSS5_ICON+1;
	public static final int SOMEGUY_ICON = ARTIST_ICON+1;
	
	//other
	public static final int POST_FLOWER_QUEST_NPC_ICON = -1;
	
	/**
	 * Eighteen names in the same order as the icon constants, so an icon value from 0 to 17 picks
	 * its name by position; for example, 13 (RILEY_ICON) selects the fourteenth entry. The value
	 * -1 from POST_FLOWER_QUEST_NPC_ICON lies outside this range.
	 */
	public static final String[] NPC_NAMES = new String[] {
			"The BOSS",
			"Wiseman",
			"Caren",
			"Caitlyn",
			"Businessman",
			"The Evil Woman",
			"Alex",
			"Zealot",
			"The Geek",
			"Priest",
			"Spencer",
			"Guard Beckett",
			"???",
			"Riley",
			"Hoodie",
			"Boss5?",
			"Blake",
			"Rick"
	};
	
	/**
	 * Lines of this entry in the order they were stored in the resource; this is the same array
	 * object the constructor was given.
	 */
	public String[] dialogue;
	/**
	 * Icon value taken from the record, on the icon constants' scale rather than the dialogue
	 * constants' scale.
	 */
	public int icon;
	
	/**
	 * read never sets this, so every loaded entry starts with current at 0, the first element of
	 * dialogue.
	 */
	public int current  = 0;
	
	/**
	 * Keeps the given array by reference, so later changes the caller makes to it show through
	 * here; neither argument is checked.
	 */
	public Dialogue(int icon, String[] dialogue) {
		this.icon = icon;
		this.dialogue = dialogue;
	}
	
	/**
	 * The resource holds a big-endian int record count, then for each record an int slot index, an
	 * int icon and an int line count, followed by that many strings read with readUTF (two-byte
	 * length prefix, modified UTF-8).
	 */
	public static Dialogue[] read(String name) {
		try {
			DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream(name);
			int total = dis.readInt();
			// Records carry their own slot index, so slots that no record names stay null. An
			// index outside 0 to total+1 throws ArrayIndexOutOfBoundsException, which the
			// IOException catch below does not handle. For example, a total of 91 gives 93 slots,
			// indices 0 to 92.
			Dialogue[] res = new Dialogue[total+2];
			
			for(int i=0;i<total;i++) {
				// Because each record picks its own slot, records may appear in any order; a
				// repeated index replaces the Dialogue stored earlier.
				int index = dis.readInt();
				int icon = dis.readInt();
				// A count of zero gives an empty line array, while a negative count throws
				// NegativeArraySizeException.
				String[] dial = new String[dis.readInt()];
				for(int z=0;z<dial.length;z++) {			
					dial[z] = dis.readUTF();
				}
				
				res[index] = new Dialogue(icon, dial);
			}
			// On success the stream is closed before the filled table is returned.
			dis.close();
			return res;
		} catch (IOException e) {
			// Open and read failures end here, including a file shorter than its counts require,
			// which readInt or readUTF report as EOFException. The trace is printed and control
			// falls through to return null, so a null result means the table could not be loaded.
			e.printStackTrace();
		}
		return null;
	}

}
