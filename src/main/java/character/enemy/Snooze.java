/*
 * Ranged enemy that idles, takes an attack pose when the hero comes near, fires one horizontal
 * bullet per attack cycle and shows a hit pose when shot. One counter, image, drives both the
 * texture shown (image / 9) and the behaviour state: 0–26 idle, 27–44 attack, 45–62 hit. update
 * advances it each frame while on screen, and applyDamage jumps it into the hit range.
 */
package character.enemy;

import character.Character;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Snooze extends Character{
	public static final int
	CID = 68;
	/**
	 * Holds idle frames in 0–2, attack frames in 3–4 and hit frames in 5–6; the hit image fills
	 * both 5 and 6 so the 18-step hit range has a texture for every step.
	 */
	public static GTexture cim[];
	int image = 0;
	/**
	 * Frames to hold the current attack step before advancing it.
	 */
	int waitImage = 0;
	/**
	 * While above zero, the proximity test is skipped, so the enemy stays in its attack pose even
	 * if the hero walks away.
	 */
	int waitAttack = 0;
	
	public static void init(){
		cim = new GTexture[7];
		cim[0] = ResourceLoader.loadImage("characters/snooze/snooze 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/snooze/snooze 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/snooze/snooze 3.tmp");
		
		cim[3] = ResourceLoader.loadImage("characters/snooze/snooze_attack 1.tmp");
		cim[4] = ResourceLoader.loadImage("characters/snooze/snooze_attack 2.tmp");
		
		cim[5] = ResourceLoader.loadImage("characters/snooze/snooze_hit 1.tmp");
		cim[6] = cim[5];
	}
	
	@Override
	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2.0f, 2);
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// 45 starts the hit range; update counts it up to 63 and then drops into the attack pose
		// at 27.
		image = 45;
		damageOver = 20;
		life-=bp.damage;
	}
	
	public Snooze(int life, GTile bounds) {
		super(life, bounds);
		left = false;
		targetID = 1;
	}
	
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		// The tint starts at 20 / 30 ≈ 0.67 and fades to 0 as update decrements damageOver.
		Texture.dOver = damageOver / 30.0f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 4, bounds.locy - y - 6);
	}
	
	@Override
	public void update() {
		super.update();
		if(!inScreen)
			return;
		if(damageOver > 0)
			damageOver--;
		if(waitAttack == 0 && image < 45){
			float difx = bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX();
			float dify = bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY();
			// 25600 is 160 squared, so the centres must be within 160 units and the tops within 60
			// units vertically.
			if(difx * difx + dify * dify < 25600 && GMath.abs(((HeroCharacter)cs.hero).bounds.locy - bounds.locy) < 60){
				if(image < 27)
					image = 27;
			}else{
				if(image >= 27)
					image = 0;
			}
		}
		if(waitAttack > 0){
			waitAttack--;
		}
		if(image >= 45){
			image++;
			if(image >= 63){
				image = 27;
			}
		}else{
			if(waitImage > 0){
				waitImage--;
			}else{
				if(image >= 27){
					image++;
					// From 27, one step per frame reaches 43, where it fires, parks at 44 for 20
					// frames, then steps to 45, which the branch below turns back into 27 with the
					// cooldown.
					if(image == 27 + 16){
						//shoot
						image = 44;
						waitImage = 20;
						waitAttack = 80;
						// The speed is 3 times (0.7 + 0.15 × difficulty), signed toward the hero:
						// difficulty 2 gives 3.0 and difficulty 0 gives 2.1.
						cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.locy + 4, (((HeroCharacter)cs.hero).bounds.getCenterX() < bounds.getCenterX() ? -3 : 3) * (0.7f + (float)Difficulty.difficulty * 0.15f), 0.0f, 300, 0, 23, 1));
					}else if(image >= 27 + 18){
						image = 27;
						waitImage = Difficulty.SNOOZE_COOLDOWN;
					}
				}else{
					image++;
					if(image >= 27){
						image = 0;
					}
				}
			}
		}
	}
	
	@Override
	public int getType(){
		return 3;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Six ints, 24 bytes, the same as getBytesForCharacter; the CID goes first.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 24;
	}
	
	public static Snooze readCharacter(DataInputStream dis) throws Exception {
		// Reads the five ints after the CID in write order, so the caller must already have read
		// the CID.
		return new Snooze(dis.readInt(),
				new GTile(dis.readInt(),
				dis.readInt(),
				dis.readInt(),
				dis.readInt()));
	}
}
