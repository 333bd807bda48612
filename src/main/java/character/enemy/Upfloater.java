/*
 * Implements a floating enemy that rises by BLUEBOT_SPEED every tick while looping a three-frame
 * animation. Some levels use a separate red frame set. A hit jumps image into the hit range, which
 * shows for 9 ticks before the loop resumes. writeCharacter writes nothing and
 * getBytesForCharacter reports 0 bytes.
 */
package character.enemy;

import game.Difficulty;
import game.Levels;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Upfloater extends character.Character {
	
	public static final int CID = 72;
	
	public static GTexture[] cim;
	
	public static void init() {
		
		GTexture[] cim = new GTexture[10];
		cim[0] = ResourceLoader.loadImage("characters/upfloater/upfloater 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/upfloater/upfloater 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/upfloater/upfloater 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/upfloater/upfloater_hit 1.tmp");
		
		cim[5] = ResourceLoader.loadImage("characters/upfloater/upfloater_red 1.tmp");
		cim[6] = ResourceLoader.loadImage("characters/upfloater/upfloater_red 2.tmp");
		cim[7] = ResourceLoader.loadImage("characters/upfloater/upfloater_red 3.tmp");
		cim[8] = ResourceLoader.loadImage("characters/upfloater/upfloater_red_hit 1.tmp");
		
		// Indices 0 to 4 are the normal set and 5 to 9 the red set; imageOff picks between them.
		Upfloater.cim = cim;
		
		// the hit animation uses the hit frame twice
		Upfloater.cim[4] = Upfloater.cim[3];
		Upfloater.cim[9] = Upfloater.cim[8];
		
	}
	
	int image = 0;
	int imageOff = 0;
	
	public void init0() {
		
		// Selects the red frames when the current level's lookup value is 2.
		if (Levels.levelLookup[pp.currentLevel] == 2) imageOff = 5;
		
	}
	
	public void die() {
		
		super.die();
		
	}
	
	public void applyDamage(BulletParticle bp) {
		
		super.applyDamage(bp);
		
		// 36 / 9 = 4, the aliased hit frame. update counts on to 45, then restarts the loop at 0.
		image = 24 * 1 + 3 * 4;
		
		damageOver = 20;
		life -= bp.damage;
		
	}
	
	public Upfloater(int life, GTile bounds) {
		
		super(life, bounds);
		
		targetID = 1;
		
	}
	
	public void paintGL(float cx, float cy) {
		
		if (!inScreen) return;
		
		super.paintGL(cx, cy);
		
		Texture.yflip = false;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9 + imageOff], bounds.locx - cx - 7, bounds.locy - cy - 2);
		
	}
	
	public void update() {
		
		super.update();
		
		if (damageOver > 0) damageOver--;
		
		if (image >= 9 * 3) {
			image++;
			if (image >= 9 * 5) {
				image = 0;
			}
		}else {
			image++;
			if (image >= 9 * 3) {
				image = 0;
			}
		}
		
		bounds.locy -= Difficulty.BLUEBOT_SPEED;
		
	}
	
	public boolean knockbackWithHoverDamage() {
		
		if (Difficulty.difficulty == 2) return true;
		return false;
		
	}
	
	public int getType() {
		
		return 3;
		
	}
	
	public int getID() {
		
		return CID;
		
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		
	}
	
	public int getBytesForCharacter() {
		
		return 0;
		
	}
	
}
