package character.object;

import character.Character;
import character.HeroCharacter;

import game.GMapTeleportEntry;
import game.Items;

import geom.GNoTile;

import java.io.DataOutputStream;

import resources.Data;

import texture.Texture;

/**
 * Carries out the effect of an item over several ticks. TELEPORT takes the hero to the teleport
 * station of PlayPanel.teleportTargets[target]: the hero fades out with the station's teleport
 * frames played backwards, the level is changed and the relic is used up. Created while playing,
 * it is not saved.
 */
public class ItemControl extends Character {

	public static final int CID = 171;

	public static final int TELEPORT = 5;

	/**
	 * Hero position per teleport target, standing in the middle of that level's TeleportStation
	 * (station x + 10, station y + 1), so the station plays the arrival animation.
	 */
	static final int[][] teleportPositions = {
		{298, 185}, {826, 457}, {562, 153}, {394, 105},
		{202, 137}, {1194, 185}, {914, 345}
	};

	/**
	 * Ticks of the fade-out: six frames of six ticks.
	 */
	static final int TELEPORT_FRAMES = 36;

	/**
	 * PlayPanel loads the new level 25 ticks into its 45-tick fade, which removes this object.
	 */
	static final int LEVEL_FADE = 45;

	final int action;
	final int target;
	int timer = 0;

	public static void init() {}

	public ItemControl(int action, int target) {
		super(1, new GNoTile());
		this.action = action;
		this.target = target;
		targetID = NO_TARGET;
	}

	public void paintGL(float x, float y) {
		if (action == TELEPORT && timer < TELEPORT_FRAMES) {
			HeroCharacter hero = cs.hero;
			// The station's hero frames 6 to 1, drawn where the station draws them for a hero on it.
			Texture.yflip = false;
			Texture.drawTextureF(TeleportStation.cim[8 - timer / 6], hero.bounds.locx - 2 - x, hero.bounds.locy - 1 - y);
		}
	}

	public void die() {}

	public void update() {
		switch (action) {
		case TELEPORT:
			HeroCharacter hero = cs.hero;
			hero.movementBlock = true;
			hero.opacity = 0;
			timer++;
			if (timer == TELEPORT_FRAMES) {
				GMapTeleportEntry entry = new GMapTeleportEntry(pp.teleportTargets[target], teleportPositions[target][0], teleportPositions[target][1]);
				pp.setLevel(entry);
				if (pp.nlEntry == entry) {
					Data.invUse(Items.TELEPORT);
				} else {
					// The level was refused (not in the demo): the hero stays and keeps the relic.
					hero.opacity = 60;
					life = 0;
				}
			} else if (timer > TELEPORT_FRAMES + LEVEL_FADE) {
				// The level change did not happen, so the hero is given back.
				hero.opacity = 60;
				life = 0;
			}
			break;
		}
	}

	public int getType() {
		return OBJECT_CH;
	}

	public int getID() {
		return CID;
	}

	/**
	 * Writes nothing, matching the 0 byte count; there is no readCharacter.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
	}

	public int getBytesForCharacter() {
		return 0;
	}
}
