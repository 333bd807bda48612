/*
 * A tree that changes to its second image the first time the hero passes 8 pixels left of its
 * centre, crossfading over 60 updates. opacity 0 means not yet triggered, 1 to 59 means fading,
 * and 60 means done. paintGL draws the first image, the second image, or the first with the second
 * blended on top at opacity/60.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Tree extends character.Character {
	public static final int CID = 27; // save data
	public static GTexture cim[];
	int opacity = 0;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/level1_7 tree 1.tmp"),
				ResourceLoader.loadImage("objects/level1_7 tree 2.tmp") };
	}

	public Tree(GTile bounds) {
		super(1, bounds);
		targetID = 1;
	}

	public void paintGL(float tx, float ty) {
		if (!inScreen)
			return;
		super.paintGL(tx, ty);
		Texture.yflip = false;
		if (opacity == 0) {
			Texture.drawTexture(cim[0], bounds.locx - tx, bounds.locy - ty);
		} else if (opacity == 60) {
			Texture.drawTexture(cim[1], bounds.locx - tx, bounds.locy - ty);
		} else {
			Texture.drawTexture(cim[0], bounds.locx - tx, bounds.locy - ty);
			// Halfway through the fade, opacity 30 draws the second image at alpha 0.5 over the
			// first; alpha then returns to 1 so later draws are not tinted.
			GL11.glColor4f(1, 1, 1, opacity / 60f);
			Texture.drawTexture(cim[1], bounds.locx - tx, bounds.locy - ty);
			GL11.glColor4f(1, 1, 1, 1);
		}
	}

	public void update() {
		super.update();
		if (opacity > 0) {
			opacity++;
			if (opacity > 60)
				opacity = 60;
		}
		// Only the 0 state can start the fade, and opacity never goes back to 0, so each instance
		// changes just once.
		if (opacity == 0 && ((HeroCharacter) cs.hero).bounds.locx > bounds.getCenterX() - 8)
			opacity = 1;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception { 
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 4 + 4 * 4;
	}

	public static Tree readCharacter(DataInputStream dis) throws Exception {
		return new Tree(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}

}
