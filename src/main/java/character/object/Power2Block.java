/*
 * Temporary block that writes value 12 into one cell of the collision map while it lives and puts
 * the old value back before it dies. update marks the cell on its first call, advances image each
 * frame, restores the cell at 267 and sets life to 0 once image reaches 276. paintGL maps image to
 * an appear, hold and vanish frame. destroyImmidiately restores the cell and ends the block at
 * once.
 */
package character.object;

import geom.GTile;

import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Power2Block extends character.Character {
	public static final int CID = 14;
	public static GTexture[] cim;
	static public void init() {
		cim = new GTexture[] {ResourceLoader.loadImage("characters/k_hero/k_projectile2 2.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 3.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 4.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 5.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 6.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 7.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2 8.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 2.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 3.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 4.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 5.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 6.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 7.tmp"),
								   ResourceLoader.loadImage("characters/k_hero/k_projectile2_3 8.tmp")};
	}

	/**
	 * Frame counter driving both the animation and the lifetime; the one-argument constructor
	 * starts it at 118, shortening the hold phase.
	 */
	int image = 0;
	/**
	 * Collision-map cell index, or -1 when getPoint found none, in which case the map is never
	 * touched.
	 */
	int index = -1;
	int lastValue = 0;
	boolean init = false;

	public Power2Block(GTile bounds) {
		super(1, bounds);
		left = true;
		image = 118;
		this.targetID = 10000;
	}

	public Power2Block(boolean left, GTile bounds) {
		super(1, bounds);
		this.left = left;
		this.targetID = 10000;
	}

	public void paintGL(float x, float y) {
		if (!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30.0f;

		// Flag 156 as 0 or 1 picks the first or second set of seven textures.
		int imageOffset = Data.getbtoi(156) * 7;
		
		// Frames 0..17 show cim[0] then cim[1]; 18..257 hold cim[2]; from 258, (image - 240) / 9
		// gives cim[2] up to 266 and cim[3] from 267 to 275.
		if (image < 18)
			Texture
					.drawTextureF(cim[image / 9 + imageOffset], bounds.locx - x, bounds.locy
							- y);
		else if (image < 258)
			Texture.drawTextureF(cim[2 + imageOffset], bounds.locx - x, bounds.locy
					- y);
		else
			Texture.drawTextureF(cim[(image - 240) / 9 + imageOffset],
						bounds.locx - x, bounds.locy - y);
	}

	public void update() {
		super.update();
		if (damageOver > 0)
			damageOver--;

		if (!init) {
			// Marks the cell under a point 4 pixels into the block, 8 further right when not
			// facing left.
			index = cs.cmap.getPoint(bounds.locx + 4.f + (left ? 0 : 8),
					bounds.locy + 4.f);
			if(index != -1) {
				lastValue = cs.cmap.data[index];
				cs.cmap.data[index] = 12;
			}
			init = true;
		}

		image++;

		// The cell is restored at 267, before the block dies at 276, with lastValue narrowed back
		// to a byte.
		if (image == 267) {
			if (index != -1)
				cs.cmap.data[index] = (byte) lastValue;
		} else if(image >= 276) {
			image = 275;
			life = 0;
		}
	}

	public void destroyImmidiately() {
		// Restores the cell at once so the map is not left marked when the block is removed early.
		if (index != -1)
			cs.cmap.data[index] = (byte) lastValue;
		life = 0;
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return this.CID;
	}

	/**
	 * Nothing is saved, consistent with the 0 bytes reported below.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
	}

	public int getBytesForCharacter() {
		return 0;
	}
}
