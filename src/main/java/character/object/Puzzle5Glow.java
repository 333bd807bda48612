/*
 * A painting that lights up once flag 43 is set. It draws a translucent halo layer that breathes
 * in size, then two opaque layers on top. Nothing beyond super.paintGL is drawn before the flag is
 * set.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle5Glow extends character.Character {
	
	public static final int CID = 176;
	
	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/growth4_painting2.tmp"),
				ResourceLoader.loadImage("objects/growth4_painting3.tmp"),
				ResourceLoader.loadImage("objects/growth4_painting4.tmp") };
	}
	
	/**
	 * Phase for the halo; update advances it by 0.05 each frame.
	 */
	float nvar = 0;
	
	public Puzzle5Glow(GTile bounds){
		super(1,bounds);
		
		targetID = 10000;
	}
	
	public void paintGL(float xo,float yo){
		super.paintGL(xo, yo);
		
		if(!Data.getb(43)){
			return;
		}
		
		// ttx and tty each range from 0 to 3 pixels. The two sines have different rates and
		// offsets, so the width and height grow out of step.
		float ttx = (1.5f * GMath.sin(nvar) + 1.5f);
		float tty = (1.5f * GMath.sin(nvar * 0.7f + 1.4f) + 1.5f);
		
		GL11.glColor4f(1, 1, 1, 0.7f);
		// The halo is widened by ttx on each side and heightened by tty, starting from an 80x96
		// size, so it stays centred on the painting.
		Texture.drawTexture(cim[2], bounds.locx - xo - ttx, bounds.locy - yo - tty, 80 + ttx * 2, 96 + tty * 2);
		
		// Alpha is reset to 1 before the opaque layers so the 0.7 does not carry over.
		GL11.glColor4f(1, 1, 1, 1);
		Texture.drawTexture(cim[1], bounds.locx - xo, bounds.locy - yo);
		
		GL11.glColor4f(1, 1, 1, 1);
		Texture.drawTexture(cim[0], bounds.locx - xo, bounds.locy - yo);
	}
	
	public void update(){
		nvar += 0.05f;
	}
	
	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(Puzzle5Glow.CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		return 4 * 5;
	}

	public static Puzzle5Glow readCharacter(DataInputStream dis) throws Exception {
		return new Puzzle5Glow(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
