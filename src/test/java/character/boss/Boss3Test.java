/*
 * Checks Boss3 on level 94 through one PlayPanel shared by both tests, whose dialogue box is
 * replaced by a recorder that fills shown. levelFile writes a character as a three-block level
 * file, and loadArena reads difficulty 1 of it into a cleared system over a 128x36 map with a
 * floor from row 30. One test reads the boss back from the file; the other fights it to zero,
 * saves slot 0, and checks that slot 1 lacks the beaten flag while a reload of slot 0 leaves only
 * the hero after one frame.
 */
package character.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.AI;

import audio.GAudio;
import audio.GAudioPlaybackList;
import audio.GAudioSource;
import audio.SFX;

import character.HeroCharacter;

import game.Dialogue;

import geom.CollisionMap;
import geom.GTile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import misc.GArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.Resources;
import resources.TileMapLoader;

import texture.GTexture;

class Boss3Test {

	/**
	 * Built once in game(); both tests reuse it, and loadArena clears its system each time.
	 */
	static PlayPanel pp;
	/** The dialogues the boss showed, in order. */
	static GArrayList<Integer> shown = new GArrayList<Integer>();

	@BeforeAll
	static void game(@TempDir Path dir) {
		// JUnit hands the class one temporary folder; sd0 and sd1 are made in it before any save
		// is read or written.
		Resources.workspace = dir.toFile();
		new File(Resources.workspace, "sd0").mkdirs();
		new File(Resources.workspace, "sd1").mkdirs();
		Resources.achievements = new GTexture[20];
		GAudio.init();
		GAudioSource.init();
		GAudioPlaybackList.init();
		pp = new PlayPanel(null) {
			@Override
			public void showTextboxDialogue(int dialogue, character.Character c, boolean movementAllowed) {
				shown.add(dialogue);
			}
		};
		pp.currentLevel = 94;
		// The static system links in GTile, SFX and AI all point at this panel's system.
		GTile.cs = pp.cs;
		SFX.cs = pp.cs;
		AI.cs = pp.cs;
		pp.cs.setHero(new HeroCharacter(new GTile(700, 100, 12, 23)));
	}

	/** The level file as TileMapLoader writes it: the same characters for all three difficulties. */
	static DataInputStream levelFile(character.Character c) {
		GArrayList<character.Character> list = new GArrayList<character.Character>();
		list.add(c);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		// The same single-character block three times, one per difficulty.
		for (int i = 0; i < 3; i++) TileMapLoader.writeCharacters(list, dos);
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	/** Loads the level as PlayPanel.loadLevel does, with a flat floor at y 240, and returns its boss. */
	static Boss3 loadArena(DataInputStream dis) {
		byte[] cells = new byte[128 * 36];
		// Rows 30 to 35 are walls, so with 8-pixel cells the floor starts at y 240.
		Arrays.fill(cells, 128 * 30, cells.length, (byte)CollisionMap.WALL_DATA);
		pp.cs.clearAll();
		pp.cs.cmap = new CollisionMap(128, 36, cells);
		TileMapLoader.readCharacters(pp.cs, 1, dis);
		// Runs after the characters are read, so they are already in the system.
		pp.cs.calculateCollisionMap();
		for (int i = 0; i < pp.cs.size(); i++)
			if (pp.cs.get(i) instanceof Boss3) return (Boss3)pp.cs.get(i);
		return null;
	}

	/** One frame of CharacterSystem.updateAndPaintGL without the painting and the hero. */
	static void tick() {
		for (int i = 1; i < pp.cs.size(); i++) {
			character.Character c = pp.cs.get(i);
			pp.cs.updateCharacter(c);
			if (c.life <= 0) {
				c.die();
				// remove(i--) drops the dead character and steps back so the next one is not
				// skipped.
				pp.cs.remove(i--);
			}
		}
	}

	@Test
	void bossWrittenToTheLevelFileReadsBackAsTheSameBoss() throws Exception {
		DataInputStream dis = levelFile(new Boss3());
		// The block opens with an int expected to be 4; the next int is handed to readCharacter
		// with the stream, and -1 closes the block.
		assertEquals(4, dis.readInt());
		character.Character c = TileMapLoader.readCharacter(dis.readInt(), dis);
		assertInstanceOf(Boss3.class, c);
		assertEquals(Boss3.CID, c.getID());
		assertEquals(-1, dis.readInt());
	}

	@Test
	void bossBroughtToZeroLifeIsBeatenAndStaysBeatenOnReload() throws Exception {
		// Starts from slot 0's save, which the test later writes back.
		Data.read(0);
		// The first attempt: her line, then the hero's reply.
		Boss3.dialogueAppearCount = 0;
		Boss3 boss = loadArena(levelFile(new Boss3()));
		// The hero, standing past the door, hits her every frame, and the dragon's soft parts
		// while it swims.
		BulletParticle hit = new BulletParticle(0, 0, 1, 0, 0, 1, 1, 1);
		// Up to 5000 frames, hitting after each update; the dragon's parts are hit only while a
		// dragon exists.
		for (int i = 0; i < 5000 && boss.life > 0; i++) {
			tick();
			boss.applyDamage(hit);
			if (boss.dragon != null)
				for (Boss3DragonPart part : boss.dragon.parts) part.applyDamage(hit);
		}
		assertEquals(Arrays.asList(Dialogue.BOSS3_DIALOGUE, Dialogue.HERO_BOSS3_RESPONSE), shown);
		// Setting the count to 0 made this the first attempt; it ends at 1.
		assertEquals(1, Boss3.dialogueAppearCount);
		assertEquals(2, boss.dragonPhases);
		assertTrue(Data.getb(Data.BOSS_POINTER + 3));
		assertFalse(pp.cs.getCharacters().contains(boss));
		assertFalse(pp.cs.getCharacters().contains(boss.dragon));

		Data.write(0);
		Data.read(1);
		// Slot 1 was never written with the flag, so it reads as unbeaten.
		assertFalse(Data.getb(Data.BOSS_POINTER + 3));
		Data.read(0);
		assertInstanceOf(Boss3.class, loadArena(levelFile(new Boss3())));
		tick();
		// Reading slot 0 brings the flag back: the boss is still created from the file but is gone
		// after one frame, leaving only the hero.
		assertEquals(1, pp.cs.size());
	}
}
