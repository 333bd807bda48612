/*
 * A floor pad that borrows the box pad textures and, through pressed(), reports only the update in
 * which the hero's bounds start to overlap it. update recomputes active on every tick, paintGL
 * draws the lit texture while it is active, and writeCharacter and readCharacter share the same
 * layout of CID plus four ints.
 */
package character.object;

import character.Character;
import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import texture.GTexture;
import texture.Texture;

public class HeroPad extends Character{
	
	public static final int CID=184;
	public static GTexture[] cim;
	boolean active=false;
	boolean pressed=false;
	
	public static void init(){
		cim=BoxPad.cim;
	}
	
	public HeroPad(GTile bounds){
		super(1,bounds);
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.drawTexture(cim[active?1:0], bounds.locx-x, bounds.locy-y-10);
	}
	
	public void update(){
		super.update();
		pressed=false;
		boolean pActive=active;
		active=((HeroCharacter)(cs.hero)).bounds.intersectsTile(bounds);
		// pressed is cleared on every tick and set only when active goes from false to true, so a
		// hero standing on the pad triggers it once, not on every frame.
		if (active&&active!=pActive) pressed=true;
	}
	
	public boolean pressed(){
		return pressed;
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
		// Five ints of 4 bytes each: 20.
		return 20;
	}
	
	public static HeroPad readCharacter(DataInputStream dis) throws Exception{
		return new HeroPad(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
