/*
 * Checks the two GLFW key mappings of CharUtils: the name shown for a key binding, null for keys
 * that cannot be bound, and the character a key types in the console.
 */
package misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CharUtilsTest {

	@Test
	void keyNamesAreShownAndUnbindableKeysRefused() {
		assertEquals("A", CharUtils.keyToKeyBind(GLFW.GLFW_KEY_A));
		assertEquals("7", CharUtils.keyToKeyBind(GLFW.GLFW_KEY_7));
		assertNotNull(CharUtils.keyToKeyBind(GLFW.GLFW_KEY_LEFT));
		assertNotNull(CharUtils.keyToKeyBind(GLFW.GLFW_KEY_SPACE));
		assertNull(CharUtils.keyToKeyBind(GLFW.GLFW_KEY_UNKNOWN));
		assertNull(CharUtils.keyToKeyBind(GLFW.GLFW_KEY_ESCAPE));
	}

	@Test
	void consoleCharactersMarkDeleteRunAndNothing() {
		// Backspace, Enter and F1 give marker characters for delete, run and nothing; letters come
		// out in lower case.
		assertEquals('~', CharUtils.keyToChar(GLFW.GLFW_KEY_BACKSPACE));
		assertEquals('^', CharUtils.keyToChar(GLFW.GLFW_KEY_ENTER));
		assertEquals('@', CharUtils.keyToChar(GLFW.GLFW_KEY_F1));
		assertEquals('l', CharUtils.keyToChar(GLFW.GLFW_KEY_L));
		assertEquals('5', CharUtils.keyToChar(GLFW.GLFW_KEY_5));
		assertEquals(' ', CharUtils.keyToChar(GLFW.GLFW_KEY_SPACE));
	}
}
