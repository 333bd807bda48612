package character.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import character.CharacterUtils;
import character.HeroCharacter;

import game.GMapTeleportEntry;
import game.Items;
import game.Levels;

import geom.CollisionMap;
import geom.GTile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import panels.PlayPanel;

import resources.Data;
import resources.TileMapLoader;

class ItemControlTeleportTest {

	/**
	 * The map screen's choice of a target (new ItemControl(5, target)) uses up a relic and sends the
	 * hero to that level, where standing at the given place starts the arrival at the level's
	 * TeleportStation.
	 */
	@Test
	void teleportTargetLeadsOntoThatLevelsStation() throws Exception {
		PlayPanel pp = new PlayPanel(null);
		HeroCharacter hero = new HeroCharacter(new GTile(80, 160, 12, 23));
		pp.cs.setHero(hero);
		int[] lookup = Levels.levelLookup.clone();
		// Every target counts as a level of the demo here.
		Arrays.fill(Levels.levelLookup, 0);
		try {
			for (int t = 0; t < pp.teleportTargets.length; t++) {
				Data.invAdd(Items.TELEPORT);
				Data.setb(true, Data.TELEPORT_STATION_UNCOVERED + t);
				pp.nlEntry = null;
				ItemControl control = new ItemControl(5, t);
				pp.cs.add(control);
				for (int i = 0; i < 36; i++) control.update();
				GMapTeleportEntry entry = pp.nlEntry;
				assertEquals(pp.teleportTargets[t], entry.teleportIndex);
				assertFalse(Data.invHas(Items.TELEPORT));

				// What loadLevel does once the fade is dark.
				pp.currentLevel = entry.teleportIndex;
				pp.cs.clearAll();
				pp.cs.cmap = new CollisionMap(256, 128, new byte[256 * 128]);
				hero.bounds.locx = entry.tPositionX;
				hero.bounds.locy = entry.tPositionY;
				hero.opacity = 60;
				hero.movementBlock = false;
				ByteArrayOutputStream level = new ByteArrayOutputStream();
				CharacterUtils.writeCharacters(entry.teleportIndex, 1, new DataOutputStream(level));
				TileMapLoader.readCharacters(pp.cs, new DataInputStream(new ByteArrayInputStream(level.toByteArray())));
				for (int i = 1; i < pp.cs.size(); i++) {
					if (pp.cs.get(i) instanceof TeleportStation) pp.cs.get(i).update();
				}
				assertTrue(hero.movementBlock && hero.opacity == 0, "target " + t);
			}
		} finally {
			System.arraycopy(lookup, 0, Levels.levelLookup, 0, lookup.length);
			for (int t = 0; t < pp.teleportTargets.length; t++) Data.setb(false, Data.TELEPORT_STATION_UNCOVERED + t);
		}
	}
}
