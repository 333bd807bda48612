package character.object;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import character.CharacterUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

import panels.PlayPanel;

import particles.BulletParticleHero;

import resources.Data;
import resources.TileMapLoader;

class ReflectorPuzzle7Test {

	/**
	 * Each level is written as the compiler writes it (blocks for difficulties 1, 0, 2), read back
	 * per difficulty as PlayPanel.loadLevel reads it, and written again: the block must come out
	 * byte for byte, so every character returns with its values and in its place.
	 */
	@Test
	void levelsWithReflectorsAndPuzzle7ReadBackUnchanged() throws Exception {
		for (int level : new int[] { 10, 27, 54, 127, 129, 133 }) {
			byte[][] blocks = new byte[3][];
			ByteArrayOutputStream file = new ByteArrayOutputStream();
			for (int difficulty : new int[] { 1, 0, 2 }) {
				ByteArrayOutputStream block = new ByteArrayOutputStream();
				CharacterUtils.writeCharacters(level, difficulty, new DataOutputStream(block));
				blocks[difficulty] = block.toByteArray();
				file.write(blocks[difficulty]);
			}
			for (int difficulty = 0; difficulty < 3; difficulty++) {
				PlayPanel pp = new PlayPanel(null);
				pp.currentLevel = level;
				TileMapLoader.readCharacters(pp.cs, difficulty, new DataInputStream(new ByteArrayInputStream(file.toByteArray())));
				ByteArrayOutputStream again = new ByteArrayOutputStream();
				TileMapLoader.writeCharacters(pp.cs.getCharacters(), new DataOutputStream(again));
				assertArrayEquals(blocks[difficulty], again.toByteArray(), "level " + level + ", difficulty " + difficulty);
			}
		}
	}

	/**
	 * Level 133's panels are sorted by shooting pairs; the renderer's update sets flag 69 only
	 * when the last pair is in place.
	 */
	@Test
	void sortingTheColourPanelsCompletesPuzzle7() throws Exception {
		Data.setb(false, Data.PUZZLE7_COLORS_COMPLETE);
		ByteArrayOutputStream block = new ByteArrayOutputStream();
		CharacterUtils.writeCharacters(133, 1, new DataOutputStream(block));
		PlayPanel pp = new PlayPanel(null);
		pp.currentLevel = 133;
		TileMapLoader.readCharacters(pp.cs, new DataInputStream(new ByteArrayInputStream(block.toByteArray())));

		Puzzle7ColorRenderer renderer = null;
		Puzzle7ColorPart[] parts = new Puzzle7ColorPart[8];
		int n = 0;
		for (character.Character c : pp.cs.getCharacters()) {
			if (c instanceof Puzzle7ColorRenderer) renderer = (Puzzle7ColorRenderer) c;
			if (c instanceof Puzzle7ColorPart) parts[n++] = (Puzzle7ColorPart) c;
		}
		// Selection sort by shots: the panel in place i is swapped with the one showing colour i.
		for (int i = 0; i < 8; i++) {
			int from = i;
			while (parts[from].color != i) from++;
			if (from == i) continue;
			renderer.update();
			assertFalse(Data.getb(Data.PUZZLE7_COLORS_COMPLETE), "solved before swap " + i);
			shoot(parts[i]);
			shoot(parts[from]);
		}
		renderer.update();
		boolean complete = Data.getb(Data.PUZZLE7_COLORS_COMPLETE);
		// The flag lives in static save data; cleared so it does not leak into other tests.
		Data.setb(false, Data.PUZZLE7_COLORS_COMPLETE);
		assertTrue(complete);
	}

	private static void shoot(Puzzle7ColorPart part) {
		new BulletParticleHero(part.bounds.getCenterX(), part.bounds.getCenterY(), 3, 0, 60, 1, 0, 1).characterCollision(part);
	}
}
