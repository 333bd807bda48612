/*
 * A 16 by 16 brick crumbles a short while after the hero stands on it and later returns. update
 * drives it: the first call marks its area solid in cs.cmap, and standing on top starts the
 * waitDestoy count. destroy then begins the image animation, which clears the solid cells partway
 * through and then hides the brick. waitReset counts down to reset, which clears init so the next
 * update makes the area solid again.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CrumblingBrick extends character.Character {
	public static final int CID=106;
	public static GTexture[]cim;	
	/**
	 * Animation counter: 0 is intact, 8 to 39 crumbles using frame image/8, and -1 is gone.
	 */
	int image=0;
	int waitReset=-1;
	int waitDestoy=0;
	boolean init=false;
	public static void init(){
		cim=new GTexture[]{
			ResourceLoader.loadImage("objects/brick 1.tmp"),
			ResourceLoader.loadImage("objects/brick 2.tmp"),
			ResourceLoader.loadImage("objects/brick 3.tmp"),
			ResourceLoader.loadImage("objects/brick 4.tmp"),
			ResourceLoader.loadImage("objects/brick 5.tmp")
		};
	}
	public CrumblingBrick(GTile bounds){
		super(1,bounds);
		targetID=10001;
	}
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
	}
	public void destroy(){
		if(image==0)image=8;
	}
	public void reset(){
		cs.effectsa.add(new Effect(bounds.getCenterX(),bounds.getCenterY(),2));
		image=0;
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
		// check whether the hero is standing right on top of the brick
		if(waitDestoy==0 && ((HeroCharacter)cs.hero).bounds.cdown){
			// The brick is raised one pixel for the overlap test so a hero resting exactly on its
			// top counts, then it is moved back.
			bounds.locy--;
			if(((HeroCharacter)cs.hero).bounds.intersectsTile(bounds))
				waitDestoy=1;
			bounds.locy++;
		}
		if(waitDestoy>0){
			waitDestoy++;
			// About 24 updates after being stepped on, the brick starts to crumble.
			if(waitDestoy>=25){
				waitDestoy=0;
				destroy();
			}
		}
		if(waitReset>=0){
			waitReset--;
			if(waitReset==-1)
				reset();
		}
		if(!init){
			int index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+4);
			// Value 11 is written at each point and at the entry after it, for two points 8 units
			// apart, covering the brick's area.
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			index=cs.cmap.getPoint(bounds.locx+4,bounds.locy+8+4);
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			bounds.width=16;
			bounds.height=16;
			init=true;
		}
		if(image>0){
			image++;
			// Collision is removed a few updates into the crumble, while the sprite keeps playing
			// until 39.
			if(image==13){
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
			else if(image>=40){
				image=-1;
				// The brick stays gone for 150 updates before reset.
				waitReset=150;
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
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter() {
		return 20;
	}
	public static CrumblingBrick readCharacter(DataInputStream dis)throws Exception{
		return new CrumblingBrick(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
