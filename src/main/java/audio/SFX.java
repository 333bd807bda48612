/*
 * Plays game sound effects chosen by integer id, scaling each sound's volume by its distance from
 * the hero and limiting how often the same id can fire. Each id indexes a start/count pair in
 * dataLookup, and play picks one of the count variants starting at that offset in
 * GAudioPlaybackList.sfxTracks. Positional overloads compute a volume through getVolume and then
 * funnel into play(int, boolean, float), which applies the cooldown. update must run once per tick
 * after cs is set, because it refreshes the cached hero position and camera rectangle and counts
 * down the cooldowns.
 */
package audio;

import character.CharacterSystem;
import character.HeroCharacter;

import geom.GTile;

import mainPackage.Settings;

import misc.GMath;
import misc.GRandom;

import particles.Particle;

/**
 * Holds only static state, so every caller shares one listener position, one camera rectangle and
 * one cooldown table.
 */
public class SFX {

	/**
	 * Each id below is an entry number: pointer*2 and pointer*2+1 index its start/count pair in
	 * dataLookup and its slot in soundCooldown, so ids must stay dense and start at 0.
	 */
	public static final int HERO_MELEE = 0;
	
	public static final int HERO_FOOTSTEP = 1;
	public static final int HERO_JUMP = 2;
	public static final int HERO_DOUBLE_JUMP = 3;
	public static final int HERO_LAND = 4;
	public static final int HERO_WATER_FOOTSTEP = 5;
	public static final int HERO_WATER_DOUBLE_JUMP = 6;
	public static final int HERO_WATER_LAND = 7;
	public static final int ENEMY_DAMAGE = 8;
	public static final int HERO_DAMAGE = 9;
	
	public static final int GREENBUG_HIT = 10;
	public static final int RANDOMSPITTER_HIT = 11;
	public static final int RANDOMSPITTER_ATTACK = 12;
	public static final int CRUSHMAN_ATTACK = 13;
	/**
	 * Shares id 13 with CRUSHMAN_ATTACK, so both names play the same samples and share one
	 * cooldown slot.
	 */
	public static final int FATTHUG_ATTACK = 13;
	
	public static final int LAYER1_SWORD_ATTACK = 14;
	public static final int LAYER2_SWORD_ATTACK = 15;
	public static final int LAYER_SQUISH_DAMAGE = 16;
	public static final int LAYER_METAL_DAMAGE = 17;
	public static final int ENEMY_FOOTSTEP = 18;
	public static final int GREENBUG_WALK = 19;
	public static final int PROJECTILE_1 = 20;
	public static final int PROJECTILE_2 = 21;
	public static final int PROJECTILE_3 = 22;
	public static final int HERO_DEATH = 23;
	public static final int ENEMY_DEATH = 24;
	public static final int COIN_BOUNCE = 25;
	public static final int COIN_COLLECT = 26;
	public static final int HERO_POWER_1 = 27;
	public static final int HERO_POWER_2 = 28;
	public static final int HERO_POWER_3 = 29;
	public static final int GROUNDSPAWNER_SPIKE = 30;
	public static final int SPITUP_PROJECTILE = 31;
	
	public static final int SPIRIT_VANISH = 32;
	public static final int BRAIN_STEP = 33;
	public static final int LIZARD_BEAM = 34;
	public static final int BLOBSPITTER_PROJECTILE = 35;
	public static final int BOUNCER_BOUNCE = 36;
	public static final int BOUNCER_SPIN = 37;
	public static final int BEAM = 38;
	public static final int DRAGON_WING = 39;
	public static final int SHIELDMAN_PROJECTILE = 40;
	public static final int CAVEFLY_LOOP = 41;
	public static final int CAVEFLY_SPAWNER = 42;
	public static final int GRENADEMAN_EXPLODE = 43;
	public static final int GRENADEMAN_THROW = 44;
	public static final int DOOR_CLOSE = 45;
	public static final int DOOR_OPEN = 46;
	public static final int BOX_ACTIVATE = 47;
	public static final int BOX_DEACTIVATE = 48;
	public static final int BOX_JUMP = 49;
	public static final int BOX_LAND = 50;
	public static final int BUTTON_PRESS = 51;
	public static final int ENTER_BUILDING = 52;
	public static final int LEAVE_BUILDING = 53;
	public static final int CHECKPOINT_ACTIVATE = 54;
	public static final int CHECKPOINT_LOOP = 55;
	public static final int HEART_COLLECT = 56;
	public static final int LEVER = 57;
	public static final int PLATFORM_BREAK = 58;
	public static final int GUI_BACK = 59;
	public static final int GUI_HOVER = 60;
	public static final int GUI_PAUSE = 61;
	public static final int GUI_SELECT = 62;
	public static final int TEXT_TYPED = 63;
	public static final int FLYING_ENEMY_LOOP = 64;
	public static final int BRAIN_ATTACK = 65;
	public static final int POWERBALL_1 = 66;
	public static final int POWERBALL_2 = 67;
	
