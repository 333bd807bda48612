/*
 * A barrier that writes blocking cells into the scene's collision map while Data int 12 is above
 * zero, and clears them when it returns to zero. It plays a four-frame loop the whole time. The
 * active flag records whether the cells are currently written, so each transition is applied only
 * once. On four specific levels, a Data flag checked in init0 zeroes the field's life and marks it
 * active before any update runs.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Forcefield extends character.Character { public static final int CID = 39;
	public static GTexture[] cim;
	int image = 0;
	/**
	 * True while the collision cells hold the blocking value, or after init0 has zeroed life for
	 * this level.
	 */
	boolean active = false;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/forcefield 1.tmp"),
			ResourceLoader.loadImage("objects/forcefield 2.tmp"),
			ResourceLoader.loadImage("objects/forcefield 3.tmp"),
			ResourceLoader.loadImage("objects/forcefield 4.tmp")
		};
	}
	public void die() {
		// can't be killed
	}
	public Forcefield(GTile bounds) {
		super(1, bounds);
		this.targetID = 10001;
	}
	public void init0() {
		// Levels 27, 64, 86 and 116 each have their own Data flag, 251 to 254. Setting active here
		// stops update from writing the cells while int 12 is above zero.
		if (this.pp.currentLevel == 27 && Data.getb(251)) {
			this.life = 0;
			this.active = true;
		} else if (this.pp.currentLevel == 64 && Data.getb(252)) {
			this.life = 0;
			this.active = true;
		} else if (this.pp.currentLevel == 86 && Data.getb(253)) {
			this.life = 0;
			this.active = true;
		} else if (this.pp.currentLevel == 116 && Data.getb(254)) {
			this.life = 0;
			this.active = true;
		}
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		if (this.image < 0) return;
		Texture.drawTextureF(Forcefield.cim[this.image/9], this.bounds.locx-offx, this.bounds.locy-offy);
	}
	public void update() {
		super.update();
		if (Data.geti(12) > 0 && !this.active) {
			for (int y = 0; y < 6; y++) {
				// Samples six rows 8 pixels apart, 4 pixels inside the left edge. Each row sets
				// the cell found and the one after it in the data array.
				int index = this.cs.cmap.getPoint(this.bounds.locx+4, this.bounds.locy+y*8+4);
				this.cs.cmap.data[index] = 11;
				this.cs.cmap.data[index+1] = 11;
			}
			this.active = true;
		} else if (Data.geti(12) == 0 && this.active) {
			// Sets the same twelve cells the branch above wrote back to 0.
			for (int y = 0; y < 6; y++) {
				int index = this.cs.cmap.getPoint(this.bounds.locx+4, this.bounds.locy+y*8+4);
				this.cs.cmap.data[index] = 0;
				this.cs.cmap.data[index+1] = 0;
			}
			this.active = false;
		}
		// Cycles from 0 to 35; paintGL divides by 9 to pick frames 0..3.
		this.image++;
		if (this.image >= 36) {
			this.image = 0;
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

	public static Forcefield readCharacter(DataInputStream dis) throws Exception {
		return new Forcefield(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
