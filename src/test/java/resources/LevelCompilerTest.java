package resources;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import character.Character;
import character.enemy.FatThug;
import character.object.BPScreen;
import character.object.BlackForcefield;
import character.object.Chest;
import character.object.Door;
import character.object.DoorLink2;
import character.object.Lever;
import character.object.Sign;

import game.Difficulty;
import game.GMapTeleportEntry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import mainPackage.TestGame;

import org.junit.jupiter.api.Test;

import panels.PlayPanel;

/**
 * The compiler's main turns the shipped map4.txt into levels/l4.tmp; the game's PlayPanel reads it
 * back with the characters CharacterUtils places in level 4, at each difficulty.
 */
class LevelCompilerTest {

	@Test
	void compiledStartLevelLoadsWithItsCharactersAtEachDifficulty() throws Exception {
		PlayPanel pp = (PlayPanel) TestGame.start().panels_2[PlayPanel.id];
		File l4 = new File("resources/files/levels/l4.tmp");
		l4.delete();
		// a map with no ground layer ahead of it is left out, and level 4 still compiles
		Path map4 = Paths.get("resources/files/levels/levels/map4.txt"), map3 = map4.resolveSibling("map3.txt");
		Files.write(map3, new String(Files.readAllBytes(map4)).replace("type=ground", "type=other").getBytes());
		try {
			TileMapLoader.main(new String[0]);
		} finally {
			Files.delete(map3);
		}
		// main builds its own CharacterSystem, which takes over the statics every Character reads.
		Character.cs = pp.cs;
		Character.pp = pp;
		assertTrue(l4.isFile());
		assertFalse(new File("resources/files/levels/l3.tmp").exists());

		int s = Sign.CID, f = FatThug.CID;
		int[] level4 = {DoorLink2.CID, BlackForcefield.CID, s, s, s, s, s, s, s, Chest.CID, Door.CID, Lever.CID, BPScreen.CID, f, f};
		int before = Difficulty.difficulty;
		try {
			for (int d = 0; d < 3; d++) {
				Difficulty.setDifficulty(d);
				pp.currentLevel = -1;
				pp.loadLevel(new GMapTeleportEntry(4, 1416, 137));
				assertEquals(4, pp.currentLevel);
				assertEquals(192, pp.cs.cmap.twidth);
				assertEquals(34, pp.cs.cmap.theight);
				int[] ids = new int[pp.cs.size() - 1];
				for (int i = 1; i < pp.cs.size(); i++) ids[i - 1] = pp.cs.get(i).getID();
				assertArrayEquals(level4, ids, "difficulty " + d);
				// The fat thugs' life is the one part of level 4 that differs by difficulty.
				assertEquals(3 + d, pp.cs.get(ids.length).life, "difficulty " + d);
			}
		} finally {
			Difficulty.setDifficulty(before);
			pp.currentLevel = -1;
		}
	}
}
