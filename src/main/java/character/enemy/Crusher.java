/*
 * Drives a block that rises slowly, pauses, then drops under extra gravity, acting as solid tile
 * collision and shaking the screen on impact. update() counts a frame cycle whose timings and
 * speeds depend on whether Difficulty.difficulty is 0. During the drop, or while the hero moves
 * upward, it checks whether the hero is right beneath.
 */
package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Crusher extends character.Character {
	
	public static final int CID = 212;
	
	public static GTexture[] cim;
	
	public static void init(){
		cim = new GTexture[1];
		cim[0] = ResourceLoader.loadImage("characters/crusher/crusher 1.tmp");
	}
	
	/**
	 * Resting y rounded to the nearest pixel; drawing is clipped to it and it is what gets saved,
	 * never the current height.
	 */
	final int starty;
	
	int frame = 0;
	boolean init = false;
	
	public Crusher(GTile bounds) {
		super(1, bounds);
		starty = (int)(bounds.locy+0.5f);
		targetID = 10001;
	}
	
	@Override
	public void paintGL(float x, float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x, y);
		Texture.drawTextureTrimY(cim[0],  bounds.locx-x, bounds.locy-y, 32, 48, starty-y, starty-y+48);
	}
	
	@Override
	public void update() {
		super.update();
		
		// Registers its bounds with the collision map once, on the first update.
		if(!init){
			cs.cmap.addTileColl(bounds);
			init = true;
		}
		
		// Probes one pixel lower so a hero touching the underside counts, then restores locy; if
		// Data.geti(14) is positive, Data.seti(0, 14) is called.
		if(frame >= (Difficulty.difficulty==0 ? 95:62) || ((HeroCharacter)cs.hero).bounds.vely < 0){
			bounds.locy++;
			if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)){
				if(Data.geti(14) > 0)
					Data.seti(0, 14);
			}
			bounds.locy--;
		}
		
		if(Difficulty.difficulty == 0 ? true:false){
			// A 170-frame cycle: rise 0.55 per frame for 70 frames (38.5 px), hold until 94, start
			// falling at vely 2 with 1.75 times gravity, and shake at frame 105 if the hero is
			// within 256.
			if(frame < 70){ //slower
				bounds.locy -= 0.55f;
				bounds.update(0);
			}else if(frame < 95){
				bounds.update(0);
				if(frame == 94)
					bounds.vely = 2;
			}else{
				bounds.update(cs.accy*1.75f);		
				if(frame == 105){
					float dist = GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX()-bounds.getCenterX());
					if(dist < 256){
						PlayPanel.radius = 3.5f;
					}		
				}
			}
			// Resetting before the increment makes each new cycle start at frame 1.
			if(frame >= 170)
				frame = 0;
			
		}else{ //faster cycle, radius falls off with hero distance
			// A 120-frame cycle: 47 frames rising 0.85 (about 40 px), hold to 61, then fall with
			// 1.95 times gravity and test the shake at frame 75.
			if(frame < 47){
				bounds.locy -= 0.85f;
				bounds.update(0);
			}else if(frame < 62){
				bounds.update(0);
				if(frame == 61)
					bounds.vely = 2;
			}else{
				bounds.update(cs.accy*1.95f);		
				if(frame == 75){
					float dist = GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX()-bounds.getCenterX());
					if(dist < 170){
						PlayPanel.radius = 3.5f;
					}else{
						// Past 170 the shake fades: at dist 270, f is 2 and radius is raised to at
						// least 1.5; from 420 on f reaches 3.5 and nothing is set. A larger
						// existing radius is kept.
						float f = 1+(dist-170)*0.01f;
						if(f < 3.5f){
							if(PlayPanel.radius < 3.5f-f)
								PlayPanel.radius = 3.5f-f;
						}
					}		
				}
			}
			if(frame >= 120)
				frame = 0;
			
		}
		frame++;
	}


	@Override
	public int getType() {
		return 1;
	}
	@Override
	public int getID() {
		return CID;
	}
	
	public void writeCharacter(DataOutputStream out)throws Exception{
		out.writeInt(CID);
		out.writeInt((int)bounds.locx);
		out.writeInt(starty);
		out.writeInt(bounds.width);
		out.writeInt(bounds.height);
	};
	public int getBytesForCharacter(){
		// Five 4-byte ints: CID, x, starty, width, height.
		return 20;
	}
	public static Crusher readCharacter(DataInputStream in) throws Exception{
		return new Crusher(new GTile(in.readInt(), in.readInt(), in.readInt(), in.readInt()));
	}

}
