/*
 * An invisible controller for the third boss, a snake. init0 creates nine segment parts. While
 * active, update moves a head point sideways, wraps it back in from the other side once it is far
 * off screen, and lays the parts 32 px apart behind it. Hits arrive from the parts through
 * damageDealt until hasEnded reports zero life. restart picks the direction, life and a new fish
 * set. The fish join once the water area has risen. When end is set, the fish die and the parts
 * fall away until all are off screen.
 */
package character.boss;

import audio.GAudioPlayer;

import character.Character;
import character.HeroCharacter;
import character.enemy.Fish;
import character.object.WaterArea;

import game.Difficulty;

import geom.GTile;
import geom.GTileCircle;

import java.io.DataOutputStream;
import java.util.Random;

import panels.PlayPanel;

import particles.BulletParticle;

public class Boss3Dragon extends Character{
	public static final int CID = 98;
	public static void init(){}
	
	Boss3DragonPart[] parts;
	/**
	 * update does nothing until active is true. end switches update to the collapse sequence.
	 */
	boolean active = false, end = false;
	int dragonLife = 4;
	Fish[] fishes;
	boolean fishesAdded = false, fishesRemoved = false;
	WaterArea warea;
	final GAudioPlayer player;
	
	public Boss3Dragon(WaterArea warea, int locx, int locy){
		super(1, new GTile(locx, locy,0,0));
		left = false;
		this.warea = warea;
		player = new GAudioPlayer(this, 80);
		targetID = 1;
	}
	public void init0(){
		parts = new Boss3DragonPart[9];
		int i = 0;
		parts[i] = new Boss3DragonPart(0, new GTileCircle(bounds.locx, bounds.locy, 13), this);
		cs.add(parts[i]);
		for(i = 1 ; i < parts.length ; i++){
			// Part 0 gets frame 0, parts 4 and 5 get frame 9 (the only ones that take damage), and
			// the rest get frame 27. Each part starts 32 px further behind the head.
			parts[i] = new Boss3DragonPart((i==4||i==5)?1:3, new GTileCircle(bounds.locx-i*32, bounds.locy, 13), this);
			cs.add(parts[i]);
		}
	}
	
	/**
	 * Bullets on the controller itself are ignored, so damage comes only through parts calling
	 * damageDealt.
	 */
	public void applyDamage(BulletParticle bp){}
	public void damageDealt(BulletParticle bp){ dragonLife--;}
	public boolean hasEnded(){ if(dragonLife <= 0) return true; else return false;}
	public void restart(){
		end = false;
		// A hero left of x 448 makes the dragon enter from 32 px left of the view, moving right.
		// Otherwise it enters 32 px past the right edge of the 512-wide view, moving left.
		if(((HeroCharacter)cs.hero).bounds.locx < 448){
			bounds.velx = 1.6f+Difficulty.difficulty*0.1f;
			bounds.locx = cs.tx-32;
			left = false;
		}else{
			bounds.velx = -(1.6f+Difficulty.difficulty*0.1f);
			bounds.locx = cs.tx+512+32;
			left = true;
		}
		// The entry height is 48 to 207.
		bounds.locy = r.nextInt(160)+48;
		// Hits needed: difficulty 0 gives 2, 1 gives 4, and 2 gives 7 rather than the formula's 6.
		if(Difficulty.difficulty == 2)
			dragonLife = 7;
		else dragonLife = 2+Difficulty.difficulty*2;
		for(int i = 0 ;i < parts.length ; i++)
			parts[i].restart();
		// 2+difficulty fish, plus 0 to 2 more at random.
		fishes = new Fish[2+Difficulty.difficulty+r.nextInt(3)];
		fishesAdded = false;
		fishesRemoved = false;
		player.play();
		int fishLife = 1+Difficulty.difficulty;
		for(int i = 0 ;i < fishes.length ; i++){
			// Fish are placed at x 54..861 and y 40..191. A spot inside the collision map is
			// rerolled up to 6 times, so a fish can still start inside a wall.
			fishes[i] = new Fish(fishLife, new GTile(64+r.nextInt(808)-10,48+r.nextInt(152)-8,20,16));
			for(int k = 0 ; k < 6 ; k++){
				if(cs.cmap.containsPoint(((Fish)fishes[i]).bounds.locx,((Fish)fishes[i]).bounds.locy)){
					((Fish)fishes[i]).bounds.locx = 64+r.nextInt(808)-10;
					((Fish)fishes[i]).bounds.locy = 48+r.nextInt(152)-8;
				}else break;
			}
		}
	}
	
