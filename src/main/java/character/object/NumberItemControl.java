/*
 * On its first update, this collects every NumberItem in the scene into an array indexed by each
 * dial's id. Each tick until the saved flag is set, it compares the dials' images with
 * correctValues. A full match sets the flag, blinks every dial, and emits a SensorParticle at
 * (outx, outy).
 */
package character.object;

import character.Character;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.SensorParticle;

import resources.Data;

public class NumberItemControl extends Character {

	public static final int CID = 94;
	boolean init = false;
	NumberItem[] controlNumberitems;
	int[] correctValues;
	int dataPointer;
	int outx, outy;
	
	public static void init() {}
	
	public NumberItemControl(int[] correctValues, int dataPointer, int outx, int outy) {
		// GNoTile is used because this controller has no area of its own.
		super(1, new GNoTile());
		this.correctValues = correctValues;
		this.dataPointer = dataPointer;
		this.outx = outx;
		this.outy = outy;
		targetID = 10000;
	}
	
	public void update(){
		if(!init){
			controlNumberitems = new NumberItem[correctValues.length];
			for(int i = 0; i < cs.size(); i++){
				Character c = cs.get(i);
				if(c.getID() == NumberItem.CID){
					NumberItem ni = (NumberItem)c;
					// ni.id must lie between 0 and correctValues.length-1, or the array store
					// throws.
					this.controlNumberitems[ni.id] = ni;
				}
			}
			init = true;
		}
		// Once the flag is set, checking stops, so the reward fires only once.
		if(Data.getb(dataPointer))return;
		boolean correctCombination = true;
		// For example, correctValues {2,0,3} matches only when dials 0, 1 and 2 show images 2, 0
		// and 3.
		for(int i = 0; i < correctValues.length; i++){
			if(controlNumberitems[i].image != correctValues[i]){
				correctCombination = false;
				break;
			}
		}
		if(correctCombination){
			Data.setb(true, dataPointer);
			for(int i = 0; i < controlNumberitems.length; i++){
				controlNumberitems[i].blink();
			}
			cs.bullets.add(new SensorParticle(outx, outy, 10100));
		}
	}
	
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		// The length is written before the values, which is the order readCharacter reads them
		// back.
		fos.writeInt(correctValues.length);
		for(int i = 0; i < correctValues.length; i++)
			fos.writeInt(correctValues[i]);
		fos.writeInt(dataPointer);
		fos.writeInt(outx);
		fos.writeInt(outy);
	}
	
	public int getBytesForCharacter() {
		// Five fixed ints give 20 bytes, plus 4 per value; 3 values give 32.
		return 20+correctValues.length*4;
	}
	
	public static NumberItemControl readCharacter(DataInputStream dis) throws Exception {
		int[] cv = new int[dis.readInt()];
		for(int i = 0; i < cv.length; i++)
			cv[i] = dis.readInt();
		return new NumberItemControl(cv, dis.readInt(), dis.readInt(), dis.readInt());
	}
}
