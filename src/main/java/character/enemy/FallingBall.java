/*
 * A falling enemy that drops with growing speed, loops a three-frame animation and sets its life
 * to 0 once it is more than 328 below cs.ty. FallingBallArea spawns it. It deals
 * Difficulty.FALLINGBALL_DAMAGE with knockback on contact. It is never saved: writeCharacter
 * writes nothing and getBytesForCharacter reports 0. init must fill cim before paintGL runs.
 */
package character.enemy;

import audio.SFX;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FallingBall extends character.Character {
	
	public static final int CID=41;
	
	public static GTexture[] cim;
	int image=0;
	/**
	 * Added to the frame index into cim. With six textures and frames 0 to 2, an offset of 3
	 * selects the second set of three sprites, and the sum must stay below 6.
	 */
	int imageOff;
	
	/**
	 * Initializes the Sprites of the FallingBall class
	 */
	public static void init(){
		cim=new GTexture[]{
				ResourceLoader.loadImage("characters/fallingball/fallingball 1.tmp"),
				ResourceLoader.loadImage("characters/fallingball/fallingball 2.tmp"),
				ResourceLoader.loadImage("characters/fallingball/fallingball 3.tmp"),
				ResourceLoader.loadImage("characters/fallingball/fallingball2 1.tmp"),
				ResourceLoader.loadImage("characters/fallingball/fallingball2 2.tmp"),
				ResourceLoader.loadImage("characters/fallingball/fallingball2 3.tmp")
		};	
	}
	
	/**
	 * The empty body means the inherited die behaviour never runs for this enemy.
	 */
	@Override
	public void die(){
		
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage2(bp);
		SFX.play(17, this);
	}
	
	public FallingBall(int imageOff, GTile bounds){
		super(1, bounds);
		this.imageOff=imageOff;
		targetID=1;
	}

	@Override
	public void paintGL(float tx, float ty){
		if(!inScreen)return;
		super.paintGL(tx, ty);
		Texture.yflip = false;
		// image/9 maps the counter 0..26 to frames 0..2. The sprite is drawn 2 units up and left
		// of its bounds.
		Texture.drawTextureF(cim[image/9+imageOff], bounds.locx-tx-2, bounds.locy-ty-2);
	}
	
	@Override
	public void update(){
		super.update();
		// The check runs before the move, so the ball moves once more in the update where its life
		// is set to 0.
		if(bounds.locy-cs.ty>228+100)life=0;
		// Each update it moves down by a fixed 1.9 plus vely, and vely grows by 0.35 times
		// cs.accy, so the fall speeds up over time.
		bounds.locy+=1.9f+bounds.vely;
		bounds.vely+=cs.accy*0.35f;
		image++;
		// Gives a 27-update cycle with 9 updates per frame.
		if(image>=27)image=0;
	}
	
	@Override
	public int hoverDamageAmount(){
		return Difficulty.FALLINGBALL_DAMAGE;
	}
	
	@Override
	public boolean knockbackWithHoverDamage(){
		return true;
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public int getID(){
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{}

	@Override
	public int getBytesForCharacter(){
		return 0;
	}

}
