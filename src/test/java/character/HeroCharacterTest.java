/*
 * Drives the hero through falling, walking, jumping, damage, death and the power 2 and 3 shots by
 * pressing Controls keys on the CharacterSystem and stepping frames. Each test builds a new
 * PlayPanel and map in level(), but Data's life and power values and HeroCharacter.power3Object
 * are static, so level() resets the values and the power 3 test ends by clearing the object. Cells
 * are 8 pixels, so row 20 is the floor at y 160 and columns 2 and 30 are the walls, and the hero,
 * 23 tall, rests at locy 137.
 */
package character;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import audio.GAudio;
import audio.GAudioPlayback;
import audio.GAudioPlaybackList;

import character.object.Box;
import character.object.Power2Block;

import event.Controls;

import game.GMapTeleport;
import game.GMapTeleportEntry;

import geom.CollisionMap;
import geom.GTile;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.Resources;

import texture.GTexture;

/**
 * The hero in PlayPanel's own CharacterSystem, updated the way CharacterSystem.updateCharacter
 * does it, on a 40x30 map with a floor at y 160 and walls at x 16 and 240.
 */
class HeroCharacterTest {

	/**
	 * Static, so one folder serves the whole class; level() points Resources.workspace at it and
	 * creates an sd0 folder in it before each PlayPanel is built.
	 */
	@TempDir
	static Path workspace;

	PlayPanel pp;
	CharacterSystem cs;
	HeroCharacter hero;

	@BeforeAll
	static void sound() {
		// death stops the music through OpenAL (its null output here); effects play silent tracks
		GAudio.init();
		GAudioPlaybackList.sfxTracks = new GAudioPlayback[316];
		// Every slot holds the same GAudioPlayback instance, since Arrays.fill copies one
		// reference into each.
		Arrays.fill(GAudioPlaybackList.sfxTracks, new GAudioPlayback());
		// frame counts of the power 3 shot, as loading stage 8 leaves them
		Resources.projectileTextures[2] = new GTexture[4];
		Resources.projectileEffects[2] = new GTexture[5];
	}

