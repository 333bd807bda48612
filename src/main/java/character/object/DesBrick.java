/*
 * A brick breaks when a bullet of type 0 hits it, and its reset value decides whether it comes
 * back or stays gone. update marks its cells solid once, then counts image up to clear them at 16
 * and hide the sprite at 48, then waits reset updates before reset. writeCharacter saves a
 * destroyed brick as -2, which the constructor turns into an already cleared brick whose cells
 * start unmarked.
 */
package character.object;

import character.enemy.Greenbug;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DesBrick extends character.Character {
	public static final int CID=8;
	public static GTexture[]cim;
	/**
	 * 0 is intact, 8 to 47 is breaking with frame image/8, and -1 is gone.
	 */
	int image=0;
	/**
	 * -1 means it never comes back: waitReset is then set to -1, so its countdown never starts.
	 */
	int reset;
	int waitReset=-1;
	boolean init=false;
	public static void init(){
		cim=new GTexture[]{
			ResourceLoader.loadImage("objects/brick2 1.tmp"),
			ResourceLoader.loadImage("objects/brick2 2.tmp"),
			ResourceLoader.loadImage("objects/brick2 3.tmp"),
			ResourceLoader.loadImage("objects/brick2 4.tmp"),
			ResourceLoader.loadImage("objects/brick2 5.tmp"),
			ResourceLoader.loadImage("objects/brick2 6.tmp")
		};
	}
	public DesBrick(int reset,GTile bounds){
		super(1,bounds);
		// -2 marks a brick that was saved as already destroyed
		if(reset==-2){
			life=0;
			init=true;
		}
		else{
			this.reset=reset;
			targetID=1;
		}
	}
	public void die(){}
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		if(bp.bindex==0){
			// On one hit in four, a Greenbug spawns under a permanent brick, only outside level
			// 127 and only when the point 4 below the brick lies in the map.
			if(pp.currentLevel!=127 && reset==-1 && r.nextInt(4)==1 && cs.cmap.containsPoint(bounds.getCenterX(),bounds.locy+bounds.height+4))
				cs.add(new Greenbug(2,new GTile(bounds.locx+3,bounds.locy+6,10,10)));
			destroy();
		}
	}
	public void destroy(){
		// Only an intact brick starts breaking, so repeated hits do not restart the animation.
		if(image==0)image=8;
	}
	public void reset(){
		image=0;
		BoxPad.updateBoxes=true;
		bounds.width=16;
		bounds.height=16;
		init=false;
	}
	public boolean isDestroyed(){
		if(image==-1)return true;
		return false;
	}
	public void paintGL(float x, float y){
		if(!inScreen)return;
		super.paintGL(x, y);
		Texture.yflip=false;
		if(image>=0){
			Texture.drawTextureF(cim[image/8], bounds.locx-x, bounds.locy-y);
		}
	}
	public void update(){
		super.update();
		if(waitReset>=0){
			waitReset--;
			if(waitReset==-1)
				reset();
		}
		if(!init){
			int index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+4);
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+8+4);
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			init=true;
		}
		if(image>0){
			image++;
			if(image==16){
				int index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+4);
				cs.cmap.data[index]=0;
				cs.cmap.data[index+1]=0;
				index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+8+4);
				cs.cmap.data[index]=0;
				cs.cmap.data[index+1]=0;
				BoxPad.updateBoxes=true;
				bounds.width=0;
				bounds.height=0;
			}
			else if(image>=48){
				image=-1;
				waitReset=reset;
			}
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
		if(isDestroyed())
			fos.writeInt(-2);
		else
			fos.writeInt(reset);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(16);
		fos.writeInt(16);
	}
	public int getBytesForCharacter() {
		return 24;
	}
	public static DesBrick readCharacter(DataInputStream dis)throws Exception{
		return new DesBrick(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
