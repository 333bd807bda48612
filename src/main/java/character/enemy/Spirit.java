/*
 * Implements an enemy that stays hidden until the hero has been in a spawn area long enough while
 * moving. It then appears 72 px ahead of the hero, drifts toward it, and fades out again. update
 * drives a state machine over action, counting down attackCooldown, turnHidden and inArea each
 * tick. paintGL draws only while action is not HIDDEN, choosing the frame from image / 9.
 * writeCharacter and readCharacter save and restore the spawn area, not the current bounds.
 */
package character.enemy;

import audio.SFX;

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

public class Spirit extends character.Character {
	
	static final int APPEAR = 0;
	static final int APPEARING = 1;
	static final int DISAPPEAR = 2;
	static final int DISAPPEARING = 3;
	static final int VISIBLE = 4;
	static final int HIDDEN = 5;
	
	public static final int CID = 53;
	
	public static GTexture[] cim;
	
	public static void init() {
		
		// Indices 0 to 2 are the visible loop and 3 to 10 the fade sequence. APPEARING plays 10
		// down to 3 and DISAPPEARING plays 3 up to 10.
		cim = new GTexture[11];
		cim[0] = ResourceLoader.loadImage("characters/spirit/spirit 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/spirit/spirit 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/spirit/spirit 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 1.tmp");
		cim[4] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 2.tmp");
		cim[5] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 3.tmp");
		cim[6] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 4.tmp");
		cim[7] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 5.tmp");
		cim[8] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 6.tmp");
		cim[9] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 7.tmp");
		cim[10] = ResourceLoader.loadImage("characters/spirit/spirit_disappear 8.tmp");
		
	}
	
	int image = 0;
	
	/**
	 * Counts ticks the hero has spent inside spawnArea since the last appearance; it must reach 30
	 * before the spirit can appear.
	 */
	int inArea = 0;
	/**
	 * Frozen while turnHidden runs, so the 180 ticks set on appearing only start counting once the
	 * spirit begins to vanish.
	 */
	int attackCooldown = 80;
	/**
	 * Ticks until DISAPPEAR. This includes the 24-tick APPEARING fade as well as the visible time.
	 */
	int turnHidden = 0;
	
	int action = HIDDEN;
	
	float bobPhase = 0;
	
	GTile spawnArea;
	
	public void die() {
		
		super.die();
		
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 2);
	
	}
	
	public void applyDamage(BulletParticle bp) {
		
		super.applyDamage(bp);
		
		damageOver = 20;
		life -= bp.damage;
		
	}
	
	public Spirit(int life, GTile spawnArea) {
		
		super(life, new GTile(spawnArea.locx, spawnArea.locy, 10, 16));
		
		this.spawnArea = spawnArea;
		
		targetID = 10000;
		
	}
	
	public void paintGL(float cx, float cy) {
		
		if (!inScreen) return;
		
		super.paintGL(cx, cy);
		
		Texture.yflip = left;
		Texture.dOver = damageOver / 30f;
		if (action != HIDDEN) {
			Texture.drawTextureF(cim[image / 9], bounds.locx - cx - 3f, bounds.locy - cy - 4f + GMath.sin(bobPhase));
		}
		
	}
	
	public void update() {
		
		super.update();
		
		if (damageOver > 0) damageOver--;
		
		bounds.locx += bounds.velx;
		bounds.locy += bounds.vely;
		
		if (turnHidden == 0 && attackCooldown > 0) attackCooldown--;
		if (turnHidden > 0) {
			turnHidden--;
			if (turnHidden == 0) {
				action = DISAPPEAR;
			}
		}
		
		if (((HeroCharacter)cs.hero).bounds.intersectsTile(spawnArea)) {
			inArea++;
		}
		
		// appear ahead of a moving hero once it has stayed long enough in the spawn area
		if (attackCooldown == 0 && action == HIDDEN && ((HeroCharacter)cs.hero).bounds.velx != 0 && inArea >= 30 && ((HeroCharacter)cs.hero).bounds.intersectsTile(spawnArea)) {
			
			turnHidden = 70 + r.nextInt(10);
			attackCooldown = 180;
			inArea = 0;
			
			action = APPEAR;
			left = ((HeroCharacter)cs.hero).bounds.velx > 0;
			// For example, a hero moving right with centre x 100 gives left true and locx 100 + 72
			// - 5 = 167, so the spirit faces back toward the hero.
			bounds.locx = (((HeroCharacter)cs.hero).bounds.getCenterX() + (left ? 24 * 3 : -24 * 3)) - bounds.width / 2;
			bounds.locy = ((HeroCharacter)cs.hero).bounds.locy + ((HeroCharacter)cs.hero).bounds.height - 22;
			bounds.velx = 0;
			
		}
		
		switch (action) {
		case APPEAR:
			SFX.play(32, this);
			// 98 / 9 = 10, the last fade frame, so the fade plays in reverse. Dropping by 3 per
			// tick, image reaches 26 after 24 ticks.
			image = 24 * 4 + 2;
			action = APPEARING;
			bounds.velx = 0;
			break;
		case APPEARING:
			image -= 3;
			if (image < 24 * 1 + 3) {
				action = VISIBLE;
				targetID = 1;
				bounds.velx = (left ? -1 : 1) * Difficulty.BLUEBOT_SPEED;
				image = 0;
			}
			break;
		case VISIBLE:
			
			image++;
			if (image >= 9 * 3) image = 0;
			
			break;
		case DISAPPEAR:
			SFX.play(32, this);
			image = 24 * 1 + 3;
			action = DISAPPEARING;
			targetID = 10000;
			break;
		case DISAPPEARING:
			image += 3;
			// Starting at 27 and adding 3, the last drawn value is 96 (frame 10). At 99 the spirit
			// hides, so cim[11] is never indexed.
			if (image >= 9 * 11) {
				action = HIDDEN;
				bounds.velx = 0;
				image = 0;
			}
			break;
		}
		
	}
	
	public boolean knockbackWithHoverDamage() {
		
		if (Difficulty.difficulty != 0) return true;
		return false;
		
	}
	
	public int getType() {
		
		return 3;
		
	}
	
	public int getID() {
		
		return CID;
		
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)spawnArea.locx);
		fos.writeInt((int)spawnArea.locy);
		fos.writeInt(spawnArea.width);
		fos.writeInt(spawnArea.height);
		
	}
	
	public int getBytesForCharacter() {
		
		return 24;
		
	}
	
	public static Spirit readCharacter(DataInputStream dis) throws Exception {
		
		// Reads life, then x, y, width and height. Java evaluates the arguments left to right, so
		// this matches what writeCharacter writes after its leading CID.
		return new Spirit(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
		
	}
	
}
