/*
 * One segment of the snake boss. It draws one of four frames, chosen by image/9. Only segments
 * whose frame counter sits in 9..26 accept hits, which they report to the Boss3Dragon. Every
 * segment fires bursts of slow projectiles on random timers scaled by difficulty. Each projectile
 * leaves an effect trail and ends only when its life runs out. The dragon sets the positions, and
 * end turns shooting and hover damage off.
 */
package character.boss;

import audio.SFX;

import character.Character;
import character.CharacterSystem;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GParticleList;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss3DragonPart extends Character{
	public static final int CID = 99;
	public static GTexture[] cim;
	int image, attackCooldown = 0, consShots = 0;
	boolean active = true;
	Boss3Dragon dragon;
	
	public static void init(){
		cim = new GTexture[4];
		cim[0] = ResourceLoader.loadImage("characters/boss_level3/boss3_snake 4.tmp");
		cim[1] = ResourceLoader.loadImage("characters/boss_level3/boss3_snake 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/boss_level3/boss3_snake 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/boss_level3/boss3_snake 1.tmp");
	}
	
	public Boss3DragonPart(int id, GTile bounds, Boss3Dragon dragon){
		super(1, bounds);
		image = id * 9;
		this.dragon = dragon;
		// The first shot can come 20 to 149 ticks after creation or restart.
		attackCooldown = 20+r.nextInt(130);
		targetID = 1;
	}
	
	public void applyDamage(BulletParticle bp){
		if(!active) return;
		// A hit sets image to 26, which shows frame 2 and then decays by 1 per tick back to 9.
		// Hits during the decay still count, since 26 stays in range.
		if(image >= 9 && image < 27){
			damageOver = 20;
			image = 26;
			dragon.damageDealt(bp);
		}
	}
	public void paintGL(float x, float y){
		if(!inScreen) return; 
		super.paintGL(x,y);
		
		Texture.yflip = (left);
		
		// Flash strength is at most 20/30 right after a hit.
		Texture.dOver = (float)damageOver/30;
		
		Texture.drawTextureF(cim[image/9], bounds.locx-13-x, bounds.locy-13-y);
	}
	public void update(){
		super.update();
		if(damageOver > 0)
			damageOver--;
		if(image > 9 && image < 27) image--;
		if(!active) return;
		
		// Within a burst, shots are 35 ticks apart. After the last shot, the pause is 125 to 199
		// ticks.
		if(consShots > 0){
			if(attackCooldown > 0)
				attackCooldown--;
			else{
				float pSpeed = 1.5f + Difficulty.difficulty*0.2f;
				// Shots always head left and randomly up or down. At difficulty 1 the speed is 1.7
				// on each axis.
				fireProjectile(bounds.locx+13, bounds.locy+13, -pSpeed,
						r.nextBoolean()?-pSpeed:pSpeed);
				SFX.play(79, this);
				consShots--;
				attackCooldown = 35;
			}
			if(consShots <= 0)
				attackCooldown = 125+r.nextInt(75);
		}else{
			if(attackCooldown > 0) attackCooldown--;
			// When idle, each tick has a 1 in 20 chance to start a burst of 1 to 1+difficulty
			// shots, after a delay of 47-5*difficulty ticks.
			if(attackCooldown == 0 && r.nextInt(20) == 1){
				consShots = 1+r.nextInt(1+Difficulty.difficulty);
				attackCooldown = 47-Difficulty.difficulty*5;
			}
		}
	}
	public void restart(){
		active = true;
		consShots = 0;
		attackCooldown = 20+r.nextInt(130);
	}
	
	private void fireProjectile(float plocx, float plocy, float pvelx, float pvely){
		cs.bullets.add(new BulletParticle(plocx,plocy,pvelx,pvely,300,0,27,1){
			int trailCount = 0;
			public void update(CharacterSystem cs){
				super.update(cs);
				// The counter resets to 0 and then increments, so after the first effect a trail
				// effect appears every fourth update.
				if(trailCount >= 4){
					cs.effectsp.add(new Effect(locx+Boss3DragonPart.r.nextFloat()*4-2, locy+Boss3DragonPart.r.nextFloat()*4-2, 16));
					trailCount = 0;
				}
				trailCount++;
			}
			public void collision(GParticleList<Effect> beffects){}
			// The collision map is ignored here, so these projectiles pass through walls until
			// their life runs out.
			public boolean eol(CollisionMap cmap){
				if(life <= 0)
					return true;
				else
					return false;
			}
		});
	}
	public boolean dealsHoverDamage(){
		return !dragon.end;
	}
	public int getType(){ return 4;}
	public int getID(){ return CID;}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{}
	public int getBytesForCharacter(){ return 0;}
}
