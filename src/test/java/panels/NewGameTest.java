package panels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import character.HeroCharacter;
import character.object.Checkpoint;

import event.Controls;

import game.Difficulty;

import geom.GTile;

import gui.GButton;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import mainPackage.MainPanel;
import mainPackage.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import resources.Data;
import resources.Resources;

/**
 * Save slots, new game and continue, driven as a user does: clicks on the panels' buttons, keys,
 * and the save read back as the game reads it when a slot is chosen again (a restart).
 */
class NewGameTest {

	private MainPanel main;
	private final byte[][] slots = new byte[3][];
	private int saveSlot, selected, difficulty;

	private static File slotFile(int slot) {
		return new File(Resources.workspace, "sd" + slot + "/s.tmp");
	}

	@BeforeEach
	void keep() throws Exception {
		main = TestGame.start();
		for (int i = 0; i < 3; i++) slots[i] = Files.readAllBytes(slotFile(i).toPath());
		saveSlot = PlayPanel.saveSlot;
		selected = DifficultyPanel.selectedDifficulty;
		difficulty = Difficulty.difficulty;
	}

	@AfterEach
	void restore() throws Exception {
		TestGame.show(MenuPanel.id);
		for (int i = 0; i < 3; i++) Files.write(slotFile(i).toPath(), slots[i]);
		PlayPanel.saveSlot = saveSlot;
		DifficultyPanel.selectedDifficulty = selected;
		Difficulty.setDifficulty(difficulty);
		Data.read(saveSlot);
	}

	private GButton button(int layer, String field, int index) throws Exception {
		Field f = main.panels_2[layer].getClass().getDeclaredField(field);
		f.setAccessible(true);
		return ((GButton[]) f.get(main.panels_2[layer]))[index];
	}

	/** Clicks the middle of a button; the screen change is left to run by the caller. */
	private void click(int layer, String field, int index) throws Exception {
		GButton b = button(layer, field, index);
		TestGame.click(b.b.locx + b.b.width / 2f, b.b.locy + b.b.height / 2f);
	}

	private void choose(int layer, String field, int index, int expectedLayer) throws Exception {
		click(layer, field, index);
		TestGame.frames(60);
		assertEquals(expectedLayer, main.getUpLayer());
	}

	/** Main menu PLAY, then a slot; a used slot goes straight into the game. */
	private void playSlot(int slot, int expectedLayer) throws Exception {
		TestGame.show(MenuPanel.id);
		choose(MenuPanel.id, "buttons", 0, SavePanel.id);
		click(SavePanel.id, "buttons", slot);
		assertEquals(expectedLayer, main.getUpLayer());
	}

	private HeroCharacter newGame(int slot, int difficulty) throws Exception {
		Data.writeDefault(slot);
		playSlot(slot, DifficultyPanel.id);
		TestGame.frames(60);
		choose(DifficultyPanel.id, "buttons", difficulty, IntroPanel.id);
		// Skip is held through most of the intro, then the intro ends by itself.
		TestGame.listener().keyPressed(Controls.USE_ITEM);
		TestGame.frames(480);
		TestGame.listener().keyReleased(Controls.USE_ITEM);
		for (int i = 0; i < 800 && main.getUpLayer() != PlayPanel.id; i++) TestGame.frames(1);
		assertEquals(PlayPanel.id, main.getUpLayer());
		return (HeroCharacter) ((PlayPanel) main.panels_2[PlayPanel.id]).cs.hero;
	}

	@Test
	void newGameStartsLevel4OnTheFloorWithTheChosenDifficulty() throws Exception {
		HeroCharacter hero = newGame(2, Difficulty.INSANE);
		assertEquals(4, ((PlayPanel) main.panels_2[PlayPanel.id]).currentLevel);
		assertEquals(1416, hero.bounds.locx);
		assertEquals(137, hero.bounds.locy);
		TestGame.frames(120);
		assertEquals(1416, hero.bounds.locx);
		assertTrue(hero.bounds.cdown);
		assertEquals(26 * 8, hero.bounds.locy + hero.bounds.height, 0.01);
		assertEquals(Difficulty.INSANE, Difficulty.difficulty);
		int[] header = Data.readHeader(2);
		assertEquals(1, header[Data.GAME_STARTED]);
		assertEquals(Difficulty.INSANE, header[Data.DIFFICULTY]);

		// Continued after a restart (the difficulty screen back at its default) before any save.
		DifficultyPanel.selectedDifficulty = Difficulty.NORMAL;
		playSlot(2, PlayPanel.id);
		TestGame.frames(60);
		assertEquals(Difficulty.INSANE, Data.readHeader(2)[Data.DIFFICULTY]);
	}

