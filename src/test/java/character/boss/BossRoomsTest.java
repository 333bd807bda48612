/*
 * Runs bosses in Boss2Test's arena: Boss4 and WormBoss with save flags 254 and 36 set, which must
 * stay quiet, and Boss5 between two box pads, which must survive its first frame without a
 * Boss5Form2 appearing.
 */
package character.boss;

import static character.boss.Boss2Test.arena;
import static character.boss.Boss2Test.tick;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.AI;

import audio.SFX;

import character.CharacterSystem;
import character.object.BoxPad;

import geom.GTile;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import resources.Data;

/**
 * Boss rooms entered again after the boss is beaten, and the first frame of the last boss, in
 * Boss2Test's arena.
 */
class BossRoomsTest {

	/**
	 * Handed to Boss2Test.save before Boss2Test.game(), which reads it.
	 */
	@TempDir
	static Path save;

	@BeforeAll
	static void game() {
		Boss2Test.save = save;
		Boss2Test.game();
	}

	private static CharacterSystem room() {
		CharacterSystem cs = arena();
		// arena() leaves the static AI and SFX links alone, so they are pointed at each new system
		// here.
		AI.cs = cs;
		SFX.cs = cs;
		return cs;
	}

	@Test
	void beatenBossesStayQuietWhenTheHeroComesBack() {
		Data.setb(true, 254);
		Data.setb(true, 36);
		try {
			CharacterSystem cs = room();
			cs.add(new Boss4());
			assertDoesNotThrow(() -> tick(cs));

			CharacterSystem worm = room();
			WormBoss boss = new WormBoss();
			worm.add(boss);
			for (int i = 0; i < 5; i++) tick(worm);
			assertEquals(0, boss.appear);
			assertFalse(worm.hero.movementBlock);
		} finally {
			// Cleared even when an assertion fails, since the flags are static save data.
			Data.setb(false, 254);
			Data.setb(false, 36);
		}
	}

	@Test
	void lastBossLivesThroughItsFirstFrame() {
		CharacterSystem cs = room();
		// Pads at x 48 and 448, 8 tall at y 216, so they rest on the floor at 224.
		cs.add(new BoxPad(0, 0, new GTile(48, 216, 16, 8)));
		cs.add(new BoxPad(0, 0, new GTile(448, 216, 16, 8)));
		Boss5 boss = new Boss5();
		cs.add(boss);
		tick(cs);
		assertTrue(boss.life > 0);
		for (int i = 0; i < cs.size(); i++) assertFalse(cs.get(i) instanceof Boss5Form2);
	}
}
