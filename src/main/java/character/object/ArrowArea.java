/*
 * A one-way zone drawn as two columns of animated arrows. It pushes the hero back when they move
 * against the allowed direction, and the push grows the further the hero has gone in. The
 * direction comes from the left flag, which is also saved.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ArrowArea extends character.Character {

	public static final int CID = 60;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[4];
		for (int i = 0; i < 4; i++)
			cim[i] = ResourceLoader.loadImage("objects/oneway arrow " + (i + 1) + ".tmp");
	}

	int starty, endy;

	int image = 0;

	public ArrowArea(boolean left, GTile bounds) {
		super(1, bounds);
		this.left = left;
		// Rounded to whole pixels so the arrow rows stay on a fixed 16-pixel grid.
		starty = (int) (bounds.locy + .5f);
		endy = bounds.height + starty;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);

		Texture.yflip = false;

		// Each direction has two frames: left uses textures 0-1 and right uses 2-3.
		int imageOff = left ? 0 : 2;

		for (int ay = starty; ay < endy; ay += 16)
			Texture.drawTexture(cim[image / 9 + imageOff], bounds.locx - x, ay - y);

		for (int ay = starty; ay < endy; ay += 16)
			Texture.drawTexture(cim[image / 9 + imageOff], bounds.locx + 32 - x, ay - y);

	}

	@Override
	public void update() {
		super.update();

		image++;
		// Cycles 0 to 17, so image / 9 switches frames every 9 ticks.
		if (image >= 18) image = 0;
	}

	@Override
	public void playerIntersection() {
		// push the hero back against the one-way direction
		if (left) {
			// Example: area x 100 and hero x 90 with width 16 gives a right edge of 106, 6 pixels
			// in, so addvelx = -0.1 - 6/22, about -0.37.
			if (((HeroCharacter) cs.hero).bounds.velx >= 0) ((HeroCharacter) cs.hero).bounds.addvelx =
				-.1f - GMath.abs(bounds.locx - (((HeroCharacter) cs.hero).bounds.locx + ((HeroCharacter) cs.hero).bounds.width)) / 22;
		} else if (((HeroCharacter) cs.hero).bounds.velx <= 0) ((HeroCharacter) cs.hero).bounds.addvelx =
			.1f + GMath.abs(bounds.locx + bounds.width - ((HeroCharacter) cs.hero).bounds.locx) / 22;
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
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);

	}

	@Override
	public int getBytesForCharacter() {
		// CID and four bounds ints are 20 bytes, plus 1 for the boolean.
		return 5 * 4 + 1;
	}

	public static ArrowArea readCharacter(DataInputStream dis) throws Exception {
		return new ArrowArea(dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
