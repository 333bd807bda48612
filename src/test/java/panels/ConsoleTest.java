package panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import character.CharacterSystem;
import character.HeroCharacter;
import event.Controls;
import mainPackage.MainPanel;
import mainPackage.TestGame;
import resources.Data;
import resources.Resources;

/**
 * A new game in slot 2 reaches level 4; the console is opened by its key and each command is
 * typed key by key and run with Enter, as a player does it.
 */
class ConsoleTest {

	PlayPanel pp;

	/** Opens the console, types the line, runs it with Enter and closes the console again. */
	void run(String line) throws Exception {
		TestGame.key(Controls.TOGGLE_CONSOLE);
		for (char c : line.toCharArray()) {
			TestGame.key(c == ' ' ? GLFW.GLFW_KEY_SPACE : c == '_' ? GLFW.GLFW_KEY_MINUS : Character.isDigit(c) ? GLFW.GLFW_KEY_0 + c - '0' : GLFW.GLFW_KEY_A + c - 'a');
		}
		if (line.indexOf('m') != -1 || line.indexOf('w') != -1) {
			// typed keys reach the game too: M opened the map view, W the skill box; Escape
			// closes them before the line runs
			TestGame.frames(50);
			TestGame.key(Controls.ESCAPE);
			TestGame.frames(60);
		}
		TestGame.key(GLFW.GLFW_KEY_ENTER);
		TestGame.key(Controls.TOGGLE_CONSOLE);
	}

	HeroCharacter hero() {
		return (HeroCharacter) pp.cs.hero;
	}

	@Test
	void commandsTypedInTheConsoleChangeTheGame() throws Exception {
		MainPanel main = TestGame.start();
		pp = (PlayPanel) main.panels_2[PlayPanel.id];
		File save = new File(Resources.workspace, "sd2/s.tmp");
		byte[] saved = Files.readAllBytes(save.toPath());
		int slot = PlayPanel.saveSlot;
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			TestGame.show(MenuPanel.id);
			PlayPanel.saveSlot = 2;
			Data.writeDefault(2);
			TestGame.show(PlayPanel.id);
			assertEquals(4, pp.currentLevel);
			System.setOut(new PrintStream(printed, true));
			System.setErr(new PrintStream(printed, true));

			run("coins 25");
			run("sorbs 3");
			run("bp 500");
			run("power 1");
			assertEquals(25, Data.geti(Data.H_COINS));
			assertEquals(3, Data.geti(Data.H_SKILLORBS));
			assertEquals(300, Data.geti(Data.H_BBARS));
			run("life 5");
			assertEquals(1, Data.geti(Data.H_BPOWER));
			assertEquals(5, Data.geti(Data.H_LIFE));
			run("mlife 7");
			assertEquals(7, Data.geti(Data.H_LIFE));

			// a malformed number is printed, the game goes on and the console still works
			run("coins x");
			assertTrue(printed.toString().contains("NumberFormatException"));
			assertEquals(25, Data.geti(Data.H_COINS));

			run("addi 3");
			run("i 3");
			run("i 42");
			assertEquals(1, Data.invTotalItems());
			assertEquals(1, Data.invGetItemCount(Data.invGetIndex(3)));
			run("usei 3");
			run("usei 3");
			assertFalse(Data.invHas(3));

			run("tjump");
			run("tgmode");
			run("taabb");
			assertTrue(hero().ujump && hero().gmode && CharacterSystem.showBounds);
			run("taabb");
			assertFalse(CharacterSystem.showBounds);
			run("tmap");
			assertTrue(Data.getb(325) && Data.getb(499));

			run("locx 175");
			run("locy 10");
			assertEquals(1400, hero().bounds.locx, 1);
			assertEquals(80, hero().bounds.locy, 8);
			run("chs");
			assertTrue(printed.toString().contains("HeroCharacter") && printed.toString().contains("FatThug"));
			run("save");
			int x = Data.geti(Data.CH_H_LOCX);
			Data.seti(0, Data.H_COINS);
			Data.read(2);
			assertEquals(25, Data.geti(Data.H_COINS));
			assertEquals(4, Data.geti(Data.CH_LEVEL));
			assertEquals(hero().bounds.locx, x, 2);

			// a map-area name, '_' typed with the minus key
			pp.nlEntry = null;
			run("level t1_2");
			assertEquals(4, pp.nlEntry.teleportIndex);
			pp.nlEntry = null;
			run("level 4");
			assertEquals(4, pp.nlEntry.teleportIndex);
			assertEquals(x, pp.nlEntry.tPositionX, 2);
			TestGame.frames(60);
			assertEquals(4, pp.currentLevel);

			// power 4 has no skill box page: W would fail now, so nothing opens it before clear
			run("power 9");
			assertEquals(4, Data.geti(Data.H_BPOWER));
			run("clear");
			assertEquals(0, Data.geti(Data.H_COINS));
			assertEquals(-1, Data.geti(Data.CH_LEVEL));
			assertFalse(Data.getb(325));

			// with the console closed, typing runs nothing
			TestGame.key(GLFW.GLFW_KEY_B);
			TestGame.key(GLFW.GLFW_KEY_P);
			TestGame.key(GLFW.GLFW_KEY_1);
			TestGame.key(GLFW.GLFW_KEY_ENTER);
			assertEquals(300, Data.geti(Data.H_BBARS));
		} finally {
			System.setOut(out);
			System.setErr(err);
			CharacterSystem.showBounds = false;
			hero().ujump = false;
			hero().gmode = false;
			TestGame.show(MenuPanel.id);
			PlayPanel.saveSlot = slot;
			Files.write(save.toPath(), saved);
		}
	}
}
