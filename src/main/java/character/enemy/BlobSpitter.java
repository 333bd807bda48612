/*
 * Drives a stationary enemy that fires four-bullet volleys when the hero is within 112 pixels and
 * drops three coins when it dies. The counter image picks the frame (image/9) and also encodes the
 * state: 1–26 is the cross volley, fired at 19; 27–62 is the diagonal volley, fired at 46; 63–80
 * is the flinch after a hit. The difficulty setting chooses which volleys chain together.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BlobSpitter extends character.Character {
	public static final int CID=65;
	public static GTexture[] cim;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("characters/blobspitter/blobspitter 1.tmp"),
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter 2.tmp"),
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter 3.tmp"),
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter 4.tmp"),
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter 5.tmp"),
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter 6.tmp"),
						   null,
						   ResourceLoader.loadImage("characters/blobspitter/blobspitter_hit 1.tmp"),
						   null};
		// Slots 6 and 8 reuse frames 5 and 7, so image/9 is a valid index for every counter value
		// up to 80.
		cim[6]=cim[5];
		cim[8]=cim[7];
	}
	
	int image=0;
	int attackCooldown=0;
	int wait=0;
	int extendedShot=0;
	int signleShot=0;
	
	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2,3);
	}
	
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// A hit jumps the counter into the 63–80 flinch range, which cancels any volley in
		// progress.
		image=63;
		if(bp.bindex==101){
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
		}
		damageOver=20;
		life-=bp.damage;
	}

	public BlobSpitter(int life,GTile bounds) {
		super(life,bounds);
		targetID=1;
	}
	
	public void paintGL(float x,float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x,y);
		// After a hit, damageOver of 20 gives a tint of 20/30 that fades to 0 as update counts it
		// down.
		Texture.dOver=damageOver/30.0f;
		// yflip is shared static texture state, so it is cleared here before drawing.
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/9],bounds.locx-x-4,bounds.locy-y-4);
	}
	
	public void update(){
		super.update();
		if(!inScreen){
			return;
		}
		if(damageOver>0){
			damageOver--;
		}
		if(wait>0){
			wait--;
		}
		if(attackCooldown>0){
			attackCooldown--;
		}
		if(attackCooldown==0 && image<54 && image==0){
			final float difx=bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX(),
						difY=bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY();
			// Compares squared distance with 112² to avoid taking a square root.
			if(difx*difx+difY*difY<(112*112)){
				// On difficulty 2, extendedShot=1 adds 25 ticks of cooldown and chains cross,
				// diagonal, cross.
				extendedShot=Difficulty.difficulty==2?1:0;
				attackCooldown=100+r.nextInt(15)+extendedShot*25;
				if(Difficulty.difficulty==0){
					// Difficulty 0 alternates between a single cross volley (image 1) and a single
					// diagonal volley (image 1+27=28).
					signleShot=1-signleShot;
					image=1+signleShot*3*9;
				}else{
					image=1;
				}
			}
		}
		// The flinch range is tested first because it lies above both attack ranges.
		if(image>=63){
			image++;
			if(image>=81){
				image=0;
			}
		}else if(image>=27){
			image++;
			if(image==46){
				// Fires diagonally outward from the four corners at 2.25 on each axis.
				cs.bullets.add(new BulletParticle(bounds.locx,bounds.locy,-2.25f,-2.25f,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.locx+bounds.width,bounds.locy,2.25f,-2.25f,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.locx,bounds.locy+bounds.height,-2.25f,2.25f,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.locx+bounds.width,bounds.locy+bounds.height,2.25f,2.25f,300,0,20,1));
			}
			if(image>=63){
				// extendedShot 1 means the cross and diagonal volleys are done; setting it to 2
				// replays the cross, and that run then ends at 27.
				if(extendedShot==1){
					extendedShot=2;
					image=1;
				}else{
					image=0;
				}
			}
		}else if(image>0){
			image++;
			if(image==19){
				SFX.play(35,this);
				// Fires straight out from the midpoint of each edge at speed 3.2.
				cs.bullets.add(new BulletParticle(bounds.getCenterX(),bounds.locy,0,-3.2f,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.getCenterX(),bounds.locy+bounds.height,0,3.2f,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.locx,bounds.getCenterY(),-3.2f,0,300,0,20,1));
				cs.bullets.add(new BulletParticle(bounds.locx+bounds.width,bounds.getCenterY(),3.2f,0,300,0,20,1));
			}
			if(image>=27){
				// If neither condition holds, image stays at 27, and on the next tick the diagonal
				// branch takes over.
				if(extendedShot==2 || Difficulty.difficulty==0){
					extendedShot=0;
					image=0;
				}
			}
		}
		if(image==0 || image==27){
			wait=6;
		}
	}
	
	public int getType(){
		return 3;
	}
	
	public int getID(){
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Stores max life after the ID; readCharacter passes it back to the constructor as the
		// starting life, for six ints (24 bytes) in total.
		fos.writeInt(getID());
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 6*4;
	}
	
	public static BlobSpitter readCharacter(DataInputStream dis) throws Exception {
		return new BlobSpitter(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
	
}
