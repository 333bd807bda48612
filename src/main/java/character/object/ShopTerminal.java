/*
 * Using the terminal opens the shop with four goods drawn from a fixed list. The draw is seeded
 * with stored int 23, so the stock stays the same until that value changes. The terminal runs a
 * two-frame animation only while on screen.
 */
package character.object;

import character.CharacterUtils;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ShopTerminal extends character.Character{
	public static GTexture[] cim;
	public static final int CID=169;
	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/shop terminal 1.tmp"),
				ResourceLoader.loadImage("objects/shop terminal 2.tmp")};
	}
	int image=0;
	int id;
	/**
	 * Per-difficulty counters, as in SecretHatch. The id is not saved, so readCharacter hands out
	 * a new one in load order.
	 */
	static int[] idGenerator=new int[3];
	
	public ShopTerminal(GTile bounds) {
		this(idGenerator[CharacterUtils.curDifficulty],bounds);
		idGenerator[CharacterUtils.curDifficulty]++;
	}
	public ShopTerminal(int id,GTile bounds) {
		super(1,bounds);
		this.id=id;
		targetID=10000;
	}
	public void paintGL(float ctx,float cty) {
		if(!inScreen)//no reason to draw if the character is not on the screen
			return;
		super.paintGL(ctx,cty);
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/9],bounds.locx-ctx, bounds.locy-cty);
	}
	public void update() {
		super.update();
		// Off screen the animation counter stops advancing.
		if(!inScreen)
			return;
		image++;
		// One cycle is 18 ticks, 9 per frame across the two textures.
		if(image>=18) {
			image=0;
		}
	}
	private static final int[] soldableItems= {9,23,25,24,30,27,34,7,39};
	public void playerAction(int key) {
		if (key==Controls.ACTION ) {
			int[] ritems=new int[4];
			// A new Random with the same seed repeats the same sequence, so a given stored value
			// always gives the same four picks. The picks may repeat.
			Random rseed=new Random(Data.geti(23));
			for(int i=0;i<4;i++)
				ritems[i]=soldableItems[rseed.nextInt(soldableItems.length)];
			pp.openShop(ritems);
		}
	}
	public boolean interactsWithPlayer() {
		return true;
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt((int)bounds.locx);fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static ShopTerminal readCharacter(DataInputStream dis) throws Exception{
		return new ShopTerminal(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
