/*
 * Drives the menus of the one running game from TestGame. press finds a button by reflection on a
 * panel field and clicks its centre, and escape sends the Escape key; both then run 60 frames so
 * the screen change ends before getUpLayer is read. Tests that change save slots, global.tmp or
 * notifications keep the old bytes and state and put them back in finally. drawn paints a frame
 * into the back buffer and samples one pixel.
 */
package panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import event.Controls;

import game.GNotification;

import gui.GButton;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import mainPackage.AppMain;
import mainPackage.MainPanel;
import mainPackage.Settings;
import mainPackage.TestGame;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.Resources;

import texture.GTexture;

/**
 * Main menu, pause, achievements and demo page in the running game, driven by mouse clicks on the
 * panels' own buttons and by ESCAPE.
 */
class MenusTest {

	MainPanel main;

	/** Clicks the middle of a panel's button and waits for the screen change to end. */
	void press(int layer, String field, int index) throws Exception {
		// getDeclaredField sees only fields declared on the panel's own class. For a field holding
		// a single button, index is ignored.
		Field f = main.panels_2[layer].getClass().getDeclaredField(field);
		f.setAccessible(true);
		Object o = f.get(main.panels_2[layer]);
		GButton b = o instanceof GButton[] ? ((GButton[]) o)[index] : (GButton) o;
		TestGame.click(b.b.getCenterX(), b.b.getCenterY());
		TestGame.frames(60);
	}

	void escape() throws Exception {
		TestGame.key(Controls.ESCAPE);
		TestGame.frames(60);
	}

	@Test
	void mainMenuButtons() throws Exception {
		main = TestGame.start();
		TestGame.show(MenuPanel.id);
		// Menu buttons 0 to 4 lead to save slots, demo, settings, achievements and quit.
		press(MenuPanel.id, "buttons", 0);
		assertEquals(SavePanel.id, main.getUpLayer());
		escape();
		press(MenuPanel.id, "buttons", 1);
		assertEquals(DemoPanel.id, main.getUpLayer());
		press(DemoPanel.id, "back", 0);
		press(MenuPanel.id, "buttons", 2);
		assertEquals(SettingsPanel.id, main.getUpLayer());
		escape();
		press(MenuPanel.id, "buttons", 3);
		assertEquals(AchievementPanel.id, main.getUpLayer());
		escape();
		assertEquals(MenuPanel.id, main.getUpLayer());
		press(MenuPanel.id, "buttons", 4);
		// the loop would end here and exit the program
		assertTrue(AppMain.close);
		// close is reset so later frames and tests keep running.
		AppMain.close = false;
	}

	@Test
	void pauseButtons() throws Exception {
		main = TestGame.start();
		File slot = new File(Resources.workspace, "sd" + PlayPanel.saveSlot);
		Map<File, byte[]> saved = new HashMap<>();
		// Every file of the current slot is kept to be put back, since playing and the pause
		// buttons may write to the slot.
		for (File f : slot.listFiles()) saved.put(f, Files.readAllBytes(f.toPath()));
		try {
			TestGame.show(PlayPanel.id);
			escape();
			assertEquals(PausePanel.id, main.getUpLayer());
			press(PausePanel.id, "buttons", 0);
			assertEquals(PlayPanel.id, main.getUpLayer());
			escape();
			press(PausePanel.id, "buttons", 1);
			assertEquals(PlayPanel.id, main.getUpLayer());
			// Pause button 1 sets life to 0 at once.
			assertEquals(0, Data.geti(Data.H_LIFE));
			TestGame.frames(200);
			// the hero died and came back with the life of the slot's last save
			assertTrue(Data.geti(Data.H_LIFE) > 0);
			escape();
			press(PausePanel.id, "buttons", 2);
			assertEquals(SettingsPanel.id, main.getUpLayer());
			escape();
			assertEquals(PausePanel.id, main.getUpLayer());
			press(PausePanel.id, "buttons", 3);
			assertEquals(AchievementPanel.id, main.getUpLayer());
			press(AchievementPanel.id, "back", 0);
			assertEquals(PausePanel.id, main.getUpLayer());
			press(PausePanel.id, "buttons", 4);
			assertEquals(MenuPanel.id, main.getUpLayer());
		} finally {
			// Files the test created are deleted before the kept bytes are written back.
			for (File f : slot.listFiles()) if (!saved.containsKey(f)) f.delete();
			for (Map.Entry<File, byte[]> e : saved.entrySet()) Files.write(e.getKey().toPath(), e.getValue());
		}
	}

