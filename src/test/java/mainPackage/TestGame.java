package mainPackage;

import static org.lwjgl.glfw.GLFW.glfwPollEvents;
import static org.lwjgl.glfw.GLFW.glfwSwapBuffers;
import static org.lwjgl.opengl.GL11.GL_COLOR_BUFFER_BIT;
import static org.lwjgl.opengl.GL11.glClear;
import static org.lwjgl.opengl.GL11.glLoadIdentity;
import static org.lwjgl.opengl.GL11.glScalef;

import java.lang.reflect.Field;

import event.GEvent;
import event.GEventListener;
import resources.Resources;

/**
 * Starts the game once per test run the way AppMain.init does (settings, save folder, window,
 * panels, audio, events), then runs frames the way AppMain.loop does. Input goes to the listener
 * that GLFW's callbacks would call. The save folder is under the user.home the build sets.
 */
public final class TestGame {

	public static MainPanel main;

	public static MainPanel start() throws Exception {
		if (main == null) {
			new java.io.File(System.getProperty("user.home")).mkdirs();
			Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			f.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
			// AppMain's constructor would run the endless loop, so only init() is run here.
			((AppMain) unsafe.allocateInstance(AppMain.class)).init();
			main = MainPanel.instance;
			for (int i = 0; i < 2000 && !(Resources.loaded && main.getUpLayer() == 1); i++) {
				frames(1);
			}
		}
		return main;
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			glClear(GL_COLOR_BUFFER_BIT);
			Manager.update();
			glLoadIdentity();
			glScalef(Settings.scaleX, Settings.scaleY, 1);
			main.paintGL();
			glfwSwapBuffers(AppMain.getWindow());
			glfwPollEvents();
		}
	}

	public static GEventListener listener() throws Exception {
		Field f = GEvent.class.getDeclaredField("listener");
		f.setAccessible(true);
		return (GEventListener) f.get(null);
	}

	public static void key(int key) throws Exception {
		listener().keyPressed(key);
		frames(1);
		listener().keyReleased(key);
		frames(1);
	}

	/** Presses and releases the left mouse button at a point of the 512x288 game area. */
	public static void click(float x, float y) throws Exception {
		GEvent.mx = x;
		GEvent.my = y;
		listener().mousePressed(0);
		GEvent.mx = x;
		GEvent.my = y;
		listener().mouseReleased(0);
		frames(1);
	}

	/** Shows a layer and runs frames until its screen change has ended. */
	public static void show(int layer) {
		main.layer(layer);
		frames(60);
	}
}
