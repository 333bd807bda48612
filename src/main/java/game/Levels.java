/*
 * Assigns every level an integer id and maps each id to a numbered group through levelLookup.
 * init() fills that table from contiguous id ranges using half-open Arrays.fill calls, then
 * overrides single entries. The later writes rely on coming after the range fills. Ids in the gaps
 * between ranges, and ids past the last range, keep the default group 0.
 */
package game;

import java.util.Arrays;

public class Levels {

	/**
	 * Ids are array indices into levelLookup. They are mostly consecutive, but some numbers are
	 * skipped (34, 68, 69, 151, 163 and 169 to 171), and those skipped slots still receive
	 * whatever group their enclosing fill range gives them.
	 */
	public static final int L0_TOWN = 0;
	public static final int L0_TOWN2 = 1;
	public static final int L0_TOWN3 = 2;
	public static final int L0_TOWN5 = 3;
	public static final int L0_TUTORIAL = 4;
	public static final int L0_SHOP = 5;
	public static final int L0_TRANSFER_1 = 6;
	public static final int L0_TRANSFER_2 = 7;
	public static final int L0_TRANSFER_3 = 8;
	public static final int L0_TRANSFER_4 = 9;
	public static final int L0_TRANSFER_TOWN_2 = 10;
	public static final int L0_TRANSFER_TOWN_3 = 11;
	public static final int L0_TELEPORTER = 12;
	public static final int L0_GARAGE = 13;
	public static final int LCREDITS = 14;
	
	public static final int L1_1 = 15;
	public static final int L1_1_2 = 16;
	public static final int L1_2 = 17;
	public static final int L1_3 = 18;
	public static final int L1_3_2 = 19;
	public static final int L1_4 = 20;
	public static final int L1_4_SECRET = 21;
	public static final int L1_5 = 22;
	public static final int L1_5_2 = 23;
	public static final int L1_5_3 = 24;
	public static final int L1_6 = 25;
	public static final int L1_6_2 = 26;
	public static final int L1_7 = 27;
	public static final int L1_8 = 28;
	public static final int L1_8_2 = 29;
	public static final int L1_8_2_2 = 30;
	public static final int L1_9 = 31;
	public static final int L1_9_2 = 32;
	public static final int L1_10 = 33;
	
	/**
	 * L1_0 is numbered 35, after L1_10 (33), so it falls inside the group-1 fill range that ends
	 * at L2_1.
	 */
	public static final int L1_0 = 35;
	
	public static final int L2_1 = 36;
	public static final int L2_2_2 = 37;
	public static final int L2_2_2_2 = 38;
	public static final int L2_3 = 39;
	public static final int L2_3_2 = 40;
	public static final int L2_3_3 = 41;
	public static final int L2_4 = 42;
	public static final int L2_5 = 43;
	public static final int L2_6 = 44;
	public static final int L2_6_2 = 45;
	public static final int L2_6_3 = 46;
	public static final int L2_6_4 = 47;
	public static final int L2_7 = 48;
	public static final int L2_8 = 49;
	public static final int L2_8_2 = 50;
	public static final int L2_9 = 51;
	public static final int L2_10 = 52;
	public static final int L2_10_2 = 53;
	public static final int L2_10_3 = 54;
	public static final int L2_11 = 55;
	public static final int L2_12 = 56;
	public static final int L2_13 = 57;
	public static final int L2_14 = 58;
	public static final int L2_15 = 59;
	public static final int L2_15_2 = 60;
	public static final int L2_16 = 61;
	public static final int L2_16_2 = 62;
	public static final int L2_16_3 = 63;
	public static final int L2_17 = 64;
	public static final int L2_17_2 = 65;
	public static final int L2_18 = 66;
	public static final int L2_18_2 = 67;
	
	public static final int L3_1 = 70;
	public static final int L3_1_2 = 71;
	public static final int L3_1_3 = 72;
	public static final int L3_2 = 73;
	public static final int L3_3 = 74;
	public static final int L3_3_2 = 75;
	public static final int L3_4 = 76;
	public static final int L3_5 = 77;
	public static final int L3_6 = 78;
	public static final int L3_7 = 79;
	public static final int L3_7_2 = 80;
	public static final int L3_8 = 81;
	public static final int L3_9 = 82;
	public static final int L3_10 = 83;
	public static final int L3_11 = 84;
	public static final int L3_12 = 85;
	public static final int L3_13 = 86;
	public static final int L3_13_2 = 87;
	public static final int L3_14 = 88;
	public static final int L3_14_2 = 89;
	public static final int L3_15 = 90;
	public static final int L3_16 = 91;
	public static final int L3_17 = 92;
	public static final int L3_18 = 93;
	public static final int L3_19 = 94;
	public static final int L3_20 = 95;
	
