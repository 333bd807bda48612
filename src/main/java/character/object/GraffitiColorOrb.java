/*
 * An orb in a colour puzzle whose texture index doubles as its state. It shows 0 while Data flag
 * 13 is unset, 1..4 as colours the player cycles through, and 5 once flag 14 is set. update forces
 * 0 whenever flag 13 is clear and raises 0 to 1 once it is set. Actions cycle the colour only
 * while flag 14 is still clear. blink() starts a counted flash that overrides the normal texture.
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

public class GraffitiColorOrb extends character.Character { public static final int CID = 92;
	public static GTexture[] cim;
	public int image = 0;
	/**
	 * 0 means no blink; otherwise it counts up to 100 and holds there.
	 */
	public int blink = 0;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/colororb_puzzle 1.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle 2.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle 3.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle 4.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle 5.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle 6.tmp"),
		};
	}
	public GraffitiColorOrb(GTile bounds) {
		super(1, bounds);
		if (Data.getb(14)) {
			// Already solved, so texture 5 shows from the start.
			this.image = 5;
		}
		this.targetID = 10000;
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		if (this.blink > 0) {
			// Switches between textures 1 and 5 every 20 updates. At blink 25: 25/20=1, 1%2=1,
			// times 4 gives 4, so texture 5. With blink held at 100, it keeps showing texture 5.
			Texture.drawTexture(GraffitiColorOrb.cim[1+this.blink/20%2*4], this.bounds.locx-offx-7, this.bounds.locy-offy);
		} else {
			Texture.drawTexture(GraffitiColorOrb.cim[this.image], this.bounds.locx-offx-7, this.bounds.locy-offy);
		}
	}
	public void update() {
		super.update();
		if (this.blink > 0 && this.blink < 100) this.blink++;
		if (Data.getb(13)) {
			if (this.image == 0) this.image = 1;
		} else {
			this.image = 0;
		}
	}
	public void blink() {
		// Starts only a blink that has not begun, so repeated calls do not restart it.
		if (this.blink == 0) this.blink = 1;
	}
	public void playerAction(int controlCode) {
		if (controlCode == Controls.ACTION) {
			if (Data.getb(13) && !Data.getb(14)) {
				// Cycles 1, 2, 3, 4 and back to 1; this step never produces 0 or 5.
				this.image++;
				if (this.image >= 5) this.image = 1;
			}
		}
	}
	public boolean interactsWithPlayer() {
		if (Data.getb(13) && !Data.getb(14)) {
			return true;
		}
		return false;
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int) this.bounds.locx);
		fos.writeInt((int) this.bounds.locy);
		fos.writeInt(this.bounds.width);
		fos.writeInt(this.bounds.height);
	}
	public int getBytesForCharacter() {
		// Five ints: the CID plus the four bounds values.
		return 20;
	}

	public static GraffitiColorOrb readCharacter(DataInputStream dis) throws Exception {
		return new GraffitiColorOrb(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
