/*
 * Ten shelf slots at fixed positions each show one of three textures. Slot i is drawn until global
 * flag 550+i is set, so bought goods vanish (flags 550..559). Only CID is saved because the layout
 * is constant.
 */
package character.object;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**The items that appear on the shop shelf. Bought items are no longer drawn
 * 
 * */
public class ShopItems extends character.Character{
	public static GTexture[] cim;
	public static final int CID=126;
	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/shelf items 1.tmp"),
				ResourceLoader.loadImage("objects/shelf items 2.tmp"),
				ResourceLoader.loadImage("objects/shelf items 3.tmp")};
	}
	/**
	 * Parallel arrays: entry i of itemxs, itemys and itemindexes together describe slot i.
	 */
	int itemxs[]={140,157,135,155,188,203,200,346,357,336};
	int itemys[]={171,171,180,189,171,180,189,171,180,189};
	int itemindexes[];
	public ShopItems() {
		super(1,new GNoTile());
		itemindexes=new int[]{0,2,1,0,2,0,1,1,2,0};
		targetID=10000;
	}
	public void paintGL(float ctx,float cty) {
		super.paintGL(ctx,cty);
		// There is no inScreen check here, so all ten flags are tested every frame.
		for(int i=0;i<itemindexes.length;i++)
			if(!Data.getb(550+i))
				Texture.drawTexture(cim[itemindexes[i]],itemxs[i]-ctx,itemys[i]-cty);
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
	}
	public int getBytesForCharacter() {
		return 4;
	}
	public static ShopItems readCharacter(DataInputStream dis) throws Exception{
		return new ShopItems();
	}
}
