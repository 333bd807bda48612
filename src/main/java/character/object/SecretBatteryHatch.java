/*
 * A two-stage hatch: using item 8 opens it and sets global flag 57, then using up item 3 sets flag
 * 58 and starts a looping animation. Every instance reads the same two flags, so they all share
 * one state, and the constructor picks the matching frame from those flags when the hatch is
 * created. The counter `image` selects texture `image/9`. Unlike its parent, it draws and updates
 * without calling the superclass methods and drops no reward.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SecretBatteryHatch extends SecretHatch{

	public static GTexture[] cim;
	public static final int CID=210;

	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/batteryhatch 1.tmp"),
				ResourceLoader.loadImage("objects/batteryhatch 2.tmp"),
				ResourceLoader.loadImage("objects/batteryhatch 3.tmp"),
				ResourceLoader.loadImage("objects/batteryhatch 4.tmp"),
				ResourceLoader.loadImage("objects/batteryhatch 5.tmp"),
				ResourceLoader.loadImage("objects/batteryhatch 6.tmp"),
				ResourceLoader.loadImage("objects/battery 2_6_2puzzle 1.tmp"),
				ResourceLoader.loadImage("objects/battery 2_6_2puzzle 2.tmp"),
				ResourceLoader.loadImage("objects/battery 2_6_2puzzle 3.tmp")};
	}

	public SecretBatteryHatch(GTile bounds) {
		super(bounds);
		// With flag 58 set it starts inside the loop (65/9 = texture 7). Flag 57 alone shows the
		// fully open hatch (47/9 = texture 5).
		if(Data.getb(58))
			image=65;
		else if(Data.getb(57))
			image=47;
		targetID=10000;
	}
	@Override
	public void paintGL(float ctx,float cty) {
		Texture.yflip=false;
		if(image>0)
			Texture.drawTextureF(cim[image/9],bounds.locx-ctx, bounds.locy-cty);
	}

	@Override
	public void update() {
		// Above 54 the counter cycles through 63..80, alternating textures 7 and 8. Started from
		// 1, the opening run stops at 53, which is still texture 5.
		if(image>54) {
			image++;
			if(image>=81) {
				image=63;
			}
		}else if(image>0 && image<=52)
			image++;
	}
	@Override
	public void playerAction(int key) {
		if (key==Controls.ACTION) {
			if(Data.getb(57)) {
				if(!Data.getb(58)) {
					// The battery only goes in once the hatch is open. Any other selected item
					// brings up dialogue 9 instead.
					if(Data.invGetSelectedItem()==3) {
						Data.invUse(3);
						image=63;Data.setb(true, 58);
					}else
						pp.showTextboxDialogue(9, this,true);
				}
			}else {
				if(Data.invGetSelectedItem()==8) {
					Data.setb(true, 57);image=1;
				}
			}
		}
	}
	
	@Override
	public boolean interactsWithPlayer() {
		if((!Data.getb(57) && Data.invGetSelectedItem()==8) || (Data.getb(57) && !Data.getb(58)))
			return true;
		return false;
	}

	@Override
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		// These four ints after CID make up the 20 bytes reported below. No id or reward is
		// stored.
		fos.writeInt((int)bounds.locx);fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static SecretBatteryHatch readCharacter(DataInputStream dis) throws Exception{
		return new SecretBatteryHatch(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}

}
