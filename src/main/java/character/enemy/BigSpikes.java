/*
 * Spike strip that deals 100 damage. It draws a 24-pixel tile repeatedly across its width and
 * tests contact against a box slightly smaller than the one it occupies.
 */
package character.enemy;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BigSpikes extends Spikes{
	public static final int CID=163;
	public static GTexture[] cim;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("characters/bigspikes/bigspikes 1.tmp")};
	}
	
	public BigSpikes(GTile bounds){
		super(0, bounds);
		spikeDamageAmount=100;
	}
	
	public void paintGL(float x,float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x,y);
		// A width that is not a multiple of 24 still gets a last tile that overhangs; width 60
		// draws tiles at 0, 24 and 48.
		for(int i=0;i<bounds.width;i+=24){
			Texture.drawTexture(cim[0],bounds.locx+i-x,bounds.locy-y);
		}
	}
	
	public void update(){
		// Narrows the box by 2 pixels on each side and lowers its top by 3 while Spikes updates,
		// then restores it; a 48-wide strip is tested as 44 wide.
		bounds.locx+=2;
		bounds.width-=4;
		bounds.locy+=3;
		super.update();
		bounds.locx-=2;
		bounds.width+=4;
		bounds.locy-=3;

	}
	
	public int getID(){
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(getID());
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 5*4;
	}
	
	public static BigSpikes readCharacter(DataInputStream dis) throws Exception {
		// Reads only the four geometry ints; the ID must already have been read from the stream.
		return new BigSpikes(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
	
}
