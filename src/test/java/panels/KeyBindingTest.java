/*
 * Rebinds Jump on the key binding screen of the running game, reads the bindings back as a start
 * does, resets them and leaves with Escape. kbind.tmp is kept first, then written back and
 * reloaded in finally.
 */
package panels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import event.Controls;
import mainPackage.MainPanel;
import mainPackage.TestGame;
import resources.Resources;

class KeyBindingTest {

	@Test
	void rebindRefuseResetAndReadBackAtStart() throws Exception {
		MainPanel main = TestGame.start();
		File file = new File(Resources.workspace, "kbind.tmp");
		byte[] saved = Files.readAllBytes(file.toPath());
		try {
			TestGame.show(SettingsPanel.id);
			SettingsTest.click(SettingsPanel.instance.kbButton);
			TestGame.frames(60);
			int action = Controls.ACTION;
			// click the Jump row (rows are 13 px from y 60), then press keys
			TestGame.click(300, 60 + 4 * 13 + 6);
			// Tab is expected to leave Jump on A. The Action key then moves to Jump and leaves
			// Action unbound as -1.
			TestGame.key(GLFW.GLFW_KEY_TAB);
			assertEquals(GLFW.GLFW_KEY_A, Controls.JUMP);
			TestGame.key(action);
			assertEquals(action, Controls.JUMP);
			assertEquals(-1, Controls.ACTION);

			// next start: Manager.init reads kbind.tmp
			Controls.JUMP = Controls.ACTION = 0;
			KeyBindingPanel.readData();
			assertEquals(action, Controls.JUMP);
			assertEquals(-1, Controls.ACTION);

			// a click on the last row's bottom edge selects no row
			TestGame.click(300, 60 + 12 * 13);
			// 60 + 12 * 13 = 216, so K binds nothing and the screen stays open.
			TestGame.key(GLFW.GLFW_KEY_K);
			assertEquals(KeyBindingPanel.id, main.getUpLayer());

			// The click at (53, 236) is expected to write the default keys, A for Jump and E for
			// Action.
			TestGame.click(53, 236);
			Controls.JUMP = Controls.ACTION = 0;
			KeyBindingPanel.readData();
			assertEquals(GLFW.GLFW_KEY_A, Controls.JUMP);
			assertEquals(GLFW.GLFW_KEY_E, Controls.ACTION);

			TestGame.key(GLFW.GLFW_KEY_ESCAPE);
			assertEquals(SettingsPanel.id, main.getUpLayer());
		} finally {
			Files.write(file.toPath(), saved);
			KeyBindingPanel.readData();
			TestGame.show(MenuPanel.id);
		}
	}
}
