package character.enemy;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Glowing floater that hovers at its place. When the hero passes above it, it rises like an
 * Upfloater until it leaves the view, then sinks back and waits before it can rise again. image/9
 * picks the texture: 0-26 float (1-3), 27-35 hit.
 */
public class LightFloater extends character.Character {

	public static final int CID = 75;

	static final int HOVER = 0;
	static final int RISE = 1;
	static final int SINK = 2;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] {
				ResourceLoader.loadImage("characters/lightfloater/lightfloater 1.tmp"),
				ResourceLoader.loadImage("characters/lightfloater/lightfloater 2.tmp"),
				ResourceLoader.loadImage("characters/lightfloater/lightfloater 3.tmp"),
				ResourceLoader.loadImage("characters/lightfloater/lightfloater_hit 1.tmp"),

				ResourceLoader.loadImage("characters/lightfloater/lightfloater_glow 1.tmp")
		};
	}

	int image = 0;
	int state = HOVER;
	/**
	 * The first rise waits 15-64 ticks, later ones 200-289, as UpfloaterArea spawns.
	 */
	int riseCooldown = r.nextInt(50) + 15;
	final float homex, homey;
	float bob = r.nextFloat() * 6.28f;

	public LightFloater(int life, GTile bounds) {
		super(life, bounds);
		homex = bounds.locx;
		homey = bounds.locy;
		targetID = 1;
	}

	public void die() {
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2, 1);
	}

	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		image = 27;
		damageOver = 20;
		life -= bp.damage;
	}

	public void paintGL(float x, float y) {
		if (!inScreen)
			return;
		super.paintGL(x, y);
		// The glow pulses with the bob, between 0.55 and 0.85 of the characters' opacity.
		GL11.glColor4f(1, 1, 1, (0.7f + GMath.sin(bob * 2) * 0.15f) * cs.characterOpacity);
		Texture.drawTextureCenter(cim[4], bounds.getCenterX() - x, bounds.getCenterY() - y);
		GL11.glColor4f(1, 1, 1, cs.characterOpacity);
		Texture.yflip = false;
		Texture.dOver = damageOver / 30f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 3, bounds.locy - y - 2);
	}

	public void update() {
		super.update();
		// Only a hovering floater rests off screen; a rising one goes on until it is back home.
		if (!inScreen && state == HOVER)
			return;
		if (damageOver > 0)
			damageOver--;

		image++;
		if (image >= 36 || image == 27)
			image = 0;

		switch (state) {
		case HOVER:
			bob += 0.05f;
			bounds.locy = homey + GMath.sin(bob) * 3;
			if (riseCooldown > 0)
				riseCooldown--;
			else {
				HeroCharacter hero = cs.hero;
				// Rises when the hero is above it, within 20 px sideways and 192 px up.
				if (GMath.abs(hero.bounds.getCenterX() - bounds.getCenterX()) < 20 && hero.bounds.getCenterY() < bounds.locy
						&& bounds.locy - hero.bounds.getCenterY() < 192)
					state = RISE;
			}
			break;
		case RISE:
			bounds.locy -= Difficulty.UPFLOATER_SPEED;
			if (bounds.locy + bounds.height < cs.ty)
				state = SINK;
			break;
		case SINK:
			// Sinks back at a quarter of the rising speed.
			bounds.locy += Difficulty.UPFLOATER_SPEED * 0.25f;
			if (bounds.locy >= homey) {
				bounds.locy = homey;
				bob = 0;
				riseCooldown = 200 + r.nextInt(90);
				state = HOVER;
			}
			break;
		}
	}

	public boolean knockbackWithHoverDamage() {
		return Difficulty.difficulty == 2;
	}

	public int getType() {
		return ENEMY_CH;
	}

	public int getID() {
		return CID;
	}

	/**
	 * CID, life and four bounds ints, 24 bytes. The home position is written, so a floater saved
	 * while rising comes back at its place.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int) homex);
		fos.writeInt((int) homey);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		return 24;
	}

	public static LightFloater readCharacter(DataInputStream dis) throws Exception {
		return new LightFloater(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
