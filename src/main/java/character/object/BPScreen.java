/*
 * A selector screen. Pressing action on it writes its bpIndex into Data slot 13. Every screen
 * reads that same slot, so choosing one unlocks the others again. The chosen screen shows a fixed
 * texture and stops animating; the rest cycle their own three frames.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BPScreen extends character.Character {

	public static final int CID = 5;

	public static GTexture[] cim;

	public static void init() {
		// Frames 0-11 are three frames for each of the four screen types, and 12 is the picture
		// for the selected screen.
		cim = new GTexture[13];
		cim[0] = ResourceLoader.loadImage("objects/screen1 1.tmp");
		cim[1] = ResourceLoader.loadImage("objects/screen1 2.tmp");
		cim[2] = ResourceLoader.loadImage("objects/screen1 3.tmp");
		cim[3] = ResourceLoader.loadImage("objects/screen2 1.tmp");
		cim[4] = ResourceLoader.loadImage("objects/screen2 2.tmp");
		cim[5] = ResourceLoader.loadImage("objects/screen2 3.tmp");
		cim[6] = ResourceLoader.loadImage("objects/screen3 1.tmp");
		cim[7] = ResourceLoader.loadImage("objects/screen3 2.tmp");
		cim[8] = ResourceLoader.loadImage("objects/screen3 3.tmp");
		cim[9] = ResourceLoader.loadImage("objects/screen4 1.tmp");
		cim[10] = ResourceLoader.loadImage("objects/screen4 2.tmp");
		cim[11] = ResourceLoader.loadImage("objects/screen4 3.tmp");
		cim[12] = ResourceLoader.loadImage("objects/screen1 4.tmp");
	}

	int image = 0;
	public int bpIndex;

	public BPScreen(int bpIndex, GTile bounds) {
		super(1, bounds);
		this.bpIndex = bpIndex;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = false;
		// Example: with bpIndex 3 and image 20 the index is 6 + 2 = 8. bpIndex must be 1 to 4 or
		// the index falls outside 0-11.
		if (bpIndex == Data.geti(13)) Texture.drawTextureF(cim[12], bounds.locx - x, bounds.locy - y);
		else Texture.drawTextureF(cim[(bpIndex - 1) * 3 + image / 9], bounds.locx - x, bounds.locy - y);
	}

	@Override
	public void update() {
		super.update();

		// Only unselected screens advance, so the selected one stays frozen until another screen
		// is chosen.
		if (bpIndex != Data.geti(13)) {
			image++;
			if (image >= 27) image = 0;
		}
	}

	@Override
	public void playerAction(int key) {
		if (key == Controls.ACTION) {
			if (Data.geti(13) != bpIndex) {
				Data.seti(bpIndex, 13);
				pp.sEffect = 0;
				pp.sEffectFrame = 45f;
				// Resets the cycle so that if this screen is deselected later, its animation
				// starts from frame 0.
				image = 0;
			}
		}
	}

	@Override
	public boolean interactsWithPlayer() {
		// Stops offering interaction once selected, which also makes the action key do nothing
		// here.
		if (Data.geti(13) != bpIndex) return true;
		return false;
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
		
		fos.writeInt(bpIndex);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		// CID and bpIndex plus four bounds ints make six ints, 24 bytes.
		return 4 * 5 + 4;
	}

	public static BPScreen readCharacter(DataInputStream dis) throws Exception {
		// Reads bpIndex then bounds, matching the write order after the CID, which the caller has
		// already read.
		return new BPScreen(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
