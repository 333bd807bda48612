/*
 * A hidden picture is revealed by a bullet of type 29: the hit sets Data flag 40 and bursts five
 * effects across the 32 by 32 area, and paintGL draws the picture only while that flag is set.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DesClue extends character.Character {
	public static final int CID=160;
	public static GTexture[]cim;
	public static void init(){
		cim=new GTexture[]{
			ResourceLoader.loadImage("objects/growth10clue.tmp")
		};
	}
	public DesClue(GTile bounds){
		super(1,bounds);
		targetID=10000;
	}
	public void applyDamage(BulletParticle bp) {
		// Other bullets are ignored entirely, including the base damage handling.
		if(bp.bindex==29){
			Data.setb(true, 40);
			// Each effect gets a different last argument and a point in a different part of the
			// area: anywhere, left half, right half, top half, then bottom half.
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
		if(Data.getb(40)){
			Texture.drawTexture(cim[0], bounds.locx-x,bounds.locy-y);
		}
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
		// Writes five ints, the 20 bytes reported by getBytesForCharacter, in the order
		// readCharacter reads them.
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static DesClue readCharacter(DataInputStream dis)throws Exception{
		return new DesClue(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
