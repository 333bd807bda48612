/*
 * This rectangle draws nothing extra in paintGL, but in the paintGLtex pass it fills its bounds
 * with opaque white. It is saved as its CID plus its bounds, 5 ints.
 */
package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.Renderer;

public class NoWaterArea extends Character {
	public static final int CID = 153;
	public static void init() {}
	
	public NoWaterArea(GTile gTile) {
		super(1, gTile);
		targetID = 10000;
	}
	
	public void paintGL(float xoff, float yoff){
		super.paintGL(xoff, yoff);
	}
	
	public void paintGLtex(float xoff, float yoff){
		// The colour is cleared after the fill so it does not tint later draws.
		Renderer.setColor(1,1,1,1);
		Renderer.fillRect(bounds.locx - xoff, bounds.locy - yoff, bounds.width, bounds.height);
		Renderer.clearColor();
	}
	public void update(){
		super.update();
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
		// This is 5 ints of 4 bytes each, matching writeCharacter.
		return 20;
	}
	
	public static NoWaterArea readCharacter(DataInputStream dis) throws Exception {
		return new NoWaterArea(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
