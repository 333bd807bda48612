/*
 * Enemy that swings side to side around its spawn x while five SpinnerOrb satellites circle it at
 * growing radii. init0 creates and registers the orbs. update moves the body, advances its
 * animation and puts every orb on one shared angle each frame, and die ends the orbs along with
 * the body. update does not stop when off screen, so the orbs keep following the body.
 */
package character.enemy;

import audio.GAudioPlayer;
import audio.SFX;

import character.Character;

import game.Difficulty;

import geom.GTile;
import geom.GTileCircle;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Spinner extends Character{
	public static final int
	CID = 80;
	public static GTexture[] cim;
	int image = 0;
	/**
	 * The spawn x and the centre of the swing; it is saved in place of the current locx.
	 */
	float slocx;
	/**
	 * nvar is the swing phase and nvarOrbs the orbit angle shared by all orbs.
	 */
	float nvar = 0;
	float nvarOrbs = 0;
	SpinnerOrb[] orbs = new SpinnerOrb[5];
	/**
	 * Sound bound to this enemy, advanced in update and stopped in die.
	 */
	final GAudioPlayer player;
	
	public static void init(){
		cim = new GTexture[5];
		cim[0] = ResourceLoader.loadImage("characters/spinner/spinner 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/spinner/spinner 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/spinner/spinner 3.tmp");
		
		cim[3] = ResourceLoader.loadImage("characters/spinner/spinner_hit 1.tmp");
		cim[4] = cim[3];
	}
	
	@Override
	public void init0() {
		for(int i = 0; i < orbs.length; i++){
			// Starting spots use radii 28 + 18i; update replaces them from the first frame on.
			orbs[i] = new SpinnerOrb(new GTileCircle(bounds.getCenterX() + GMath.cos(nvarOrbs) * (28 + i*18), bounds.getCenterY() + GMath.sin(nvarOrbs) * (28 + i*18), 7));
			cs.add(orbs[i]);
		}
	}
	
	public Spinner(int life, GTile bounds) {
		super(life, bounds);
		slocx = bounds.locx;
		player = new GAudioPlayer(this, 68);
		targetID = 1;
	}
	
	@Override
	public void die() {
		super.die();
		player.stop();
		for(int i = 0; i < orbs.length; i++){
			// The orbs ignore damage, so the owner's death is what ends them.
			orbs[i].life = 0;
		}
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2.0f, 2);
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		SFX.play(69, this);
		// 27 starts the hit range, 27–44, drawn with cim 3 and 4; update returns to idle at 45.
		image = 27;
		damageOver = 20;
		life-=bp.damage;
	}
	
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = damageOver / 30.0f;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 4, bounds.locy - y - 4);
	}
	
	@Override
	public void update() {
		super.update();
		if(damageOver > 0)
			damageOver--;
		// locx swings up to 48 units either side of slocx; at 0.01 per frame a full swing takes
		// about 628 frames.
		bounds.locx = slocx + GMath.sin(nvar) * 48f;
		nvar += 0.01f;
		player.update();
		if(image >= 27){
			image++;
			if(image >= 45){
				image = 0;
			}
		}else{
			image++;
			if(image >= 27){
				image = 0;
			}
		}
		for(int i = 0; i < orbs.length; i++){
			// The orbs sit at radii 26, 44, 62, 80 and 98 from the centre, with the position
			// shifted back 7 units on each axis.
			orbs[i].bounds.locx = bounds.getCenterX() + GMath.cos(nvarOrbs) * (i*18 + 26) - 6 - 1;
			orbs[i].bounds.locy = bounds.getCenterY() + GMath.sin(nvarOrbs) * (i*18 + 26) - 6 - 1;
		}
		// The orbit angle decreases by the difficulty's spin speed each frame.
		nvarOrbs -= Difficulty.SPINNER_SPIN_SPEED;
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
		fos.writeInt(CID);
		fos.writeInt(mlife);
		// Writing slocx lets a reload keep the same swing centre.
		fos.writeInt((int)slocx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 24;
	}
	
	public static Spinner readCharacter(DataInputStream dis) throws Exception {
		return new Spinner(dis.readInt(),
				new GTile(dis.readInt(),
				dis.readInt(),
				dis.readInt(),
				dis.readInt()));
	}
}
