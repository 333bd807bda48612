/*
 * A speaker sprite facing left or right that cycles two frames while the shared flag
 * speakersActive is set and otherwise rests on frame 0. It saves its CID, facing and bounds, and
 * readCharacter reads the same fields back, starting after the CID.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Speakers extends character.Character {
	public static final int CID = 159;
	public static GTexture cim[];
	/**
	 * Static, so one assignment starts or stops every speaker at once.
	 */
	public static boolean speakersActive = false;
	int image = 0;
	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/speaker 1.tmp"),
				ResourceLoader.loadImage("objects/speaker 2.tmp") };
	}

	public Speakers(boolean left, GTile bounds) {
		super(1, bounds);
		this.left = left;
		targetID = 10000;
	}

	public void paintGL(float tx, float ty) {
		if (!inScreen)
			return;
		super.paintGL(tx, ty);
		Texture.yflip = !left;
		Texture.drawTextureF(cim[image / 9], bounds.locx - tx, bounds.locy - ty);
	}

	public void update() {
		super.update();
		if (speakersActive) {
			image++;
			if (image >= 18)
				image = 0;
		} else
			image = 0;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		// One int for the CID, one boolean byte for left, and four ints for the bounds, which
		// makes 21 bytes.
		return 4 + 1 + 4 * 4;
	}
	
	public static Speakers readCharacter(DataInputStream dis) throws Exception {
		Speakers s = new Speakers(dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
		return s;
	}

}
