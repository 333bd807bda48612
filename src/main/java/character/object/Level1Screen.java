/*
 * An animated TV screen that shows four textures in turn, each for dur ticks. Each instance picks
 * its own dur and starting tick in the constructor, so several screens do not switch frames
 * together. paintGL draws frame image/dur, update wraps image at 4*dur, and die is overridden with
 * an empty body.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Level1Screen extends Character{
	
	public static final int CID=203;
	public static GTexture[] cim;
	int image=0;
	int dur;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("objects/tv screen 1.tmp"),ResourceLoader.loadImage("objects/tv screen 2.tmp"),ResourceLoader.loadImage("objects/tv screen 3.tmp"),ResourceLoader.loadImage("objects/tv screen 4.tmp")};
	}
	
	int[] offset=new int[4];
	
	public Level1Screen(GTile bounds){
		super(1,bounds);
		// Builds a random ordering of 0–3 in offset. Each step draws from a shrinking pool and
		// fills the drawn slot with the pool's last remaining entry, so no value repeats.
		int[] temp=new int[]{0,1,2,3};
		for (int i=0;i<temp.length;i++){
			int roff=r.nextInt(4-i);
			offset[i]=temp[roff];
			temp[roff]=temp[4-i-1];
		}
		dur=40+r.nextInt(35);
		image=r.nextInt(4*dur);
		targetID=10000;
	}
	
	public void die(){
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.drawTexture(cim[image/dur], bounds.locx-x,bounds.locy-y);
	}
	
	public void update(){
		super.update();
		image=image+1;
		// image/dur must stay below 4 to index cim. For example, with dur 50 the counter runs from
		// 0 to 199, giving frames 0 to 3.
		if (image>=4*dur) image=0;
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
	
	public static Level1Screen readCharacter(DataInputStream dis) throws Exception{
		return new Level1Screen(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
