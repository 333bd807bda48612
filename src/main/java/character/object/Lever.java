/*
 * A lever that toggles active when the player presses ACTION or when a bullet of kind 50 enters
 * its bounds. On activation it emits a SensorParticle at (outx,outy) with code 10100, and on
 * deactivation one with code 10101. When dataPointer is not -1, the new state is copied into that
 * Data flag. A non-reusable lever locks after its first toggle. The constructor restores the state
 * from the flag, and update animates the sprite toward the end frame for that state.
 */
package character.object;

import audio.SFX;

import character.Character;
import character.HeroCharacter;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.SensorParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Lever extends Character{
	
	public static final int CID=88;
	public static GTexture[] cim;
	boolean active=false;
	boolean used=false;
	boolean reuse=true;
	int outx,outy,dataPointer;
	int image=0;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("objects/lever 1.tmp"),ResourceLoader.loadImage("objects/lever 2.tmp"),ResourceLoader.loadImage("objects/lever 3.tmp"),ResourceLoader.loadImage("objects/lever 4.tmp")};
	}
	
	public Lever(int x, int y, boolean reuse, int dataPointer, GTile bounds){
		super(1,bounds);
		outx=x;
		outy=y;
		this.reuse=reuse;
		this.dataPointer=dataPointer;
		// When restoring from a set flag, image starts at 18, the first tick of frame 2, so no
		// pull animation plays, and a one-shot lever comes back already used.
		if (dataPointer!=-1&&Data.getb(dataPointer)){
			active=true;
			image=18;
			if (!reuse) used=true;
		}
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/9], bounds.locx-x-(24-bounds.width)/2,bounds.locy-y);
	}
	
	int frame=0;
	
	public void update(){
		super.update();
		
		// frame counts up to 2, scans, then resets to 0 and increments, so bullets are checked
		// every second tick.
		if (frame>=2){
			for (int i=0;i<cs.bullets.size();i++){
				if (cs.bullets.get(i).bindex==50){
					BulletParticle bp=cs.bullets.get(i);
					if (bounds.containsParticle(bp)){
						// The bullet is consumed, so one shot toggles the lever only once.
						bp.life=0;
						playerAction(Controls.ACTION);
					}
				}
			}
			frame=0;
		}
		frame++;
		
		// image covers 36 ticks, 9 per frame. While active it advances until frame 2 (image 18);
		// while inactive it advances until frame 0. For example, switching off at image 18 steps
		// through frames 2 and 3, then wraps from 35 to 0 and stops.
		if ((active&&image/9!=2)||(!active&&image/9!=0)){
			image=(image+1)%36;
		}
	}
	
	public void playerAction(int key){
		if (key==Controls.ACTION&&!used){
			SFX.play(57);
			active=!active;
			if (active){
				if (pp.currentLevel==27){
					Door door=null;
					// In level 27 activation also opens a door after a 60-tick delay. If several
					// ID-17 characters exist, the last one in cs order is the door that gets
					// opened.
					for (int i=0;i<cs.size();i++){
						Character c=cs.get(i);
						if (c.getID()==17){
							door=(Door)c;
						}
					}
					if (door!=null){
						HeroCharacter.power3Object=door;
						door.openWithDelay(60);
					}
				}
				cs.bullets.add(new SensorParticle(outx, outy, 10100));
			} else {
				cs.bullets.add(new SensorParticle(outx, outy, 10101));
			}
			if (dataPointer!=-1) Data.setb(active, dataPointer);
			if (!reuse) used=true;
		}
	}
	
	public boolean interactsWithPlayer(){
		if (!reuse&&used) return false;
		return true;
	}
	
	public int getType(){ return 1; };
	
	public int getID(){ return CID; }
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(outx);
		fos.writeInt(outy);
		fos.writeBoolean(reuse);
		fos.writeInt(dataPointer);
		fos.writeInt((int)(bounds.locx));
		fos.writeInt((int)(bounds.locy));
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		// Eight ints of 4 bytes plus one boolean byte: 33.
		return 33;
	}
	
	public static Lever readCharacter(DataInputStream dis) throws Exception{
		return new Lever(dis.readInt(),dis.readInt(),dis.readBoolean(),dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
