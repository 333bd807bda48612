/*
 * An animated jukebox that cycles through three textures. update advances a counter from 0 to 26,
 * paintGL draws frame counter/9, and interactsWithPlayer returns false. It saves as CID plus four
 * bound ints.
 */
package character.object;

import character.Character;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Jukebox extends Character{
	
	public static final int CID=195;
	public static GTexture[] cim;
	int image=0;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("objects/jukebox 1.tmp"),ResourceLoader.loadImage("objects/jukebox 2.tmp"),ResourceLoader.loadImage("objects/jukebox 3.tmp")};
	}
	
	public Jukebox(GTile bounds){
		super(1,bounds);
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTexture(cim[image/9], bounds.locx-x,bounds.locy-y);
	}
	
	public void update(){
		super.update();
		// The counter wraps at 27, so image/9 stays at 0, 1 and then 2 for nine ticks each. For
		// example, image 20 draws cim[2], and 27 can never index past the third texture.
		image=image+1;
		if (image>=27) image=0;
	}
	
	public boolean interactsWithPlayer(){
		return false;
	}
	
	public void playerAction(int key){
		if (key==Controls.ACTION){
			
		}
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
	
	public static Jukebox readCharacter(DataInputStream dis) throws Exception{
		return new Jukebox(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
