/*
 * Draws text with GFont in a hidden 512x288 window and reads the pixels back to check widths, line
 * breaks, alignment and a missing font. setUp puts a system .ttf at FONT if none is there and
 * keeps the current context and scale, which tearDown gives back. ink reports the box of bright
 * pixels in top-down window coordinates, and the tests compare those boxes.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import mainPackage.Settings;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GLCapabilities;

/**
 * Needs a display (xvfb-run). A system TrueType font stands in for the game's at
 * resources/graphics/fonts/right.ttf while the tests run, unless one is already there.
 */
class GFontTest {
	static final Path FONT = Paths.get("resources/graphics/fonts/right.ttf");
	/**
	 * placedFrom is set only when setUp copied a font in. createdDir is the highest directory
	 * setUp had to create, so tearDown removes only what this class made.
	 */
	static Path placedFrom, createdDir;
	static long window, gameWindow;
	static GLCapabilities gameCaps;
	static float gameScaleX, gameScaleY;

	@BeforeAll
	static void setUp() throws Exception {
		if (!Files.exists(FONT)) {
			try (Stream<Path> s = Files.walk(Paths.get("/usr/share/fonts"))) {
				// Path.endsWith matches whole name elements, and the comparator sorts false before
				// true. A file with the preferred name therefore comes first, and any other .ttf
				// is the fallback.
				placedFrom = s.filter(p -> p.toString().endsWith(".ttf")).sorted((a, b) -> Boolean.compare(!a.endsWith("DejaVuSans.ttf"), !b.endsWith("DejaVuSans.ttf"))).findFirst().orElse(null);
			}
			Assumptions.assumeTrue(placedFrom != null, "no TrueType font on this machine");
			// Climbs from the font folder while each level is missing. For example, with only
			// resources present, createdDir ends as resources/graphics.
			for (Path d = FONT.getParent(); d != null && !Files.exists(d); d = d.getParent())
				createdDir = d;
			Files.createDirectories(FONT.getParent());
			Files.copy(placedFrom, FONT);
		}
		assertTrue(glfwInit());
		// Another test class may have the game's window current in this JVM: it is given back at the end.
		gameWindow = glfwGetCurrentContext();
		gameCaps = gameWindow != 0 ? GL.getCapabilities() : null;
		gameScaleX = Settings.scaleX;
		gameScaleY = Settings.scaleY;
		glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
		window = glfwCreateWindow(512, 288, "GFontTest", 0, 0);
		glfwMakeContextCurrent(window);
		GL.createCapabilities();
		glMatrixMode(GL_PROJECTION);
		glOrtho(0, 512, 288, 0, 1, -1);
		glMatrixMode(GL_MODELVIEW);
		glEnable(GL_TEXTURE_2D);
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		Settings.setScale(1, 1);
	}

	@AfterAll
	static void tearDown() throws Exception {
		if (window != 0)
			glfwDestroyWindow(window);
		glfwMakeContextCurrent(gameWindow);
		GL.setCapabilities(gameCaps);
		Settings.setScale(gameScaleX, gameScaleY);
		if (placedFrom != null) {
			Files.deleteIfExists(FONT);
			// Deletes fonts, then each parent up to createdDir; startsWith stops the loop before
			// any directory that existed already.
			for (Path d = FONT.getParent(); createdDir != null && d != null && d.startsWith(createdDir); d = d.getParent())
				Files.deleteIfExists(d);
		}
	}

	/** Bounding box {minX, minY, maxX, maxY} of the drawn pixels, or null when nothing was drawn. */
	static int[] ink(Runnable draw) {
		glClearColor(0, 0, 0, 1);
		glClear(GL_COLOR_BUFFER_BIT);
		draw.run();
		glFinish();
		final ByteBuffer px = BufferUtils.createByteBuffer(512 * 288 * 4);
		glReadPixels(0, 0, 512, 288, GL_RGBA, GL_UNSIGNED_BYTE, px);
		int[] box = null;
		// Only the red byte of each RGBA pixel is tested against 128, which is enough on the black
		// background.
		for (int y = 0; y < 288; y++)
			for (int x = 0; x < 512; x++)
				if ((px.get((y * 512 + x) * 4) & 0xff) > 128) {
					// glReadPixels fills rows bottom first, so row y is window row 287 - y,
					// matching the downward y that glOrtho set up.
					final int ty = 287 - y;
					if (box == null)
						box = new int[] {x, ty, x, ty};
					box = new int[] {Math.min(box[0], x), Math.min(box[1], ty), Math.max(box[2], x), Math.max(box[3], ty)};
				}
		return box;
	}

	@Test
	void widthGrowsWithLengthAndSizeAndScalesToGameUnits() {
		final GFont small = new GFont(20), big = new GFont(32);
		assertTrue(small.getWidth("EX") > 0);
		assertTrue(small.getWidth("EXIT") > small.getWidth("EX"));
		assertTrue(big.getWidth("EXIT") > small.getWidth("EXIT"));

		Settings.setScale(2, 2);
		try {
			// At scale 2, getWidth is expected in pixels and drawString's return in game units
			// times the 1.5 scale: a width of 80 gives 80 / 2 * 1.5 = 60.
			assertEquals(big.getWidth("EXIT") / 2f * 1.5f, big.drawString("EXIT", 0, 0, 1.5f, 1.5f), 0.01f);
		} finally {
			Settings.setScale(1, 1);
		}
	}

	@Test
	void lineBreakStartsNewLineAndAlignmentPlacesEachLine() {
		final GFont f = new GFont(24);
		final int[] one = ink(() -> f.drawString("HH", 100, 50));
		final int[] two = ink(() -> f.drawString("H\nH", 100, 50));
		assertTrue(one != null && two != null, "text is drawn");
		assertTrue(two[3] - two[1] > 1.5f * (one[3] - one[1]), "second line below the first");
		assertTrue(two[2] - two[0] < one[2] - one[0], "second line starts again at x");
		// The width of several lines is expected to be that of the widest one.
		assertEquals(f.getWidth("HH"), f.getWidth("HH\nH"));

		// 2 centres each line on x, 1 ends it there; start/end cut the string
		final int[] centred = ink(() -> f.drawString("PLAY", 256, 50, 2));
		assertEquals(256, (centred[0] + centred[2]) / 2f, 3);
		final int[] right = ink(() -> f.drawString("EXIT", 256, 50, 1));
		assertEquals(256, right[2], 4);
		// Drawing only the first two of four Hs at x 100 must end where HH ended.
		final int[] cut = ink(() -> f.drawString("HHHH", 100, 50, 0, 2, 1, 1, 0));
		assertEquals(one[2], cut[2]);
	}

	@Test
	void missingFontLeavesDrawingHarmless() throws Exception {
		// Only a font this class placed can be deleted and copied back.
		Assumptions.assumeTrue(placedFrom != null, "a real font is in place");
		Files.delete(FONT);
		try {
			final GFont f = new GFont(24);
			assertEquals(0, f.getWidth("PLAY"));
			assertEquals(null, ink(() -> f.drawString("PLAY\nEXIT", 256, 50, 0, 100, 2, 2, 2)));
		} finally {
			Files.copy(placedFrom, FONT);
		}
	}
}