	public static final int SPINNER_LOOP = 68;
	public static final int SPINNER_HURT = 69;
	public static final int METALMAN_WALK = 70;
	public static final int GOON_TURN = 71;
	public static final int CAVECRITTER_MOVE_LOOP = 72;
	public static final int HOTFACE_MOVE_LOOP = 73;
	public static final int HOTFACE_MOVE_START = 74;
	public static final int ELECTRICITY_ATTACK = 75;
	
	
	public static final int BOSS_EXPLOSION = 76;
	public static final int CHEST_OPEN = 77;
	public static final int DOOR_CLOSE_SLAM = 78;
	
	
	public static final int BOSS3_DRAGON_ATTACK = 79;
	public static final int BOSS3_DRAGON_MOVE_LOOP = 80;
	public static final int BOSS3_LASER_ATTACK = 81;
	public static final int BOSS3_PROJECTILE_SCATTER = 82;
	public static final int BOSS3_PROJECTILE_SHOT = 83;
	public static final int BOSS3_LASER_SPIN = 84;
	public static final int BOSS3_WATER_LOOP = 85;
	
	
	public static final int BOSS1_GENERATOR_DESTROY = 86;
	public static final int BOSS1_GENERATOR_LOOP = 87;
	public static final int BOSS1_HAND_MOVE = 88;
	public static final int BOSS1_LASER = 89;
	public static final int BOSS1_LASER_COLLISION = 90;
	public static final int BOSS1_SPIKEBALL_DROP = 91;
	public static final int BOSS1_SPIKEBALL_EYES_LIGHTUP = 92;
	public static final int BOSS1_SPIKEBALL_WHOOSH = 93;
	public static final int BOSS1_SUCTION_LOOP = 94;
	public static final int BOSS1_HURT = 95;
	
	
	public static final int BOSS2_APPEAR = 96;
	public static final int BOSS2_DISAPPEAR = 97;
	public static final int BOSS2_BOUNCING_LASER = 98;
	public static final int BOSS2_BUBBLE_LOOP = 99;
	public static final int BOSS2_FLYING_LOOP = 100;
	public static final int BOSS2_PHASE2_FLYING_LOOP = 101;
	public static final int BOSS2_FOOTSTEP = 102;
	public static final int BOSS2_LEG_MOVE = 103;
	public static final int BOSS2_LASER_BEEP = 104;
	public static final int BOSS2_PLASMA_APPEAR = 105;
	public static final int BOSS2_ROAR = 106;
	public static final int BOSS2_HURT = 107;
	public static final int BOSS2_WEAKPOINT_OPEN = 108;
	public static final int BOSS2_WEAKPOINT_CLOSE = 109;
	
	
	public static final int BOSS4_BLUE_PROJECTILE = 110;
	public static final int BOSS4_ELECTRICITY = 111;
	public static final int BOSS4_FLYER_EXPLODE = 112;
	public static final int BOSS4_FLYER_FLY_LOOP = 113;
	public static final int BOSS4_WALL_EXPLODE = 114;
	public static final int BOSS4_MISSILE_TRAVEL_LOOP = 115;
	public static final int BOSS4_PUNCH = 116;
	public static final int BOSS4_PUNCH_SWOOSH = 117;
	public static final int BOSS4_RED_PROJECTILE = 118;
	
	public static final int BOSS3_DISAPPEAR = 119;
	public static final int BOSS3_JUMP = 120;
	public static final int BOSS3_LAND = 121;
	
	public static final int BOSS1_BIG_GENERATOR_DESTROY = 122;
	public static final int BOSS1_GENERATOR_HIT = 123;
	
