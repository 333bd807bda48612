/*
 * Shootable lamp whose state lives in the save flag at dataPointer. Damage sets that flag, which
 * makes paintGL switch to the second texture through Data.getbtoi and starts a short screen flash
 * driven through PlayPanel.bflash. It is written as six ints, and readCharacter rebuilds it from
 * them in the same order.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DestroyableLamp extends character.Character {
	public static final int CID = 178;
	public static GTexture[] cim;
	private int dataPointer;
	public static void init(){
		String gn = "objects/lamp ";
		cim = new GTexture[]{ResourceLoader.loadImage(gn+1+".tmp"),ResourceLoader.loadImage(gn+2+".tmp")};
	}
	/**
	 * 0 means idle. applyDamage sets it to 1, and update counts it up and resets it to 0 after the
	 * last flash step.
	 */
	private int flashAnimation = 0;
	public DestroyableLamp(int dataPointer,GTile bounds) {
		super(1,bounds);
		this.dataPointer = dataPointer;
		targetID = 1;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// Nothing changes while save flag 43 is set; otherwise every hit restarts the flash.
		if(!Data.getb(43)){
			flashAnimation = 1;
			Data.setb(true,dataPointer);
		}
	}
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.drawTextureF(cim[Data.getbtoi(dataPointer)], bounds.locx-x, bounds.locy-y);
	}

	@Override
	public void update() {
		super.update();
		if(flashAnimation>0){
			// Traced: steps 1 to 7 give bflash 21 down to 15, steps 8 and 9 give 18 and 17, and
			// step 10 sets -1, which the increment below turns back into 0.
			if(flashAnimation < 8){
				PlayPanel.bflash = 22-flashAnimation;
			}else if(flashAnimation<10){
				PlayPanel.bflash = 26-flashAnimation;
			}else{
				flashAnimation = -1;
			}
			flashAnimation++;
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
		fos.writeInt(dataPointer);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		// Six ints of four bytes each, CID included, matching writeCharacter.
		return 24;
	}
	public static DestroyableLamp readCharacter(DataInputStream dis) throws Exception{
		return new DestroyableLamp(dis.readInt(),new GTile(dis.readInt(), dis.readInt(),
				dis.readInt(), dis.readInt()));
	}
}
