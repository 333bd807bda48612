/*
 * Holds the keyboard key codes the game reacts to and translates controller buttons into those
 * codes through per-controller bind tables. The tables are keyed by lowercase joystick name and
 * created by GEvent when a controller connects; each slot holds the controller button bound to one
 * control.
 */
package event;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class Controls {

    /**
     * Non-final so bindings can be reassigned at runtime; STOP_ACTION copies MELEE's value when
     * the class loads and does not follow later changes to MELEE.
     */
    public static int LEFT = GLFW.GLFW_KEY_LEFT,
            RIGHT = GLFW.GLFW_KEY_RIGHT,
            UP = GLFW.GLFW_KEY_UP,
            DOWN = GLFW.GLFW_KEY_DOWN,
            JUMP = GLFW.GLFW_KEY_A,
            ACTION = GLFW.GLFW_KEY_E,
            USE_ITEM = GLFW.GLFW_KEY_SPACE,
            MELEE = GLFW.GLFW_KEY_S,
            MAGIC = GLFW.GLFW_KEY_D,
            INVENTORY = GLFW.GLFW_KEY_Q,
            SKILL_INVENTORY = GLFW.GLFW_KEY_W,
            STOP_ACTION = MELEE,
            MAP = GLFW.GLFW_KEY_M,
            PAUSE = GLFW.GLFW_KEY_P,
            ESCAPE = GLFW.GLFW_KEY_ESCAPE,
            TOGGLE_CONSOLE = GLFW.GLFW_KEY_TAB;

    /**
     * Length of each bind array; controllerToKey maps only slots 0 to 11, so slots 12 and 13 yield
     * -1.
     */
    public static int CONTROL_COUNT = 14;

    public static final String[] buttonNamesXBOX360 = new String[]{"A", "B", "X", "Y", "LB", "RB", "Back", "Start", "LC", "RC", "Up", "Right", "Down", "Left"};

    public static final Map<String, int[]> controllerBinds = new HashMap<>();

    /**
     * Scans the bind array for the first slot holding which and returns the key for that slot,
     * e.g. binds[4] == 2 with which 2 yields ACTION. Returns -1 for an unknown controller name or
     * a button bound to no slot.
     */
    public static int controllerToKey(int controller, int which) {
        String name = GLFW.glfwGetJoystickName(controller).toLowerCase();
        if(controllerBinds.containsKey(name)) {
            int[] binds = controllerBinds.get(name);
            for(int i = 0; i < binds.length; i++) {
                if(binds[i] == which) {
                    int keyPress = -1;
                    switch(i) {
                        case 0:
                            keyPress = LEFT;
                            break;
                        case 1:
                            keyPress = RIGHT;
                            break;
                        case 2:
                            keyPress = UP;
                            break;
                        case 3:
                            keyPress = DOWN;
                            break;
                        case 4:
                            keyPress = ACTION;
                            break;
                        case 5:
                            keyPress = USE_ITEM;
                            break;
                        case 6:
                            keyPress = JUMP;
                            break;
                        case 7:
                            keyPress = MELEE;
                            break;
                        case 8:
                            keyPress = MAGIC;
                            break;
                        case 9:
                            keyPress = MAP;
                            break;
                        case 10:
                            keyPress = INVENTORY;
                            break;
                        case 11:
                            keyPress = SKILL_INVENTORY;
                            break;
                    }
                    return keyPress;
                }
            }
            return -1;
        }
        return -1;
    }
}
