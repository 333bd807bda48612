/*
 * A walking melee enemy moved by a WalkJumpAI. Its image counter doubles as its state: 0 is idle,
 * 9..44 walking, 45..53 airborne, 54..62 knocked back, and 63..89 a punch that releases a
 * BulletRadius at 90. From 96, bindex 102 hits start a launch, landing and slide sequence that
 * lasts until 227. update runs in a fixed order: knockback decay, then ai.process and
 * bounds.update, then the attack start and animation. It spawns three coins on death and saves max
 * life and bounds in the layout readCharacter expects.
 */
package character.enemy;

import ai.WalkJumpAI;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FatThug extends character.Character {
	
	public static final int CID=95;
	
	public static GTexture[] cim;
	int image=0;
	int attackCooldown=0;
	
	float knockback=0;
	
	/**
	 * Only the first argument is taken from Difficulty; the others are fixed values passed to
	 * WalkJumpAI.
	 */
	WalkJumpAI ai=new WalkJumpAI(this,
			Difficulty.FATTHUG_SPEED,
			3.2f, 4,
			40, 60,
			200, 56,
			600, 7
	);
	
	/**
	 * Initializes the Sprites of the FatThug class
	 */
	public static void init(){
		cim=new GTexture[]{
				ResourceLoader.loadImage("characters/fatthug/fatthug 1.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug 2.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug 3.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug 4.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug 5.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_jump 1.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_hit 1.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_attack 1.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_attack 2.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_attack 3.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_hit_2 1.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_hit_2 2.tmp"),
				ResourceLoader.loadImage("characters/fatthug/fatthug_hit_2 3.tmp")
		};	
	}
	
	@Override
	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 3);
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		if(bp.bindex==102){
			// The guard stops a launch that is already running from restarting.
			if(image<90){
				image=96;
				knockback=bp.velx<0?-1.5f:1.5f;
				bounds.velx=knockback;
				PlayPanel.radius+=0.4f;
			}
		}else if(Difficulty.FATTHUG_NOKNOCKBACK==-1 || r.nextInt(Difficulty.FATTHUG_NOKNOCKBACK)!=0){
			image=54;
			knockback=bp.velx<0?-0.4f:0.4f;
			bounds.velx=knockback;
			if(bp.bindex==101){
				// A bindex 101 hit pushes 1.6 times harder, so 0.4 becomes 0.64.
				bounds.velx*=1.6f;
				knockback*=1.6f;
			}
		}
		if(bp.bindex==101){
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)+3, 3));
		}
		damageOver=20;
		life-=bp.damage;
	}
	
	public FatThug(int life, GTile bounds){
		super(life, bounds);
		targetID=1;
	}

	@Override
	public void paintGL(float tx, float ty){
		if(!inScreen)return;
		super.paintGL(tx, ty);
		Texture.yflip = left;
		Texture.dOver=((float)damageOver)/30f;
		if(image<54)Texture.drawTextureF(cim[image/9], bounds.locx-tx-6, bounds.locy-ty-8);
		else{
			// Sprites from 54 on are drawn 8 units further left than the others. The index is
			// clamped at 12, which covers the long 108..227 slide.
			Texture.drawTextureF(cim[Math.min(image/9, 12)], bounds.locx-tx-6-8, bounds.locy-ty-8);
		}
	}
	
	@Override
	public void update(){
		super.update();
		if(!inScreen)return;
		if(damageOver>0){
			damageOver--;
		}
		// Slide phase: vertical motion is held at 0 while knockback decays by 0.9 per update. At
		// 228 the thug is sent up by yTarget and enters the airborne state.
		if(image>=108){
			knockback*=0.9f;
			bounds.velx=knockback;
			bounds.vely=0;
			image++;
			if(image>=228){
				bounds.yTarget(2F, cs.accy);
				image=45;
			}
		}else if(image>=90){
			image++;
			// The launch sends it up at counter 99. The counter is held at 103 while airborne, and
			// landing with a counter of 103 or more moves on to the slide.
			if(image==99)bounds.vely=-2;
			if(!bounds.cdown){
				image=103;
			}else if(image>=103){
				PlayPanel.radius+=1.75f;
				image=108;
			}
			if(bounds.velx!=0){
				bounds.velx=knockback;
				left=knockback>0;
				knockback*=0.97f;
			}
		}else if(knockback!=0){
			if(bounds.velx!=0){
				bounds.velx=knockback;
				image=54;
				left=knockback>0;
				knockback*=0.93f;
			}
			if(GMath.abs(knockback)<0.1f || bounds.velx==0){
				knockback=0;
				bounds.velx=0;
			}
		}
		// The AI runs every update, including during knockback and attacks; waitImage lets it see
		// those states.
		ai.process();
		bounds.update(cs.accy);
		if(attackCooldown>0)attackCooldown--;
		// A punch starts only on the ground, with the cooldown done and while idle or walking. The
		// hero's centre must be 12 to 21 away horizontally and its top within 32 vertically.
		if(attackCooldown==0 && bounds.cdown){
			if(image<45){
				float difx=GMath.abs(bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX());
				if(difx<21 && difx>12 && GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy)<32){
					attackCooldown=60+r.nextInt(25);
					image=63;
					left=((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
				}
			}
		}
		// Animation advances only once knockback is 0, so a knocked-back thug keeps frame 54.
		if(knockback==0){
			if(image>=63){
				bounds.velx=0;
				image++;
				if(image>=90){
					// The hit area is placed 4 units outside the side the thug faces and pushed in
					// that direction.
					cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4), bounds.getCenterY(), left?-1:1, 0F, 0, CID, 1, 144));
					SFX.play(13, this);
					image=0;
				}
			}else if(bounds.cdown){
				if(bounds.velx==0)image=0;
				else{
					if(image<9)image=9;
					image++;
					if(image>=45)image=9;
				}
			}else image=45;
			// Facing follows velx; a velx of 0 keeps the last facing.
			if(bounds.velx<0)left=true;
			else if(bounds.velx>0)left=false;
		}
	}
	
	@Override
	public void jump(float height){
		image=45;
		bounds.yTarget(height, cs.accy);
	}
	
	@Override
	public boolean waitImage(){
		// Reports busy for counters 54 and up: knockback, punch and launch.
		if(image>=54)return true;
		return false;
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
	
	public static FatThug readCharacter(DataInputStream dis) throws Exception{
		return new FatThug(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
	
}
