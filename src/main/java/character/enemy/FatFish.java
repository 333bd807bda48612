/*
 * A swimming enemy that bobs on a sine path. When the hero is within 160 units but more than 16
 * away horizontally, it plays an attack that fires one wobbling bullet aimed at the hero. The
 * image counter is both animation and state: 0 is idle, 9..35 is the attack, and 36..62 is the hit
 * reaction set by applyDamage. On death it spawns one coin in water unless init0 has removed it up
 * front.
 */
package character.enemy;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FatFish extends character.Character {
	
	public static final int CID=58;
	
	public static GTexture[] cim;
	int image=0;
	int attackCooldown=20+r.nextInt(50);
	/**
	 * Phase of the bobbing motion. Starting it between 0 and 6.28 keeps several fish out of step.
	 */
	float nvar=r.nextFloat()*6.28f;
	
	/**
	 * Cleared only by init0, so a fish removed there gives no coins.
	 */
	boolean doDie=true;
	
	/**
	 * Initializes the Sprites of the FatFish class
	 */
	public static void init(){
		cim=new GTexture[]{
				ResourceLoader.loadImage("characters/fatfish/fatfish 1.tmp"),
				ResourceLoader.loadImage("characters/fatfish/fatfish 2.tmp"),
				ResourceLoader.loadImage("characters/fatfish/fatfish 3.tmp"),
				ResourceLoader.loadImage("characters/fatfish/fatfish 4.tmp"),
				ResourceLoader.loadImage("characters/fatfish/fatfish_hit 1.tmp")
		};	
	}
	
	@Override
	public void die(){
		if(doDie){
			super.die();
			spawnCoinsInWater(bounds.getCenterX(), bounds.getCenterY()-2, 1);
		}
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// Starts the hit reaction. Counter 36..62 gives image/9 of 4..6, which paintGL clamps to
		// the hit sprite at index 4.
		image=36;
		if(bp.bindex==101){
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)-2, 3));
		}
		damageOver=20;
		life-=bp.damage;
	}
	
	public FatFish(int life, GTile bounds){
		super(life, bounds);
		targetID=1;
	}
	
	@Override
	public void init0(){
		// On level 147, when Data.getb(59) is set, the fish starts with life 0 and doDie false, so
		// die skips both super.die and the coin spawn.
		if(pp.currentLevel==147 && Data.getb(59)){
			doDie=false;
			life=0;
		}
	}

	@Override
	public void paintGL(float tx, float ty){
		if(!inScreen)return;
		super.paintGL(tx, ty);
		Texture.yflip = left;
		Texture.dOver=((float)damageOver)/30f;
		// Math.min keeps the index within the five textures.
		Texture.drawTextureF(cim[Math.min(image/9, 4)], bounds.locx-tx-6, bounds.locy-ty-6);
	}
	
	@Override
	public void update(){
		super.update();
		// While off screen the fish neither moves, counts down nor animates.
		if(!inScreen)return;
		nvar+=0.07f;
		// Each step removes the previous sine offset and adds the new one. The position therefore
		// stays at base plus 4*sin(nvar) vertically and 2.5*sin(0.7*nvar) horizontally, and never
		// drifts.
		bounds.locy-=(GMath.sin(nvar-0.07f)*4);
		bounds.locy+=(GMath.sin(nvar)*4);
		bounds.locx-=GMath.sin((nvar-0.07f)*0.7f)*2.5f;
		bounds.locx+=GMath.sin(nvar*0.7f)*2.5f;
		
		if(damageOver>0)damageOver--;
		
		if(attackCooldown>0)attackCooldown--;
		else{
			// If the hero is within 16 horizontally or outside the 160 radius, the cooldown stays
			// at 0 and the check repeats each update.
			if(GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX()-bounds.getCenterX())>16){
				float difx=bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX();
				float dify=bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY();
				if(difx*difx+dify*dify<160*160){
					attackCooldown=Difficulty.FATFISH_COOLDOWN+r.nextInt(20);
					image=9;
				}
			}
		}
		
		if(image>=36){
			image++;
			if(image>=63)image=0;
		}else if(image>0){
			image++;
			// At counter 22 it fires. rot is the angle from the hero to the fish plus up to ±0.05
			// jitter, and negating cos and sin turns the velocity toward the hero.
			if(image==22){
				float rot=(float)Math.atan2(bounds.locy-((HeroCharacter)cs.hero).bounds.locy, bounds.locx-((HeroCharacter)cs.hero).bounds.locx)+r.nextFloat()*0.1f-0.05f;
				// Difficulty 2 gives 1.0, 1 gives 0.8 and 0 gives 0.6. At difficulty 1 the bullet
				// speed is 2.3*(0.6*0.8+0.4), about 2.02.
				final float movementScale=1-(2-Difficulty.difficulty)*0.2f;
				float nvx=-2.3f*GMath.cos(rot)*(0.6f*movementScale+0.4f);
				float nvy=-2.3f*GMath.sin(rot)*(0.6f*movementScale+0.4f);
				cs.bullets.add(new BulletParticleA(bounds.locx+(left?3:bounds.width-5), bounds.locy+9, nvx, nvy, 300, 0, 17, 1){
						
						@Override
						public void update(CharacterSystem cs){
							// Before the base update, each step nudges velocity and position by
							// amounts scaled with movementScale, so the shot wobbles less on lower
							// difficulty.
							velx+=0.3f*movementScale*(FatFish.r.nextFloat()-0.5f);
							vely+=0.3f*movementScale*(FatFish.r.nextFloat()-0.5f);
							locx+=2*movementScale*(FatFish.r.nextFloat()-0.5f);
							locy+=2*movementScale*(FatFish.r.nextFloat()-0.5f);
							super.update(cs);
						}
						
						@Override
						public boolean eol(CollisionMap cmap){
							// The bullet lives on only while the base eol is false and the
							// collision cell under it has data 1. Leaving such cells ends it.
							if(!super.eol(cmap) && cmap.getData(locx, locy)==1)return false;
							return true;
						}
							
					});
			}else if(image>=36){
				image=0;
			}
		}
		
		// Faces the hero every update, whatever the animation state.
		left=((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public int getID() {
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	@Override
	public int getBytesForCharacter(){
		return 24;
	}
	
	public static FatFish readCharacter(DataInputStream dis) throws Exception{
		return new FatFish(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
	
}