	public static final int BOSS2_BRICK_APPEAR = 124;
	public static final int BOSS2_BRICK_LAND = 125;
	public static final int BOSS2_LASER_PROJECTILE = 126;
	
	
	/**
	 * Pairs of (first track index, number of variants) per id; each start equals the previous
	 * start plus the previous count. For example, id 0 is 0,3 (tracks 0 to 2), so id 1 starts at 3
	 * with 6 variants, and id 2 starts at 3+6=9.
	 */
	public static final int[] dataLookup = {0,3, 3,6, 9,6, 15,6, 21,6, 27,6, 33,6, 39,6, 45,4, 49,4, 53,1, 54,4, 58,2, 60,4, 64,3,
		67,3, 70,4, 74,4, 78,6, 84,6, 90,3, 93,3, 96,3, 99,1, 100,1, 101,4, 105,5, 110,1, 111,1, 112,1,
		113,3, 116,3, 119,4, 123,4, 127,1, 128,1, 129,3, 132,1, 133,3, 136,5, 141,3, 144,1, 145,3, 148,3, 151,4,
		155,1, 156,1, 157,1, 158,1, 159,1, 160,1, 161,2, 163,1, 164,1, 165,1, 166,1, 167,1, 168,2, 170,4, 174,1,
		175,1, 176,1, 177,1, 178,1, 179,1, 180,3, 183,1, 184,1, 185,1, 186,3, 189,3, 192,2, 194,1, 195,1, 196,1,
		197,3, 200,1, 201,1, 202,1, 203,1, 204,1, 205,3, 208,4, 212,4, 216,1, 217,1, 218,1, 219,1, 220,2, 222,4,
		226,4, 230,1, 231,1, 232,2, 234,2, 236,3, 239,1, 240,1, 241,5, 246,1, 247,1, 248,1, 249,3, 252,3, 255,1,
		256,6, 262,1, 263,5, 268,1, 269,1, 270,4, 274,3, 277,1, 278,1, 279,1, 280,1, 281,3, 284,3, 287,4, 291,1,
		292,3, 295,3, 298,1, 299,3, 302,3, 305,3, 308,8};
	
	
	/**
	 * Prints Java source for the id constants, the dataLookup array and addSounds registration
	 * lines from one table, so the three stay in step when a sound is added. Its output goes to
	 * standard out.
	 */
	public static void printVar() {
		// Flat triples of (file name pattern, comma-separated constant names, variant count); the
		// entry's position in this list becomes its id.
		Object[] vars= {
				"EV_Hero_Melee_0{i}", "HERO_MELEE", 3,
				"EV_Hero_Footstep_00{i}", "HERO_FOOTSTEP", 6,
				"EV_Hero_Jump_00{i}", "HERO_JUMP", 6,
				"EV_Hero_Second Jump_00{i}", "HERO_DOUBLE_JUMP", 6,
				"EV_Hero_Land_00{i}", "HERO_LAND", 6,
				"EV_Hero_Water Footstep_00{i}", "HERO_WATER_FOOTSTEP", 6,
				"EV_Hero_Water Second Jump_00{i}", "HERO_WATER_DOUBLE_JUMP", 6,
				"EV_Hero_Water Land_00{i}", "HERO_WATER_LAND", 6,
				"EV_Enemy Damaged_00{i}", "ENEMY_DAMAGE", 4,
				"EV_Hero Damaged_00{i}", "HERO_DAMAGE", 4,
				"EV_Enemy 0_Hurt_0{i}", "GREENBUG_HIT", 1,
				"EV_Enemy 46_Hurt_0{i}", "RANDOMSPITTER_HIT", 4,
				"EV_EnemyAttack_46_00{i}", "RANDOMSPITTER_ATTACK", 2,
				"EV_EnemyAttack_44.28_00{i}", "CRUSHMAN_ATTACK, FATTHUG_ATTACK", 4,
				"EV_EnemyAttack_Layer01_32.29.42_00{i}", "LAYER1_SWORD_ATTACK", 3,
				"EV_EnemyAttack_Layer02_32.29.42_00{i}", "LAYER2_SWORD_ATTACK", 3,
				"EV_EnemyDamage_Layer01_01.02.30_00{i}", "LAYER_SQUISH_DAMAGE", 4,
				"EV_EnemyDamage_Layer01_05.06.46.45.43_00{i}", "LAYER_METAL_DAMAGE", 4,
				"EV_Enemy Human Footstep_00{i}", "ENEMY_FOOTSTEP", 6,
				"EV_EnemyWalk_00_00{i}", "GREENBUG_WALK", 6,
				"EV_Enemy 01 Projectile_00{i}", "PROJECTILE_1", 3,
				"EV_Enemy 02 Projectile_00{i}", "PROJECTILE_2", 3,
				"EV_Enemy 03 Projectile_00{i}", "PROJECTILE_3", 3,
				"EV_Hero Death", "HERO_DEATH", 1,
				"EV_Enemy Death_012", "ENEMY_DEATH", 1,
				"EV_Gem Bounce_00{i}", "COIN_BOUNCE", 4,
				"EV_Gem Collect_00{i}", "COIN_COLLECT", 5,
				"EV_Hero_Power 01", "HERO_POWER_1", 1,
				"EV_Hero_Power 02", "HERO_POWER_2", 1,
				"EV_Hero_Power 03", "HERO_POWER_3", 1,
				"EV_Enemy3_Spike_0{i}", "GROUNDSPAWNER_SPIKE", 3,
				"EV_Enemy11_Attack_00{i}", "SPITUP_PROJECTILE", 3,
				"EV_Enemy13_Vanish 0{i}", "SPIRIT_VANISH", 4,
				"EV_Enemy17_Step_00{i}", "BRAIN_STEP", 4,
				"EV_Enemy18_Shoot", "LIZARD_BEAM", 1,
				"EV_Enemy20_Attack", "BLOBSPITTER_PROJECTILE", 1,
				"EV_Enemy22_Bounce_00{i}", "BOUNCER_BOUNCE", 3,
				"EV_Enemy22_Spin Loop", "BOUNCER_SPIN", 1,
				"EV_Enemy26_Laser 0{i}", "BEAM", 3,
				"EV_Enemy27_WingFlap_00{i}", "DRAGON_WING", 5,
				"EV_Enemy31_Attack_0{i}", "SHIELDMAN_PROJECTILE", 3,
				"EV_Enemy37_Loop", "CAVEFLY_LOOP", 1,
				"EV_Enemy38_Emit_0{i}", "CAVEFLY_SPAWNER", 3,
				"EV_Enemy40_Explode_0{i}", "GRENADEMAN_EXPLODE", 3,
				"EV_Enemy40_Throw 0{i}", "GRENADEMAN_THROW", 4,
				"EV_Auto Door Close", "DOOR_CLOSE", 1,
				"EV_Auto Door Open", "DOOR_OPEN", 1,
				"EV_Box Activate", "BOX_ACTIVATE", 1,
				"EV_Box De-activate", "BOX_DEACTIVATE", 1,
				"EV_Box Jump", "BOX_JUMP", 1,
				"EV_Box Land", "BOX_LAND", 1,
				"EV_Button Press 0{i}", "BUTTON_PRESS", 2,
				"EV_Enter Building", "ENTER_BUILDING", 1,
				"EV_Leave Building", "LEAVE_BUILDING", 1,
				"EV_Fountain Activate", "CHECKPOINT_ACTIVATE", 1,
				"EV_Fountain Loop", "CHECKPOINT_LOOP", 1,
				"EV_Heart Collect", "HEART_COLLECT", 1,
				"EV_Lever 0{i}", "LEVER", 2,
				"EV_Platform Break_0{i}", "PLATFORM_BREAK", 4,
				"EV_UI_Back-Resume", "GUI_BACK", 1,
				"EV_UI_Hover", "GUI_HOVER", 1,
				"EV_UI_Pause", "GUI_PAUSE", 1,
				"EV_UI_Select", "GUI_SELECT", 1,
				"EV_UI_Text Appear", "TEXT_TYPED", 1,
				"EV_Enemy04.05.06.23.33.43_Move Loop", "FLYING_ENEMY_LOOP", 1,
				"EV_EnemyFire_17_0{i}", "BRAIN_ATTACK", 3,
				"EV_EnemyLoop_Stage1_ID14", "POWERBALL_1", 1,
				"EV_EnemyLoop_Stage2_ID14", "POWERBALL_2", 1,
				"EV_EnemyMove_Loop_25", "SPINNER_LOOP", 1,
				"EV_EnemyHurt_25_00{i}", "SPINNER_HURT", 3,
				"EV_EnemyWalk_45_00{i}", "METALMAN_WALK", 3,
				"EV_Enemy35_Turn_0{i}", "GOON_TURN", 2,
				"EV_Enemy36_Move Loop", "CAVECRITTER_MOVE_LOOP", 1,
				"EV_Enemy39_Move Loop", "HOTFACE_MOVE_LOOP", 1,
				"EV_Enemy39_Move Start", "HOTFACE_MOVE_START", 1,
				"EV_EnemyAttack_41.43_Electricity Attack_00{i}", "ELECTRICITY_ATTACK", 3,
				"EV_Boss Explosion", "BOSS_EXPLOSION", 1,
				"EV_Chest Open", "CHEST_OPEN", 1,
				"EV_Door Close", "DOOR_CLOSE_SLAM", 1,
				
				"EV_Evil Woman_Dragon Waterball Fire", "BOSS3_DRAGON_ATTACK", 1,
				"EV_Evil Woman_Dragon Waterball Travel", "BOSS3_DRAGON_MOVE_LOOP", 1,
				"EV_Evil Woman_Laser-00{i}", "BOSS3_LASER_ATTACK", 3,
				"EV_Evil Woman_Purple Scatter-00{i}", "BOSS3_PROJECTILE_SCATTER", 4,
				"EV_Evil Woman_Purple Shot-00{i}", "BOSS3_PROJECTILE_SHOT", 4,
				"EV_Evil Woman_Spinning Laser", "BOSS3_LASER_SPIN", 1,
				"EV_Evil Woman_Water Rise Loop", "BOSS3_WATER_LOOP", 1,
				
				"EV_THEBOSS_Generator Destroy", "BOSS1_GENERATOR_DESTROY", 1,
				"EV_THEBOSS_Generator_Loop", "BOSS1_GENERATOR_LOOP", 1,
				"EV_THEBOSS_Handmove-00{i}", "BOSS1_HAND_MOVE", 2,
				"EV_THEBOSS_Laser-00{i}", "BOSS1_LASER", 4,
				"EV_THEBOSS_Laser Collide-00{i}", "BOSS1_LASER_COLLISION", 4,
				"EV_THEBOSS_Spikeball Drop", "BOSS1_SPIKEBALL_DROP", 1,
				"EV_THEBOSS_Spikeball Eyes Lightup", "BOSS1_SPIKEBALL_EYES_LIGHTUP", 1,
				"EV_THEBOSS_Spikeball Whoosh-00{i}", "BOSS1_SPIKEBALL_WHOOSH", 2,
				"EV_THEBOSS_Suction_Loop-00{i}", "BOSS1_SUCTION_LOOP", 2,
				"EV_THEBOSS_Voice_Hurt-00{i}", "BOSS1_HURT", 3,
				
				"EV_Zealot_Appear", "BOSS2_APPEAR", 1,
				"EV_Zealot_Disappear", "BOSS2_DISAPPEAR", 1,
				"EV_Zealot_Bouncing_Laser-00{i}", "BOSS2_BOUNCING_LASER", 5,
				"EV_Zealot Bubble Loop", "BOSS2_BUBBLE_LOOP", 1,
				"EV_Zealot_Flying Loop", "BOSS2_FLYING_LOOP", 1,
				"EV_Zealot_Flying Loop Stage 2", "BOSS2_PHASE2_FLYING_LOOP", 1,
				"EV_Zealot Footstep-00{i}", "BOSS2_FOOTSTEP", 3,
				"EV_Zealot Leg Move-00{i}", "BOSS2_LEG_MOVE", 3,
				"EV_Zealot_Laser Beep", "BOSS2_LASER_BEEP", 1,
				"EV_Zealot_Plasma_Appear-00{i}", "BOSS2_PLASMA_APPEAR", 6,
				"EV_Zealot_Roar", "BOSS2_ROAR", 1,
				"EV_Zealot_Voice_Hurt-00{i}", "BOSS2_HURT", 5,
				"EV_Zealot_Weakpoint_Open", "BOSS2_WEAKPOINT_OPEN", 1,
				"EV_Zealot_Weakpoint_Close", "BOSS2_WEAKPOINT_CLOSE", 1,
				
				"EV_THE GEEK_Blue Projectile-00{i}", "BOSS4_BLUE_PROJECTILE", 4,
				"EV_THE GEEK_Electricity-00{i}", "BOSS4_ELECTRICITY", 3,
				"EV_THE GEEK_Gargoyle Explode", "BOSS4_FLYER_EXPLODE", 1,
				"EV_THE GEEK_Gargoyle Fly", "BOSS4_FLYER_FLY_LOOP", 1,
				"EV_THE GEEK_Metal Wall Explode", "BOSS4_WALL_EXPLODE", 1,
				"EV_THE GEEK_Missle Travel", "BOSS4_MISSILE_TRAVEL_LOOP", 1,
				"EV_THE GEEK_Punch-00{i}", "BOSS4_PUNCH", 3,
				"EV_THE GEEK_Punch Whoosh-00{i}", "BOSS4_PUNCH_SWOOSH", 3,
				"EV_THE GEEK_Red Projectile-00{i}", "BOSS4_RED_PROJECTILE", 4,
				
				"EV_Evil Woman Dissapear", "BOSS3_DISAPPEAR", 1,
				"EV_Evil Woman_Jump-00{i}", "BOSS3_JUMP", 3,
				"EV_Evil Woman_Land-00{i}", "BOSS3_LAND", 3,
				
				"EV_THEBOSS_Big Generator Die", "BOSS1_BIG_GENERATOR_DESTROY", 1,
				"EV_THEBOSS_Generator Hit-00{i}", "BOSS1_GENERATOR_HIT", 3,
				
				"EV_Zealot_Brick Appear-00{i}", "BOSS2_BRICK_APPEAR", 3,
				"EV_Zealot_Brick Land-00{i}", "BOSS2_BRICK_LAND", 3,
				"EV_Zealot_Green Laser Shoot-00{i}", "BOSS2_LASER_PROJECTILE", 8,
				
		};
		System.out.println();
		for (int i=0; i<vars.length/3; i++) {
			// Splitting on commas lets one entry emit several constants with the same value, as
			// with CRUSHMAN_ATTACK and FATTHUG_ATTACK, which both get 13.
			String[] vster = ((String) vars[i*3+1]).split(",");
			for (String s : vster) {
				System.out.println("public static final int " + s.trim() + " = " + i + ";");
			}
		}
		System.out.println();
		// Running start offset; adding each entry's count makes the next entry's start, so 0,3 is
		// followed by 3,6 and then by 9,6.
		int id =0;
		boolean first = true;
		for (int i=0; i<vars.length/3; i++) {
			int cry = (int) vars[i*3+2];
			if (first) {
				System.out.print("public static final int[] dataLookup = {" + id + ", " + cry);
				first = false;
			}else {
				System.out.print(", " + id + ", " + cry);
			}
			id += cry;
			
		}
		System.out.print("};");
		System.out.println();
		System.out.println();
		
		for (int i=0; i<vars.length/3; i++) {
			// Only the first name of a multi-name entry is used here, so each sample set is
			// registered once; the name pattern is printed as written with ".wav" appended.
			System.out.println("addSounds(lookup, \"" + vars[i*3] + ".wav\", SFX." + ((String) vars[i*3+1]).split(",")[0].trim() + ");");
		}
		
	}
	
	
	public static final float MIN_VOLUME = .005f;
	/**
	 * Distance in world units at which the linear falloff in getVolume reaches zero before the
	 * floor applies.
	 */
	public static final int DEFAULT_FADEOUT = 256;
	
