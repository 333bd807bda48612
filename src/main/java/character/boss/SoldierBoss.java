/*
 * Runs a boss fight in an arena that starts when the hero passes x 224: an intro shuts doors with
 * ID 17, holds the hero and shows a dialogue, then the boss walks with a WalkAI, pauses at the
 * sides and swings at close range. The appear counter gates each stage, and the AI, pauses, swings
 * and knockback run only from 70 on. One tick counter, image, drives both the animation frame
 * (image/9) and the swing state machine, and paintGL reads the same value. Defeat is stored in
 * save flag 31, so a rebuilt boss stays hidden with zero life.
 */
package character.boss;

import ai.WalkAI;

import character.HeroCharacter;
import character.object.Door;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SoldierBoss extends character.Character {
	public static final int CID=135;
	public static GTexture[] cim;
	/**
	 * Intro counter: 0 until the hero reaches x 224, then raised each tick while no dialogue is
	 * open; 2 shows the bar and shuts the doors, 55 opens the dialogue, 60 frees the hero, 70
	 * starts the fight.
	 */
	int appear=0;
	// animation tick counter; each texture frame lasts 9 ticks
	int image=0;
	int attackCooldown=0;
	int damageDealt=0;
	int waitSide=0;
	int waitSideCooldown=150;
	int hitCount=0;
	/**
	 * Ticks during which hits cause no knockback.
	 */
	int noKnockback=0;
	
	float knockback=0;
	boolean beaten=false;
	
	WalkAI ai=new WalkAI(this,1f+Difficulty.difficulty*0.08f,4,0,25,320,160);
	
	public static void init(){
		// Frames 0 to 4 are idle and walk, 5 to 11 the swing and 12 the hit pose, chosen by
		// image/9.
		cim=new GTexture[16];
		cim[0]=ResourceLoader.loadImage("characters/npc/soldier 1.tmp");
		cim[1]=ResourceLoader.loadImage("characters/npc/soldier 2.tmp");
		cim[2]=ResourceLoader.loadImage("characters/npc/soldier 3.tmp");
		cim[3]=ResourceLoader.loadImage("characters/npc/soldier 4.tmp");
		cim[4]=ResourceLoader.loadImage("characters/npc/soldier 5.tmp");
		cim[5]=ResourceLoader.loadImage("characters/npc/soldier_attack 1.tmp");
		cim[6]=ResourceLoader.loadImage("characters/npc/soldier_attack 2.tmp");
		cim[7]=ResourceLoader.loadImage("characters/npc/soldier_attack 3.tmp");
		cim[8]=ResourceLoader.loadImage("characters/npc/soldier_attack 4.tmp");
		cim[9]=ResourceLoader.loadImage("characters/npc/soldier_attack 5.tmp");
		cim[10]=ResourceLoader.loadImage("characters/npc/soldier_attack 6.tmp");
		cim[11]=ResourceLoader.loadImage("characters/npc/soldier_attack 7.tmp");
		cim[12]=ResourceLoader.loadImage("characters/npc/soldier_hit 1.tmp");
		cim[13]=ResourceLoader.loadImage("characters/npc/soldier_dodge 1.tmp");
		cim[14]=ResourceLoader.loadImage("characters/npc/soldier_dodge 2.tmp");
		cim[15]=ResourceLoader.loadImage("characters/npc/soldier_dodge 3.tmp");
	}
	@Override
	public void die(){
		// A beaten boss has its life held at 0 by update, so this guard keeps it from paying out
		// coins, door openings or the flag write a second time.
		if(!beaten){
			super.die();
			PlayPanel.bossBarTargetOpacity=0;
			PlayPanel.radius+=5;
			PlayPanel.bflash=45;
			for(int l=0;l<cs.size();l++){
				if(cs.get(l).getID()==17)((Door)cs.get(l)).openWithDelay(65);
			}
			spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2, 6);
			
			Data.setb(true, 31);
			pp.playTrackForLevel();
		}
	}
	public void applyDamage(BulletParticle bp){
		if(appear<70)return;
		super.applyDamage(bp);
		cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)+3,3));
		if(noKnockback==0){
			image=12*9;
			if(bp.velx<0){
				bounds.velx=-0.26f;
				knockback=-0.26f;
			}else{
				bounds.velx= 0.26f;
				knockback= 0.26f;
			}
		}
		hitCount++;
		// Example: hits 1 and 2 both knock back and the second sets noKnockback to 100, so hit 3
		// inside those ticks does not; hit 4 renews the 100.
		if(hitCount>=2){
			hitCount=0;
			noKnockback=100;
		}
		damageOver=20;
		life-=bp.damage;
	}
	public SoldierBoss(){
		super(12+Difficulty.difficulty*3,new GTile(264,186,8,22));
		targetID=10000;
		left=true;
		beaten=Data.getb(31);
	}
	public void paintGL(float x, float y){
		if(!inScreen || beaten)return;
		super.paintGL(x,y);
		Texture.yflip=left;
		Texture.dOver=damageOver/30f;
		// Swing frames are drawn 8 pixels further left when facing left.
		if(image>=9*5 && image<12*9){
			Texture.drawTextureF(cim[image/9],bounds.locx-x+(left?-12:-4),bounds.locy-y-2);
		}else{
			Texture.drawTextureF(cim[image/9],bounds.locx-x-4,bounds.locy-y-2);
		}
	}
	/**
	 * Static, so shared by every SoldierBoss: the intro dialogue appears on the first two intros
	 * only.
	 */
	static int dialogueAppearCount=0;
	public void update(){
		if(beaten){
			life=0;
			return;
		}
		super.update();
		if(noKnockback>0)noKnockback--;
		if(damageOver>0)damageOver--;
		if(appear>0){
			if(pp.isDialogueClosed()){
				appear++;
				if(appear==2){
					PlayPanel.bossBarTargetOpacity=60;
					PlayPanel.bossBarFill=life/(float)mlife;
					for(int l=0;l<cs.size();l++){
						if(cs.get(l).getID()==17)((Door)cs.get(l)).close();
					}
				}else if(appear==55){
					if(dialogueAppearCount<2)pp.showTextboxDialogue(24,this,false,25600);
					dialogueAppearCount++;
				}
			}
			if(appear<60){
				cs.hero.movementBlock=true;
			}else{
				targetID=1;
			}
		}else if(((HeroCharacter)cs.hero).bounds.locx>=224){
			appear=1;
			pp.playTrack(12);
		}
		if(appear<70)return;
		PlayPanel.bossBarFill=life/(float)mlife;
		// Knockback overrides velocity and decays by 0.93 a tick; from 0.26 it falls under 0.1
		// after 14 ticks, or stops at once if velx is zeroed. Image 54 lets the swing branch
		// resume afterwards and fire its blast at 65.
		if(knockback!=0){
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
		ai.process();
		// pause at one side of the arena, then turn around
		if(waitSide>0){
			waitSide--;
			// Faces the nearer side (256 splits the arena), so the flip when the pause ends sends
			// it back toward the middle.
			left=bounds.locx<256;
			bounds.velx=0;
			if(waitSide==0){
				left=!left;
				bounds.velx=left?-ai.speed:ai.speed;
			}
		}
		bounds.update(cs.accy);
		if(attackCooldown>0)attackCooldown--;
		if(waitSideCooldown>0)waitSideCooldown--;
		else{
			// Only while the hero is between x 176 and 328 and the next step would pass 206 on the
			// left or 306 on the right.
			if(((HeroCharacter)cs.hero).bounds.locx>176 && ((HeroCharacter)cs.hero).bounds.locx<328){
				if(bounds.locx-bounds.velx<206){
					waitSide=120;
					waitSideCooldown=300-r.nextInt(30);
				}else if(bounds.locx+bounds.width+bounds.velx>306){
					waitSide=120;
					waitSideCooldown=300-r.nextInt(30);
				}
			}
		}
		// Swings when grounded and not already swinging, with centers under 14 apart, left edges
		// over 6 apart and heights within 32.
		if(attackCooldown==0 && bounds.cdown && image<9*5 && GMath.abs(bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX())<14 && GMath.abs(bounds.locx-((HeroCharacter)cs.hero).bounds.locx)>6 && GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy)<32){
			attackCooldown=20+r.nextInt(10);
			left=((HeroCharacter)cs.hero).bounds.locx<bounds.locx;
			// Near an edge (hero below 232 or above 269) the swing starts at 50, fires at 65 and
			// ends at 72; otherwise it starts at 77, fires at 101 and ends at 108.
			if(left && ((HeroCharacter)cs.hero).bounds.locx<232){
				image=5*9+5;
			}else if(!left && ((HeroCharacter)cs.hero).bounds.locx>269){
				image=5*9+5;
			}else{
				image=5*9+5+3*9;
			}
		}
		if(knockback!=0)return;
		if(image>=8*9){
			bounds.velx=0;
			image++;
			if(image==11*9+2){
				cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4),bounds.getCenterY(),left?-1:1,0,0,95,1,144));
			}else if(image>=12*9){
				image=0;
			}
		}else if(image>=5*9){
			bounds.velx=0;
			image++;
			if(image==7*9+2){
				cs.brs.add(new BulletRadius(bounds.locx+(left?-4:bounds.width+4),bounds.getCenterY(),left?-1:1,0,0,96,1,144));
			}else if(image>=8*9){
				image=0;
			}
		}else if(bounds.velx==0){
			image=0;
		}else{
			// Walking loops image 9 to 44 (frames 1 to 4); standing shows frame 0.
			if(image<9)image=9;
			image++;
			if(image>=5*9){
				image=9;
			}
		}
		if(bounds.velx<0)left=true;
		else if(bounds.velx>0)left=false;
	}
	public boolean waitImage(){
		if(image>=5*9 || waitSide>0)return true;
		return false;
	}
	public int getType(){
		return 4;
	}
	public int getID(){
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Only the CID is saved, matching the 4 bytes reported; readCharacter ignores the stream
		// and rebuilds from the save flag.
		fos.writeInt(CID);
	}
	@Override
	public int getBytesForCharacter() {
		return 4;
	}
	public static SoldierBoss readCharacter(DataInputStream dis) throws Exception{
		return new SoldierBoss();
	}
}
