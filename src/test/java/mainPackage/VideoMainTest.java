package mainPackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VideoMainTest {

	@Test
	void buildsFootageAndComposedFramesFromTwoRecordedScenes(@TempDir Path dir) throws Exception {
		// VideoMain reads and writes relative to the working directory, so it runs in its own process.
		Files.createSymbolicLink(dir.resolve("resources"), new File("resources").getAbsoluteFile().toPath());
		for (int scene = 1; scene <= 2; scene++) {
			Files.createDirectories(dir.resolve("recorded/r" + scene));
			BufferedImage frame = new BufferedImage(1536, 864, BufferedImage.TYPE_INT_RGB);
			frame.setRGB(768, 432, 0xFF0000 * scene);
			ImageIO.write(frame, "png", dir.resolve("recorded/r" + scene + "/0.png").toFile());
		}
		for (int i = 1; i < 100; i++) {
			Files.copy(dir.resolve("recorded/r1/0.png"), dir.resolve("recorded/r1/" + i + ".png"));
		}
		// the intro shows the first 100 frames, so the scene loop has one frame left to read
		Files.writeString(dir.resolve("recorded/build_image_stream.txt"), "intro:1/0/100\nplay:2/0/1\n");
		Files.createDirectories(dir.resolve("recorded/image_stream/footage"));
		Files.createDirectories(dir.resolve("recorded/image_stream/cg"));

		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-cp", System.getProperty("java.class.path"), "mainPackage.VideoMain")
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("log.txt").toFile()).start();
		assertTrue(p.waitFor(5, TimeUnit.MINUTES));
		assertEquals(0, p.exitValue(), Files.readString(dir.resolve("log.txt")));

		assertEquals(101, dir.resolve("recorded/image_stream/footage").toFile().list().length);
		String[] composed = dir.resolve("recorded/image_stream/cg").toFile().list();
		// 200 intro frames, the 5 blended frames of the scene change at the recording's end, and
		// the 240 outro frames numbered from 7345.
		assertEquals(445, composed.length);
		for (String name : new String[] {"0.png", "199.png", "204.png", "7345.png", "7584.png"}) {
			BufferedImage image = ImageIO.read(dir.resolve("recorded/image_stream/cg/" + name).toFile());
			assertNotNull(image, name);
			assertEquals(1536, image.getWidth());
		}
	}
}