	private static final GRandom random = new GRandom();
	static final boolean play = true;
	
	
	/**
	 * Must be assigned from outside before update can track the hero and camera; until then the
	 * listener stays at 0,0 and the screen rectangle at the origin.
	 */
	public static CharacterSystem cs;
	
	/**
	 * Ticks left before each id may play again, indexed by id; the highest id used is 126, so 150
	 * slots cover all of them.
	 */
	static final int[] soundCooldown = new int[150]; //for maximum 150 sounds
	
	/**
	 * Camera rectangle of 512 by 288 whose position update copies from cs.tx and cs.ty;
	 * character-based calls use it to drop sounds from off-screen characters.
	 */
	static final GTile screen = new GTile(0,0,512, 288);
	/**
	 * Hero centre cached by update; getVolume measures distances from this point.
	 */
	static float hclocx, hclocy;
	
	
	public static int play(int pointer, float locx, float locy) {
		return play(pointer, locx, locy, DEFAULT_FADEOUT, 1);
	}
	
	/**
	 * Unlike the Character overload, this path applies no on-screen test, so distant sources still
	 * play at no less than the 0.15 floor times mulvolume.
	 */
	public static int play(int pointer, float locx, float locy, float fadeout, float mulvolume) {
		if (!play) return -1;
		float volume = getVolume(locx, locy, fadeout, mulvolume);
		return play(pointer, volume);
	}
	
	
	/**
	 * Uses the particle's locx and locy as the sound position.
	 */
	public static int play(int pointer, Particle p) {
		return play(pointer, p, DEFAULT_FADEOUT, 1);
	}
	
