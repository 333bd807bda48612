/*
 * Invisible level link that always accepts interaction. Pressing ACTION while the hero's opacity
 * is 60 records its dataPointer in the shared static linkPointer and asks the play panel to switch
 * to targetLevel at targetX, targetY. It has no textures, drawing or per-tick behavior.
 */
package character.object;

import audio.SFX;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import texture.GTexture;

public class DoorLink2 extends character.Character {
	public static final int CID = 84;
	public static GTexture[] cim;
	/**
	 * Shared by all instances: the dataPointer of the last link used, or -1 until one is used.
	 */
	public static int linkPointer = -1;
	public static void init(){
	}
	
	int targetLevel;
	int targetX;
	int targetY;
	int dataPointer;
	
	public DoorLink2(int targetLevel,int targetX,int targetY,int dataPointer,GTile bounds) {
		super(1,bounds);
		this.targetLevel = targetLevel;
		this.targetX = targetX;
		this.targetY = targetY;
		this.dataPointer = dataPointer;
		targetID = 10000;
	}
	
	@Override
	public void paintGL(float x, float y) {
	}

	@Override
	public void update() {
	}
	@Override
	public void playerAction(int key) {
		if(key==Controls.ACTION){
			if(cs.hero.opacity == 60){
				linkPointer = dataPointer;
				// Targets 146 and 77 set bypassSLR before isSLR and setLevelSLR run.
				if(targetLevel == 146||targetLevel==77){
					pp.bypassSLR = true;
				}
				if(pp.isSLR(targetLevel)){
					SFX.play(53);
				}
				pp.setLevelSLR(targetLevel,targetX,targetY);
				pp.fromDoor = true;
			}
		}
	}
	@Override
	public boolean interactsWithPlayer(){
		return true;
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
		fos.writeInt(targetLevel);
		fos.writeInt(targetX);
		fos.writeInt(targetY);
		fos.writeInt(dataPointer);
		
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter() {
		// Nine ints, CID included, matching writeCharacter.
		return 36;
	}
	public static DoorLink2 readCharacter(DataInputStream dis) throws Exception{
		return new DoorLink2(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt(),new GTile(dis.readInt(), dis.readInt(),
				dis.readInt(), dis.readInt()));
	}
}
