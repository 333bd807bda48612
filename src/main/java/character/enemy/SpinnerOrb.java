/*
 * Orbiting hazard that Spinner creates, positions each frame and ends by setting life to 0. This
 * class only animates it over two textures and reports it as type 3. It ignores damage, does
 * nothing on death and writes zero bytes, so it never appears in saved data and is rebuilt by its
 * owner.
 */
package character.enemy;

import character.Character;

import game.Difficulty;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SpinnerOrb extends Character{
	public static final int
	CID = 81;
	public static GTexture[] cim;
	int image = 0;
	
	public static void init(){
		cim = new GTexture[2];
		cim[0] = ResourceLoader.loadImage("characters/spinner/spinner_balls 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/spinner/spinner_balls 2.tmp");
	}
	
	public SpinnerOrb(GTile bounds) {
		super(1, bounds);
		targetID = 1;
	}
	
	@Override
	public void die() {
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
	}
	
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 1, bounds.locy - y - 1);
	}
	
	@Override
	public void update() {
		super.update();
		image++;
		// Two textures, each shown for 9 frames of the 18-frame loop.
		if(image >= 18){
			image = 0;
		}
	}
	
	@Override
	public int getType(){
		return 3;
	}
	
	@Override
	public boolean knockbackWithHoverDamage() {
		// Returns false only at difficulty 0 and true at every other level.
		if(Difficulty.difficulty == 0)
			return false;
		return true;
	}
	
	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
	}

	@Override
	public int getBytesForCharacter() {
		return 0;
	}
}
