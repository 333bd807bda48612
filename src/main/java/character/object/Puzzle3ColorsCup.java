/*
 * A cup object the player pushes by shooting it. A bullet whose bindex is 2 makes the cup
 * HeroCharacter.power3Object for 360 frames; during that time left/right input slides it and its
 * overlay pulses. drop records up to three distinct colour indices and picks the sprite from how
 * many have arrived. A random shine sparkle plays on it throughout. writeCharacter writes nothing
 * and getBytesForCharacter reports 0 bytes.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle3ColorsCup extends character.Character {

	public static final int CID = 77;

	/**
	 * Filled by init: entries 0 to 3 are single-colour sprites, 4 is the two-colour sprite and 5
	 * the three-colour sprite, as chosen by drop.
	 */
	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 2.tmp"),
				ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 3.tmp"),
				ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 4.tmp"),
				ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 5.tmp"),
				ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 6.tmp"),
				ResourceLoader.loadImage("objects/level3_3 puzzle/level3_3puzzle mug 1.tmp") };
	}

	int image = 0;
	/**
	 * Frames of push control left; it is set to 360 on a qualifying hit and counts down in update.
	 */
	int active = 0;
	float flash = 0;

	int colorDropCount = 0;
	/**
	 * Only the first colorDropCount entries are read, so stale values left after a reset are
	 * ignored.
	 */
	int[] colorsDropped = { -1, -1, -1 };

	public Puzzle3ColorsCup(GTile bounds) {
		super(1, bounds);
		targetID = 1;

		shineFrame = 5 + r.nextInt(30);
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// Only a bullet with bindex 2 activates the cup; any other bullet just passes through to
		// super.applyDamage.
		if (bp.bindex == 2) {
			// Restarting flash at 0 makes the overlay start from no tint.
			flash = 0;
			active = 360;

			HeroCharacter.power3Object = this;

			cs.moveToTop(this);
		}
	}

	@Override
	public void paintGL(float xo, float yo) {

		if (inScreen && !Data.getb(9)) {
			super.paintGL(xo, yo);
			Texture.yflip = false;

			// sin(flash)*0.2 is clamped at 0, so the overlay rises to 0.2 and stays at 0 for half
			// of each cycle.
			Texture.dOver = GMath.max(0, GMath.sin(flash) * 0.2f);
			Texture.drawTexture(cim[image], bounds.locx - xo - 8, bounds.locy - yo);

		} else {
			return;
		}
	}

	// Shine effect variables
	int shineFrame = 0;

	@Override
	public void update() {
		super.update();

		// SHINE Effect
		if (shineFrame > 0) {
			shineFrame--;

			// TRIGGER EFFECT
			if (shineFrame == 0) {
				// The sparkle appears at a random point inside the cup's bounds.
				cs.effectsa
						.add(Effect.newShineEffect(bounds.locx + r.nextFloat() * bounds.width,
								bounds.locy + r.nextFloat() * bounds.height));
			}
		} else if (r.nextInt(4) != 1) {
			shineFrame = 25 + r.nextInt(10);
		} else {
			shineFrame = 1; // trigger the shine
		}

		// Adds the remaining frames to power3Active every frame while this cup is the controlled
		// object. If another object has taken over, the cup's own state is cleared.
		if (HeroCharacter.power3Object == this) {
			HeroCharacter.power3Active += active;
		} else {
			flash = 0;
			active = 0;
		}

		if (active > 0) {
			flash += 0.05f;
			bounds.velx = 0;
			// Holding both directions cancels out to 0.
			if (cs.moveLeft) {
				bounds.velx -= 1.5f;
			}
			if (cs.moveRight) {
				bounds.velx += 1.5f;
			}

			active--;
			// Zeroing here stops the cup on the last active frame instead of letting it drift.
			if (active == 0) {
				bounds.velx = 0;
			}
		} else {
			bounds.velx = 0;
		}

		// The clamp runs after the move so the cup can never end a frame left of x = 10.
		bounds.update(cs.accy);

		if (bounds.locx < 10) {
			bounds.locx = 10;
		}
	}

	/**
	 * drop(0) resets the cup. Any other index is added only if it is new. For example, drop(2)
	 * shows image 2, drop(2) again does nothing, drop(3) shows image 4 and drop(1) shows image 5.
	 */
	public void drop(int index) {

		if (index == 0) {
			colorDropCount = 0;

			image = 0;
			return;
		}

		boolean exists = false;
		for (int i = 0; i < colorDropCount; i++) {
			if (index == colorsDropped[i]) {
				exists = true;
			}
		}

		if (!exists) {
			colorsDropped[colorDropCount] = index;
			colorDropCount++;

			switch (colorDropCount) {
			case 1:
				image = index;
				break;
			case 2:
				image = 4;
				break;
			case 3:
				image = 5;
				break;
			default:

				break;
			}
		}
	}

	@Override
	public void die() {
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
	}

	@Override
	public int getBytesForCharacter() {
		return 0;
	}

}
