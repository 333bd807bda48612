/*
 * Builds the level-map tables once: init fills a table of area names indexed by area number, then
 * builds seven maps of rectangles, each tagged with one of those area numbers, and finally merges
 * every rectangle into one full-size map and one shrunken copy stored in the first two slots. Each
 * rectangle built with five arguments is shifted and scaled by MapRectangle's static offset and
 * scale as they stand at that moment, so init sets those statics before each map. readMapIcons,
 * apart from this, loads a jagged int table from a named resource.
 */
package graphics;

import java.io.DataInputStream;
import java.io.IOException;

import resources.ResourceLoader;

public final class LevelMaps {

	/**
	 * Ten slots; init fills 0 to 6 with single maps, then replaces 0 and 1 with the merged maps,
	 * leaving 7 to 9 null.
	 */
	public static final LevelMap[] levelMaps = new LevelMap[10];

	/**
	 * Indexed by the area number a MapRectangle carries in its level field, as the tags beside the
	 * rectangles in init show. Slots 14, 34, 68, 69, 151, 163 and 169 to 174 are never set, so a
	 * lookup there yields null.
	 */
	public static final String[] mapAreaNames = new String[175];

	/**
	 * Reads a row count, then for each row a length followed by that many ints, giving a jagged
	 * table of big-endian 32-bit ints as DataInputStream reads them. For example the ints 2, 1, 7,
	 * 2, 3, 4 yield {{7}, {3, 4}}. Callers must check for null, which is returned on any
	 * IOException.
	 */
	public static int[][] readMapIcons(String name) {
		try {
			DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream(name);
			// A count of zero gives an empty outer array; a stream that ends before all counted
			// ints are read throws EOFException, an IOException, and so ends in null.
			int[][] mapIcons = new int[dis.readInt()][];
			for (int i = 0; i < mapIcons.length; i++) {
				mapIcons[i] = new int[dis.readInt()];
				for (int z = 0; z < mapIcons[i].length; z++) mapIcons[i][z] = dis.readInt();
			}
			dis.close();
			return mapIcons;
		} catch (IOException e) {
			// The trace is printed and null returned instead of rethrowing, so the caller never
			// sees the exception itself.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Must run before any lookup in mapAreaNames or levelMaps. The statements are order-dependent
	 * because each five-argument MapRectangle reads the static offset and scale current at its
	 * construction; moving a map block away from the offset lines above it changes its
	 * coordinates.
	 */
	public static void init() {
		mapAreaNames[0] = "T1";
		mapAreaNames[1] = "T2";
		mapAreaNames[2] = "T3";
		mapAreaNames[3] = "T4";
		mapAreaNames[4] = "T1-2";
		mapAreaNames[5] = "T1-3";
		mapAreaNames[6] = "R1";
		mapAreaNames[7] = "R2";
		mapAreaNames[8] = "R3";
		mapAreaNames[9] = "R4";
		mapAreaNames[10] = "R5";
		mapAreaNames[11] = "R6";
		mapAreaNames[12] = "T1-4";
		mapAreaNames[13] = "GARAGE";
		mapAreaNames[15] = "A1";
		mapAreaNames[16] = "A2";
		mapAreaNames[17] = "A3";
		mapAreaNames[18] = "A4";
		mapAreaNames[19] = "A4-2";
		mapAreaNames[20] = "A6";
		mapAreaNames[21] = "A6-2";
		mapAreaNames[22] = "A7";
		mapAreaNames[23] = "A7-2";
		mapAreaNames[24] = "A7-3";
		mapAreaNames[25] = "A6";
		mapAreaNames[26] = "A6-2";
		mapAreaNames[27] = "A8";
		mapAreaNames[28] = "A5";
		mapAreaNames[29] = "A5-2";
		mapAreaNames[30] = "A5-3";
		mapAreaNames[31] = "A9";
		mapAreaNames[32] = "A10";
		mapAreaNames[33] = "BOSS1";
		mapAreaNames[35] = "B0";
		mapAreaNames[36] = "B1";
		mapAreaNames[37] = "B9";
		mapAreaNames[38] = "B9-2";
		mapAreaNames[39] = "B2";
		mapAreaNames[40] = "B2-2";
		mapAreaNames[41] = "B2-3";
		mapAreaNames[42] = "B3";
		mapAreaNames[43] = "B4";
		mapAreaNames[44] = "B5";
		mapAreaNames[45] = "B6";
		mapAreaNames[46] = "B5-2";
		mapAreaNames[47] = "B5-3";
		mapAreaNames[48] = "B7";
		mapAreaNames[49] = "B8";
		mapAreaNames[50] = "B8-2";
		mapAreaNames[51] = "B11";
		mapAreaNames[52] = "B17";
		mapAreaNames[53] = "B17-2";
		mapAreaNames[54] = "B17-3";
		mapAreaNames[55] = "B15";
		mapAreaNames[56] = "B16";
		mapAreaNames[57] = "B13";
		mapAreaNames[58] = "B14";
		mapAreaNames[59] = "B18";
		mapAreaNames[60] = "B18-2";
		mapAreaNames[61] = "B12";
		mapAreaNames[62] = "B12-2";
		mapAreaNames[63] = "B12-3";
		mapAreaNames[64] = "B10";
		mapAreaNames[65] = "BOSS2";
		mapAreaNames[66] = "B20";
		mapAreaNames[67] = "B19";
		mapAreaNames[70] = "C1";
		mapAreaNames[71] = "C1-2";
		mapAreaNames[72] = "C1-3";
		mapAreaNames[73] = "C2";
		mapAreaNames[74] = "C4";
		mapAreaNames[75] = "C4-2";
		mapAreaNames[76] = "C3";
		mapAreaNames[77] = "C3-3";
		mapAreaNames[78] = "C5";
		mapAreaNames[79] = "C5-3";
		mapAreaNames[80] = "C5-4";
		mapAreaNames[81] = "C5-2";
		mapAreaNames[82] = "C11";
		mapAreaNames[83] = "C12";
		mapAreaNames[84] = "C3-2";
		mapAreaNames[85] = "C13";
		mapAreaNames[86] = "C7";
		mapAreaNames[87] = "C7-2";
		mapAreaNames[88] = "C6-2";
		mapAreaNames[89] = "C6-3";
		mapAreaNames[90] = "C7-3";
		mapAreaNames[91] = "C6";
		mapAreaNames[92] = "C8";
		mapAreaNames[93] = "C9";
		mapAreaNames[94] = "BOSS3";
		mapAreaNames[95] = "C10";
		mapAreaNames[96] = "D1";
		mapAreaNames[97] = "D2";
		mapAreaNames[98] = "D3";
		mapAreaNames[99] = "D5";
		mapAreaNames[100] = "D4";
		mapAreaNames[101] = "D6";
		mapAreaNames[102] = "D7";
		mapAreaNames[103] = "D8";
		mapAreaNames[104] = "D8-2";
		mapAreaNames[105] = "D7-4";
		mapAreaNames[106] = "D7-3";
		mapAreaNames[107] = "D5-2";
		mapAreaNames[108] = "D9";
		mapAreaNames[109] = "D9-2";
		mapAreaNames[110] = "D10";
		mapAreaNames[111] = "D11";
		mapAreaNames[112] = "D13";
		mapAreaNames[113] = "D12";
		mapAreaNames[114] = "D12-2";
		mapAreaNames[115] = "D12-3";
		mapAreaNames[116] = "D14";
		mapAreaNames[117] = "BOSS4";
		mapAreaNames[118] = "D7-2";
		mapAreaNames[119] = "E2";
		mapAreaNames[120] = "E1";
		mapAreaNames[121] = "E3";
		mapAreaNames[122] = "E4";
		mapAreaNames[123] = "F1";
		mapAreaNames[124] = "F2";
		mapAreaNames[125] = "F3";
		mapAreaNames[126] = "F4";
		mapAreaNames[127] = "F7";
		mapAreaNames[128] = "F5";
		mapAreaNames[129] = "F6";
		mapAreaNames[130] = "F8";
		mapAreaNames[131] = "F11-2";
		mapAreaNames[132] = "F11-3";
		mapAreaNames[133] = "F11-4";
		mapAreaNames[134] = "F9";
		mapAreaNames[135] = "F10";
		mapAreaNames[136] = "F10-2";
		mapAreaNames[137] = "F11";
		mapAreaNames[138] = "F12";
		mapAreaNames[139] = "F13";
		mapAreaNames[141] = "F14";
		mapAreaNames[142] = "BOSS5";
		mapAreaNames[143] = "F15";
		// Slot 140 is filled after 143, which is harmless since each statement writes only its own
		// index.
		mapAreaNames[140] = "F13-2";
		mapAreaNames[144] = "S1";
		mapAreaNames[145] = "S2";
		mapAreaNames[146] = "S3";
		mapAreaNames[147] = "S3-2";
		mapAreaNames[148] = "S4";
		mapAreaNames[149] = "S5";
		mapAreaNames[150] = "S6";
		mapAreaNames[152] = "K1";
		mapAreaNames[153] = "K2";
		mapAreaNames[154] = "K3";
		mapAreaNames[155] = "K4";
		mapAreaNames[156] = "K5";
		mapAreaNames[157] = "P1";
		mapAreaNames[158] = "P2";
		mapAreaNames[159] = "P3";
		mapAreaNames[160] = "P4";
		mapAreaNames[161] = "P5";
		mapAreaNames[162] = "P6";
		mapAreaNames[164] = "G1";
		mapAreaNames[165] = "G2";
		mapAreaNames[166] = "G3";
		mapAreaNames[167] = "G4";
		mapAreaNames[168] = "G5";
		// The scale is set once here and kept for every map. Left at its default 0, the float
		// division in MapRectangle would give infinities or NaN, cast to int as Integer.MAX_VALUE,
		// Integer.MIN_VALUE or 0.
		MapRectangle.rScale = 2;
		MapRectangle.rOfx = 128;
		MapRectangle.rOfy = 700;
		// With offset (128, 700) and scale 2, the first rectangle (-64, 0, 320, 34) is stored as x
		// = (-64 + 128) / 2 = 32, y = (0 + 700) / 2 = 350, w = 160, h = 17. The trailing numbers
		// count the rectangles in the array; the last constructor argument is the area number.
		levelMaps[0] = new LevelMap(-90, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(-64, 0, 320, 34, 15),// 0
				new MapRectangle(256, 0, 64, 34, 16),// 1
				new MapRectangle(320, 0, 320, 34, 17),// 2
				new MapRectangle(640, -102, 64, 136, 18),// 3
				new MapRectangle(704, 0, 64, 34, 19),// 4
				new MapRectangle(320, -102, 320, 34, 20),// 5
				new MapRectangle(512, -136, 64, 34, 21),// 6
				new MapRectangle(256, -204, 64, 136, 22),// 7
				new MapRectangle(192, -136, 64, 34, 23),// 8
				new MapRectangle(192, -102, 64, 34, 24),// 9
				new MapRectangle(320, -204, 64, 102, 25),// 10
				new MapRectangle(384, -204, 64, 34, 26),// 11
				new MapRectangle(256, -238, 320, 34, 27),// 12
				new MapRectangle(704, -102, 320, 34, 28),// 13
				new MapRectangle(1024, -102, 64, 34, 29),// 14
				new MapRectangle(1088, -102, 64, 34, 30),// 15
				new MapRectangle(576, -238, 320, 34, 31),// 16
				new MapRectangle(896, -238, 64, 34, 32),// 17
				new MapRectangle(960, -238, 64, 34, 33),// 18
		});
		// Offset for the second map, whose rectangles span the T/R, B, C, D, GARAGE and G area
		// numbers; with it, B0 at (-128, 0) is stored at x = (-128 + 64) / 2 = -32, y = 195.
		MapRectangle.rOfx = 64;
		MapRectangle.rOfy = 390;
		levelMaps[1] = new LevelMap(-145, 80, -35, 100, new MapRectangle[] {
				new MapRectangle(-96, -68, 64, 34, 6),// 0
				new MapRectangle(-32, -68, 64, 34, 7),// 1
				new MapRectangle(32, -68, 64, 34, 8),// 2
				new MapRectangle(96, -68, 64, 34, 9),// 3
				new MapRectangle(-96, 68, 128, 34, 10),// 4
				new MapRectangle(32, 68, 128, 34, 11),// 5
				new MapRectangle(-192, -136, 64, 170, 3),// 6
				new MapRectangle(-128, 0, 128, 34, 35),//B0
				new MapRectangle(0, 0, 320, 34, 36),//B1
				new MapRectangle(512, -204, 320, 34, 37),//B9
				new MapRectangle(832, -204, 64, 34, 38),//B9-2
				new MapRectangle(320, -102, 64, 136, 39),//B2
				new MapRectangle(256, -102, 64, 34, 40),//B2-2
				new MapRectangle(384, 0, 192, 34, 41),//B2-3
				new MapRectangle(384, -136, 128, 68, 42),//B3
				new MapRectangle(512, -102, 128, 34, 43),//B4
				new MapRectangle(640, -170, 64, 102, 44),//B5
				new MapRectangle(576, -170, 64, 68, 45),//B6
				new MapRectangle(704, -136, 64, 34, 46),//B5-2
				new MapRectangle(704, -102, 64, 34, 47),//B5-3
				new MapRectangle(512, -136, 64, 34, 48),//B7
				new MapRectangle(448, -204, 64, 68, 49),//B8
				new MapRectangle(512, -170, 64, 34, 50),//B8-2
				new MapRectangle(320, -204, 128, 34, 51),//B11
				new MapRectangle(192, -136, 192, 34, 52),//B17
				new MapRectangle(192, -102, 64, 34, 53),//B17-2
				new MapRectangle(192, -170, 64, 34, 54),//B17-3
				new MapRectangle(128, -204, 64, 102, 55),//B15
				new MapRectangle(0, -204, 128, 34, 56),//B16
				new MapRectangle(192, -238, 128, 68, 57),//B13
				new MapRectangle(128, -238, 64, 34, 58),//B14
				new MapRectangle(0, -136, 128, 34, 59),//B18
				new MapRectangle(-96, -136, 64, 34, 60),//B18-2
				new MapRectangle(320, -272, 64, 68, 61),//B12
				new MapRectangle(256, -272, 64, 34, 62),//B12-2
				new MapRectangle(384, -238, 128, 34, 63),//B12-3
				new MapRectangle(384, -170, 64, 34, 64),//B10
				new MapRectangle(320, -170, 64, 34, 65),//BOSS2
				new MapRectangle(320, -544, 64, 34, 66),//B20
				new MapRectangle(320, -510, 64, 136, 67),//B19
				new MapRectangle(192, -306, 64, 68, 70),//C1
				new MapRectangle(128, -272, 64, 34, 71),//C1-2
				new MapRectangle(64, -272, 64, 34, 72),//C1-3
				new MapRectangle(64, -306, 128, 34, 73),//C2
				new MapRectangle(0, -306, 64, 34, 74),//C4
				new MapRectangle(-64, -306, 64, 34, 75),//C4-2
				new MapRectangle(64, -408, 128, 102, 76),//C3
				new MapRectangle(192, -340, 64, 34, 77),//C3-3
				new MapRectangle(0, -408, 64, 102, 78),//C5
				new MapRectangle(-64, -408, 64, 34, 79),//C5-3
				new MapRectangle(-128, -408, 64, 34, 80),//C5-4
				new MapRectangle(-64, -340, 64, 34, 81),//C5-2
				new MapRectangle(256, -306, 128, 34, 82),//C11
				new MapRectangle(256, -374, 64, 68, 83),//C12
				new MapRectangle(192, -374, 64, 34, 84),//C3-2
				new MapRectangle(320, -374, 64, 68, 85),//C13
				new MapRectangle(64, -476, 128, 68, 86),//C7
				new MapRectangle(0, -442, 64, 34, 87),//C7-2
				new MapRectangle(256, -442, 64, 34, 88),//C6-2
				new MapRectangle(192, -442, 64, 34, 89),//C6-3
				new MapRectangle(192, -476, 64, 34, 90),//C7-3
				new MapRectangle(192, -408, 128, 34, 91),//C6
				new MapRectangle(0, -476, 64, 34, 92),//C8
				new MapRectangle(128, -544, 64, 68, 93),//C9
				new MapRectangle(-128, -476, 128, 34, 94),//BOSS3
				new MapRectangle(192, -544, 64, 34, 95),//C10
				new MapRectangle(384, -272, 64, 34, 96),//D1
				new MapRectangle(448, -272, 64, 34, 97),//D2
				new MapRectangle(512, -306, 128, 68, 98),//D3
				new MapRectangle(640, -306, 128, 34, 99),//D5
				new MapRectangle(384, -306, 128, 34, 100),//D4
				new MapRectangle(768, -306, 128, 34, 101),//D6
				new MapRectangle(512, -408, 64, 102, 102),//D7
				new MapRectangle(448, -408, 64, 34, 103),//D8
				new MapRectangle(384, -408, 64, 34, 104),//D8-2
				new MapRectangle(448, -340, 64, 34, 105),//D7-4
				new MapRectangle(448, -374, 64, 34, 106),//D7-3
				new MapRectangle(704, -272, 64, 34, 107),//D5-2
				new MapRectangle(576, -374, 64, 68, 108),//D9
				new MapRectangle(640, -340, 64, 34, 109),//D9-2
				new MapRectangle(640, -374, 192, 34, 110),//D10
				new MapRectangle(832, -374, 64, 34, 111),//D11
				new MapRectangle(896, -374, 64, 34,112),//D13
				new MapRectangle(832, -442, 64, 68, 113),//D12
				new MapRectangle(768, -442, 64, 34, 114),//D12-2
				new MapRectangle(704, -442, 64, 34, 115),//D12-3
				new MapRectangle(896, -442, 64, 68, 116),//D14
				new MapRectangle(960, -442, 64, 68, 117),//BOSS4
				new MapRectangle(576, -408, 64, 34, 118),//D7-2
				new MapRectangle(768, -272, 192, 34, 13),//GARAGE
				new MapRectangle(960, -374, 64, 34, 164),//G1
				new MapRectangle(1024, -374, 64, 34, 165),//G2
				new MapRectangle(1088, -374, 64, 34, 166),//G3
				new MapRectangle(1152, -374, 64, 34, 167),//G4
				new MapRectangle(1216, -374, 128, 34, 168),//G5
		});
		// A negative x offset moves this map left before halving: its first rectangle at x = -192
		// is stored at (-192 - 448) / 2 = -320.
		MapRectangle.rOfx = -448;
		MapRectangle.rOfy = 700;
		levelMaps[2] = new LevelMap(0, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(-192, 0, 64, 34, 156),// 0
				new MapRectangle(-128, 0, 64, 34, 154),// 1
				new MapRectangle(-64, 0, 64, 34, 155),// 2
				new MapRectangle(0, 0, 256, 34, 153),// 3
				new MapRectangle(256, 0, 64, 34, 152),// 4
				new MapRectangle(320, 0, 192, 34, 0),// 5
				new MapRectangle(480, -34, 128, 34, 1),// 6
				new MapRectangle(608, -34, 64, 34, 2),// 7
				new MapRectangle(320, 34, 64, 34, 12),// 8
				new MapRectangle(384, 34, 64, 34, 5),// 9
				new MapRectangle(448, 34, 192, 34, 4),// 10
		});
		MapRectangle.rOfx = 192;
		MapRectangle.rOfy = -188;
		// Holds only the E areas, 119 to 122, laid out in a single row at y = 0.
		levelMaps[3] = new LevelMap(0, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(128, 0, 64, 34, 119),// 0
				new MapRectangle(192, 0, 64, 34, 120),// 1
				new MapRectangle(256, 0, 256, 34, 121),// 2
				new MapRectangle(512, 0, 256, 34, 122),// 3
		});
		MapRectangle.rOfx = 128;
		MapRectangle.rOfy = -291;
		// F areas 123 to 143; the rectangles stack upward through negative y values.
		levelMaps[4] = new LevelMap(0, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(0, 0, 64, 34, 123),//  0
				new MapRectangle(64, 0, 192, 34, 124),// 1
				new MapRectangle(256, 0, 192, 34, 125),// 2
				new MapRectangle(448, -68, 64, 102, 126),// 3
				new MapRectangle(512, -68, 128, 34, 127),// 4
				new MapRectangle(512, 0, 64, 68, 128),// 5
				new MapRectangle(576, 34, 128, 34, 129),// 6
				new MapRectangle(320, -102, 128, 68, 130),// 7
				new MapRectangle(384, -136, 64, 34, 131),// 8
				new MapRectangle(192, -68, 128, 34, 132),// 9
				new MapRectangle(128, -68, 64, 34, 133),// 10
				new MapRectangle(192, -102, 128, 34, 134),// 11
				new MapRectangle(128, -102, 64, 34, 135),// 12
				new MapRectangle(64, -102, 64, 34, 136),// 13
				new MapRectangle(448, -136, 64, 68, 137),// 14
				new MapRectangle(512, -136, 64, 34, 138),// 15
				new MapRectangle(576, -136, 256, 34, 139),// 16
				new MapRectangle(832, -136, 64, 34, 140),// 17
				new MapRectangle(768, -170, 64, 34, 141),// 18
				new MapRectangle(768, -204, 64, 34, 142),// 19
				new MapRectangle(928, -204, 64, 136, 143),// 20
		});
		MapRectangle.rOfx = 768;
		MapRectangle.rOfy = 117;
		// P areas 157 to 162 in one row at y = -238, which the offset 117 lifts to (-238 + 117) /
		// 2 = -60 (truncated from -60.5).
		levelMaps[5] = new LevelMap(0, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(576, -238, 64, 34, 157),// 0
				new MapRectangle(512, -238, 64, 34, 158),// 1
				new MapRectangle(448, -238, 64, 34, 159),// 2
				new MapRectangle(192, -238, 256, 34, 160),// 3
				new MapRectangle(128, -238, 64, 34, 161),// 4
				new MapRectangle(-256, -238, 384, 34, 162),// 5
		});
		MapRectangle.rOfx = -128;
		MapRectangle.rOfy = 588;
		// S areas 144 to 150; after this the offset stays at (-128, 588) and is reused when the
		// shrunken copies are built below.
		levelMaps[6] = new LevelMap(0, 0, 0, 0, new MapRectangle[] {
				new MapRectangle(-128, 0, 64, 34, 144),// 0
				new MapRectangle(-64, 0, 64, 34, 145),// 1
				new MapRectangle(0, -34, 128, 68, 146),// 2
				new MapRectangle(0, 34, 128, 34, 147),// 3
				new MapRectangle(128, -34, 64, 34, 148),// 4
				new MapRectangle(192, -34, 64, 34, 149),// 5
				new MapRectangle(192, 0, 192, 34, 150),// 6
		});
		// c counts copied rectangles and total sizes the merged arrays. Both loops cover exactly
		// maps 0 to 6, so a map added at index 7 would need these bounds raised.
		int c = 0, total = 0;
		for (int i = 0; i < 7; i++) {
			total += levelMaps[i].levels.length;
		}
		// nmap holds the same rectangle objects as the single maps, so changing one of them also
		// changes the copy in maps 2 to 6, which are kept.
		MapRectangle[] nmap = new MapRectangle[total], nmapSmall = new MapRectangle[total];
		for (int i = 0; i < 7; i++) {
			LevelMap l = levelMaps[i];
			for (MapRectangle r : l.levels) {
				nmap[c] = r;
				// The 4/5 shrink uses integer division, then the five-argument constructor adds
				// the current offset (-128, 588) and divides by 2 again. The first rectangle,
				// stored as (32, 350, 160, 17), becomes x = (25 - 128) / 2 = -51, y = (280 + 588)
				// / 2 = 434, w = 128 / 2 = 64, h = 13 / 2 = 6.
				nmapSmall[c] = new MapRectangle(r.x * 4 / 5, r.y * 4 / 5, r.w * 4 / 5, r.h * 4 / 5, r.level);
				c++;
			}
		}
		// Prints the number of rectangles merged, which equals total once both loops finish.
		System.out.println("total maps: " + c);
		// Slots 0 and 1 are overwritten only after both loops have read the original maps from
		// them; doing it earlier would merge the merged map into itself. Slots 2 to 6 keep their
		// single maps.
		levelMaps[0] = new LevelMap(-300, 400, -200, 300, nmap);
		levelMaps[1] = new LevelMap(0, 0, 0, 0, nmapSmall);
	}
}
