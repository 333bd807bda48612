package character;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import audio.GAudio;
import audio.GAudioPlaybackList;
import audio.GAudioSource;

import character.enemy.Shieldman;
import character.object.Door;
import character.object.LightArea;

import geom.CollisionMap;
import geom.GTile;

import java.nio.ByteBuffer;

import mainPackage.Settings;

import misc.GRandom;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GLCapabilities;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;

/**
 * Level characters in PlayPanel's own CharacterSystem on a 64x30 map with a floor at y 160 and a
 * solid 2x6 block at the map origin.
 */
class EnemiesAndObjectsTest {

	CharacterSystem cs;
	byte[] map;

	@BeforeAll
	static void sound() {
		GRandom.init();
		GAudio.init();
		GAudioSource.init();
		GAudioPlaybackList.init();
	}

	@BeforeEach
	void level() {
		PlayPanel pp = new PlayPanel(null);
		pp.currentLevel = 4;
		cs = pp.cs;
		GTile.cs = cs;
		cs.setHero(new HeroCharacter(new GTile(80, 137, 12, 23)));
		map = new byte[64 * 30];
		for (int x = 0; x < 64; x++) map[x + 20 * 64] = 11;
		for (int y = 0; y < 6; y++) map[y * 64] = map[1 + y * 64] = 11;
		cs.setCollisionMap(new CollisionMap(64, 30, map));
	}

	@Test
	void shieldmanHitThroughItsShieldIsPushedAlongTheShot() {
		Shieldman shieldman = new Shieldman(10, new GTile(240, 136, 20, 24));
		cs.add(shieldman);
		for (int i = 0; i < 5; i++) shieldman.update();
		float x = shieldman.bounds.locx;
		// bullet type 50 always gets past the shield
		shieldman.applyDamage(new BulletParticle(230, 148, 3, 0, 50, 1, 50, 1));
		assertEquals(9, shieldman.life);
		for (int i = 0; i < 5; i++) shieldman.update();
		assertTrue(shieldman.bounds.locx > x + 1, "pushed right, away from the shot");
	}

	@Test
	void doorPlacedOpenClearsOnlyItsOwnCells() {
		Door door = new Door(-1, false, false, new GTile(176, 112, 16, 48));
		cs.add(door);
		door.update();
		assertTrue(door.isOpened());
		for (int y = 0; y < 6; y++) {
			assertEquals(11, map[y * 64], "origin row " + y);
			assertEquals(0, map[22 + (14 + y) * 64], "door row " + y);
		}
	}

	/** The CPU light path, drawn into a hidden window: nothing while the area's flag is off. */
	@Test
	void lightsWithoutShadersFollowTheAreaFlag() {
		assertTrue(glfwInit());
		// Another test class may have the game's window current in this JVM: it is given back.
		long gameWindow = glfwGetCurrentContext();
		GLCapabilities gameCaps = gameWindow != 0 ? GL.getCapabilities() : null;
		boolean shaders = Settings.useShaders;
		glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
		long window = glfwCreateWindow(512, 288, "EnemiesAndObjectsTest", 0, 0);
		try {
			glfwMakeContextCurrent(window);
			GL.createCapabilities();
			glOrtho(0, 512, 288, 0, 1, -1);
			Settings.useShaders = false;
			LightArea lights = new LightArea(LightArea.LIGHTS_3_13_2, 43, -1);
			Data.setb(false, 43);
			assertEquals(255, cornerAfter(lights), "flag off: the scene is left as it is");
			Data.setb(true, 43);
			assertTrue(cornerAfter(lights) < 64, "flag on: far from the lights it is dark");
		} finally {
			Data.setb(false, 43);
			Settings.useShaders = shaders;
			glfwDestroyWindow(window);
			glfwMakeContextCurrent(gameWindow);
			GL.setCapabilities(gameCaps);
		}
	}

	/** Red of the top right pixel after painting the lights over a white screen. */
	private static int cornerAfter(LightArea lights) {
		glClearColor(1, 1, 1, 1);
		glClear(GL_COLOR_BUFFER_BIT);
		lights.paintLights();
		glFinish();
		ByteBuffer px = BufferUtils.createByteBuffer(4);
		glReadPixels(510, 286, 1, 1, GL_RGBA, GL_UNSIGNED_BYTE, px);
		return px.get(0) & 0xff;
	}
}
