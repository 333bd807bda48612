/*
 * The first action on this object sets saved flag 24, opens textbox dialogue 20, and arms a delay.
 * Once the dialogue closes, the photo popup appears. Later actions show the popup immediately, and
 * paintGL draws nothing.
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

public class OldPhoto extends Character {
	public static boolean updateBoxes = false;
	public static boolean updatedBoxes = false;
	public static final int CID = 111;
	public static GTexture[] cim;
	
	int showImage = 0;
	
	public static void init() {
		cim = new GTexture[]{ResourceLoader.loadImage("objects/level3_11_old.tmp")};
	}
	
	public OldPhoto(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}
	
	public void paintGL(float xoff, float yoff){
	}
	
	public void update(){
		// The counter only advances while no dialogue is open. Starting from 1, it reaches 35
		// after 34 ticks with the dialogue closed.
		if(showImage > 0 && pp.isDialogueClosed()){
			showImage++;
			if(showImage >= 35) {
				pp.showImagePopup(cim[0]);
				showImage = 0;
			}
		}
	}
	
    public void playerAction(int key){
      if(key == Controls.ACTION){
    	  // Flag 24 records that the first viewing has happened, so the dialogue plays only once
    	  // across saves.
    	  if(!Data.getb(24)){
    		  Data.setb(true, 24);
    		  showImage = 1;
    		  pp.showTextboxDialogue(20, this, true, 4096);
    	  } else {
    		  // Checking showImage == 0 avoids a second popup while the delayed one is pending.
    		  if(showImage == 0)
    			  pp.showImagePopup(cim[0]);
    	  }
      }
    }
    
    public boolean interactsWithPlayer() {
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
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 20;
	}
	
	public static OldPhoto readCharacter(DataInputStream dis) throws Exception {
		return new OldPhoto(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
