/*
 * Pressing action while Data.invHas(26) holds sets flag 45 and asks every object reporting ID 17
 * to open after a delay of 40. After that, interactsWithPlayer returns false. Only the CID and
 * bounds are saved.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;

public class Telephone extends character.Character{
	public static final int CID = 181;
	
	public static void init(){
	}
	
	public Telephone(GTile bounds){
		super(1, bounds);
		targetID = 10000;
	}
	
	public boolean interactsWithPlayer(){
		return !Data.getb(45); //until the door has been opened
	}
	
	public void playerAction(int key){
		if(key == Controls.ACTION){
			if(Data.invHas(26)){
				//open the door
				Data.setb(true, 45); //open the locked door
				for(int i=0;i<cs.size();i++){
					// The cast relies on each object that reports ID 17 being a Door.
					if(cs.get(i).getID() == 17) {
						((Door)cs.get(i)).openWithDelay(40);
					}
				}
			}
		}
	}
	
	@Override
	public int getType() {
		return 1;
	}
	
	@Override
	public int getID() {
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter(){
		return 4+4*4;
	}
	
	public static Telephone readCharacter(DataInputStream dis) throws Exception{
		return new Telephone(new GTile(dis.readInt(), dis.readInt(),dis.readInt(),dis.readInt()));
	}

}
