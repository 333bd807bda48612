/*
 * Drives a hovering enemy that eases its velocity toward a target aimed near the hero and fires on
 * an animation cycle. After a few aimed shots it stops and fires a rotating spiral, then resumes.
 * Lethal damage holds life at 1 and starts a death sequence that freezes it, tints it, and at 80
 * ticks fires a ring of bullets and sets life to 0. Each update runs super.update, then death
 * handling, damage fade, movement once wait reaches 0, and the animation counter in that order.
 */
package character.boss;

import audio.GAudioPlayer;
import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4Flyer extends character.Character{
	public static final int CID=128;
	public static GTexture cim[];
	static public void init(){
		cim=new GTexture[6];
		cim[0]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 1.tmp");
		cim[1]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 2.tmp");
		cim[2]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 3.tmp");
		cim[3]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 4.tmp");
		cim[4]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 5.tmp");
		cim[5]=ResourceLoader.loadImage("characters/boss_level4/boss4_flyer 6.tmp");
	}

	int image=0;
	int attackCooldown=0;
	int dieSequence=0;
	/**
	 * Ticks before the flyer starts moving and counting down its attack cooldown; the animation
	 * still advances meanwhile.
	 */
	int wait=80;
	int reTargetHero=10;
	/**
	 * Aimed shots left before the next spiral attack.
	 */
	int doBigAttack=3;
	int bigAttackCount=0;
	float trgVelx=0;
	float trgVely=0;
	float bigAttackAngle=0;
	float bigAttackAngleSpeed=0;
	GAudioPlayer player;
	public Boss4Flyer(int iniLife,GTile bounds){
		super(iniLife,bounds);
		player=new GAudioPlayer(this,0x71);
		damageOver=30;
		targetID=1;
		
	}
	public void paintGL(float x,float y){
		
		if(!inScreen)
			return;

		super.paintGL(x,y);
		Texture.dOver=((float)damageOver)/30f;
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/9],bounds.locx-x-8,bounds.locy-y-4);	
	}

	public void update(){
		super.update();
		if(dieSequence>0){
			// The tint grows with the death counter, e.g. 53/2.65 gives 20.
			damageOver=(int)(((float)dieSequence)/2.65f);
			bounds.velx=0;
			bounds.vely=0;
		}else
			player.update();

		if(dieSequence>0){
			if(dieSequence>=80){
				// Ring size is 8 plus 2 per difficulty level, evenly spaced; difficulty 1 gives 10
				// bullets about 0.628 rad apart.
				int total=8+Difficulty.difficulty*2;
				for(int i=0;i<total;i++){
					float ang=2*3.14f/total*i;
					
					fireProjectile(bounds.getCenterX(),bounds.getCenterY(),2.8f*GMath.sin(ang),2.8f*GMath.cos(ang));
				}
				life=0;
			}
			dieSequence++;
			return;
		}
		if(damageOver>0)damageOver--;
		
		if(wait==0){
			if(attackCooldown>0)attackCooldown--;
			if(attackCooldown==0){
				attackCooldown=80+r.nextInt(25);
				// Jumping the counter to 27 hands control to the attack branch below.
				image=27;
			}
			if(reTargetHero>0){
				reTargetHero--;
			}else{					
				// Angle from hero to flyer, with the hero's x shifted by ten ticks of the flyer's
				// own x velocity, plus up to 0.075 rad of jitter; negating cosine and sine turns
				// it toward the hero.
				float rot=(float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX()-(((HeroCharacter)cs.hero).bounds.getCenterX()+bounds.velx*10))+(r.nextFloat()*0.15f)-0.075f;
				float speed=1.55f+Difficulty.difficulty*0.2f;
				float nvx= -speed*GMath.cos(rot);
				float nvy= -speed*GMath.sin(rot);
				trgVelx=nvx;
				trgVely=nvy;
				reTargetHero=30+r.nextInt(20);	
			}
			// Each axis steps by acc per tick and snaps once within 0.05, so reversing from 1.55
			// to -1.55 takes roughly 68 ticks.
			float acc=0.045f;
			if(GMath.abs(bounds.velx-trgVelx)<0.05f){
				bounds.velx=trgVelx;
			}else if(bounds.velx<trgVelx){
				bounds.velx+=acc;
			}else{
				bounds.velx-=acc;
			}
			if(GMath.abs(bounds.vely-trgVely)<0.05f){
				bounds.vely=trgVely;
			}else if(bounds.vely<trgVely){
				bounds.vely+=acc;
			}else{
				bounds.vely-=acc;
			}
		
		
			bounds.locx+=bounds.velx;
			bounds.locy+=bounds.vely;
		}else
			wait--;
		// Frames 27..53 form the attack cycle, firing at 41; frames 0..26 are an idle loop.
		if(image>=27){
			image++;
			if(image==41){
				
				float projectileSpeed=2.2f+Difficulty.difficulty*0.15f;
				if(doBigAttack>0){
					doBigAttack--;
					float rot=(float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX())+(r.nextFloat()*0.15f)-0.075f;
					float nvx= -projectileSpeed*GMath.cos(rot);
					float nvy= -projectileSpeed*GMath.sin(rot);
					fireProjectile(bounds.getCenterX(),bounds.getCenterY(),nvx,nvy);
				}else{
					if(bigAttackCount==0)
						bigAttackAngleSpeed=0.65f+r.nextFloat()*0.25f;
					
					bounds.velx=0;
					bounds.vely=0;
					bigAttackCount++;
					// Undoing the increment keeps the counter at 41, holding the flyer in the
					// spiral each tick until 60 ticks pass.
					image--;
					// One spiral shot every 5th tick on difficulty 0, else every 4th, so 12 or 15
					// shots per spiral.
					int speed=Difficulty.difficulty==0?5:4;
					if(bigAttackCount%speed==0){
						bigAttackAngle+=bigAttackAngleSpeed;
						fireProjectile(bounds.getCenterX(),bounds.getCenterY(),projectileSpeed*GMath.sin(bigAttackAngle),projectileSpeed*GMath.cos(bigAttackAngle));
					}
					if(bigAttackCount>=60){
						doBigAttack=3+r.nextInt(3);
						bigAttackCount=0;
						// Jumps past 41 to finish the cycle, and the zero retarget count picks a
						// new heading on the next moving tick.
						image=47;
						reTargetHero=0;
					}
				}	
			}else if(image>=54){
				image=0;
			}
		}else{
			image++;
			if(image>=27)
				image=0;
		}
	}
	public boolean dealsHoverDamage(){
		return false;
	}
	
	private void fireProjectile(float locx,float locy,float velx,float vely){
		BulletParticle	p=new BulletParticle(locx,locy,velx,vely,300,0,20,1){
			public boolean eol(CollisionMap cmap){
				if(this.life<=0)
					return true;
				return false;
			}
			public boolean inCharacter(character.Character c){
				// Bullets hit only characters whose ID is 0.
				if(c.getID()==0){
					if(c.bounds.containsParticle(this))
						return true;
				}
				return false;
			}
		};
		cs.bullets.add(p);
		SFX.play(0x6E,this);
	}
	
	public void die(){
		this.player.stop();
		
	}
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);


		if(bp.bindex==0x65){

			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2f,3));
		}
		
		
		this.damageOver=20;
		life-=bp.damage;
		if(life<1){
			// The guard plays the death sound once; life is pinned at 1 so only the death sequence
			// sets it to 0.
			if(dieSequence==0){
				dieSequence=1;
				SFX.play(0x70,this);
			}
		
			life=1;
		}	
		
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
