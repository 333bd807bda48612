package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Still scenery sprite placed by a level. image picks one of the loaded sprites, and left mirrors
 * it. It is not hit and does nothing.
 */
public class ScenaryObject extends character.Character {

	public static final int CID = 222;

	public static GTexture[] cim;

	public static void init() {
		cim = ResourceLoader.loadImages("objects/scenary ", 1, 4);
	}

	final int image;

	public ScenaryObject(boolean left, int image, GTile bounds) {
		super(1, bounds);
		this.left = left;
		this.image = image;
		targetID = NO_TARGET;
	}

	public void paintGL(float x, float y) {
		if (!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.drawTextureF(cim[image], bounds.locx - x, bounds.locy - y);
	}

	public int getType() {
		return OBJECT_CH;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeBoolean(left);
		fos.writeInt(image);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		// Six ints (CID, image, four bounds) plus one byte for the boolean.
		return 6 * 4 + 1;
	}

	public static ScenaryObject readCharacter(DataInputStream dis) throws Exception {
		return new ScenaryObject(dis.readBoolean(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