	public static final int L4_1 = 96;
	public static final int L4_2 = 97;
	public static final int L4_3 = 98;
	public static final int L4_4 = 99;
	public static final int L4_5 = 100;
	public static final int L4_6 = 101;
	public static final int L4_7 = 102;
	public static final int L4_7_2 = 103;
	public static final int L4_7_2_2 = 104;
	public static final int L4_7_2_3 = 105;
	public static final int L4_8 = 106;
	public static final int L4_9 = 107;
	public static final int L4_10 = 108;
	public static final int L4_10_2 = 109;
	public static final int L4_11 = 110;
	public static final int L4_12 = 111;
	public static final int L4_13 = 112;
	public static final int L4_14 = 113;
	public static final int L4_15 = 114;
	public static final int L4_15_2 = 115;
	public static final int L4_16 = 116;
	public static final int L4_17 = 117;
	public static final int L4_18 = 118;
	
	public static final int L5_0 = 119;
	public static final int L5_1 = 120;
	public static final int L5_2 = 121;
	public static final int L5_3 = 122;
	
	public static final int L6_1 = 123;
	public static final int L6_2 = 124;
	public static final int L6_3 = 125;
	public static final int L6_4 = 126;
	public static final int L6_5 = 127;
	public static final int L6_6 = 128;
	public static final int L6_7 = 129;
	public static final int L6_8 = 130;
	public static final int L6_8_2 = 131;
	public static final int L6_8_3 = 132;
	public static final int L6_8_4 = 133;
	public static final int L6_9 = 134;
	public static final int L6_10 = 135;
	public static final int L6_11 = 136;
	public static final int L6_12 = 137;
	public static final int L6_13 = 138;
	public static final int L6_14 = 139;
	public static final int L6_14_2 = 140;
	public static final int L6_15 = 141;
	public static final int L6_16 = 142;
	public static final int L6_17 = 143;
	
	public static final int L0_0_1 = 144;
	public static final int L0_0_2 = 145;
	public static final int L0_0_3 = 146;
	public static final int L0_0_3_2 = 147;
	public static final int L0_0_4 = 148;
	public static final int L0_0_5 = 149;
	public static final int L0_0_6 = 150;
	
	public static final int LCAVE_0 = 152;
	public static final int LCAVE_1 = 153;
	public static final int LCAVE_2 = 154;
	public static final int LCAVE_2_2 = 155;
	public static final int LCAVE_3 = 156;
	
	public static final int LICE_1 = 157;
	public static final int LICE_2 = 158;
	public static final int LICE_3 = 159;
	public static final int LICE_4 = 160;
	public static final int LICE_5 = 161;
	public static final int LICE_6 = 162;
	
	public static final int L0_TOWN4_1 = 164;
	public static final int L0_TOWN4_2 = 165;
	public static final int L0_TOWN4_2_2 = 166;
	public static final int L0_TOWN4_3 = 167;
	public static final int L0_TOWN4_4 = 168;
	
	public static final int L000 = 172;
	public static final int L001 = 173;
	
	public static final int LHITBOX_TEST = 174;
	
	
	
	/**
	 * Sized LHITBOX_TEST+1 = 175, so every id up to 174 is a valid index. Entries that init()
	 * never writes stay 0.
	 */
	public static final int[] levelLookup = new int[LHITBOX_TEST+1];
	
	/**
	 * Each range fill includes its start and excludes its end, so fill(a, L2_1, L3_1, 2) covers
	 * ids 36 to 69. Ranges ending at an id from the same group add +1 to include that last id.
	 */
	public static void init() {
		
		// Group 1 covers ids 6 to 35, which takes in the transfer levels, L0_TELEPORTER,
		// L0_GARAGE, LCREDITS and all L1_* ids. For example, levelLookup[L1_5] gives 1.
		Arrays.fill(levelLookup, L0_TRANSFER_1, L2_1, 1);
		Arrays.fill(levelLookup, L2_1, L3_1, 2);
		Arrays.fill(levelLookup, L3_1, L4_1, 3);
		Arrays.fill(levelLookup, L4_1, L5_0, 4);
		Arrays.fill(levelLookup, L5_0, L6_1, 5);
		Arrays.fill(levelLookup, L6_1, L0_0_1, 6);
		
		// These three ranges do not overlap: caves 152 to 156 get 7, L0_0_* 144 to 150 get 8, and
		// ice 157 to 162 get 9. Their order among themselves therefore does not change the result.
		// Ids 151 and 163 to 174, including the L0_TOWN4_* ids, L000, L001 and LHITBOX_TEST, stay
		// 0.
		Arrays.fill(levelLookup, LCAVE_0, LICE_1, 7);
		Arrays.fill(levelLookup, L0_0_1, L0_0_6+1, 8);
		Arrays.fill(levelLookup, LICE_1, LICE_6+1, 9);
		
		
		// Covers town ids 0 to 5, up to but not including L0_TRANSFER_1.
		Arrays.fill(levelLookup, L0_TOWN, L0_TRANSFER_1, 0);
		// Must come after the group-1 fill above, which had set id 12 to 1. Moving this line
		// earlier would leave L0_TELEPORTER in group 1.
		levelLookup[L0_TELEPORTER] = 0;
		// L6_14_2 (140) lies inside the group-6 range 123 to 143, and this line sets it to 6.
		levelLookup[L6_14_2] = 6;
		
	}
	
	
}
