/*
 * A one-time switch: pressing action sets Data flag 61 and clears eight tiles in the collision map
 * and in tile layer 4. On its first update it clears the same tiles again if the flag is already
 * set, so a reloaded level matches the saved state. The flag picks which of the two images is
 * drawn. The sprite fades out while the hero moves beyond x 96 and fades back in when the hero
 * stops.
 */
package character.object;

import character.HeroCharacter;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SwitchInv extends character.Character {
	public static final int CID = 47;
	public static GTexture cim[];
	boolean init = false;
	float opac = 1f;
	float targOpac = 1f;
	public static void init(){
		cim = new GTexture[]{
			ResourceLoader.loadImage("objects/invisible button 1.tmp"),
			ResourceLoader.loadImage("objects/invisible button 2.tmp")
		};
	}

	public SwitchInv(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}
	public void paintGL(float tx, float ty){
		if(!inScreen)return;
		super.paintGL(tx, ty);
		Texture.yflip = false;
		GL11.glColor4f(1, 1, 1, opac);
		Texture.drawTextureF(cim[Data.getbtoi(61)], bounds.locx - tx, bounds.locy - ty);
		GL11.glColor4f(1, 1, 1, 1);
	}
	public void update(){
		if(!init){
			if(Data.getb(61)){
				//clear the path
				for(int i=0;i<8;i++){
					// i runs from 0 to 7, which gives columns 56 and 57 (i%2) in rows 6 to 9
					// (i/2); for example, i=5 is column 57, row 8.
					cs.cmap.data[cs.cmap.getPositionNC(56+i%2,6+i/2)] = 0;
					cs.tset.tilexs[4][6+i/2][56+i%2] = -1;
				}
			}
			init = true;
		}
		super.update();
		// Each update moves opac a quarter of the way toward targOpac, so going from 1 toward 0
		// gives 0.75, then 0.5625, and so on.
		opac+=(targOpac-opac)*0.25f;
		if(((HeroCharacter)cs.hero).bounds.velx != 0 && ((HeroCharacter)cs.hero).bounds.locx > 96) {
			targOpac = 0f;
		}else {
			targOpac = 1f;
		}
	}
	public void playerAction(int key){
		if(Data.getb(61))return;
		if(key == Controls.ACTION){
			Data.setb(true, 61);

			//clear the path
			for(int i=0;i<8;i++){
				cs.cmap.data[cs.cmap.getPositionNC(56+i%2,6+i/2)] = 0;
				cs.tset.tilexs[4][6+i/2][56+i%2] = -1;
			}
		}
	}
	public boolean interactsWithPlayer(){
		return !Data.getb(61);
	}
	@Override
	public int getType(){ return 1; }
	public int getID(){ return CID; }
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(47);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter(){
		return 4+4*4;
	}
	public static SwitchInv readCharacter(DataInputStream dis) throws Exception{
		return new SwitchInv(new GTile(dis.readInt(), dis.readInt(),dis.readInt(),dis.readInt()));
	}
 
}
