/*
 * A bullet of type 29 opens this door once Data flag 24 is set, and opening sets the door's own
 * flag dataPointer. While that flag is set, the door is drawn, interactsWithPlayer returns true,
 * and the action key sends the player to another level. The open state lives in Data rather than
 * in the object, so the saved record holds only the flag index and bounds.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DesDoor extends character.Character {
	public static final int CID=112;
	public static GTexture[]cim;
	int dataPointer;
	public static void init(){
		cim=new GTexture[]{
			ResourceLoader.loadImage("objects/walldoor2 1.tmp"),
		};
	}
	public DesDoor(int dataPointer,GTile bounds){
		super(1,bounds);
		this.dataPointer=dataPointer;
		targetID=10000;
	}
	public void applyDamage(BulletParticle bp) {
		// Both conditions are needed; without flag 24 the hit does nothing.
		if(bp.bindex==29 && Data.getb(24)){
			Data.setb(true, dataPointer);
			cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*32,bounds.locy+r.nextFloat()*32,2,-1));
			cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*16,bounds.locy+r.nextFloat()*32,2,-3));
			cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*16+16,bounds.locy+r.nextFloat()*32,2,-6));
			cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*32,bounds.locy+r.nextFloat()*16,2,-8));
			cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*32,bounds.locy+r.nextFloat()*16+16,2,-11));
		}
	}
	public void paintGL(float x, float y){
		if(!inScreen)return;
		super.paintGL(x, y);
		Texture.yflip=false;
		if(Data.getb(dataPointer)){
			Texture.drawTexture(cim[0], bounds.locx-x,bounds.locy-y);
		}
	}
	public void update(){
		super.update();
	}
	public void playerAction(int key) {
		if(key==Controls.ACTION && Data.getb(dataPointer)){
			// The target level and position are fixed here; fromDoor is set after the level change
			// request, and achievement 7 is reported on each use.
			pp.setLevelSLR(144, 58, 73);
			pp.fromDoor=true;
			Data.achievement(7);
		}
	}
	public boolean interactsWithPlayer(){
		return Data.getb(dataPointer);
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		// Six ints, matching the 24 bytes reported below.
		fos.writeInt(dataPointer);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 24;
	}
	public static DesDoor readCharacter(DataInputStream dis)throws Exception{
		return new DesDoor(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
