/*
 * Holds global settings: the fixed 512x288 virtual screen, user options, feature flags and the
 * scale factors that map virtual coordinates to window pixels.
 */
package mainPackage;

import graphics.FrameBufferObject;

import org.lwjgl.opengl.GL20;

public final class Settings {
	public final static int nwidth = 512;
	public final static int nheight = 288;
	public final static boolean DEBUG = false;
	public final static boolean IS_DEMO = true;
	public final static boolean SHOW_DIAGNOSTICS = false;

	public final static float CONSTANT_MUSIC_MULTIPLIER = 0.45f;

	public static boolean shaderSupport = false;
	public static boolean fboSupport = false;
	public static boolean useVSync = true;
	public static boolean useSteamworks = true;
	public static int tilesetRenderMode = 0;
	public static int screenmode = 0;
	public static int pixelmode = 0;
	public static float music = 1.0f;
	public static float sfx = 1f;
	public static boolean mute = false;
	public static boolean useShaders = true;
	public static boolean useFBO = true;

	public static float scaleX;
	public static float scaleY;

	public static float invScaleX;
	public static float invScaleY;

	public static float secScaleX = 0;
	public static float secScaleY = 0;
	public static float secOX = 0;
	public static float secOY = 0;

	public static int width;
	public static int height;

	/**
	 * Derives window size and inverse scales; for example sx = sy = 2.5 gives width 1280 and
	 * height 720. A zero scale makes the inverse infinite.
	 */
	public static void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
		invScaleX = 1 / scaleX;
		invScaleY = 1 / scaleY;
		width = (int) (nwidth * scaleX);
		height = (int) (nheight * scaleY);
	}

	/**
	 * Needs a current OpenGL context; glCreateProgram returns 0 when no program can be created,
	 * which marks shaders as unsupported, and the test program is deleted right away.
	 */
	public static void getFeatureSupport() {
		fboSupport = FrameBufferObject.isFBOSupported();

		int testShader = GL20.glCreateProgram();
		shaderSupport = testShader != 0;
		GL20.glDeleteProgram(testShader);
	}
}
