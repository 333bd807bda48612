package resources;

import java.io.DataOutputStream;

public final class TileMapLoader {
    // Writes the background record of a level: a leading 1 followed by seven ints and two floats,
    // or a single 0 for levels without a background.
    public static void writeBackground(int level, DataOutputStream fos) {
        // Any exception, including an IOException or a NullPointerException from a null stream, is
        // printed and not rethrown, so the caller cannot tell, and a record may be only partly
        // written.
        try {
            // Levels without a case, negative ones included, fall to default and get the single 0.
            switch (level) {
                case 0:
                    // This leading 1 is the only sign that seven ints and two floats follow; each
                    // value takes 4 big-endian bytes, so a full record is 40 bytes. The reader
                    // must take them in exactly this order.
                    fos.writeInt(1);
                    fos.writeInt(7);
                    // 1280 - 256 = 1024 and 17 * 16 = 272.
                    fos.writeInt(1280 - 256);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 1:case 2:
                    fos.writeInt(1);
                    // Same as level 0 except the second int is 11; 2048 - 1024 is also 1024.
                    fos.writeInt(11);
                    fos.writeInt(2048 - 1024);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 3:
                    fos.writeInt(1);
                    fos.writeInt(16);
                    // Level 3 departs from the others: 512 and 1360 here, -272 two ints later, a
                    // seventh int of 1, and floats of 0.0 and -0.75.
                    fos.writeInt(32 * 16);
                    fos.writeInt(85 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-17 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(0.0f);
                    fos.writeFloat(-0.75f);
                    break;
                case 13:
                    fos.writeInt(1);
                    fos.writeInt(15);
                    fos.writeInt(3 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 14:
                    fos.writeInt(1);
                    fos.writeInt(2);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(3);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 15:
                    fos.writeInt(1);
                    fos.writeInt(0);
                    fos.writeInt(1 * 320);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(3);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                // Label order does not affect matching, so 35 listed before 27 and 29 changes
                // nothing.
                case 17:case 24:case 35:case 27:case 29:
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeInt(1 * 640);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 36:case 37:case 42:case 49:case 56:case 39:
                    fos.writeInt(1);
                    fos.writeInt(3);
                    fos.writeInt(1 * 320);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(0 * 16);
                    fos.writeInt(4);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                // Identical to level 14 except the seventh int is 2 rather than 3.
                case 43:case 44:case 65:
                    fos.writeInt(1);
                    fos.writeInt(2);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 98:
                    fos.writeInt(1);
                    fos.writeInt(4);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 119:case 120:case 121:case 122:
                    fos.writeInt(1);
                    fos.writeInt(8);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(2);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 130:case 131:case 134:
                    fos.writeInt(1);
                    fos.writeInt(9);
                    fos.writeInt(1 * 512);
                    // Only this group writes 8 * 16 = 128 here rather than 272, with 2 * 16 = 32
                    // two ints later.
                    fos.writeInt(8 * 16);
                    fos.writeInt(0);
                    fos.writeInt(2 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 142:
                    fos.writeInt(1);
                    fos.writeInt(10);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    // Levels 142 and 168 are the only ones besides 3 whose first float is 0.0.
                    fos.writeFloat(0.0f);
                    fos.writeFloat(0.0f);
                    break;
                case 162:
                    fos.writeInt(1);
                    fos.writeInt(12);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 164:
                    fos.writeInt(1);
                    fos.writeInt(13);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 168:
                    fos.writeInt(1);
                    fos.writeInt(14);
                    fos.writeInt(2 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(0.0f);
                    fos.writeFloat(0.0f);
                    break;
                default:
                    // Four bytes only; no further fields follow for these levels.
                    fos.writeInt(0);
                    break;
            }
        } catch (Exception exc) { exc.printStackTrace(); }
    }
}
