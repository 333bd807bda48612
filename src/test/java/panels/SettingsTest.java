/*
 * Tests the settings panel end to end: clicks and slider drags change the static Settings fields,
 * which end up in settings.txt. Clearing the fields and rereading the file checks what a restart
 * would load, and a freshly built panel shows that state. Reset must write defaults, and the
 * keyboard button must raise the key-binding panel. The finally block restores the file, sliders
 * and statics for later tests.
 */
package panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import event.GEvent;
import gui.GButton;
import gui.GSlider;
import mainPackage.AppMain;
import mainPackage.MainPanel;
import mainPackage.Settings;
import mainPackage.TestGame;
import resources.ConfigLoader;
import resources.Resources;

class SettingsTest {

	static void click(GButton b) throws Exception {
		TestGame.click(b.b.getCenterX(), b.b.getCenterY());
	}

	/** Grabs the knob and drags it with the real cursor until it sits value px along the track. */
	static void drag(GSlider s, int value) throws Exception {
		// The release target is the knob centre shifted by the gap between the wanted and current
		// value; a knob at x 100 with value 10 dragged to 40 ends at 130.
		float x = s.b.getCenterX(), y = s.b.getCenterY(), to = x + value - s.value;
		GEvent.mx = x;
		GEvent.my = y;
		TestGame.listener().mousePressed(0);
		// The window cursor is set in scaled window coordinates, and one frame passes while the
		// button is held so the slider follows it.
		GLFW.glfwSetCursorPos(AppMain.getWindow(), to * Settings.scaleX, y * Settings.scaleY);
		TestGame.frames(1);
		GEvent.mx = to;
		TestGame.listener().mouseReleased(0);
		// Parking the cursor at the corner keeps later frames from moving anything under it.
		GLFW.glfwSetCursorPos(AppMain.getWindow(), 0, 0);
	}

	@Test
	void controlsAreSavedReadBackAtStartAndReset() throws Exception {
		MainPanel main = TestGame.start();
		SettingsPanel p = SettingsPanel.instance;
		File file = new File(Resources.workspace, "settings.txt");
		// These bytes and the values captured below are written back in finally.
		byte[] saved = Files.readAllBytes(file.toPath());
		float music = p.music.getPercent(), sfx = p.sounds.getPercent(), sm = Settings.music, ss = Settings.sfx;
		int screen = Settings.screenmode, pixel = Settings.pixelmode;
		boolean mute = Settings.mute, shaders = Settings.useShaders, fbo = Settings.useFBO;
		try {
			TestGame.show(SettingsPanel.id);
			click(p.screenModeButton);
			click(p.pixelPerfectButton);
			drag(p.music, 40);
			drag(p.sounds, 20);
			assertEquals(0.25f, Settings.sfx);
			TestGame.click(p.mute.b.getCenterX(), p.mute.b.getCenterY());
			assertEquals(1, Settings.screenmode);
			assertEquals(1, Settings.pixelmode);
			assertTrue(Settings.mute);
			// While mute is on, the live music level reads 0, even though the file keeps the
			// slider's value (0.5 on reread).
			assertEquals(0, Settings.music);

			// next start: AppMain.init reads the file, then MainPanel builds the settings panel
			Settings.screenmode = Settings.pixelmode = 0;
			Settings.mute = Settings.useShaders = Settings.useFBO = false;
			ConfigLoader.readSettings();
			assertEquals(1, Settings.screenmode);
			assertEquals(1, Settings.pixelmode);
			assertTrue(Settings.mute && Settings.useShaders && Settings.useFBO);
			assertEquals(0.5f, Settings.music);
			SettingsPanel next = new SettingsPanel(main);
			// The constructor replaces the shared instance, so it is pointed back at the panel the
			// test drives.
			SettingsPanel.instance = p;
			assertEquals(0.25f, next.sounds.getPercent());
			assertTrue(next.mute.isSelected());
			assertEquals(0, Settings.music);
			// shaders and FBO read as off stay off when the panel is built
			Settings.useShaders = Settings.useFBO = false;
			new SettingsPanel(main);
			SettingsPanel.instance = p;
			assertFalse(Settings.useShaders || Settings.useFBO);

			click(p.resetButton);
			// Non-default values are set first so that rereading can only pass if reset really
			// wrote defaults.
			Settings.screenmode = Settings.pixelmode = 1;
			Settings.music = Settings.sfx = 0;
			Settings.mute = true;
			Settings.useShaders = Settings.useFBO = false;
			ConfigLoader.readSettings();
			assertEquals(0, Settings.screenmode + Settings.pixelmode);
			assertFalse(Settings.mute);
			assertEquals(1f, Settings.music);
			assertEquals(1f, Settings.sfx);
			// The shader and FBO defaults follow the detected hardware support.
			assertEquals(Settings.shaderSupport, Settings.useShaders);
			assertEquals(Settings.fboSupport, Settings.useFBO);

			click(p.kbButton);
			assertEquals(KeyBindingPanel.id, main.getUpLayer());
		} finally {
			Files.write(file.toPath(), saved);
			p.music.setPercentNL(music);
			p.sounds.setPercentNL(sfx);
			p.mute.setSelected(mute);
			Settings.mute = mute;
			Settings.music = sm;
			Settings.sfx = ss;
			Settings.useShaders = shaders;
			Settings.useFBO = fbo;
			Settings.screenmode = screen;
			Settings.pixelmode = pixel;
			TestGame.show(MenuPanel.id);
		}
	}
}