	@BeforeEach
	void level() {
		Resources.workspace = workspace.toFile();
		new File(workspace.toFile(), "sd0").mkdirs();
		// A new PlayPanel per test; GTile.cs is static and is repointed at the new panel's system.
		pp = new PlayPanel(null);
		cs = pp.cs;
		GTile.cs = cs;
		// Starts with its bottom at y 123, above the floor, which is why each test first runs 60
		// frames to let it land.
		hero = new HeroCharacter(new GTile(80, 100, 12, 23));
		cs.setHero(hero);
		byte[] data = new byte[40 * 30];
		for (int x = 0; x < 40; x++) data[x + 20 * 40] = 11;
		for (int y = 0; y < 20; y++) {
			data[2 + y * 40] = 11;
			data[30 + y * 40] = 11;
		}
		cs.setCollisionMap(new CollisionMap(40, 30, data));
		cs.tport = new GMapTeleport(new GMapTeleportEntry[0]);
		// Data is static and shared by all tests, so life (14 of 14) and shot power 0 are reset
		// after the damage, death and power tests change them.
		Data.seti(14, Data.H_MLIFE);
		Data.seti(14, Data.H_LIFE);
		Data.seti(0, Data.H_BPOWER);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Life is checked before each update, so a hero at 0 life dies on the next frame;
			// die() is called again on every frame while life stays at or below 0.
			if (Data.geti(Data.H_LIFE) <= 0) hero.die();
			cs.updateCharacter(hero);
		}
	}

	@Test
	void fallsLandsWalksStopsAtWallsAndJumps() {
		frames(60);
		assertTrue(hero.bounds.cdown);
		assertEquals(160, hero.bounds.locy + hero.bounds.height, 0.01f);

		float x = hero.bounds.locx;
		cs.keyPressed(Controls.RIGHT);
		frames(20);
		cs.keyReleased(Controls.RIGHT);
		assertTrue(hero.bounds.locx > x + 20);
		assertFalse(hero.left);
		cs.keyPressed(Controls.LEFT);
		frames(200);
		cs.keyReleased(Controls.LEFT);
		assertTrue(hero.left);
		// The left wall fills column 2, x 16 to 24, so the hero's left edge stops at 24.
		assertEquals(24, hero.bounds.locx, 0.01f);

		cs.keyPressed(Controls.JUMP);
		float top = hero.bounds.locy;
		for (int i = 0; i < 30; i++) {
			frames(1);
			top = Math.min(top, hero.bounds.locy);
		}
		// 137 is the resting locy (floor 160 minus height 23); y grows downward, so the rise is
		// 137 minus the smallest locy seen.
		assertTrue(137 - top > 30, "jump height " + (137 - top));
		// Positive vely is falling, so the second press comes during the descent.
		assertTrue(hero.bounds.vely > 0);
		cs.keyPressed(Controls.JUMP);
		frames(1);
		assertTrue(hero.bounds.vely < 0, "double jump");
		frames(30);
		cs.keyPressed(Controls.JUMP);
		frames(1);
		// JUMP is pressed again with no release in between; still falling means the third press
		// did nothing.
		assertTrue(hero.bounds.vely > 0, "no third jump");
		frames(100);
		assertTrue(hero.bounds.cdown);
	}

	@Test
	void damageLowersLifeUnlessGodMode() {
		frames(60);
		hero.gmode = true;
		hero.applyDamage(new BulletParticle(0, 0, 2, 0, 10, 0, 5, 3));
		assertEquals(14, Data.geti(Data.H_LIFE));
		hero.gmode = false;
		hero.applyDamage(new BulletParticle(0, 0, 2, 0, 10, 0, 5, 3));
		// The same shot lowers life from 14 to 11, a loss of 3.
		assertEquals(11, Data.geti(Data.H_LIFE));
		assertTrue(hero.knockback > 0);
		hero.applyDamage(new BulletParticle(0, 0, 2, 0, 10, 0, 5, 3));
		// This hit comes in the same frame, before any update, while the first hit's flash still
		// runs.
		assertEquals(11, Data.geti(Data.H_LIFE), "no second hit while flashing");
	}

	@Test
	void deathAtZeroLifeReloadsTheSaveAndItsCheckpoint() {
		frames(60);
		// A checkpoint for level 12 at (100, 50) is saved while life is still 14; zeroing life
		// afterwards changes only the live value.
		Data.seti(12, Data.CH_LEVEL);
		Data.seti(100, Data.CH_H_LOCX);
		Data.seti(50, Data.CH_H_LOCY);
		Data.write(PlayPanel.saveSlot);
		Data.seti(0, Data.H_LIFE);
		frames(1);
		assertTrue(pp.bypassLevelCacheSave);
		float x = hero.bounds.locx;
		cs.keyPressed(Controls.RIGHT);
		frames(200);
		// With RIGHT held for 200 frames the dead hero does not move.
		assertEquals(x, hero.bounds.locx, 0.01f);
		assertEquals(12, pp.nlEntry.teleportIndex);
		assertEquals(100, pp.nlEntry.tPositionX);
		// Life is back to the 14 that was in the save written above.
		assertEquals(14, Data.geti(Data.H_LIFE));
		// Needed before the hero answers keys again.
		hero.ensureAlive();
		cs.keyPressed(Controls.RIGHT);
		frames(10);
		assertTrue(hero.bounds.locx > x);
	}

	@Test
	void power3ShotHandsControlToTheObjectUntilStopAction() {
		frames(60);
		// A 16x16 box 40 px ahead of the hero, resting on the floor (144 + 16 = 160).
		Box box = new Box(new GTile(hero.bounds.locx + 40, 144, 16, 16));
		cs.add(box);
		Data.seti(3, Data.H_BPOWER);
		cs.keyPressed(Controls.MAGIC);
		cs.keyReleased(Controls.MAGIC);
		// bindex 2 is the power 3 shot whose frame arrays sound() sized.
		BulletParticle shot = cs.bullets.get(0);
		assertEquals(2, shot.bindex);
		// At most 30 steps until the shot overlaps the box; the hit is then applied directly.
		for (int i = 0; i < 30 && !shot.inCharacter(box); i++) shot.update(cs);
		cs.bullets.characterCollision(box, shot);
		assertSame(box, HeroCharacter.power3Object);

		float hx = hero.bounds.locx, bx = box.bounds.locx;
		cs.keyPressed(Controls.RIGHT);
		for (int i = 0; i < 20; i++) {
			// The box is updated before the hero, so RIGHT moves the box and the hero stays where
			// it was.
			cs.updateCharacter(box);
			cs.updateCharacter(hero);
		}
		assertEquals(hx, hero.bounds.locx, 0.01f);
		assertTrue(box.bounds.locx > bx);

		cs.keyPressed(Controls.STOP_ACTION);
		assertNull(HeroCharacter.power3Object);
		// RIGHT is still held, so once the box lets go the hero walks again.
		cs.updateCharacter(box);
		frames(10);
		assertTrue(hero.bounds.locx > hx);
	}

	@Test
	void power2ShotAtAWallLeavesABlockThatHoldsTheCellForItsLife() {
		frames(60);
		Data.seti(2, Data.H_BPOWER);
		cs.keyPressed(Controls.MAGIC);
		cs.keyReleased(Controls.MAGIC);
		BulletParticle shot = cs.bullets.get(0);
		while (!shot.eol(cs.cmap)) shot.update(cs);
		// The shot was stepped until it ended against the right wall; the block it leaves is the
		// last character added.
		Power2Block block = (Power2Block) cs.get(cs.size() - 1);
		int cell = cs.cmap.getPoint(shot.locx, shot.locy);
		// Column 30 is the wall, so the shot's point lies in column 29.
		assertEquals(29, cell % 40, "the cell in front of the wall");
		cs.updateCharacter(block);
		// The block's first update writes 12 into its cell, and the cell returns to 0 when its
		// life runs out; the loop below relies on that life falling by itself.
		assertEquals(12, cs.cmap.data[cell]);
		while (block.life > 0) cs.updateCharacter(block);
		assertEquals(0, cs.cmap.data[cell]);
	}
}
