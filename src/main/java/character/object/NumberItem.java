/*
 * This dial is enabled only while inventory item 1 is selected, and each action then cycles its
 * image from 0 to 3. A controller's blink() locks it as complete and plays a 99-tick flash, after
 * which it shows image 4 and stops interacting. A set save flag makes it start already solved.
 */
package character.object;

import character.Character;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class NumberItem extends Character {

	public static final int CID = 70;
	public static GTexture[] cim;
	int image = 0;
	int id;
	int blink = 0;
	int dataPointer;
	boolean enabled = false;
	boolean complete = false;
	
	public static void init() {
		// Images 0 to 3 are the selectable values, and image 4 is the solved look.
		cim = new GTexture[]{ResourceLoader.loadImage("objects/numberitem 1.tmp"),ResourceLoader.loadImage("objects/numberitem 2.tmp"),ResourceLoader.loadImage("objects/numberitem 3.tmp"),ResourceLoader.loadImage("objects/numberitem 4.tmp"),ResourceLoader.loadImage("objects/numberitem 5.tmp")};
	}
	
	public NumberItem(int id, int dataPointer, GTile tile) {
		super(1, tile);
		this.id = id;
		this.dataPointer = dataPointer;
		// A dataPointer of -1 means there is no saved state to check.
		if(dataPointer != -1 && Data.getb(dataPointer)) {
			this.image = 4;
			this.complete = true;
			this.enabled = true;
		}
		targetID = 10000;
	}
	
	public void paintGL(float xoff, float yoff) {
		if(!inScreen)return;
		super.paintGL(xoff, yoff);
		Texture.yflip = false;
		if(blink > 0){
			// The expression (blink/20%2)*4 picks cim[0] or cim[4], swapping every 20 ticks. For
			// example, blink 25 gives 1*4, which is 4.
			Texture.drawTexture(cim[(blink/20%2)*4], bounds.locx-xoff, bounds.locy - yoff);
		} else {
			// A dial that is not yet enabled draws nothing.
			if(enabled)
				Texture.drawTexture(cim[image], bounds.locx-xoff, bounds.locy - yoff);
		}
	}
	
	public void update(){
		super.update();
		// blink counts from 1 to 99. Setting it to -1 afterwards ends the flash, keeps blink()
		// from restarting, and keeps interactsWithPlayer false.
		if(blink>0 && blink < 100){
			blink++;
			if(blink >= 100){
				complete = true;
				image = 4;
				blink = -1;
			}
		}
	}
	
	public void blink() {
		if(blink == 0){
			// complete is set at once, so the value cannot change during the flash.
			complete = true;
			blink = 1;
		}
	}
	
	public void playerAction(int key){
		if(key == Controls.ACTION){
			if(enabled){
				if(!complete){
					image++;
					// The value wraps from 3 back to 0.
					if(image >= 4)image = 0;
				}
			} else {
				if(Data.invGetSelectedItem() == 1)
					enabled = true;
				else
					pp.showTextboxDialogue(11, this, true);
			}
		}
	}
	
	public boolean interactsWithPlayer(){
		if(complete || blink != 0)return false;
		return true;
	}
	
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		// id is used by NumberItemControl as this dial's index.
		fos.writeInt(id);
		fos.writeInt(dataPointer);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 28;
	}
	
	public static NumberItem readCharacter(DataInputStream dis) throws Exception {
		return new NumberItem(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
