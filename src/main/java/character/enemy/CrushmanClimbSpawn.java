/*
 * Waits hidden until the hero has stayed near it for a set number of frames, then plays a
 * three-frame climb and replaces itself with a Crushman launched upward. The remaining wait is
 * what gets saved, so a partly run countdown carries into a written level.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CrushmanClimbSpawn  extends character.Character {

	public static final int CID = 146;
	
	public static GTexture[] cim;
	public static void init(){
		cim = new GTexture[3];
		cim[0] = ResourceLoader.loadImage("characters/crushman/crushman_climb 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/crushman/crushman_climb 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/crushman/crushman_climb 3.tmp");
	}
	
	/**
	 * wait counts down only while the hero's center is within 80 horizontally and 48 vertically; a
	 * negative value never reaches 0, so it never spawns.
	 */
	int image = 0, wait;
	
	/**
	 * super.die() is not called, so the base death handling is skipped too.
	 */
	@Override
	public void die(){
		// the spawner leaves no coins behind
	}

	public CrushmanClimbSpawn(int wait, GTile bounds) {
		super(1, bounds);
		this.wait = wait;
		targetID = 10000;
	}

	public void paintGL(float x, float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver/30f;
		// Nothing is drawn before the climb starts.
		if(image > 0)
			Texture.drawTextureF(cim[image/9], bounds.locx-x, bounds.locy-y);
	}
	
	public void update(){
		super.update();
		
		if(GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX()-bounds.getCenterX()) < 80 && GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterY()-bounds.getCenterY()) < 48 && wait > 0){
			wait--;
		}
		if(wait == 0){
			image++;
			if(image >= 27){
				image = 18;
				// After 27 climb frames, a 24x30 Crushman with 10 life appears 8 right and 12
				// down, moving up at vely 2; image drops to 18 so the last climb frame stays
				// shown, and the spawner sets its own life to 0.
				Crushman cm = new Crushman(10, new GTile(bounds.locx+8, bounds.locy+12, 24, 30));
				cm.bounds.vely = -2;
				cs.add(cm);
				life = 0;
			}
		}
	}
	
	@Override
	public int getType(){
		return 3;
	}
	@Override
	public int getID(){
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream out) throws Exception{
		out.writeInt(CID);
		out.writeInt(wait);
		out.writeInt((int)bounds.locx);
		out.writeInt((int)bounds.locy);
		out.writeInt(bounds.width);
		out.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter(){
		return 24;
	}
	public static CrushmanClimbSpawn readCharacter(DataInputStream in) throws Exception{
		return new CrushmanClimbSpawn(in.readInt(), new GTile(in.readInt(), in.readInt(), in.readInt(), in.readInt()));
	}
}