	public void paintGL(float x, float y){}
	public void update(){
		super.update();
		
		if(!active) return;
		
		// Fish are added, with a screen flash, only once, after the water area's top rises above y
		// 48.
		if(!fishesAdded && warea.bounds.locy < 48){
			PlayPanel.bflash = 40;
			for(int i = 0 ; i < fishes.length ; i++)
				cs.add(fishes[i]);
			fishesAdded = true;
		}
		
		if(bounds.velx == 0)
			bounds.velx = left?-1.9f:1.9f;
		
		bounds.locx += bounds.velx;
		bounds.locy += bounds.vely;
		
		player.update();
		
		if(end){
			
			if(!fishesRemoved){
				for(int i = 0 ; i < fishes.length ; i++)
					fishes[i].life = 0;
				fishesRemoved = true;
				for(int i = 0 ; i < parts.length ; i++){
					parts[i].bounds.vely = r.nextFloat()*0.3f-0.2f;
					parts[i].bounds.velx = r.nextFloat()*0.5f-0.25f;
					parts[i].active = false;
				}
			}
			
			boolean outOfScreen = true;
			// Seeding with 1000 on every tick gives each part the same gravity scale, 0.8 to 1.0
			// of accy, on every tick, so each part falls steadily. This local r hides the shared
			// one.
			Random r = new Random(1000);
			for(int i = 0 ; i < parts.length ; i++){
				parts[i].bounds.vely += cs.accy*(1-r.nextFloat()*0.2f);
				parts[i].bounds.locx += parts[i].bounds.velx;
				parts[i].bounds.locy += parts[i].bounds.vely;
				// The collapse ends only when every part is below y 288.
				outOfScreen = outOfScreen && parts[i].bounds.locy > 288;
			}
			
			if(outOfScreen){
				player.stop();
				active = false;
			}
			return;
		}
		
		// Once the head is 288 px beyond either edge of the view, it re-enters from the opposite
		// side at a new random height, so it sweeps back and forth.
		if(bounds.locx < -288+cs.tx){
			bounds.velx = 1.6f+Difficulty.difficulty*0.1f;
			bounds.locx = cs.tx-32;
			bounds.locy = r.nextInt(160)+48;
			left = false;
		}else if(bounds.locx > cs.tx+512+288){
			bounds.velx = -(1.6f+Difficulty.difficulty*0.1f);
			bounds.locx = cs.tx+512+32;
			bounds.locy = r.nextInt(160)+48;
			left = true;
		}
		
		// Segments trail on the side opposite the motion. The 13 px offset matches the parts
		// drawing their sprite at locx-13.
		if(left)
			for(int i = 0 ; i < parts.length ; i++){
				parts[i].bounds.locx = bounds.locx+i*32-13;
				parts[i].bounds.locy = bounds.locy-13;
				parts[i].left = left;
			}
		else
			for(int i = 0 ; i < parts.length ; i++){
				parts[i].bounds.locx = bounds.locx-i*32-13;
				parts[i].bounds.locy = bounds.locy-13;
				parts[i].left = left;
			}
	}
	public int getType(){ return 4;}
	public int getID(){ return CID;}
	
	public void writeCharacter(DataOutputStream fos) throws Exception{}
	public int getBytesForCharacter(){ return 0;}
}
