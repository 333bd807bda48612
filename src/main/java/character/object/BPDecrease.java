/*
 * A one-time drain point. When the player presses action on it, it eases the value in Data slot 12
 * down by up to 100 over 130 ticks and records its use in Data flag 260 + id. The flag keeps it
 * spent and no longer interactive, and because id is saved the flag outlives the level.
 */
package character.object;

import character.CharacterUtils;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.Animations;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BPDecrease extends character.Character {

	public static final int CID = 9;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/powerdrain 1.tmp"),
			ResourceLoader.loadImage("objects/powerdrain 2.tmp"),
			ResourceLoader.loadImage("objects/powerdrain 3.tmp") };
	}

	int image = 0;
	int decAnimation = 0;
	int startBBars, trgBBars;
	public int id;

	/**
	 * Next free id for each difficulty level, 0 to 2. It only grows, so each object made through
	 * the one-argument constructor gets its own flag per difficulty.
	 */
	static int[] idGenerator = new int[3];

	public BPDecrease(GTile bounds) {
		this(idGenerator[CharacterUtils.curDifficulty], bounds);
		idGenerator[CharacterUtils.curDifficulty]++;
	}

	public BPDecrease(int id, GTile bounds) {
		super(1, bounds);
		this.id = id;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);

		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x, bounds.locy - y);
	}

	@Override
	public void update() {
		super.update();

		if (!inScreen) return;

		// Once used, it holds frame 1 (image 9 / 9). Otherwise it cycles frames 0 to 2, each shown
		// for 9 ticks.
		if (Data.getb(260 + id)) image = 9;
		else {
			image++;
			if (image >= 27) image = 0;
		}

		if (decAnimation > 0) {
			decAnimation++;
			// The counter runs from 2 to 130, so the fraction reaches 1 on the last tick and the
			// counter then stops at 0.
			float anim = Animations.EASE_IN_OUT.transform(decAnimation / 130f);
			Data.seti((int) (startBBars - anim * trgBBars), 12);
			if (decAnimation >= 130) decAnimation = 0;
		}
	}

	@Override
	public void playerAction(int key) {
		if (key == Controls.ACTION) {
			// Nothing happens when the value is already 0 or this point has already been used.
			if (Data.geti(12) > 0) if (!Data.getb(260 + id)) {
				decAnimation = 1;
				startBBars = Data.geti(12);
				trgBBars = 100;
				// Capped so the value cannot go negative. For example, 250 ends at 150, while 60
				// takes trgBBars 60 and ends at 0.
				if (startBBars - trgBBars < 0) trgBBars = startBBars;
				Data.setb(true, 260 + id);
				pp.sEffect = 0;
				pp.sEffectFrame = 45f;
			}
		}
	}

	@Override
	public boolean interactsWithPlayer() {
		return !Data.getb(260 + id);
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
		fos.writeInt(id);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 4 * 5 + 4;
	}

	public static BPDecrease readCharacter(DataInputStream dis) throws Exception {
		return new BPDecrease(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
