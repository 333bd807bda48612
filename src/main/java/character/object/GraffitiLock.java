/*
 * A key slot that uses up item 6 to set Data flag 13, the flag the colour orbs check. The image
 * field is 0 or 9, so image/9 picks the empty or the filled slot texture. It becomes 9 when the
 * key is used, or at construction if flag 13 is already set. Once the flag is set, the lock
 * ignores actions and stops offering interaction.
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

public class GraffitiLock extends character.Character { public static final int CID = 93;
	public static GTexture[] cim;
	int image = 0;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/colororb_puzzle_keyslot 1.tmp"),
			ResourceLoader.loadImage("objects/colororb_puzzle_keyslot 2.tmp")
		};
	}
	public GraffitiLock(GTile bounds) {
		super(1, bounds);
		if (Data.getb(13)) {
			this.image = 9;
		}
		this.targetID = 10000;
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		Texture.drawTexture(GraffitiLock.cim[this.image/9], this.bounds.locx-offx, this.bounds.locy-offy);
	}
	public void update() {
		super.update();
	}
	public boolean interactsWithPlayer() {
		return !Data.getb(13);
	}
	public void playerAction(int controlCode) {
		// Already unlocked, so no dialogue is shown and no item is used.
		if (Data.getb(13)) return;
		if (controlCode == Controls.ACTION) {
			if (Data.invGetSelectedItem() == 6) {
				// A single action uses up item 6, switches the texture and sets the flag.
				Data.invUse(6);
				this.image = 9;
				Data.setb(true, 13);
			} else {
				// Any other selected item shows dialogue 12.
				this.pp.showTextboxDialogue(12, this, true);
			}
		}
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

	public static GraffitiLock readCharacter(DataInputStream dis) throws Exception {
		return new GraffitiLock(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
