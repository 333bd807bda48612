/*
 * One lever of a multi-lever puzzle. While the Data flag at dataPointer is clear, each ACTION
 * steps its state 0→1→2→0 with a sound, and paintGL draws cim[state]. Once that flag is set, the
 * constructor starts the lever at correct[id] and further presses are ignored.
 */
package character.object;

import audio.SFX;

import character.Character;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Lever2 extends Character{
	
	public static final int CID=147;
	public static GTexture[] cim;
	/**
	 * Indexed by id, so id must be between 0 and 7. Each entry is the state a lever shows when it
	 * is built with its flag already set.
	 */
	static int[] correct=new int[]{2,2,0,0,1,2,1,2};
	int dataPointer;
	int state=0;
	int id;
	
	public static void init(){
		// Textures load in the order lever 5, lever 7, lever 6, so state 1 draws lever 7 and state
		// 2 draws lever 6.
		cim=new GTexture[]{ResourceLoader.loadImage("objects/lever 5.tmp"),ResourceLoader.loadImage("objects/lever 7.tmp"),ResourceLoader.loadImage("objects/lever 6.tmp")};
	}
	
	public Lever2(int id, int dataPointer, GTile bounds){
		super(1,bounds);
		this.id=id;
		this.dataPointer=dataPointer;
		if (Data.getb(dataPointer)){
			state=correct[id];
		}
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTextureF(cim[state], bounds.locx-x-(24-bounds.width)/2,bounds.locy-y);
	}
	
	public void update(){
		super.update();
	}
	
	public void playerAction(int key){
		if (key==Controls.ACTION&&!Data.getb(dataPointer)){
			SFX.play(57);
			state=state+1;
			if (state>=3) state=0;
		}
	}
	
	public boolean interactsWithPlayer(){
		return true;
	}
	
	public int getType(){ return 1; };
	
	public int getID(){ return CID; }
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(id);
		fos.writeInt(dataPointer);
		fos.writeInt((int)(bounds.locx));
		fos.writeInt((int)(bounds.locy));
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		// Seven ints of 4 bytes each: 28.
		return 28;
	}
	
	public static Lever2 readCharacter(DataInputStream dis) throws Exception{
		return new Lever2(dis.readInt(),dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
