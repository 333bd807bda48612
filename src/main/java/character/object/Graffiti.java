/*
 * A wall painting that stays hidden until the player uses item 5 on it, then fades in over 119
 * updates. Whether it is painted is stored as a Data flag at 170 plus its id. A painting that is
 * already done draws at full opacity when it is rebuilt. The image field selects one of four
 * textures, and both id and image are saved.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Graffiti extends character.Character { public static final int CID = 91;
	public static GTexture[] cim;
	int image = 0;
	int id = 0;
	/**
	 * 0 means no fade, 1..119 is a fade in progress, and 120 is fully opaque, since alpha is
	 * opacity/120.
	 */
	int opacity = 0;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/paintings 1.tmp"),
			ResourceLoader.loadImage("objects/paintings 2.tmp"),
			ResourceLoader.loadImage("objects/paintings 3.tmp"),
			ResourceLoader.loadImage("objects/paintings 4.tmp")
		};
	}
	public Graffiti(int id, int image, GTile bounds) {
		super(1, bounds);
		this.id = id;
		this.image = image;
		// Already painted, so the fade is skipped.
		if (Data.getb(170+id)) {
			this.opacity = 120;
		}
		this.targetID = 10000;
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		if (Data.getb(170+this.id)) {
			super.paintGL(offx, offy);
			Texture.yflip = false;
			GL11.glColor4f(1f, 1f, 1f, this.opacity/120f);
			Texture.drawTextureF(Graffiti.cim[this.image], this.bounds.locx-offx, this.bounds.locy-offy);
			// Restores opaque white so the alpha does not carry over to later draws.
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
	}
	public void update() {
		super.update();
		// Advances only a fade that has started, so 0 and 120 both stay put; from 1 it reaches 120
		// after 119 updates.
		if (this.opacity > 0 && this.opacity < 120) this.opacity++;
	}
	public void playerAction(int controlCode) {
		if (controlCode == Controls.ACTION) {
			// Painting needs item 5 selected and happens only once; opacity 1 starts the fade in
			// update.
			if (!Data.getb(170+this.id) && Data.invGetSelectedItem() == 5) {
				Data.setb(true, 170+this.id);
				this.opacity = 1;
			}
		}
	}
	public boolean interactsWithPlayer() {
		if (Data.invGetSelectedItem() == 5 && !Data.getb(170+this.id)) {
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
		fos.writeInt(this.id);
		fos.writeInt(this.image);
		fos.writeInt((int) this.bounds.locx);
		fos.writeInt((int) this.bounds.locy);
		fos.writeInt(this.bounds.width);
		fos.writeInt(this.bounds.height);
	}
	public int getBytesForCharacter() {
		// Seven ints: the CID, id, image and the four bounds values.
		return 28;
	}

	public static Graffiti readCharacter(DataInputStream dis) throws Exception {
		return new Graffiti(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
