package character;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import character.enemy.Beam;
import character.enemy.JawLizard;
import character.enemy.LightFloater;
import character.enemy.WallMonster;
import character.object.ScenaryObject;

import geom.GTile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GArrayList;

import org.junit.jupiter.api.Test;

import panels.PlayPanel;

import resources.TileMapLoader;

/**
 * Character blocks of a level file, written as the level compiler writes them (difficulties 1, 0,
 * 2), read back as PlayPanel.loadLevel reads them, one difficulty at a time.
 */
class PlacedCharactersReadBackTest {

	private static final int[] FILE_ORDER = {1, 0, 2};

	private static byte[] block(GArrayList<Character> characters) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TileMapLoader.writeCharacters(characters, new DataOutputStream(out));
		return out.toByteArray();
	}

	private static byte[] levelBlock(int level, int difficulty) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CharacterUtils.writeCharacters(level, difficulty, new DataOutputStream(out));
		return out.toByteArray();
	}

	/**
	 * blocks[d] is the block written for difficulty d. Each difficulty must read back to the same
	 * characters in the same order, which write again to the same bytes.
	 */
	private static void assertReadsBack(PlayPanel pp, byte[][] blocks, int lookFor) throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		for (int d : FILE_ORDER) file.write(blocks[d]);
		for (int d = 0; d < 3; d++) {
			pp.cs.clearAll();
			TileMapLoader.readCharacters(pp.cs, d, new DataInputStream(new ByteArrayInputStream(file.toByteArray())));
			GArrayList<Character> read = new GArrayList<Character>();
			boolean found = false;
			for (int i = 1; i < pp.cs.size(); i++) {
				read.add(pp.cs.get(i));
				found |= pp.cs.get(i).getID() == lookFor;
			}
			assertArrayEquals(blocks[d], block(read), "difficulty " + d);
			assertTrue(found, "difficulty " + d);
		}
	}

	@Test
	void levelCharactersReadBackAtEachDifficulty() throws Exception {
		PlayPanel pp = new PlayPanel(null);
		pp.cs.setHero(new HeroCharacter(new GTile(80, 160, 12, 23)));

		// Level 124 places a different number of JawLizards at each difficulty.
		pp.currentLevel = 124;
		assertReadsBack(pp, new byte[][] {levelBlock(124, 0), levelBlock(124, 1), levelBlock(124, 2)}, JawLizard.CID);

		// Beams come back with the delay they were written with, and the size of each wall
		// monster's record lets a reader skip its block.
		pp.currentLevel = 17;
		assertReadsBack(pp, new byte[][] {levelBlock(17, 0), levelBlock(17, 1), levelBlock(17, 2)}, Beam.CID);
		pp.currentLevel = 36;
		assertReadsBack(pp, new byte[][] {levelBlock(36, 0), levelBlock(36, 1), levelBlock(36, 2)}, WallMonster.CID);

		// Floaters and scenery come only from level files.
		byte[][] blocks = new byte[3][];
		for (int d = 0; d < 3; d++) {
			GArrayList<Character> cs = new GArrayList<Character>();
			cs.add(new ScenaryObject(d == 1, d, new GTile(40 + d * 8, 32, 32, 16)));
			for (int i = 0; i <= d; i++) {
				cs.add(new LightFloater(2 + i, new GTile(100 + i * 40, 80, 12, 12)));
				cs.add(new JawLizard(3, new GTile(120 + i * 40, 178, 18, 14)));
			}
			cs.add(new ScenaryObject(d != 1, 3 - d, new GTile(300, 64 + d, 16, 48)));
			blocks[d] = block(cs);
		}
		assertReadsBack(pp, blocks, LightFloater.CID);
	}
}
