/*
 * Once the saved flag at dataPointer is set, this platform slides sideways to startx and then
 * moves up and down between starty and endy. It pauses for 60 ticks at each end, and also when the
 * hero blocks its path. Its bounds are registered as tile collision on the first update, and it is
 * saved as 11 ints.
 */
package character.object;

import character.Character;
import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.Data;

import texture.GTexture;
import texture.Texture;

public class MovingPlatform2 extends Character {
	public static final int CID = 125;
	public static GTexture[] cim;
	boolean dir = false;
	boolean init = false;
	int startx, starty, endx, endy;
	int wait = 0;
	int image = 0;
	int imageOff = 0;
	int dataPointer;
	int which;
	
	public static void init() {
		cim = MovingPlatform.cim;
	}
	
	public MovingPlatform2(int imageOff, int startx, int starty, int endx, int endy, int dataPointer, GTile tile) {
		super(1, tile);
		this.imageOff = imageOff;
		this.startx = startx;
		this.starty = starty;
		this.endx = endx;
		this.endy = endy;
		this.dataPointer = dataPointer;
		// A platform starting above y 168 gets which 1 and slides left to startx; any other gets
		// which 2 and slides right. For example, locy 100 gives which 1.
		this.which = tile.locy < 168 ? 1 : 2;
		// If the flag is already set at load, the slide is skipped: the platform starts at
		// (startx, starty) and pauses for 60 ticks.
		if(Data.getb(dataPointer)) {
			tile.locx = startx;
			tile.locy = starty;
			wait = 60;
		}
		targetID = 10001;
	}
	
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
	}
	
	public void paintGL(float xoff, float yoff){
		if(!inScreen)return;
		super.paintGL(xoff, yoff);
		Texture.yflip = false;
		// image runs from 0 to 17, so image/9 alternates between frame imageOff and imageOff+1
		// every 9 ticks.
		Texture.drawTextureF(cim[image/9+imageOff], bounds.locx - xoff, bounds.locy - yoff);
	}
	
	public void update(){
		super.update();
		if(!init){
			// The init guard makes sure the bounds are added to the collision map only once.
			cs.cmap.addTileColl(bounds);
			init = true;
		}
		if(!Data.getb(dataPointer))return;
		if(which == 1) {
			if(bounds.locx > startx) {
				bounds.locx -= .8f;
				return;
			}
		} else if(which == 2) {
			if(bounds.locx < startx) {
				bounds.locx += .8f;
				return;
			}
		}
		bounds.locx = startx;
		if(wait > 0){
			wait--;
			image = 0;
			bounds.velx = 0;
			bounds.vely = 0;
		} else{
			image++;
			if(image >= 18)image = 0;
			if(dir){
				bounds.vely = -.8f;
				bounds.locy-=2;
				if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds) && ((HeroCharacter)cs.hero).bounds.locy < 98){
					bounds.vely = .8f;
					dir = false;
					wait = 60;
				}
				bounds.locy+=2;
				if(bounds.locy < starty){
					bounds.locy = starty;
					bounds.vely = .8f;
					dir = false;
					wait = 60;
				}
			} else{
				bounds.vely = .8f;
				// This is the same 2 px probe below; any overlap with the hero sends the platform
				// back up.
				bounds.locy+=2;
				if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)){
					bounds.vely = -.8f;
					dir = true;
					wait = 60;
				}
				bounds.locy-=2;
				if(bounds.locy > endy){
					bounds.locy = endy;
					bounds.vely = -.8f;
					dir = true;
					wait = 60;
				}
			}
		}
		// Velocity is skipped on the tick that a turn sets wait to 60.
		if(wait == 0){
			bounds.locx += bounds.velx;
			bounds.locy += bounds.vely;
		}
	}
	public void stop(){
		// A huge wait holds the platform still until start() clears it.
		wait = 1000000000;
	}
	
	public void start(){
		wait = 0;
	}
	
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(imageOff);
		fos.writeInt(startx);
		fos.writeInt(starty);
		fos.writeInt(endx);
		fos.writeInt(endy);
		fos.writeInt(dataPointer);
		// Bounds go last so readCharacter can pass them straight into GTile. The 11 ints make the
		// 44 bytes reported below.
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 44;
	}
	
	public static MovingPlatform2 readCharacter(DataInputStream dis) throws Exception {
		return new MovingPlatform2(dis.readInt(),dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
