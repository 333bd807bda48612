/*
 * Routes GLFW mouse, keyboard and joystick input to a single replaceable listener and keeps the
 * mouse position in game coordinates. init installs the callbacks and records joysticks already
 * present, so it needs the window to exist first. Each update polls every active controller,
 * turning button and axis changes into press and release events, then reads the cursor and calls
 * glfwPollEvents, which runs the mouse and key callbacks. Controller state arrays are indexed
 * directly by GLFW joystick id, which runs 0 to 15.
 */
package event;

import game.GNotification;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

import mainPackage.AppMain;
import mainPackage.MainPanel;
import mainPackage.Settings;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWJoystickCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.lwjgl.glfw.GLFWMouseButtonCallbackI;

public class GEvent {

    /**
     * Default listener that ignores every event, so dispatch needs no null check after
     * removeListener.
     */
    private static final GEventListener noListener = new GEventListener() {
        @Override
        public void mouseWheelMoved(int amount) {}
        @Override
        public void mouseReleased(int which) {}
        @Override
        public void mousePressed(int which) {}
        @Override
        public void keyReleased(int which) {}
        @Override
        public void keyPressed(int which) {}
        @Override
        public void controllerPressed(int controller, int which) {}
        @Override
        public void controllerReleased(int controller, int which) {}
    };

    public static float mx = 0;
    public static float my = 0;
    public static GEventListener listener = noListener;

    private static final int[] controllerRefs = new int[] {GLFW.GLFW_JOYSTICK_1, GLFW.GLFW_JOYSTICK_2, GLFW.GLFW_JOYSTICK_3, GLFW.GLFW_JOYSTICK_4, GLFW.GLFW_JOYSTICK_5, GLFW.GLFW_JOYSTICK_6, GLFW.GLFW_JOYSTICK_7, GLFW.GLFW_JOYSTICK_8, GLFW.GLFW_JOYSTICK_9, GLFW.GLFW_JOYSTICK_10, GLFW.GLFW_JOYSTICK_11, GLFW.GLFW_JOYSTICK_12, GLFW.GLFW_JOYSTICK_13, GLFW.GLFW_JOYSTICK_14, GLFW.GLFW_JOYSTICK_15, GLFW.GLFW_JOYSTICK_16};

    /**
     * Axis directions are reported as 50 plus their index so they stay apart from real button
     * numbers.
     */
    public static final int AXIS_OFFSET = 50;

    /**
     * Compact list of connected joystick ids; only the first activeControllerCount entries are
     * valid.
     */
    public static int[] activeControllers = new int[controllerRefs.length];
    public static int activeControllerCount = 0;

    /**
     * Last known pressed state per button and per axis direction, kept so only changes are
     * reported.
     */
    private static boolean[][] buttonStates = new boolean[controllerRefs.length][],
            axisButtonStates = new boolean[controllerRefs.length][];

    public static void setListener(GEventListener l) {
        listener = l;
    }

    public static void removeListener() {
        listener = noListener;
    }

    public static void init() {
        long window = AppMain.getWindow();
        GLFW.glfwSetMouseButtonCallback(window, new GLFWMouseButtonCallbackI() {
            // don't use mods to filter input
            public void invoke(long window, int button, int action, int mods) {
                if (action == GLFW.GLFW_PRESS) {
                    listener.mousePressed(button);
                }
                else if (action == GLFW.GLFW_RELEASE) {
                    listener.mouseReleased(button);
                }
            }
        });

        GLFW.glfwSetKeyCallback(window, new GLFWKeyCallbackI() {
            // don't use mods to filter input
            public void invoke(long window, int key, int scancode, int action, int mods) {
                // Key repeat actions match neither branch, so a held key produces a single
                // keyPressed.
                if (action == GLFW.GLFW_PRESS) {
                    listener.keyPressed(key);
                }
                else if (action == GLFW.GLFW_RELEASE) {
                    listener.keyReleased(key);
                }
            }
        });

        GLFW.glfwSetJoystickCallback(new GLFWJoystickCallbackI() {
            @Override
            public void invoke(int controller, int event) {
                if(event == GLFW.GLFW_CONNECTED) {
                    boolean exists = false;
                    for(int i = 0; i < activeControllerCount; i++)
                        if(activeControllers[i] == controller) {
                            exists = true;
                            break;
                        }
                    // Ignores a repeated connect for a known id and any controller beyond the 16
                    // slots.
                    if(!exists && activeControllerCount < 16) {
                        activeControllers[activeControllerCount] = controller;
                        activeControllerCount++;

                        controllerConnected(controller);
                    }
                } else if(event == GLFW.GLFW_DISCONNECTED) {
                    for (int i = 0; i < activeControllerCount; i++)
                        if (activeControllers[i] == controller) {
                            // Removes by moving the last entry into the freed slot, so list order
                            // is not kept.
                            activeControllerCount--;
                            activeControllers[i] = activeControllers[activeControllerCount];

                            controllerDisconnected(controller);
                            break;
                        }
                }
            }
        });

        // Picks up joysticks already plugged in, since the callback only reports later changes.
        for(int i = 0; i < controllerRefs.length; i++)
            if(GLFW.glfwJoystickPresent(controllerRefs[i])) {
                activeControllers[activeControllerCount] = controllerRefs[i];
                activeControllerCount++;

                controllerConnected(controllerRefs[i]);
            }
    }