	@Test
	void saveAndCheckpointKeepLevelPositionAndDataAcrossARestart() throws Exception {
		HeroCharacter hero = newGame(1, Difficulty.EASY);
		PlayPanel pp = (PlayPanel) main.panels_2[PlayPanel.id];
		TestGame.frames(60);
		TestGame.listener().keyPressed(Controls.LEFT);
		TestGame.frames(30);
		TestGame.listener().keyReleased(Controls.LEFT);
		TestGame.frames(30);
		Data.seti(42, Data.H_COINS);
		pp.consoleExecute("save");
		float x = hero.bounds.locx, y = hero.bounds.locy;
		assertTrue(x < 1400);

		// Restart: what is in memory is lost, the slot is read back when it is chosen.
		Data.seti(0, Data.H_COINS);
		Difficulty.setDifficulty(Difficulty.INSANE);
		playSlot(1, PlayPanel.id);
		assertEquals(4, pp.currentLevel);
		assertEquals(x, hero.bounds.locx, 0.5);
		assertEquals(y, hero.bounds.locy, 0.5);
		assertEquals(42, Data.geti(Data.H_COINS));
		assertEquals(Difficulty.EASY, Difficulty.difficulty);

		// A checkpoint just left of the hero saves its own place when the hero touches it.
		TestGame.frames(60);
		Checkpoint cp = new Checkpoint(new GTile(hero.bounds.locx - 20, 184, 24, 24));
		pp.cs.add(cp);
		TestGame.frames(3);
		playSlot(1, PlayPanel.id);
		assertEquals(4, pp.currentLevel);
		assertEquals(cp.bounds.locx + 6, hero.bounds.locx, 1);
		assertEquals(cp.bounds.locy + 1, hero.bounds.locy, 0.5);
	}

	@Test
	void slotsShowTheirHeadersAndDeleteOnlyOnYes() throws Exception {
		Data.read(0);
		Data.seti(1, Data.GAME_STARTED);
		Data.seti(Difficulty.EASY, Data.DIFFICULTY);
		Data.seti(3725, Data.PLAYTIME);
		Data.write(0);
		Data.writeDefault(1);
		Data.read(2);
		Data.seti(1, Data.GAME_STARTED);
		Data.seti(Difficulty.INSANE, Data.DIFFICULTY);
		Data.seti(59, Data.PLAYTIME);
		Data.write(2);

		TestGame.show(MenuPanel.id);
		choose(MenuPanel.id, "buttons", 0, SavePanel.id);
		SavePanel sp = (SavePanel) main.panels_2[SavePanel.id];
		assertArrayEquals(new int[] {1, Difficulty.EASY, 3725}, java.util.Arrays.copyOf(sp.saveHeaders[0], 3));
		assertEquals(0, sp.saveHeaders[1][0]);
		assertArrayEquals(new int[] {1, Difficulty.INSANE, 59}, java.util.Arrays.copyOf(sp.saveHeaders[2], 3));

		choose(SavePanel.id, "deleteButtons", 2, ConfirmPanel.id);
		assertTrue(ConfirmPanel.question.contains("slot 3"));
		choose(ConfirmPanel.id, "buttons", 2, SavePanel.id); // NO
		assertEquals(1, sp.saveHeaders[2][0]);
		assertEquals(59, Data.readHeader(2)[Data.PLAYTIME]);

		choose(SavePanel.id, "deleteButtons", 2, ConfirmPanel.id);
		choose(ConfirmPanel.id, "buttons", 1, SavePanel.id); // YES
		assertEquals(0, sp.saveHeaders[2][0]);
		assertEquals(0, Data.readHeader(2)[Data.PLAYTIME]);
		assertEquals(1, sp.saveHeaders[0][0]);
	}
}
