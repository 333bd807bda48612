/*
 * Drives a floating enemy that drifts left, bobs up and down, and fires aimed bullets when the
 * hero is within 160 pixels horizontally. One counter, image, is both the animation clock and the
 * state: 0–26 is the idle loop and 27–62 is the attack, which fires at 45 and 54. Bullet hits push
 * it right instead of hurting it. Contact damage is gated by doDamage, which playerIntersection
 * clears and update turns back on from Data slot 14.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BigPusher extends character.Character{
	public static final int CID=199;
	public static GTexture[] cim;
	
	public static void init(){
		cim=new GTexture[]{ResourceLoader.loadImage("characters/bigpusher/bigpusher 1.tmp"),
						   ResourceLoader.loadImage("characters/bigpusher/bigpusher 2.tmp"),
						   ResourceLoader.loadImage("characters/bigpusher/bigpusher 3.tmp"),
						   ResourceLoader.loadImage("characters/bigpusher/bigpusher_attack 1.tmp"),
						   ResourceLoader.loadImage("characters/bigpusher/bigpusher_attack 2.tmp")};
	}
	
	int image=0;
	int attackCooldown=0;
	
	public void die(){

	}
	
	public void applyDamage(BulletParticle bp){
		// Each hit adds 0.5 to horizontal speed, capped at 1.5, so shooting it pushes it back
		// rather than harming it.
		bounds.velx=GMath.min(bounds.velx+.5f,1.5f);
	}

	public BigPusher(GTile bounds) {
		super(1,bounds);
		targetID=1;
	}
	
	public void paintGL(float x, float y){
		if(!inScreen){
			return;
		}
		super.paintGL(x,y);
		// Dividing by 9 holds each frame for nine ticks; the min keeps attack values up to 62
		// (62/9=6) on texture index 4, the last attack frame.
		Texture.drawTexture(cim[Math.min(image/9,4)], bounds.locx-x-12,bounds.locy-y-8);
	}
	
	float wobble;
	boolean doDamage=true;
	
	public void update(){
		super.update();
		if(!inScreen){
			return;
		}
		if(Data.geti(14)>0){
			doDamage=true;
		}
		if(damageOver>0){
			damageOver--;
		}
		wobble+=.07f;
		// Removing the previous tick's sine offset before adding the new one makes locy swing ±6
		// around a fixed base instead of building up drift.
		bounds.locy-=GMath.sin(wobble-.07f)*6;
		bounds.locy+=GMath.sin(wobble)*6;
		// Speed eases by 0.006 per tick toward -0.8, so a push to 1.5 takes about 383 ticks
		// ((1.5+0.8)/0.006) to fade.
		if(bounds.velx>-.8f){
			bounds.velx-=.006f;
		}else{
			bounds.velx=-.8f;
		}
		bounds.locx+=bounds.velx;
		bounds.locy+=bounds.vely;
		if(attackCooldown>0){
			attackCooldown--;
		}
		if(attackCooldown==0){
			if(GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)<160){
				 image=27;
				 // Gives a random cooldown of 180–299 ticks before the next attack can start.
				 attackCooldown=180+r.nextInt(120);
			}
		}
		if(image>=27){
			image++;
			if(image==45 || image==54){
				// Aims at the hero's center led by 30 ticks of the hero's horizontal velocity,
				// plus ±0.05 rad of jitter; the angle points from hero to enemy, so negating cos
				// and sin sends the bullet toward the hero at speed 2.8.
				final float rot=(float)Math.atan2(bounds.locy+12-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.locx+12-(((HeroCharacter)cs.hero).bounds.getCenterX()+((HeroCharacter)cs.hero).bounds.velx*30))+r.nextFloat()*.1f-.05f;
				final float newVelX=-2.8f*GMath.cos(rot);
				final float newVelY=-2.8f*GMath.sin(rot);
				cs.bullets.add(new BulletParticle(bounds.locx+12,bounds.locy+12,newVelX,newVelY,200,0,59,2){
					public void paintGL(float x,float y){
						// Offsets each draw by up to one pixel so the bullet appears to shake.
						super.paintGL(x+BigPusher.r.nextFloat()*2-1,y+BigPusher.r.nextFloat()*2-1);
					}
				});
			}
			if(image>=63){
				image=0;
			}
		}else{
			image++;
			if(image>=27){
				image=0;
			}
		}
		
	}
	
	public void playerIntersection(){
		if(doDamage){
			Data.seti(0,14);
			doDamage=false;
		}
	}
	
	public int getType(){
		return 3;
	}
	
	public int getID(){
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Writes five ints, matching the 20 bytes reported by getBytesForCharacter.
		fos.writeInt(getID());
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 5*4;
	}
	
	public static BigPusher readCharacter(DataInputStream dis) throws Exception {
		// Reads only the four geometry ints, so the stream must already be past the ID.
		return new BigPusher(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}

}
