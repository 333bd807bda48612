/*
 * Starts the game through TestGame and checks that loading ends on the main menu and that
 * settings.txt and out/out.txt exist in the workspace.
 */
package mainPackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import panels.MenuPanel;
import resources.Resources;

class StartTest {

	@Test
	void loadingStagesRunToTheMainMenu() throws Exception {
		MainPanel main = TestGame.start();
		assertTrue(Resources.loaded);
		assertEquals(MenuPanel.id, main.getUpLayer());
		assertTrue(new File(Resources.workspace, "settings.txt").isFile());
		assertTrue(new File(Resources.workspace, "out/out.txt").isFile());
	}
}
