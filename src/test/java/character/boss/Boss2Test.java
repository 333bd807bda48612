/*
 * Checks Boss2 in a level 65 room: a level file with blocks for difficulties 1, 0 and 2 yields one
 * boss at each difficulty, and shooting it to zero sets the save flag BOSS_POINTER+2, which keeps
 * a newly read boss at zero life. arena() and tick() are static so BossRoomsTest can reuse them;
 * that class fills save and calls game() itself.
 */
package character.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import audio.GAudio;
import audio.GAudioPlaybackList;
import audio.GAudioSource;

import character.CharacterSystem;
import character.CharacterUtils;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Path;

import misc.GRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.Resources;
import resources.TileMapLoader;

import texture.GTexture;

class Boss2Test {

	/**
	 * Static because the static game() reads it; BossRoomsTest assigns its own folder here before
	 * calling game().
	 */
	@TempDir
	static Path save;

	@BeforeAll
	static void game() {
		GRandom.init();
		GAudio.init();
		GAudioSource.init();
		GAudioPlaybackList.init();
		Resources.workspace = save.toFile();
		Resources.achievements = new GTexture[20];
	}

	@AfterEach
	void notBeaten() {
		// The beaten flag is static save data, cleared so later tests meet an unbeaten boss.
		Data.setb(false, Data.BOSS_POINTER+2);
	}

	// Level 65 as a 512x288 room: floor from y 224, walls left of x 40 and right of x 472.
	static CharacterSystem arena() {
		PlayPanel pp = new PlayPanel(null);
		pp.currentLevel = 65;
		byte[] data = new byte[64*36];
		// Cells are 8 pixels: rows from 28 give the floor at y 224, columns below 5 and from 59
		// the walls at x 40 and 472.
		for (int y = 0; y < 36; y++)
			for (int x = 0; x < 64; x++)
				if (y >= 28 || x < 5 || x >= 59) data[x+y*64] = 11;
		pp.cs.setCollisionMap(new CollisionMap(64, 36, data));
		GTile.cs = pp.cs;
		// Made after GTile.cs points at this system; 201 plus height 23 puts its feet on the
		// floor.
		pp.cs.setHero(new HeroCharacter(new GTile(300, 201, 12, 23)));
		return pp.cs;
	}

	// One frame of CharacterSystem's character loop, without painting.
	static void tick(CharacterSystem cs) {
		// Starts at 1, passing over slot 0, which holds the hero; i-- after a removal keeps the
		// next character from being skipped.
		for (int i = 1; i < cs.size(); i++) {
			character.Character c = cs.get(i);
			c.update();
			if (c.life <= 0) {
				c.die();
				cs.remove(i);
				i--;
			}
		}
	}

	@Test
	void arenaLevelFileGivesBackOneBossOnEveryDifficulty() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		for (int d : new int[] {1, 0, 2}) CharacterUtils.writeCharacters(65, d, dos);
		for (int d = 0; d < 3; d++) {
			CharacterSystem cs = arena();
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			TileMapLoader.readCharacters(cs, d, dis);
			// Reading one difficulty must still consume all three blocks.
			assertEquals(0, dis.available());
			int bosses = 0;
			for (int i = 0; i < cs.size(); i++)
				if (cs.get(i) instanceof Boss2 && cs.get(i).getID() == Boss2.CID) bosses++;
			assertEquals(1, bosses);
		}
	}

	@Test
	void bossShotToZeroSetsItsFlagAndStaysBeatenOnReload() throws Exception {
		Boss2.dialogueAppearCount = 2;
		// Reset so the loop below waits, up to 400 frames, for the boss itself to raise the bar.
		PlayPanel.bossBarTargetOpacity = 0;
		CharacterSystem cs = arena();
		Boss2 boss = new Boss2();
		cs.add(boss);
		for (int i = 0; i < 400 && PlayPanel.bossBarTargetOpacity == 0; i++) tick(cs);
		assertEquals(60, PlayPanel.bossBarTargetOpacity);

		for (int i = 0; i < 100 && PlayPanel.bossBarFill > 0; i++) {
			BulletParticle shot = new BulletParticle(boss.bounds.getCenterX(), boss.bounds.getCenterY(), 2, 0, 50, 1, 0, 1);
			// Each shot starts at the boss's centre, up to 100 of them until the bar is empty.
			assertTrue(shot.inCharacter(boss));
			boss.applyDamage(shot);
			tick(cs);
		}
		assertEquals(0, PlayPanel.bossBarFill);
		// The flag is not set the moment the bar empties; it appears only within the next 200
		// frames.
		assertFalse(Data.getb(Data.BOSS_POINTER+2));
		for (int i = 0; i < 200; i++) tick(cs);
		assertTrue(Data.getb(Data.BOSS_POINTER+2));
		assertEquals(0, boss.life);

		CharacterSystem again = arena();
		// Read with a null stream; the beaten flag alone drops it to zero life on its first frame.
		Boss2 reloaded = Boss2.readCharacter(null);
		again.add(reloaded);
		assertEquals(2, again.size());
		tick(again);
		assertEquals(0, reloaded.life);
	}
}
