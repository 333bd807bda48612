/*
 * A battery slot that takes inventory item 3. Inserting it sets flag 11, which unlocks
 * Puzzle4Wires. After that the slot animates and stops interacting with the player.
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

public class Puzzle4WiresBatterySlot extends character.Character {
	public static final int CID = 86;
	
	public static GTexture[] cim;
	
	public static void init(){
		cim = ResourceLoader.loadImages("objects/battery 2_6_2puzzle ", 1, 3);
	}
	
	/**
	 * The drawn frame is image/9. A value of 0 shows the empty slot; once filled, image cycles
	 * from 9 to 26.
	 */
	int image = 0;
	
	public Puzzle4WiresBatterySlot(GTile bounds){
		super(1,bounds);
		
		if(Data.getb(11)){
			image = 9;
		}
		
		targetID = 10000;
	}
	public void init0(){
		
	}
	
	public void paintGL(float xo,float yo){
		if(!inScreen){
			return;
		}
		super.paintGL(xo, yo);
		Texture.yflip = false;
		
		Texture.drawTexture(cim[image/9], bounds.locx - xo,bounds.locy - yo);
	}
	
	public void update(){
		super.update();
		
		if(Data.getb(11)){
			// With the battery in, 9 to 17 draws frame 1 and 18 to 26 draws frame 2, so each frame
			// lasts 9 updates before wrapping to 9.
			image++;
			if(image >= 27){
				image = 9;
			}
		}else{
			image = 0;
		}
	}

	public boolean interactsWithPlayer() {
		return !Data.getb(11);
	}

	public void playerAction(int key) {
		if(Data.getb(11)){
			return;
		}
		
		if(key == Controls.ACTION){
			// Only when item 3 is the selected inventory item is it consumed. Otherwise dialogue 9
			// is shown.
			if(Data.invGetSelectedItem() == 3){
				Data.invUse(3);
				image = 9;
				Data.setb(true, 11);
			}else{
				pp.showTextboxDialogue(9,this,true);
			}
		}
	}
	
	public int getType(){
		return 1;
	}
	
	public int getID(){
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception{		
		fos.writeInt(Puzzle4WiresBatterySlot.CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 4*5;
	}
	
	
	public static Puzzle4WiresBatterySlot readCharacter(DataInputStream dis) throws Exception{
		return new Puzzle4WiresBatterySlot(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
