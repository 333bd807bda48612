package misc;

import org.lwjgl.glfw.GLFW;

/**
 * Names and characters of GLFW key codes.
 */
public final class CharUtils {

	/**
	 * The name shown for a key on signs, prompts and the key-binding screen, or null for a key that
	 * cannot be bound.
	 */
	public static String keyToKeyBind(int key) {
		if ((key >= GLFW.GLFW_KEY_A && key <= GLFW.GLFW_KEY_Z) || (key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9)) {
			return String.valueOf((char) key);
		}
		if (key >= GLFW.GLFW_KEY_F1 && key <= GLFW.GLFW_KEY_F12) {
			return "F" + (key - GLFW.GLFW_KEY_F1 + 1);
		}
		if (key >= GLFW.GLFW_KEY_KP_0 && key <= GLFW.GLFW_KEY_KP_9) {
			return "NUM " + (key - GLFW.GLFW_KEY_KP_0);
		}
		switch (key) {
			case GLFW.GLFW_KEY_SPACE: return "SPACE";
			case GLFW.GLFW_KEY_APOSTROPHE: return "'";
			case GLFW.GLFW_KEY_COMMA: return ",";
			case GLFW.GLFW_KEY_MINUS: return "-";
			case GLFW.GLFW_KEY_PERIOD: return ".";
			case GLFW.GLFW_KEY_SLASH: return "/";
			case GLFW.GLFW_KEY_SEMICOLON: return ";";
			case GLFW.GLFW_KEY_EQUAL: return "=";
			case GLFW.GLFW_KEY_LEFT_BRACKET: return "[";
			case GLFW.GLFW_KEY_BACKSLASH: return "\\";
			case GLFW.GLFW_KEY_RIGHT_BRACKET: return "]";
			case GLFW.GLFW_KEY_ENTER: return "ENTER";
			case GLFW.GLFW_KEY_BACKSPACE: return "BACKSPACE";
			case GLFW.GLFW_KEY_INSERT: return "INSERT";
			case GLFW.GLFW_KEY_DELETE: return "DELETE";
			case GLFW.GLFW_KEY_HOME: return "HOME";
			case GLFW.GLFW_KEY_END: return "END";
			case GLFW.GLFW_KEY_PAGE_UP: return "PAGE UP";
			case GLFW.GLFW_KEY_PAGE_DOWN: return "PAGE DOWN";
			case GLFW.GLFW_KEY_LEFT: return "LEFT";
			case GLFW.GLFW_KEY_RIGHT: return "RIGHT";
			case GLFW.GLFW_KEY_UP: return "UP";
			case GLFW.GLFW_KEY_DOWN: return "DOWN";
			case GLFW.GLFW_KEY_LEFT_SHIFT: return "L-SHIFT";
			case GLFW.GLFW_KEY_RIGHT_SHIFT: return "R-SHIFT";
			case GLFW.GLFW_KEY_LEFT_CONTROL: return "L-CTRL";
			case GLFW.GLFW_KEY_RIGHT_CONTROL: return "R-CTRL";
			case GLFW.GLFW_KEY_LEFT_ALT: return "L-ALT";
			case GLFW.GLFW_KEY_RIGHT_ALT: return "R-ALT";
			default: return null;
		}
	}

	/**
	 * The character the console types for a key: '~' for Backspace (delete), '^' for Enter (run)
	 * and '@' for a key that types nothing.
	 */
	public static char keyToChar(int key) {
		if (key >= GLFW.GLFW_KEY_A && key <= GLFW.GLFW_KEY_Z) {
			return Character.toLowerCase((char) key);
		}
		if (key >= GLFW.GLFW_KEY_KP_0 && key <= GLFW.GLFW_KEY_KP_9) {
			return (char) ('0' + key - GLFW.GLFW_KEY_KP_0);
		}
		switch (key) {
			case GLFW.GLFW_KEY_BACKSPACE: return '~';
			case GLFW.GLFW_KEY_ENTER: case GLFW.GLFW_KEY_KP_ENTER: return '^';
			case GLFW.GLFW_KEY_SPACE: case GLFW.GLFW_KEY_PERIOD:
			case GLFW.GLFW_KEY_0: case GLFW.GLFW_KEY_1: case GLFW.GLFW_KEY_2: case GLFW.GLFW_KEY_3: case GLFW.GLFW_KEY_4:
			case GLFW.GLFW_KEY_5: case GLFW.GLFW_KEY_6: case GLFW.GLFW_KEY_7: case GLFW.GLFW_KEY_8: case GLFW.GLFW_KEY_9:
				return (char) key;
			// the console's level names are typed with '_' (t1_2 for T1-2)
			case GLFW.GLFW_KEY_MINUS: return '_';
			case GLFW.GLFW_KEY_KP_SUBTRACT: return '-';
			default: return '@';
		}
	}
}
