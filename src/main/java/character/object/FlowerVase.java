/*
 * Places flowers into numbered vases whose contents live in the shared Data int store at index 35
 * plus the vase id. A stored 0 means empty, and using an item numbered 16 to 22 stores a value
 * from 2 to 8. paintGL draws the texture at the stored value. After each placement, every slot for
 * vase ids 4 to 38 is scanned to report progress out of 35. Vases are written and read as six ints
 * through writeCharacter and readCharacter.
 */
package character.object;

import character.CharacterUtils;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.TextEffect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FlowerVase extends character.Character { public static final int CID = 157;
	public static GTexture[] cim;
	public int id = -1;
	/**
	 * Next id for each difficulty, starting at 4 so generated vases fall in the 4..38 range that
	 * the progress count scans.
	 */
	static int[] idGenerator = {4, 4, 4};
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/flower_vase 1.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 2.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 3.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 4.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 5.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 6.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 7.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 8.tmp"),
			ResourceLoader.loadImage("objects/flower_vase 9.tmp")
		};
	}
	public FlowerVase(GTile bounds) {
		// Takes the next id for the current difficulty; the increment after the delegate call
		// gives each vase built this way a distinct id.
		this(FlowerVase.idGenerator[CharacterUtils.curDifficulty], bounds);
		FlowerVase.idGenerator[CharacterUtils.curDifficulty]++;
	}
	public FlowerVase(int id, GTile bounds) {
		super(1, bounds);
		this.id = id;
		// Every construction writes 1 at index 35, the slot that a vase with id 0 reads, so that
		// vase draws texture 1.
		Data.seti(1, 35);
		this.targetID = 10000;
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		// The stored value indexes the texture array directly, so it must stay within 0..8 for the
		// nine loaded images.
		Texture.drawTextureF(FlowerVase.cim[Data.geti(35+this.id)], this.bounds.locx-offx, this.bounds.locy-offy);
	}
	public void playerAction(int controlCode) {
		if (controlCode == Controls.ACTION && Data.geti(35+this.id) == 0) {
			// Items 16..22 map to stored values 2..8; for example, item 19 stores 5.
			if (Data.invGetSelectedItem() >= 16 && Data.invGetSelectedItem() <= 22) {
				Data.seti(2+Data.invGetSelectedItem()-16, 35+this.id);
				int placed = 0;
				// Counts non-empty slots 39 to 73, which belong to vase ids 4 to 38.
				for (int i = 4; i < 39; i++) {
					if (Data.geti(35+i) != 0) placed++;
				}
				this.pp.textEffects.add(new TextEffect(256, 40, "Flowers placed: "+placed+"/35"));
			} else {
				this.pp.showTextboxDialogue(41, this, true);
			}
		}
	}
	public boolean interactsWithPlayer() {
		return (Data.geti(35+this.id) == 0 && this.id > 3);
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
		fos.writeInt((int) this.bounds.locx);
		fos.writeInt((int) this.bounds.locy);
		fos.writeInt(this.bounds.width);
		fos.writeInt(this.bounds.height);
	}
	/**
	 * Six ints of four bytes each, matching writeCharacter.
	 */
	public int getBytesForCharacter() {
		return 24;
	}

	/**
	 * Reads, in the same order, the five ints that writeCharacter emits after the CID.
	 */
	public static FlowerVase readCharacter(DataInputStream dis) throws Exception {
		return new FlowerVase(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
