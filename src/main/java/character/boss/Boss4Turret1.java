/*
 * Drives a turret that neither updates nor takes damage while started is false. Once started, a
 * shoot call makes the next update load a burst and start the frame counter, which climbs to 36 to
 * fire a bullet aimed at the hero and loops back while shots remain. When the burst ends the
 * counter runs back down to 0. On death it spawns explosion effects, plays a sound and adds 4.5 to
 * PlayPanel.radius.
 */
package character.boss;

import audio.SFX;

import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4Turret1 extends character.Character{			
	public static final int CID=116;
	public static GTexture cim[];
	static public void init(){
		cim=new GTexture[5];
		cim[0]=ResourceLoader.loadImage("characters/boss_level4/boss4 turret 1.tmp");
		cim[1]=ResourceLoader.loadImage("characters/boss_level4/boss4 turret 2.tmp");
		cim[2]=ResourceLoader.loadImage("characters/boss_level4/boss4 turret 3.tmp");
		cim[3]=ResourceLoader.loadImage("characters/boss_level4/boss4 turret 4.tmp");
		cim[4]=ResourceLoader.loadImage("characters/boss_level4/boss4 turret 5.tmp");



	}
	int image=0;
	/**
	 * Zero only between a shoot call and the next update, which resets it to 1 and starts a burst.
	 */
	int attackCooldown=1;
	int shots=0;
	boolean started=false;
	boolean last=false;
	public Boss4Turret1(int iniLife,GTile bounds){
		super(iniLife,bounds);
		targetID=1;
		
	}
	public void die(){
		cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,4));
		cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,4,-7));
					
		cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,5,-2));
		cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,5,-5));
		cs.effectsa.add(new Effect(bounds.locx+r.nextFloat()*bounds.width,bounds.locy+r.nextFloat()*bounds.height,5,-9));
		SFX.play(0x4c,this);
		PlayPanel.radius+=4.5f;
		
	}
	public void applyDamage(BulletParticle bp){
		if(!started)
			return;
		super.applyDamage(bp);

		if(bp.bindex==0x65){

			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2f,3));
		}
		
		
		this.damageOver=20;
		life-=bp.damage;
	}	
	
	public void paintGL(float x,float y){
		if(!inScreen)
			return;

		super.paintGL(x,y);
		Texture.dOver=((float)damageOver)/30f;
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/9],bounds.locx-x-4,bounds.locy-y-4);	
	}

	public void update(){
		super.update();
		if(!started)
			return;
		if(this.damageOver>0)damageOver--;
		if(attackCooldown==0){
			attackCooldown=1;
			image=1;
			// A burst fires one more bullet than this count: 5 gives 6 bullets 15 frames apart,
			// last mode gives 23 bullets 4 frames apart.
			shots=last?22:5;
			
		}
		if(shots==0){
			// With no shots left the counter falls from 26 to 0, playing the frames in reverse.
			if(image>0)
				image--;
		}else{
			if(image>0){
				image++;
				if(image==36){
					// Aims from turret toward hero with up to 0.075 rad jitter, at speed 3.
					float rot=(float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX())+(r.nextFloat()*0.15f)-0.075f;
					float nvx= -3*GMath.cos(rot);
					float nvy= -3*GMath.sin(rot);
					BulletParticle	p=new BulletParticleA(bounds.getCenterX(),bounds.getCenterY(),nvx,nvy,200,0,8,1){
						public boolean eol(CollisionMap cmap){
							if(this.life<=0)
								return true;
							return false;
						}
					};
					cs.bullets.add(p);
					SFX.play(0x76,this);
					// In last mode the count drops here and restarts from 32, so frame 45 is
					// reached only after the count hits 0.
					if(last&&shots>0){
						shots--;
						image=32;
					}
				}else if(image>=45){
					// Normal mode restarts from 21 per shot, or stops at 26 to begin the
					// wind-down.
					if(shots>0){
						shots--;
						image=21;
					}else
						image=26;
				}
			}
		}
	}
	public void shoot(){
		attackCooldown=0;
	}
	public boolean dealsHoverDamage(){
		return started;
	}
	
	
	public int getType(){
		return 4;
	}
	public int getID(){
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
	}
	public int getBytesForCharacter(){
		return 0;
	}
}
