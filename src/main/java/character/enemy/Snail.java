/*
 * Moves an armored snail back and forth between `minx` and `maxx` at 0.45 px/tick. At each end it
 * pauses for `waitTime` ticks and then turns around. Unlike the other enemies it updates even when
 * off screen, it has no knockback, and its contact always pushes the hero back, doing more damage
 * on higher difficulties.
 */
package character.enemy;

import audio.SFX;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Snail extends character.Character{
	public static final int CID = 179;
	
	public static GTexture[] cim;

	public static void init(){
		// Drawn as `cim[image/10]`: 0-2 crawl cycle (0-29), 3-4 hit flash (30-49).
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/snail/snail 1.tmp"),
				ResourceLoader.loadImage("characters/snail/snail 2.tmp"),
				ResourceLoader.loadImage("characters/snail/snail 3.tmp"),
				ResourceLoader.loadImage("characters/snail/snail_hit 1.tmp"),
				null
		};
		// the hit frame is shown for both hit animation steps
		cim[4] = cim[3];
	}

	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY() - 2,3);
	}
	
	public void applyDamage(BulletParticle bullet){
		super.applyDamage(bullet);
		// Starts the 20-tick hit animation; the snail is not pushed back.
		image = 30;
		if(bullet.bindex == 101)
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bullet.locy + r.nextInt(4)-2, 3));
		SFX.play(17,this);
		damageOver = 20;
		life -= bullet.damage;
	}
	
	int image = 0;
	int wait = 0;
	
	final int waitTime;
	final int minx;
	final int maxx;
	
	public Snail(int life, int waitTime, int minx, int maxx, GTile bounds) {
		super(life, bounds);
		this.waitTime = waitTime;
		this.minx = minx;
		this.maxx = maxx;
		// It starts facing left only if placed left of `minx + 8`.
		this.left = bounds.locx < minx + 8;
		this.targetID = 1;
	}
	
	public void paintGL(float x, float y){
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = !left;
		Texture.dOver = ((float)damageOver)/30;
		Texture.drawTextureF(cim[image/10], bounds.locx - x - 4, bounds.locy - y - 18);
	}
	
	public void update(){
		super.update();
		if(damageOver > 0)
			damageOver--;
		// While waiting, the counter is reset each tick, so the crawl frame stays still. When the
		// wait reaches zero, it flips direction; with velocity still zero the flip holds until the
		// next tick moves it.
		if(wait > 0){
			wait--;
			image = 0;
			if(wait == 0)
				left = !left;
		}else if(left){
			bounds.velx = -0.45f;
			// Overshooting an end snaps the snail back onto the bound and starts the pause.
			if(bounds.locx < minx){
				bounds.locx = minx;
				wait = waitTime;
				bounds.velx = 0;
			}
		}else{
			bounds.velx = 0.45f;
			if(bounds.locx > maxx){
				bounds.locx = maxx;
				wait = waitTime;
				bounds.velx = 0;
			}
		}
		bounds.update(cs.accy);
		if(image >= 30){
			image++;
			if(image >= 50)
				image = 0;
		}else{
			image++;
			if(image >= 30)
				image = 0;
		}
		// Facing follows velocity, and it is unchanged while stopped so that the flip made at the
		// end of a wait is kept.
		if(bounds.velx < 0)
			left = true;
		else if(bounds.velx > 0)
			left = false;
	}
	
	public boolean knockbackWithHoverDamage(){
		return true;
	}
	
	public int hoverDamageAmount(){
		return 1 + Difficulty.difficulty;
	}
	
	public int getType() {
		return 3;
	}
	
	public int getID(){
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception{
		// Writes 36 bytes as nine ints, in the order the constructor arguments are read back after
		// the CID.
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt(waitTime);
		fos.writeInt(minx);
		fos.writeInt(maxx);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter(){
		return 36;
	}
	
	public static Snail readCharacter(DataInputStream dis) throws Exception{
		return new Snail(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