	public static int play(int pointer, Particle p, float fadeout, float mulvolume) {
		return play(pointer, p.locx, p.locy, fadeout, mulvolume);
	}
	
	public static int play(int pointer, character.Character c) {
		return play(pointer, c, DEFAULT_FADEOUT, 1);
	}
	
	public static int play(int pointer, character.Character c, float fadeout, float mulvolume) {
		if (!play) return -1;
		// Skips characters whose bounds lie outside the camera rectangle, returning -1 without
		// touching that id's cooldown.
		if (!screen.intersectsTile(c.bounds)) return -1;
		float volume = getVolume(c.bounds.getCenterX(), c.bounds.getCenterY(), fadeout, mulvolume);
		return play(pointer, volume);
	}
	
	public static float getVolume(Particle p) {
		return getVolume(p.locx, p.locy, DEFAULT_FADEOUT, 1);
	}
	
	
	/**
	 * Returns 0 for off-screen characters rather than the 0.15 floor that getVolume would
	 * otherwise give.
	 */
	public static float getVolume(character.Character c) {
		if (!screen.intersectsTile(c.bounds)) return 0;
		return getVolume(c.bounds.getCenterX(), c.bounds.getCenterY(), DEFAULT_FADEOUT, 1);
	}
	
	

	
	
	/**
	 * Euclidean distance from the cached hero centre gives a linear falloff, clamped below and
	 * then scaled by the caller's multiplier and the global effects setting.
	 */
	public static float getVolume(float locx, float locy, float fadeout, float mulvolume) {
		float difx = locx-hclocx;
		float dify = locy-hclocy;
		float dis = GMath.sqrt(difx*difx + dify*dify);
		// With fadeout 256, a source 128 away gives 1-0.5 = 0.5, while one 300 away gives -0.17,
		// which is raised to 0.15, so sounds never fully fade out by distance.
		float volume = GMath.max(1-dis/fadeout, .15f);
		
		// Settings.sfx is applied last, so a setting of 0 silences every positional sound whatever
		// its distance.
		return volume * mulvolume * Settings.sfx;
	}
	
	
	/**
	 * Expected once per frame: both the hero position and the cooldown length are counted in calls
	 * to this method.
	 */
	public static void update() {
		if (cs != null) {
			// The cast assumes cs.hero is a HeroCharacter; its bounds centre becomes the listening
			// point.
			hclocx = ((HeroCharacter)cs.hero).bounds.getCenterX();
			hclocy = ((HeroCharacter)cs.hero).bounds.getCenterY();
			screen.locx = cs.tx;
			screen.locy = cs.ty;
		}
		
		
		// Each call lowers every positive cooldown by one, so an id set to 2 becomes playable
		// again after two calls.
		for (int i=0; i<soundCooldown.length; i++) {
			if (soundCooldown[i] > 0) soundCooldown[i]--;
		}
		
	}
	
	
	
	/**
	 * Non-positional play at full volume, still subject to the cooldown.
	 */
	public static int play(int pointer) {
		return play(pointer, false, 1f);
	}
	
	public static int play(int pointer, boolean loop) {
		return play(pointer, loop, 1f);
	}

	public static int play(int pointer, float volume) {
		return play(pointer, false, volume);
	}
	
	/**
	 * Returns -1 when playback is switched off or the id is on cooldown; otherwise it returns
	 * whatever the chosen track's play returns.
	 */
	public static int play(int pointer, boolean loop, float volume) {
		if (!play) return -1;
		
		//returns -1 if sound is on cooldown
		if (soundCooldown[pointer] > 0) return -1;
		// Setting the cooldown before playing blocks repeats of the same id within the next two
		// updates, so many triggers in one frame produce a single sound. The chosen track is the
		// pair's start plus a random offset bounded by the pair's count.
		soundCooldown[pointer] = 2;
		
		
		//do actual play from here
		
		return GAudioPlaybackList.sfxTracks[dataLookup[pointer*2] + random.nextInt(dataLookup[pointer*2+1])].play(loop, volume);
	}
	
}
