/*
 * A collectible drawn from the small-items texture until the Data flag at dataPointer is set.
 * playerIntersection sets that flag, plays an effect at the pickup's centre and queues an item
 * through pp. Because the same flag guards both drawing and collecting, the pickup can be taken
 * only once. The saved form is CID, item, dataPointer and four bound ints.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ItemPickup extends Character{
	
	public static final int CID=69;
	public static GTexture[] cim;
	private int item=0;
	private int dataPointer;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("objects/small_items 1.tmp")};
	}
	
	public ItemPickup(int item, int dataPointer, GTile bounds){
		super(1,bounds);
		this.item=item;
		this.dataPointer=dataPointer;
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (Data.getb(dataPointer)) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTexture(cim[item], bounds.locx-4-x,bounds.locy-8-y);
	}
	
	public void update(){
	}
	
	public void playerIntersection(){
		if (!Data.getb(dataPointer)){
			// Only item 0 maps to a granted id (35). Any other item still sets the flag but leaves
			// addi at -1, so no effect plays and nothing is queued.
			int addi=-1;
			Data.setb(true, dataPointer);
			switch (item){
				case 0:
					addi=35;
					break;
			}
			if (addi!=-1){
				cs.effectsa.add(new Effect(bounds.getCenterX(),bounds.getCenterY(),2));
				pp.addItemWait(addi, 10);
			}
		}
	}
	
	public int getType(){ return 1; };
	
	public int getID(){ return CID; }
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(item);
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
	
	public static ItemPickup readCharacter(DataInputStream dis) throws Exception{
		return new ItemPickup(dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
