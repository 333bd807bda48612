package resources;
import java.io.DataOutputStream;

/**
 * Holds the teleport tables as code. Each level index maps to a fixed sequence of DataOutputStream
 * writes instead of to a data file.
 */
public final class TileMapLoader {
	/**
	 * Writes the teleports of the given level: their count, then for each one
	 * seven ints, two booleans and one more int.
	 */
	public static void writeTeleport(int index, DataOutputStream teleport) {
		// Any exception is caught below and only printed. That includes an IOException from the
		// stream and the NullPointerException raised when teleport is null. Bytes already written
		// stay in the stream, so a failure partway leaves a truncated block and the caller still
		// sees a normal return. The stream is neither flushed nor closed here; that stays with the
		// caller.
		try {
			// Each level is one int count, then that many records of seven ints, two booleans and
			// one int. writeInt emits four big-endian bytes and writeBoolean emits one, so a
			// record is 7 × 4 + 2 + 4 = 34 bytes and a level with n records takes 4 + 34n bytes.
			// The count must equal the number of records written, or every later field is read
			// from the wrong offset. In the comments below, "names N" means a record's fifth int
			// is N. N matches another case label of this switch, and that block usually names this
			// index back: 37 names 38 and 38 names 37. Changing one side of such a pair usually
			// means changing the other.
			switch (index) {
			// Index 0 names 152, 1 and 15, and each of those three blocks names 0 in return.
			case 0:
				// Three records follow, so this level takes 4 + 3 × 34 = 106 bytes.
				teleport.writeInt(3);
				// Negative values go out in two's complement, so -8 becomes the bytes FF FF FF F8.
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(152);
				teleport.writeInt(491);
				teleport.writeInt(169);
				// Each boolean is one byte, 0 for false and 1 for true. Because of that, the int
				// after the booleans starts at offset 34, not on a four-byte boundary.
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				// The second record begins right after the first record's last int. No separator
				// or per-record length is written, so record boundaries come only from the fixed
				// 34-byte size.
				teleport.writeInt(1528);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(1);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(15);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				// Without this break, case 1 would append a second count and record to this block,
				// and the count of 3 would no longer describe what follows.
				break;
			// One record naming 0. It mirrors the second record under case 0.
			case 1:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(0);
				teleport.writeInt(1515);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 162, whose block names 2 back.
			case 2:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(162);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 35. The first record under case 35 names 3.
			case 3:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(1248);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(35);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// An explicit zero count: four bytes and no records. The output is identical to the
			// default branch.
			case 5:
				teleport.writeInt(0);
				break;
			// Two records naming 0 and 16. Both of those blocks name 15 back.
			case 15:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(0);
				teleport.writeInt(1515);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 15 and 17, each of which lists 16 in return.
			case 16:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(15);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(17);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 16 and 18. Both name 17 back.
			case 17:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(8);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records, 4 + 4 × 34 = 140 bytes. They name 17, 20, 19 and 28, and all four of
			// those blocks list 18.
			case 18:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(17);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(20);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(19);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(28);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 18.
			case 19:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(18);
				teleport.writeInt(491);
				teleport.writeInt(985);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 18, 22, 25 and 21, each of whose blocks lists 20. The last two
			// set the second boolean and end with 1.
			case 20:
				teleport.writeInt(4);
				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(22);
				teleport.writeInt(491);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(400);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(25);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(1448);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(21);
				teleport.writeInt(-1056);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 20. It sets the second boolean and ends with 0.
			case 21:
				teleport.writeInt(1);
				teleport.writeInt(392);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(20);
				teleport.writeInt(1056);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Four records naming 20, 23, 24 and 27, each of which lists 22 back.
			case 22:
				teleport.writeInt(4);
				teleport.writeInt(504);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(20);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(576);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(23);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(992);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(24);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(40);
				teleport.writeInt(-32);
				teleport.writeInt(184);
				teleport.writeInt(16);
				teleport.writeInt(27);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 22.
			case 23:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(22);
				teleport.writeInt(8);
				teleport.writeInt(601);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 22. The third record under 22 names 24.
			case 24:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(22);
				teleport.writeInt(8);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 20, 27 and 26, and all three blocks list 25.
			case 25:
				teleport.writeInt(3);
				teleport.writeInt(400);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(20);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(40);
				teleport.writeInt(-32);
				teleport.writeInt(88);
				teleport.writeInt(16);
				teleport.writeInt(27);
				teleport.writeInt(512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(26);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 25.
			case 26:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(25);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 22, 25 and 31, each of which names 27 back.
			case 27:
				teleport.writeInt(3);
				teleport.writeInt(40);
				teleport.writeInt(272);
				teleport.writeInt(184);
				teleport.writeInt(16);
				teleport.writeInt(22);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(552);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(25);
				teleport.writeInt(-512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(31);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 18 and 29, and both list 28.
			case 28:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(29);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 28 and 30.
			case 29:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(28);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(30);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 29.
			case 30:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(29);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 27 and 32.
			case 31:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(27);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(32);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 31 and 33.
			case 32:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(31);
				teleport.writeInt(2539);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(33);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 32.
			case 33:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(32);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 3 and 36. The only record under case 3 names 35.
			case 35:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(3);
				teleport.writeInt(491);
				teleport.writeInt(1273);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(36);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 39 and 35, and both blocks list 36.
			case 36:
				teleport.writeInt(2);
				teleport.writeInt(2552);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(39);
				teleport.writeInt(8);
				teleport.writeInt(921);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(35);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 49 and 38, and both of those blocks list 37.
			case 37:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(38);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 37, matching the second record under 37.
			case 38:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(37);
				teleport.writeInt(2539);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 40, 36, 42 and 41. Each of those blocks lists 39.
			case 39:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(40);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(864);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(36);
				teleport.writeInt(2539);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(8);
				teleport.writeInt(425);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(912);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(41);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 39.
			case 40:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(39);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 39.
			case 41:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(39);
				teleport.writeInt(491);
				teleport.writeInt(921);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records, 4 + 5 × 34 = 174 bytes. They name 52, 39, 48, 43 and 49, and every one
			// of those blocks lists 42.
			case 42:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(52);
				teleport.writeInt(1515);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(400);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(39);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(48);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(43);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(784);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(49);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 42 and 44.
			case 43:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(1003);
				teleport.writeInt(457);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(44);
				teleport.writeInt(8);
				teleport.writeInt(601);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 45, 43 and 46, each of which lists 44 back.
			case 44:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(45);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(576);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(43);
				teleport.writeInt(1003);
				teleport.writeInt(57);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(46);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 48 and 44.
			case 45:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(48);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(44);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 44 and 47. Only the second sets the second boolean.
			case 46:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(44);
				teleport.writeInt(491);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(47);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 46. It sets the second boolean and ends with 1.
			case 47:
				teleport.writeInt(1);
				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(46);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 42 and 45, and both list 48.
			case 48:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(42);
				teleport.writeInt(1003);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(45);
				teleport.writeInt(8);
				teleport.writeInt(409);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records naming 51, 37, 42, 64 and 50. Each of those blocks lists 49.
			case 49:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(51);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(37);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(272);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(42);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(64);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(50);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 49.
			case 50:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 57 and 49.
			case 51:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(1003);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(49);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 55, 42, 53 and 54, and all of them list 52 back.
			case 52:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(55);
				teleport.writeInt(491);
				teleport.writeInt(745);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(272);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(53);
				teleport.writeInt(-32);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(54);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 52.
			case 53:
				teleport.writeInt(1);
				teleport.writeInt(240);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(52);
				teleport.writeInt(32);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 52.
			case 54:
				teleport.writeInt(1);
				teleport.writeInt(160);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(52);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Four records naming 59, 52, 56 and 57. Each of those lists 55.
			case 55:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(720);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(59);
				teleport.writeInt(1003);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(656);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(52);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(56);
				teleport.writeInt(1003);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(8);
				teleport.writeInt(345);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 55.
			case 56:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records naming 55, 51, 58, 61 and 70, each of which names 57 back.
			case 57:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(320);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(51);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(58);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(128);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(70);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 57.
			case 58:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 60 and 55.
			case 59:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(60);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(8);
				teleport.writeInt(745);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 59.
			case 60:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(59);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 57, 62, 96 and 63, and all four blocks list 61.
			case 61:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(1003);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(62);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(96);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(63);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 61.
			case 62:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 61.
			case 63:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 49 and 65.
			case 64:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(65);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 64.
			case 65:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(64);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 120 and 67, and both list 66. Both records set the second
			// boolean.
			case 66:
				teleport.writeInt(2);
				teleport.writeInt(120);
				teleport.writeInt(-32);
				teleport.writeInt(120);
				teleport.writeInt(16);
				teleport.writeInt(120);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(224);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(67);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 66.
			case 67:
				teleport.writeInt(1);
				teleport.writeInt(224);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(66);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Five records naming 73, 82, 77, 57 and 71. Each of those lists 70 back.
			case 70:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(73);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(82);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(77);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(128);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(57);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(464);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(71);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 72 and 70.
			case 71:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(72);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(70);
				teleport.writeInt(8);
				teleport.writeInt(489);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 71.
			case 72:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(71);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 74, 70 and 76.
			case 73:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(74);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(70);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(64);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(76);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 75 and 73.
			case 74:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(128);
				teleport.writeInt(75);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(73);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 74.
			case 75:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(128);
				teleport.writeInt(74);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Six records, 4 + 6 × 34 = 208 bytes. They name 78, 91, 84, 77, 86 and 73, and each
			// of those blocks lists 76.
			case 76:
				teleport.writeInt(6);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(91);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(352);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(84);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(640);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(77);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(86);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(64);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(73);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 76 and 70.
			case 77:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(665);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(272);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(70);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Three records naming 79, 81 and 76.
			case 78:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(79);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(81);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 78 and 80.
			case 79:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(80);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 79.
			case 80:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(79);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 78.
			case 81:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(8);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 70, 83 and 85.
			case 82:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(70);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(288);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(83);
				teleport.writeInt(0);
				teleport.writeInt(501);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(832);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(85);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 84 and 82.
			case 83:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(84);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(288);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(82);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 76 and 83.
			case 84:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(377);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(83);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 82.
			case 85:
				teleport.writeInt(1);
				teleport.writeInt(320);
				teleport.writeInt(544);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(82);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Six records, 208 bytes like case 76. They name 92, 87, 90, 89, 76 and 93, and all of
			// them list 86.
			case 86:
				teleport.writeInt(6);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(92);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(87);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(90);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(416);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(89);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(76);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(720);
				teleport.writeInt(-32);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(93);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 86.
			case 87:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(86);
				teleport.writeInt(8);
				teleport.writeInt(441);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 89 and 91.
			case 88:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(89);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(352);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(91);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 86 and 88.
			case 89:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(1003);
				teleport.writeInt(441);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(88);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 86.
			case 90:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 76 and 88.
			case 91:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(864);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(88);
				teleport.writeInt(-512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 94 and 86.
			case 92:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(94);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 86 and 95.
			case 93:
				teleport.writeInt(2);
				teleport.writeInt(208);
				teleport.writeInt(544);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(86);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(95);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 92.
			case 94:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(92);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 93.
			case 95:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(93);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 61 and 97.
			case 96:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(97);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 96 and 98.
			case 97:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(96);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(8);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records naming 97, 100, 99, 102 and 108, each of which lists 98.
			case 98:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(97);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(100);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(99);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(102);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(672);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(108);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Three records naming 98, 101 and 107.
			case 99:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(101);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(816);
				teleport.writeInt(272);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(107);
				teleport.writeInt(-512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 98.
			case 100:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 99.
			case 101:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(99);
				teleport.writeInt(1003);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records naming 103, 106, 105, 118 and 98. Each of those lists 102.
			case 102:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(103);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(106);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(672);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(105);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(118);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(98);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 102 and 104.
			case 103:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(104);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 103.
			case 104:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(103);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 102.
			case 105:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(697);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records. The first names 102, which lists 106.
			case 106:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(32);
				teleport.writeInt(-32);
				teleport.writeInt(304);
				teleport.writeInt(16);
				teleport.writeInt(106);
				teleport.writeInt(-32);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 99.
			case 107:
				teleport.writeInt(1);
				teleport.writeInt(304);
				teleport.writeInt(-32);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(99);
				teleport.writeInt(512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Three records naming 110, 109 and 98.
			case 108:
				teleport.writeInt(3);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(110);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(480);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(109);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(98);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 108.
			case 109:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(208);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(108);
				teleport.writeInt(491);
				teleport.writeInt(489);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 108 and 111.
			case 110:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(108);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(111);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 110, 112 and 113.
			case 111:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(110);
				teleport.writeInt(1515);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(112);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(-32);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(113);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Three records naming 111, 116 and 164.
			case 112:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(111);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(116);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(164);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 114 and 111.
			case 113:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(114);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(544);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(111);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 115 and 113.
			case 114:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(115);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(113);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 114.
			case 115:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(114);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 117 and 112.
			case 116:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(117);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 116.
			case 117:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(116);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 102.
			case 118:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 120.
			case 119:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(240);
				teleport.writeInt(120);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 119, then 121 twice, then 66. Case 121 likewise names 120 twice
			// in return.
			case 120:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(240);
				teleport.writeInt(119);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(121);
				teleport.writeInt(8);
				teleport.writeInt(41);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(121);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(120);
				teleport.writeInt(272);
				teleport.writeInt(120);
				teleport.writeInt(16);
				teleport.writeInt(66);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Three records naming 120, 120 and 122.
			case 121:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(120);
				teleport.writeInt(491);
				teleport.writeInt(41);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(120);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(122);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 121.
			case 122:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(121);
				teleport.writeInt(2027);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 124.
			case 123:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(124);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 123 and 125.
			case 124:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(123);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(125);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 124 and 126.
			case 125:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(124);
				teleport.writeInt(1515);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(8);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Five records naming 125, 130, 127, 128 and 137, and all five blocks list 126.
			case 126:
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(125);
				teleport.writeInt(1515);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(1003);
				teleport.writeInt(345);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(127);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(128);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(176);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(137);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// One record naming 126.
			case 127:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 126 and 129.
			case 128:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(491);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(129);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 128.
			case 129:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(128);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Four records naming 126, 134, 132 and 131, each of which lists 130.
			case 130:
				teleport.writeInt(4);
				teleport.writeInt(1016);
				teleport.writeInt(320);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(134);
				teleport.writeInt(1003);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(132);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(720);
				teleport.writeInt(-32);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(131);
				teleport.writeInt(-512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 137 and 130.
			case 131:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(137);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(272);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(130);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 130.
			case 132:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(8);
				teleport.writeInt(457);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 135 and 130.
			case 134:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(135);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 136 and 134.
			case 135:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(136);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(134);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 135.
			case 136:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(135);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 131, 138 and 126.
			case 137:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(131);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(138);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(176);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(126);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// Two records naming 137 and 139.
			case 138:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(137);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(139);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 140, 138 and 141.
			case 139:
				teleport.writeInt(3);
				teleport.writeInt(2040);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(140);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(138);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1832);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(141);
				teleport.writeInt(-1536);
				teleport.writeInt(247);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 139.
			case 140:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(139);
				teleport.writeInt(2027);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records. The second names 139, which lists 141.
			case 141:
				teleport.writeInt(2);
				teleport.writeInt(296);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(142);
				teleport.writeInt(248);
				teleport.writeInt(247);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(296);
				teleport.writeInt(272);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(139);
				teleport.writeInt(1536);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 145.
			case 144:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(145);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 144 and 146.
			case 145:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(144);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(146);
				teleport.writeInt(8);
				teleport.writeInt(377);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 145, 148 and 147.
			case 146:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(352);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(145);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(148);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(480);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(147);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			// One record naming 146.
			case 147:
				teleport.writeInt(1);
				teleport.writeInt(480);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(146);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			// Two records naming 146 and 149.
			case 148:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(146);
				teleport.writeInt(1003);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(149);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 148.
			case 149:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(148);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 153 and 0. The first record under case 0 names 152.
			case 152:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(153);
				teleport.writeInt(2027);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 155 and 152.
			case 153:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(155);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(152);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 156 and 155.
			case 154:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(156);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(155);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 154 and 153.
			case 155:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(154);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(153);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 154.
			case 156:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(154);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// One record naming 158.
			case 157:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(158);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 159 and 157.
			case 158:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(159);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(157);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 160 and 158.
			case 159:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(160);
				teleport.writeInt(2027);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(158);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 161 and 159.
			case 160:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(161);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(159);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 162 and 160.
			case 161:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(162);
				teleport.writeInt(4587);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(160);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 2 and 161.
			case 162:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(2);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(4600);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(161);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 112 and 165.
			case 164:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(112);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(144);
				teleport.writeInt(165);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 164 and 166.
			case 165:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(144);
				teleport.writeInt(164);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(166);
				teleport.writeInt(8);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records naming 165 and 167.
			case 166:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(165);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(167);
				teleport.writeInt(8);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Three records naming 166, then 168 twice.
			case 167:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(166);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(168);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(168);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Two records, both naming 167.
			case 168:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(167);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(167);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			// Every index without a case of its own gets a zero count and no records, four bytes
			// in all. That covers negatives, 4, 6 to 14, 34, 68, 69, 133, 142, 143, 150, 151, 163
			// and everything above 168.
			default:
				teleport.writeInt(0);
				break;
			}

		} catch (Exception e) {
			// The exception is only printed and nothing is rethrown. The caller therefore cannot
			// tell a complete block from a truncated one.
			e.printStackTrace();
		}
	}
}
