/*
 * A spike hazard with a timed life cycle. It waits 30 ticks, grows its frame counter to 35, and
 * holds there until 420 ticks have passed since it appeared. It then shrinks back to 0 and removes
 * itself. The counter divided by 9 picks one of four textures. The spikes deal 2 hover damage only
 * while partly raised. Boss2Brick removes acids that lie under a landing brick.
 */
package character.boss;

import character.Character;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss2Acid extends Character{
	public static final int CID = 103;
	public static GTexture[] cim;
	/**
	 * A negative image means the spikes are hidden and still waiting, so they are neither drawn
	 * nor counted. A targetImage of 35 gives the last frame, since 35/9 is 3.
	 */
	int image = -30, targetImage = 35;

	public static void init(){
		cim = new GTexture[4];
		cim[0] = ResourceLoader.loadImage("characters/boss_level2/boss2spikes 4.tmp");
		cim[1] = ResourceLoader.loadImage("characters/boss_level2/boss2spikes 3.tmp");
		cim[2] = ResourceLoader.loadImage("characters/boss_level2/boss2spikes 2.tmp");
		cim[3] = ResourceLoader.loadImage("characters/boss_level2/boss2spikes 1.tmp");
	}
	public void die(){}
	public Boss2Acid(GTile bounds){
		super(1, bounds);
		targetID = 10000;
	}
	public void init0(){
		Character ch;
		// If another acid is already within 8 px horizontally, this newcomer sets its own life to
		// 0, so spikes never stack at one spot.
		for(int i = cs.size()-1 ; i >= 0 ; i--){
			ch = cs.get(i);
			if(ch.getID() == CID && ch != this && GMath.abs(ch.bounds.getCenterX()-bounds.getCenterX()) < 8)
				life = 0;
		}
	}
	public void paintGL(float x, float y){
		if(!inScreen) return;
		super.paintGL(x,y);
		
		Texture.yflip = false;
		if(image >= 0) Texture.drawTextureF(cim[image/9], bounds.locx-x, bounds.locy-y);
	}
	int waitRetract = 420;
	public void update(){
		super.update();
		if(image < 0){
			image++;
			return;
		}
		// This countdown only starts once image has reached 0, so the whole 420-tick window covers
		// growth, hold and the start of retraction.
		if(waitRetract > 0){
			waitRetract--;
			if(waitRetract == 0) targetImage = 0;
		}
		if(image < targetImage) image++;
		else if(image > targetImage) image--;
		// targetImage is 35 at the start, so this only fires after retraction has brought the
		// frame back to 0.
		if(image == 0 && targetImage == 0)
			life = 0;
	}
	public boolean dealsHoverDamage(){
		// Above 13 means frame index 1 (14/9) or higher, so the first nearly flat frame is
		// harmless.
		if(image > 13)
			return true;
		else
			return false;
	}
	public int hoverDamageAmount(){ return 2;}
	public int getType(){ return 1;}
	public int getID(){ return CID;}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{}
	public int getBytesForCharacter(){ return 0;}
}
