/*
 * Hatches are numbered per difficulty when placed, and that number picks the global flag that
 * records the hatch as opened, so the state lasts beyond the object. Using item 8 sets the flag,
 * starts the opening animation and starts a short countdown. When the countdown ends, update
 * spawns the reward into the character system. A saved hatch carries its id, so loading it takes
 * no new number from the counters.
 */
package character.object;

import character.CharacterUtils;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * A secret hatch that opens when the player uses item 8 on it and then drops its reward.
 * Its opened state is stored in the boolean flag 100+id.
 * */
public class SecretHatch extends character.Character{
	
	public static GTexture[] cim;
	public static final int CID=110;
	
	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/secrethatch 1.tmp"),
				ResourceLoader.loadImage("objects/secrethatch 2.tmp"),
				ResourceLoader.loadImage("objects/secrethatch 3.tmp"),
				ResourceLoader.loadImage("objects/secrethatch 4.tmp"),
				ResourceLoader.loadImage("objects/secrethatch 5.tmp")};
	}
	
	int image=0;
	public int id;//offset of this hatch's flag from 100
	int reward;
	int dropRewards=0;
	/**
	 * One counter per difficulty, indexed by CharacterUtils.curDifficulty, so each difficulty
	 * numbers its hatches from 0.
	 */
	static int[] idGenerator=new int[3];
	
	protected SecretHatch(GTile bounds) {
		super(1, bounds);
	}
	public SecretHatch(int reward,GTile bounds) {
		this(idGenerator[CharacterUtils.curDifficulty],reward,bounds);
		// The call to this(...) has to come first, so the hatch gets the counter's value before
		// this increment.
		idGenerator[CharacterUtils.curDifficulty]++;
	}
	public SecretHatch(int id,int reward,GTile bounds) {
		super(1,bounds);
		this.id=id;
		this.reward=reward;
		if(Data.getb(100+id))//already opened: show the open frame
			image=38;
		targetID=10000;
	}
	
	public void paintGL(float ctx,float cty) {
		if(!inScreen)//no reason to draw if the character is not on the screen
			return;
		super.paintGL(ctx,cty);
		Texture.yflip=false;
		if(image>0)
			Texture.drawTextureF(cim[image/9],bounds.locx-ctx, bounds.locy-cty);
	}

	public void update() {
		super.update();
		// The opening runs the counter from 1 to 44, and 44/9 = 4 holds the last of the five
		// textures. The value 38, used for a hatch that starts opened, is also texture 4.
		if(image>0 && image<=43)
			image++;
		// dropRewards counts ticks from the opening, and the reward appears once, at tick 10. Only
		// reward 0 drops anything: a health pickup placed inside the hatch's area.
		if(dropRewards>0) {
			dropRewards++;
			if(dropRewards==10) {
				switch(reward) {
				case 0:cs.add(new HealthPickup(new GTile(bounds.locx+4,bounds.locy+3,8,8)));break;
				}
			}
		}
	}
	
	public void playerAction(int key) {
		// The flag check stops a second opening, which would restart both the animation and the
		// reward drop.
		if (key==Controls.ACTION && !Data.getb(100+id)) {
			if(Data.invGetSelectedItem()==8) {
				Data.setb(true, 100+id);image=1;
				dropRewards=1;
			}
		}
	}
	
	public boolean interactsWithPlayer() {
		// Uses the same condition as playerAction, so the hatch offers interaction only when using
		// it would open it.
		if(!Data.getb(100+id) && Data.invGetSelectedItem()==8)
			return true;
		return false;
	}
	
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(id);
		fos.writeInt(reward);
		fos.writeInt((int)bounds.locx);fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 28;
	}
	public static SecretHatch readCharacter(DataInputStream dis) throws Exception{
		// Java evaluates arguments left to right, so the reads match the write order: id, reward,
		// x, y, width, height (28 bytes with CID).
		return new SecretHatch(dis.readInt(),dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