    private static void controllerConnected(int which) {
        String name = GLFW.glfwGetJoystickName(which).toLowerCase();
        // Same lowercase key that Controls.controllerToKey looks up; an existing table for that
        // name is kept, a new one starts with every slot -1.
        if(!Controls.controllerBinds.containsKey(name)) {
            int[] data = new int[Controls.CONTROL_COUNT];
            Arrays.fill(data, -1);
            Controls.controllerBinds.put(name, data);
        }
        MainPanel.instance.notifications.add(new GNotification(null, "Controller connected:\n" + GLFW.glfwGetJoystickName(which)));
    }
    private static void controllerDisconnected(int which) {
        MainPanel.instance.notifications.add(new GNotification(null, "Controller disconnected:"));
    }

    public static void update() {
        for(int i = 0; i < activeControllerCount; i++) {
            int controller = activeControllers[i];
            FloatBuffer axis = GLFW.glfwGetJoystickAxes(controller);
            ByteBuffer buttons = GLFW.glfwGetJoystickButtons(controller);
            // Skips a controller for which GLFW returns no data this frame.
            if (buttons == null || axis == null)
                continue;

            // Rebuilds the state when the button count changes; all entries start released, so
            // buttons held at that moment are reported as pressed on this pass.
            if (buttonStates[controller] == null || buttonStates[controller].length != buttons.capacity()) {
                buttonStates[controller] = new boolean[buttons.capacity()];
                Arrays.fill(buttonStates[controller], false);
            }

            boolean[] bstate = buttonStates[controller];
            for (int z = 0; z < buttons.capacity(); z++) {
                boolean isDown = buttons.get(z) != 0;
                if (bstate[z] != isDown) {
                    if (isDown)
                        listener.controllerPressed(controller, z);
                    else
                        listener.controllerReleased(controller, z);
                    bstate[z] = isDown;
                }
            }

            if (axisButtonStates[controller] == null || axisButtonStates[controller].length != axis.capacity() * 2) {
                axisButtonStates[controller] = new boolean[axis.capacity() * 2];
                Arrays.fill(axisButtonStates[controller], false);
            }

            boolean[] astate = axisButtonStates[controller];
            for (int z = 0; z < axis.capacity(); z++) {
                int state = 0;
                // Axis values beyond ±0.5 count as pressed; between them both directions are
                // released.
                if (axis.get(z) < -0.5f)
                    state = -1;
                else if (axis.get(z) > 0.5f)
                    state = 1;

                boolean isDown = state == 1;
                // Each axis gives two virtual buttons, z * 2 for negative and z * 2 + 1 for
                // positive, e.g. axis 1 at 0.7 presses 3, reported as 53.
                int axisButton = z * 2 + 1;
                if(astate[axisButton] != isDown) {
                    if (isDown)
                        listener.controllerPressed(controller, AXIS_OFFSET + axisButton);
                    else
                        listener.controllerReleased(controller, AXIS_OFFSET + axisButton);
                    astate[axisButton] = isDown;
                }

                isDown = state == -1;
                axisButton = z * 2;
                if(astate[axisButton] != isDown) {
                    if (isDown)
                        listener.controllerPressed(controller, AXIS_OFFSET + axisButton);
                    else
                        listener.controllerReleased(controller, AXIS_OFFSET + axisButton);
                    astate[axisButton] = isDown;
                }
            }
        }

        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(AppMain.getWindow(), x, y);
        // Divides window pixels by the active scale, e.g. 640 with scale 2 gives mx 320;
        // screenmode 2 and above use the secondary scale.
        if(Settings.screenmode >= 2) {
            mx = (float) x[0] / Settings.secScaleX;
            my = (float) y[0] / Settings.secScaleY;
        } else {
            mx = (float) x[0] / Settings.scaleX;
            my = (float) y[0] / Settings.scaleY;
        }

        // Mouse, key and joystick callbacks fire inside this call, after the controller polling
        // above.
        GLFW.glfwPollEvents();
    }
}
