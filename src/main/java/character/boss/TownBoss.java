/*
 * Runs a two-phase boss fight: the hero reaching x 720 starts the intro, and standing on ground
 * below x 632 before defeat resets it. In phase one the body fires aimed bursts and takes hits
 * only from bullets with bindex 101; hit counts 8, 17 and 29 trigger a shove that throws the hero
 * left, and the last starts phase two. Phase two spawns a TownBossHead that forwards damage to
 * applyDamageHead, while the body fires homing rockets. image is both the frame tick counter and
 * the attack state, and save flag 42 records defeat.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class TownBoss extends character.Character{
	public static final int CID=167;
	
	public static GTexture[] cim;
	int appear=0;
	int image=0;
	/**
	 * 1 until the third threshold's shove ends, then 2; phase2Transform marks that the head
	 * exists.
	 */
	int phase=1;
	int attackCooldown=0;
	/**
	 * Shots fired in the current burst, counted up to a limit; each new burst starts it at a
	 * random 0 to 3.
	 */
	int attackCount=0;
	/**
	 * Accepted hits; each of 8, 17 and 29 triggers one shove, which moves the count past that
	 * value.
	 */
	int damageDone=0;
	
	boolean beaten=false;
	boolean phase2Transform=false;
	/**
	 * Set when the shove was forced by the hero passing x 824, giving a shorter follow-up
	 * cooldown.
	 */
	boolean restoreGoodHeroPosition=false;
	boolean setMusic=false;

	public static void init() {
		cim=new GTexture [17];
		cim[ 0]=ResourceLoader.loadImage("characters/fatshell/fatshell 1.tmp");
		cim[ 1]=ResourceLoader.loadImage("characters/fatshell/fatshell 2.tmp");
		cim[ 2]=ResourceLoader.loadImage("characters/fatshell/fatshell 3.tmp");
		cim[ 3]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack 1.tmp");
		cim[ 4]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack 2.tmp");
		cim[ 5]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 1.tmp");
		cim[ 6]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 2.tmp");
		cim[ 7]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 3.tmp");
		cim[ 8]=ResourceLoader.loadImage("characters/fatshell/fatshell_hit 1.tmp");
		cim[ 9]=ResourceLoader.loadImage("characters/fatshell/fatshell_hit 2.tmp");
		cim[10]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack 3.tmp");
		cim[11]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack 4.tmp");
		cim[12]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 4.tmp");
		cim[13]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 5.tmp");
		cim[14]=ResourceLoader.loadImage("characters/fatshell/fatshell_attack_2 6.tmp");
		cim[15]=ResourceLoader.loadImage("characters/fatshell/fatshell_hit 3.tmp");
		cim[16]=ResourceLoader.loadImage("characters/fatshell/fatshell_hit 4.tmp");		
	}
	@Override
	public void die(){
		if(!beaten){
			super.die();
			PlayPanel.bossBarTargetOpacity=0;
			PlayPanel.radius+=5;
			PlayPanel.bflash=45;
			spawnCoins(bounds.getCenterX(),bounds.getCenterY()-2, 6);
			
			Data.setb(true, 42);
			
			pp.playTrackForLevel();
		}
	}
	public void applyDamage(BulletParticle bp){
		// Ignored during shove and hit animations (image 45 and up), before the intro ends, in
		// phase two, and for bullets whose bindex is not 101.
		if(image>=5*9 || appear<70)return;
		if(phase==2)return;
		if(bp.bindex!=101)return;
		super.applyDamage(bp);
		cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)+3,3));
		damageOver=20;
		life-=bp.damage;
		image=8*9;
		damageDone++;
	}
	public void applyDamageHead(BulletParticle bp){
		damageOver=20;
		life-=bp.damage;
		image=8*9;
		damageDone++;
	}
	public TownBoss(){
		super(46,new GTile(836,80,24,32));
		targetID=1;
		beaten=Data.getb(42);
	}
	public void paintGL(float x, float y){
		if(!inScreen || beaten)return;
		super.paintGL(x,y);
		Texture.yflip=false;
		Texture.dOver=damageOver/30f;
		int img=0;
		// Once transformed, images from 27 use frames 10 to 16 instead of 3 to 9; images below 27
		// share frames 0 to 2.
		if(image<3*9){
			img=image/9;
		}else if(phase2Transform){
			img=image/9+7;
		}else{
			img=image/9;
		}
		if(image>=5*9 && image<8*9){
			Texture.drawTextureF(cim[img],bounds.locx-x-5-16,bounds.locy-y-16);
		}else{
			Texture.drawTextureF(cim[img],bounds.locx-x-5,bounds.locy-y-16);
		}
	}
	public void update(){
		super.update();
		// Holds every tick the hero stands below x 632 before the boss is beaten, restoring full
		// life and phase one.
		if(!Data.getb(42) && ((HeroCharacter)cs.hero).bounds.cdown && ((HeroCharacter)cs.hero).bounds.locx<632){
			PlayPanel.bossBarTargetOpacity=0;
			appear=0;
			attackCooldown=50;
			attackCount=0;
			damageDone=0;
			phase=1;
			phase2Transform=false;
			image=0;
			life=mlife;
		}
		if(beaten){
			life=0;
			return;
		}
		if(!inScreen)return;
		if(damageOver>0)damageOver--;
		// Intro counter: 2 shows the boss bar, the hero is held until 60 and the fight starts at
		// 100.
		if(appear>0){
			if(pp.isDialogueClosed()){
				if(appear==2){
					PlayPanel.bossBarTargetOpacity=60;
					PlayPanel.bossBarFill=life/(float)mlife;
				}
				appear++;
			}
			if(appear<60){
				cs.hero.movementBlock=true;
			}
		}else if(((HeroCharacter)cs.hero).bounds.locx>=720){
			appear=1;
			pp.playTrack(12);
		}
		if(appear<100)return;
		PlayPanel.bossBarFill=life/(float)mlife;
		
		if(attackCooldown>0)attackCooldown--;
		if(attackCooldown==0 && image<3*9){
			if(attackCount!=0){
				image=3*9;
			}else{
				attackCooldown=60*5;
				image=3*9;
				attackCount=r.nextInt(4);
			}
		}
		// Shove check, skipped only while already shoving, so it cuts into idle, attack and hit
		// animations.
		if(image<5*9 || image>=8*9){
			if(((HeroCharacter)cs.hero).bounds.locx>824){
				image=5*9+6;
				restoreGoodHeroPosition=true;
			}else if(damageDone==8 || damageDone==17 || damageDone==29 || (phase2Transform && ((HeroCharacter)cs.hero).bounds.locx>808)){
				image=5*9+6;
			}
		}
		// Transforms after the phase-two shove once the hero's knockback is above -2, adding the
		// head and playing images 9 to 24.
		if(phase==2 && !phase2Transform && cs.hero.knockback>-2){
			cs.add(new TownBossHead(this));
			image=9;
			phase2Transform=true;
		}
		if(image>=8*9){
			image++;
			if(image>=10*9){
				image=0;
			}
		}else if(image>=5*9){
			image++;
			// The push lands on images 63 and 64, two ticks in a row; raising damageDone on the
			// first keeps the threshold branches from repeating.
			if(image>=7*9 && image<7*9+2){
				cs.hero.knockback=-7.1f;
				((HeroCharacter)cs.hero).bounds.velx=-7.1f;
				if(restoreGoodHeroPosition){
					restoreGoodHeroPosition=false;
					attackCooldown=20+r.nextInt(10);
				}else if(phase2Transform){
					attackCooldown=40+r.nextInt(30);
				}else if(damageDone==8 || damageDone==17){
					damageDone++;
					attackCooldown=30;
				}else if(damageDone==29){
					damageDone=30;
					phase=2;
				}
				attackCount=0;
			}else if(image>=8*9){
				image=0;
			}
		}else if(image>=3*9){
			image++;
			if(phase==2){
				// One rocket at image 40, then a 100 to 139 tick wait until attackCount reaches 5,
				// then 210 ticks of rest; a start of 0 to 3 gives 6 to 3 rockets.
				if(image==4*9+4){
					fireRocket(bounds.locx+10,bounds.locy+8);
				}else if(image>=5*9){
					if(attackCount<5){
						attackCount++;
						image=0;
						attackCooldown=100+r.nextInt(40);
					}else{
						attackCount=0;
						image=0;
						attackCooldown=60*3+30;
					}
				}
			}else{
				if(image==4*9+4){
					// rot points from hero to boss, so velocity -3.5 times its cosine and sine
					// heads at the hero; 0 means straight left.
					float rot=(float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX());
					rot+=r.nextFloat()*0.4f-0.2f;
					// Angles outside -0.12 to 0.4 are pulled back by most of the excess: 0.6
					// becomes 0.4 to 0.48.
					if(rot<-(0.12f)){
						rot+=(0.7f+r.nextFloat()*0.4f)*(-(0.12f)-rot);
					}else if(rot>0.4f){
						rot-=(0.6f+r.nextFloat()*0.4f)*(rot-0.4f);
					}
					float nvx=-3.5f*GMath.cos(rot),nvy=-3.5f*GMath.sin(rot);
					cs.bullets.add(new BulletParticleA(bounds.locx+10, bounds.locy+8, nvx,nvy, 5*60, 0, 8, 2));
				}else if(image>=5*9){
					// Image returns to 27 and keeps animating, so shots come every 18 ticks; a
					// start of 0 to 3 gives 12 to 9 shots before the 300 tick rest.
					if(attackCount<5*2+1){
						attackCount++;
						image=3*9;
						attackCooldown=38-r.nextInt(6);
					}else{
						attackCount=0;
						image=0;
						attackCooldown=60*5;
					}
				}
			}
		}else if(image>=9 && image<3*9-2){
			image++;
		}
		// A transformed boss rests on image 25 (frame 2) instead of 0.
		if(image==0 && phase2Transform){
			image=3*9-2;
		}
	}
	private void fireRocket(final float locx, final float locy) {
		// Aimed like the phase-one shot with up to 0.075 radian jitter; the rocket then steers
		// itself.
		final float rot=(float)Math.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX())+r.nextFloat()*0.15f-0.075f;
		cs.bullets.add(new BulletParticle(locx,locy,0,0,7*60,0,32,4){
			static final float const2Degrees=0.0349066f;
			float nvar=rot;
			int smokeCount=0;
			boolean inHero=false;
			@Override
			public void paintGL(float x, float y) {
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0],this.locx-8-x,this.locy-8-y,GMath.toDegrees(nvar)+180);
			}
			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);
				float angle2=(float)Math.atan2(this.locy-((HeroCharacter)cs.hero).bounds.getCenterY(),this.locx-((HeroCharacter)cs.hero).bounds.getCenterX());
				// turn towards the hero by at most const2Degrees per tick
				float dif=getDif(angle2,nvar);
				if(dif>0){
					if(dif>=const2Degrees)angle2=nvar+const2Degrees;
				}else if(dif<=-const2Degrees)angle2=nvar-const2Degrees;
				velx=-1.25f*GMath.cos(angle2);
				vely=-1.25f*GMath.sin(angle2);
				// atan2 of sine and cosine keeps the heading within -π to π.
				nvar=(float)Math.atan2(Math.sin(angle2),Math.cos(angle2));
				smokeCount++;
				if(smokeCount>16){
					cs.effectsa.add(new Effect(this.locx,this.locy,2,-5));
					smokeCount=0;
				}
				// Any bullet with targetID 1 within 9 pixels destroys both itself and the rocket.
				for(int n=0;n<cs.bullets.size();n++){
					if(cs.bullets.get(n).targetID==1){
						BulletParticle bp=cs.bullets.get(n);
						float difx=bp.locx-this.locx;
						float dify=bp.locy-this.locy;
						if((difx*difx+dify*dify)<9*9){
							life=0;
							bp.life=0;
						}
					}
				}
			}
			@Override
			public boolean eol(CollisionMap cmap) {
				if(life<=0)return true;
				return false;
			}
			@Override
			public boolean inCharacter(character.Character c) {
				// Counts only a character with ID 0, and remembers it so collision skips the
				// blast.
				boolean ret=c.getID()==0 && c.bounds.containsParticle(this);
				if(ret)inHero=true;
				return ret;
			}
			@Override
			public void collision(GParticleList<Effect> beffects) {
				// Otherwise the rocket leaves a BulletRadius blast and zeroes other bindex 32
				// bullets within 10 pixels.
				if(!inHero){
					TownBoss.cs.brs.add(new BulletRadius(this.locx,this.locy,0,97,1,6*6));
					for(int n=0;n<TownBoss.cs.bullets.size();n++){
						if(TownBoss.cs.bullets.get(n).bindex==32){
							BulletParticle bp=TownBoss.cs.bullets.get(n);
							float difx=bp.locx-this.locx;
							float dify=bp.locy-this.locy;
							if((difx*difx+dify*dify)<10*10){
								bp.life=0;
							}
						}
					}
				}
				TownBoss.cs.effectsa.add(new Effect(this.locx,this.locy,4));
				TownBoss.cs.effectsa.add(new Effect(this.locx-5+TownBoss.r.nextInt(10),this.locy-5+TownBoss.r.nextInt(10),5));
				TownBoss.cs.effectsa.add(new Effect(this.locx-5+TownBoss.r.nextInt(10),this.locy-5+TownBoss.r.nextInt(10),5));
				
				PlayPanel.radius+=4;
			}
		});
	}
	/**
	 * Shortest signed turn from preAngle to angle2, also trying ±2π: angle2 3.1 from -3.1 gives
	 * -0.083 rather than 6.2.
	 */
	private static float getDif(float angle2, float preAngle) {
		float dif1=angle2-preAngle;
		float dif2=angle2+GMath.toRadians(360)-preAngle;
		float dif3=angle2-(preAngle+GMath.toRadians(360));
		if(GMath.abs(dif2)<GMath.abs(dif1))dif1=dif2;
		if(GMath.abs(dif3)<GMath.abs(dif1))dif1=dif3;
		return dif1;
	}
	public int getType(){
		return 4;
	}
	public int getID(){
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
	}
	@Override
	public int getBytesForCharacter() {
		return 4;
	}
	public static TownBoss readCharacter(DataInputStream dis) throws Exception{
		return new TownBoss();
	}
}
