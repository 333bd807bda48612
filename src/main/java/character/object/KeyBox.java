/*
 * A key switch whose state is the global Data int 21, used directly as the texture index 0, 1 or
 * 2, so every KeyBox shows the same value. A bullet of kind 101 that hits it while Data flags 27
 * and 28 are both set moves the state to 1. After that, pressing ACTION with item 10 selected uses
 * the item and moves the state to 2. Pressing ACTION with any other item shows dialogue 12.
 */
package character.object;

import character.Character;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class KeyBox extends Character{
	
	public static final int CID=123;
	public static GTexture[] cim;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("objects/keyswitch 1.tmp"),ResourceLoader.loadImage("objects/keyswitch 2.tmp"),ResourceLoader.loadImage("objects/keyswitch 3.tmp")};
	}
	
	public KeyBox(GTile bounds){
		super(1,bounds);
		targetID=1;
	}
	
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// Runs after the base damage handling and writes state 1 on every qualifying hit, whatever
		// the current state.
		if (bp.bindex==101&&Data.getb(27)&&Data.getb(28)) Data.seti(1, 21);
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTexture(cim[Data.geti(21)], bounds.locx-x,bounds.locy-y);
	}
	
	public void update(){
		super.update();
	}
	
	public boolean interactsWithPlayer(){
		// The player can interact only in state 1 and only while both flags are set. playerAction
		// checks this first, so ACTION is ignored in every other state.
		if (Data.geti(21)==1&&Data.getb(27)&&Data.getb(28)) return true;
		return false;
	}
	
	public void playerAction(int key){
		if (interactsWithPlayer()){
			if (key==Controls.ACTION){
				if(Data.geti(21)==1){
					if (Data.invGetSelectedItem()==10){
						Data.invUse(10);
						Data.seti(2, 21);
					} else {
						pp.showTextboxDialogue(12, this, true);
					}
				}
			}
		}
	}
	
	public boolean dealsHoverDamage(){
		return false;
	}
	
	public int getType(){ return 1; };
	
	public int getID(){ return CID; }
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt((int)(bounds.locx));
		fos.writeInt((int)(bounds.locy));
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 20;
	}
	
	public static KeyBox readCharacter(DataInputStream dis) throws Exception{
		return new KeyBox(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