	/** Draws a frame without showing it; whether anything is drawn at a point of the game area. */
	boolean drawn(int x, int y) {
		GL11.glLoadIdentity();
		GL11.glScalef(Settings.scaleX, Settings.scaleY, 1);
		// No buffer swap follows, so the frame stays in the back buffer to be read.
		main.paintGL();
		float[] rgb = new float[3];
		GL11.glReadBuffer(GL11.GL_BACK);
		// Game units become pixels and y is flipped because GL rows start at the bottom. With
		// scale 2 and height 576, the point (42, 108) reads pixel (84, 359).
		GL11.glReadPixels((int) (x * Settings.scaleX), Settings.height - 1 - (int) (y * Settings.scaleY), 1, 1, GL11.GL_RGB, GL11.GL_FLOAT, rgb);
		// Any non-zero channel counts as drawn.
		return rgb[0] + rgb[1] + rgb[2] > 0;
	}

	@Test
	void achievementsFromGlobalAndPopUpOnce() throws Exception {
		main = TestGame.start();
		TestGame.show(MenuPanel.id);
		File global = new File(Resources.workspace, "global.tmp");
		byte[] saved = Files.readAllBytes(global.toPath());
		GTexture locked = Resources.achievementLocked;
		int popups = main.notifications.size();
		try {
			try (DataOutputStream o = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(global)))) {
				// Writes one byte per flag with only achievement 9 unlocked, so tiles 0 and 3 show
				// the locked square and tile 9 stays blank.
				for (int i = 0; i < 50; i++) o.writeBoolean(i == 9);
			}
			Data.readGlobal();
			// without art the locked picture is given a plain 48x48 square; unlocked ones stay blank
			Resources.achievementLocked = new GTexture();
			// The 48x48 size puts each sampled point 24 past its tile corner, so tile 0 at (18,
			// 84) is sampled at (42, 108).
			Resources.achievementLocked.width = Resources.achievementLocked.height = 48;
			press(MenuPanel.id, "buttons", 3);
			assertEquals(AchievementPanel.id, main.getUpLayer());
			// tiles 0, 3 and 9 at (18, 84), (228, 84) and (158, 138)
			assertTrue(drawn(42, 108) && drawn(252, 108) && !drawn(182, 162));

			// Unlocking 3 adds one popup, blanks tile 3 and writes byte 3 of global.tmp as 1.
			Data.achievement(3);
			assertEquals(popups + 1, main.notifications.size());
			GNotification n = main.notifications.get(popups);
			assertEquals("Achievement:\n" + AchievementPanel.achCaptions[3], n.text);
			assertTrue(!drawn(252, 108));
			try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(global))) {
				assertEquals(1, in.readAllBytes()[3]);
			}
			// A second unlock of the same achievement adds no popup.
			Data.achievement(3);
			assertEquals(popups + 1, main.notifications.size());
			// The popup is removed so the notification list ends as it began.
			main.notifications.remove(n);
			press(AchievementPanel.id, "back", 0);
		} finally {
			Resources.achievementLocked = locked;
			Files.write(global.toPath(), saved);
			Data.readGlobal();
		}
	}

	@Test
	void demoLinksAndBack() throws Exception {
		main = TestGame.start();
		TestGame.show(MenuPanel.id);
		press(MenuPanel.id, "buttons", 1);
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			// Each press is expected to print one stack trace through gActionPerformed. The check
			// below counts them by splitting on that frame: the number of pieces minus one.
			for (int i = 0; i < 4; i++) press(DemoPanel.id, "buttons", i);
		} finally {
			System.setErr(err);
		}
		// There is no browser here: each link's address reaches Desktop.browse, and the panel
		// prints its refusal and stays.
		assertEquals(4, out.toString().split("at panels.DemoPanel.gActionPerformed").length - 1);
		assertEquals(DemoPanel.id, main.getUpLayer());
		press(DemoPanel.id, "back", 0);
		assertEquals(MenuPanel.id, main.getUpLayer());
	}
}
