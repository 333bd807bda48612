/*
 * Small spike-ball hazard that cycles two textures, is destroyed when touched, and hurts the hero
 * on contact. imageOff picks which pair of textures is drawn. save decides whether writeCharacter
 * writes anything, so an owner that rebuilds its balls can keep them out of the stored data.
 */
package character.enemy;

import audio.SFX;

import character.Character;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Spikeball extends Character{
	public static final int
	CID = 44;
	public static GTexture cim[];
	int image = 0;
	/**
	 * Must be 0 or 2: cim has four entries and image / 9 adds at most 1, so 0 selects the first
	 * pair and 2 the second.
	 */
	int imageOff = 0;
	public boolean save = true;
	
	public static void init(){
		cim = new GTexture[4];
		cim[0] = ResourceLoader.loadImage("characters/ball/ball 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/ball/ball 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/ball/ball2 1.tmp");
		cim[3] = ResourceLoader.loadImage("characters/ball/ball2 2.tmp");
	}
	
	@Override
	public void die() {
		// super.die is not called; destruction grows PlayPanel.radius by 4.5 and adds an effect of
		// kind 4 at the centre.
		PlayPanel.radius += 4.5f;
		cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 4));
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage2(bp);
		SFX.play(17, this);
		// Holding inventory item 31 makes any hit fatal, whatever the bullet's damage.
		if(Data.invHas(31))
			life = 0;
	}
	
	public Spikeball(int imageOff, GTile bounds) {
		super(1, bounds);
		this.imageOff = imageOff;
		targetID = 1;
	}
	
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9 + imageOff], bounds.locx - x - 1, bounds.locy - y - 1);
	}
	
	@Override
	public void update() {
		super.update();
		if(!inScreen)
			return;
		image++;
		// An 18-frame loop, so the two textures alternate every 9 frames.
		if(image >= 18){
			image = 0;
		}
	}
	
	@Override
	public void playerIntersection() {
		// Contact uses the ball up and deals Difficulty.BEAM_DAMAGE to the hero.
		life = 0;
		cs.hero.applyDamage(new BulletParticle(0, 0, 0, 0, 0, 0, 0, Difficulty.BEAM_DAMAGE));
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
		// With save false the stream gets nothing for this ball.
		if(save){
			fos.writeInt(CID);
			fos.writeInt(imageOff);
			fos.writeInt((int)bounds.locx);
			fos.writeInt((int)bounds.locy);
			fos.writeInt(bounds.width);
			fos.writeInt(bounds.height);
		}
	}

	@Override
	public int getBytesForCharacter() {
		return 24;
	}
	
	public static Spikeball readCharacter(DataInputStream dis) throws Exception {
		// Reads imageOff and then the four bounds ints, after the CID.
		return new Spikeball(dis.readInt(), new GTile(dis.readInt(),
				dis.readInt(),
				dis.readInt(),
				dis.readInt()));
	}
}
