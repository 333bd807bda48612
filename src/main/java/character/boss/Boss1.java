/*
 * Runs a level boss fight as a state machine in update(), keyed on action: 0 has the eyes fire
 * aimed shots, 1 reveals side vents and circuits, 2 adds suction and spread shots, 3 retracts
 * them, 4 swings and drops a spike ball while the hands fire sideways, and 5 plays the death
 * sequence and hands out rewards. init0 registers a door and three Boss1CircleCollision helpers,
 * whose hits come back through circleHit to lower bossLife and switch action. paintGL only reads
 * the counters that update advances, mostly turning a counter divided by 9 into a texture index.
 * Saved flag 251 marks the boss beaten, and then it draws nothing and ends its helpers.
 */
package character.boss;

import audio.GAudioPlayer;
import audio.SFX;

import character.HeroCharacter;
import character.object.Door;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;
import geom.GTileBitmask;
import geom.GTileCircle;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.TileMapLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Relies on inherited state it does not declare here: cs (scene lists and hero), pp (play panel),
 * r (random source), bounds, life, damageOver and targetID.
 */
public class Boss1
	extends character.Character
{
/**
 * Identifies this character type; getID returns it and writeCharacter stores only this value.
 */
public static final int CID=33;
    /*-------------------------------------------------------------------------
	- DATA MEMBERS                                                             -
	-------------------------------------------------------------------------*/
	public static GTexture[] cim; // Character images
	
	/**
	 * A main hit costs 2 and a vent hit costs 1 while that circuit still has life. If every hit
	 * lands and each vent is hit twice, life goes 14, 12, 8, 6, 2, 0, so the third main hit ends
	 * the fight.
	 */
	int bossLife = 14;
	int bossMLife = bossLife;
	
	/**
	 * Hit flash timer: circleHit sets it to 54 and update lowers it by one per tick, so paintGL's
	 * image/9 (clamped to 1) shows body frame 1 from 54 down to 9.
	 */
	int image = 0; // Image index
	/**
	 * Negative values act as a fade-in ramp from -60. The eye frame is 2+max(imageEyes/9,0), so 27
	 * gives frame 5.
	 */
	int imageEyes = -60;
	int imageVent = 0;
	int imageAir = 0;
	int imageSBall = 0;
	int imageHand1 = 0;
	int imageHand2 = 0;
	int imageCircuit1 = 0;
	int imageCircuit2 = 0;
	
	/**
	 * Set to 2 by action 1 and lowered by each vent hit; values may go below zero, but only hits
	 * made while above zero cost bossLife.
	 */
	int lifeCircuit1 = 0;
	int lifeCircuit2 = 0;
	
	int attackCooldown = 0;
	int action = 0;
	/**
	 * Runs 0..100, rising in action 1 and falling in action 3; paintGL uses it to reveal the wire
	 * textures.
	 */
	int phase2Transform = 0;
	/**
	 * Zero until both circuits are out; then action 2 counts it up to 45 before moving to action
	 * 3.
	 */
	int waitPhase3Transform = 0;
	
	/**
	 * Hand volleys still to fire during action 4.
	 */
	int phase3Attacks = 0;
	/**
	 * Above zero while the spike ball is dropping or rising back up; zero while it swings.
	 */
	int sbFall = 0;
	int sbCooldown = 0;
	/**
	 * Ends of the swing reached; three of them make the ball fall away and end action 4.
	 */
	int sbCount = 0;
	
	int dieEffects = 0;
	
	boolean noSBDrop = false;
	
	boolean sbIsLeft = false;
	boolean phase3AttacksIsLeft = false;
	
	float sbLocx = 0;
	float sbLocy = 0;
	float sbVely = 0;
	
	/**
	 * Pendulum angular velocity and angle in radians; angle 0 is the right end of the swing and pi
	 * the left end.
	 */
	float ivel = 0;
	float angle = 0;
	
	/**
	 * Set once the intro dialogue closes; before that update only handles the door trigger.
	 */
	boolean started = false;
	boolean showDialogue = true;
	boolean objInit = false;
	
	Door door;
	Boss1CircleCollision main;
	Boss1CircleCollision vent1;
	Boss1CircleCollision vent2;
	
	boolean playSpikeballSwoosh = false;
	
	boolean setMusic = false;
	
	boolean dead;
	
	/**
	 * Looping sounds owned by this boss, started with play() and fed a 0..1 level through update()
	 * each tick.
	 */
	final GAudioPlayer playerGeneratorLoop;
	final GAudioPlayer playerSuctionLoop;
	
	/**
	 * Static, so it counts fight starts across instances; the intro dialogue is shown only while
	 * it is below 2.
	 */
	public static int dialogueAppearCount = 0;
	
	/*-------------------------------------------------------------------------
	- METHODS                                                                 -
	-------------------------------------------------------------------------*/
	public static void init()
	{
		cim = new GTexture[] {
				ResourceLoader.loadImage("characters/boss_level1/boss1 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1eyes 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1eyes 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1eyes 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1eyes 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1verticalwires 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1verticalwires 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1verticalwires 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1wires 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1wires 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1wires 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1wires 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1wires 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/air 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/air 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/air 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/air 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/air 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_crusher 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_crusher 2.tmp"),
				
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level1/boss1_hands 6.tmp")
				};
	}
	
	
	/**
	 * Builds helpers only for a living boss. objInit records that they exist, because main, vent1
	 * and vent2 stay null otherwise and the death paths check it first.
	 */
	@Override
	public void init0()
	{
		if (!dead)
		{
			objInit = true;
			
			door = new Door(-1, false, false, new GTile(24,176,16,48));
			cs.add(door);
			
			// Main circle at the centre and two vent circles either side; update later moves the
			// vents to y -40 in action 0 and to y 56 in action 2.
			main = new Boss1CircleCollision(this, 1, 256,80);
			cs.add(main);
			
			vent1 = new Boss1CircleCollision(this, 1, 138,70);
			cs.add(vent1);
			vent2 = new Boss1CircleCollision(this, 1, 378,70);
			cs.add(vent2);
			
			cs.moveToTop(this);
		}
	}
	/**
	 * Left empty; the boss ends through bossLife and action 5 in update.
	 */
	@Override
	public void die()
	{
	}
	
	public void circleHit(final Boss1CircleCollision circle, final BulletParticle bp)
	{
		// The main circle only counts in action 0, which it always leaves: to action 5 at zero
		// life, otherwise to action 1.
		if(circle == main && action == 0)
		{
			image = 54;
			imageEyes = 27;
			
			bossLife-=2;
			
			// Stops the generator hum at once; action 1 restarts it with a rising level.
			playerGeneratorLoop.stop();
			SFX.play(122);
			SFX.play(123);
			SFX.play(95);
			
			
			if(bossLife<=0)
			{
				dieEffects=0;
				action=5;
			}
			else
				action = 1;
		}
		else if(circle == vent1)
		{
			// Extra hits after the circuit is out still flash and play a sound but cost no life.
			if(lifeCircuit1 > 0)
				bossLife--;
			
			imageCircuit1 = 9;
			lifeCircuit1--;
			
			SFX.play(123);
			
			// Only the hit that brings the circuit exactly to zero gives the burst. The loop bound
			// is redrawn each pass, so between 3 and 5 effects are made, each with a more negative
			// value in the slot explosionInBoss fills with -wait.
			if(lifeCircuit1 == 0)
			{
				SFX.play(86);
				
				for(int i = 0;i<3+r.nextInt(3);i++)
				{
					cs.effectsa.add(new Effect(
							124+r.nextFloat()*28,
							56+r.nextFloat()*28,
							2,
							-i*6-r.nextInt(8)
							));
				}
			}
			
			// The guard keeps a countdown already under way from being reset to 1 by later hits.
			if(lifeCircuit1 <= 0 && lifeCircuit2 <= 0 && waitPhase3Transform == 0)
			{
				playerGeneratorLoop.stop();
				waitPhase3Transform = 1;
			}
		}
		else if(circle == vent2)
		{
			if(lifeCircuit2 > 0)
				bossLife--;
			
			imageCircuit2 = 9;
			lifeCircuit2--;
			
			SFX.play(123);
			
			if(lifeCircuit2 == 0)
			{
				SFX.play(86);
				
				for(int i = 0;i<3+r.nextInt(3);i++)
				{
					cs.effectsa.add(new Effect(
							364+r.nextFloat()*28,
							56+r.nextFloat()*28,
							2,
							-i*6-r.nextInt(6)
							));
				}
			}
			
			if(lifeCircuit1 <= 0 && lifeCircuit2 <= 0 && waitPhase3Transform == 0)
			{
				playerGeneratorLoop.stop();
				waitPhase3Transform = 1;
			}
		}
	}
	
	/**
	 * Static, so the collision bitmask file is read on the first construction and shared by every
	 * instance.
	 */
	private static boolean[][] collisionCache = null;
	
	public Boss1()
	{
		super(100, null);
		
		if(collisionCache == null)
			collisionCache = TileMapLoader.readBooleanArray2D("adata/b1col.tmp");
		
		bounds = new GTileBitmask(192,48, collisionCache);
		
		// Flag 251 is the one action 5 sets (250+boss+1 with boss 0), so a beaten boss is rebuilt
		// already dead.
		dead = Data.getb(251);
		
		playerGeneratorLoop = new GAudioPlayer(this, 87, false);
		playerSuctionLoop = new GAudioPlayer(this, 94, false);
		
		targetID=10000;
	}
	
	@Override
	public void paintGL(float x, float y)
	{
		if(dead)return;
		
		super.paintGL(x,y);
		
		Texture.yflip = false;
		
		Texture.dOver = damageOver/30.0f;
	
		// image/9 is clamped at 1, so any flash value from 9 up shows body frame 1.
		Texture.drawTextureF(cim[Math.min(image/9,1)], 192-x, 48-y);
		
		if(action == 2 || action == 3)
		{
			if(imageEyes < -30)
			{
				// Fades the air in with the eyes: imageEyes -45 gives alpha 0.5. The colour is
				// reset after the seven rows on each side.
				GL11.glColor4f(1,1,1,(imageEyes+60)/30.0f);
			}
			for(int ay=0;ay<7;ay++)
			{
				Texture.drawTexture(cim[14+imageAir/9],52-x,108+ay*2*8-y);
				Texture.drawTexture(cim[14+imageAir/9],444-x,108+ay*2*8-y);
			} 
			GL11.glColor4f(1,1,1,1);
		}
		if(phase2Transform > 0)
		{
			// Vents reveal at phase2Transform/100 and circuits faster at /70 capped at 1: at 35
			// the vents show 0.35 and the circuits 0.5.
			float p2t = phase2Transform/100.0f;
			Texture.drawTexturePortion(cim[6 +imageVent/9],40-x, 48-y, 0, 1-p2t, 1, p2t);
			Texture.drawTexturePortion(cim[6 +imageVent/9],432-x, 48-y, 0, 1-p2t, 1, p2t);
			
			p2t = GMath.min(phase2Transform/70.0f, 1);
			
			// A dead circuit always shows frame 13; a live one shows 9, or 10-12 while its hit
			// flash (9..35) runs.
			if(lifeCircuit1 > 0)
				Texture.drawTexturePortion(cim[9+imageCircuit1/9],96-x, 48-y, 0, 1-p2t, 1, p2t);
			else
				Texture.drawTexturePortion(cim[9+4],96-x, 48-y, 0, 1-p2t, 1, p2t);
			
			if(lifeCircuit2 > 0)
				Texture.drawTexturePortion(cim[9+imageCircuit2/9],336-x, 48-y, 0, 1-p2t, 1, p2t);
			else
				Texture.drawTexturePortion(cim[9+4],336-x, 48-y, 0, 1-p2t, 1, p2t);
		}
		// Charge-up glow in the first ticks after a shot: alpha is 1-(70-attackCooldown)/10, so 1
		// at 70, 0.5 at 65 and 0 at 60.
		if(action == 0 && attackCooldown >= 60)
		{
			Texture.drawTextureF(cim[1+3],224-x,136-y);
			Texture.drawTextureF(cim[1+3],272-x,136-y);
			
			GL11.glColor4f(1,1,1,1-(70-attackCooldown)/10.0f);
			
			Texture.drawTextureF(cim[1+4],224-x,136-y);
			Texture.drawTextureF(cim[1+4],272-x,136-y);
			
			GL11.glColor4f(1,1,1,1);
		}
		else
		{
			int img = 2+Math.max(imageEyes/9,0);
			Texture.drawTextureF(cim[img],224-x,136-y);
			Texture.drawTextureF(cim[img],272-x,136-y);
		}
		
		// Hand counters run 0..18, so each hand uses three frames: 24-26 for the left and 21-23
		// for the right.
		Texture.drawTexture(cim[24+imageHand1/9],88-x,160-y);
		Texture.drawTexture(cim[21+imageHand2/9],328-x,160-y);
		
		if(action == 4)
		{
			// imageSBall cycles 0..17, alternating frames 19 and 20.
			Texture.drawTextureCenter(cim[19+imageSBall/9], sbLocx-x, sbLocy-y);
		}
	}
	
	@Override
	public void update()
	{
		super.update();
		
		
		
		// Once dead it stays dead this session. The helpers are ended only if init0 created them,
		// and life 0 ends the boss itself.
		dead = dead || Data.getb(251);
		if(dead)
		{
			if(objInit)
			{
				main.life = 0;
				vent1.life = 0;
				vent2.life = 0;
			}
			
			life = 0;
			return;
		}
		
		// Any bullet tagged targetID 1 inside the body bitmask is ended, so such shots cannot pass
		// through; hits that count go through the circle helpers.
		for (int i = 0; i < cs.bullets.size(); i++)
		{
			if (cs.bullets.get(i).targetID == 1 && bounds.containsParticle(cs.bullets.get(i)))
				cs.bullets.get(i).life = 0;
		}
		
		if(damageOver>0)damageOver--;
		
		if(attackCooldown>0)attackCooldown--;
		
		// The fight begins when the hero passes x 80 after the door is ready. The door closes,
		// track 12 starts once, and the dialogue shows only on the first two encounters.
		if(!started && door.init && ((HeroCharacter)cs.hero).bounds.locx > 80)
		{
			door.close();
			if(!setMusic)
			{
				pp.playTrack(12);
				setMusic = true;
			}
			if(showDialogue)
			{
				if(dialogueAppearCount < 2)
					pp.showTextboxDialogue(1,null,false);
				
				showDialogue=false;
			}
		}
		
		// Requires showDialogue false, so this only follows the trigger above and runs once, since
		// started then stays true.
		if(!started && !showDialogue && pp.isDialogueClosed())
		{
			dialogueAppearCount++;
			started=true;
		}
		
		if(started)
		{
			// The boss bar hides once the death sequence passes tick 100; the fill is remaining
			// life, such as 12/14 after one main hit.
			PlayPanel.bossBarTargetOpacity = dieEffects>100?0:60;
			PlayPanel.bossBarFill = (float)bossLife/(float)bossMLife;
			
			// Counts the hit flash down; action 1 waits for it to reach zero.
			if(image > 0)
				image--;
			
			pp.doDemoFade = true;
			
			switch(action)
			{
				case 0:
					((Boss1CircleCollision)vent1).bounds.locy = -40;
					((Boss1CircleCollision)vent2).bounds.locy = -40;
					
					// Hum level is (imageEyes+60)/78, rising from 0 at -60 to 1 at 18.
					playerGeneratorLoop.play();
					if(imageEyes < 18)
						playerGeneratorLoop.update((imageEyes+60)/78.0f);
					else
						playerGeneratorLoop.update(1);
					
					// After a shot the eyes hold at 27 until the cooldown drops below 60, then
					// restart at 18 and climb to 26, which the next shot needs.
					if(attackCooldown < 60 && imageEyes>=27)
						imageEyes = 18;
					else if(imageEyes<26)
						imageEyes++;
					
					if(attackCooldown==0 && imageEyes>=26)
					{
						// 90, 80 or 70 ticks for difficulty 0, 1 or 2.
						attackCooldown = 90-Difficulty.difficulty*10;
						
						imageEyes = 27;
						
						// Fire one shot from each eye at the hero
						float heroTargetX = ((HeroCharacter)cs.hero).bounds.getCenterX();
						float heroTargetY = ((HeroCharacter)cs.hero).bounds.getCenterY();
						
						// On difficulty 2 the aim leads the hero by velx*40, plus vely*20 when
						// rising.
						if (Difficulty.difficulty == 2)
						{
							heroTargetX += ((HeroCharacter)cs.hero).bounds.velx*40;
							if (((HeroCharacter)cs.hero).bounds.vely < 0)
								heroTargetY += ((HeroCharacter)cs.hero).bounds.vely*20;
						}
						
						// The angle from target to eye, negated through cos and sin, gives speed
						// 2.65 toward the target with +-0.05 rad jitter: a target level with and
						// left of the eye gives angle 0, so velocity (-2.65, 0).
						float rot = (float)Math.atan2(144-heroTargetY,232-heroTargetX)+r.nextFloat()*0.1f-0.05f;
						float nvx = -2.65f*GMath.cos(rot);
						float nvy = -2.65f*GMath.sin(rot);
						
						fireProjectile1(232,144,nvx,nvy);
						
						
						rot = (float)Math.atan2(144-heroTargetY,280-heroTargetX)+r.nextFloat()*0.1f-0.05f;
						nvx = -2.65f*GMath.cos(rot);
						nvy = -2.65f*GMath.sin(rot);
						
						fireProjectile1(280,144,nvx,nvy);
						
						SFX.play(89);
					}
					break;
				case 1:
					// The reveal waits for the hit flash to end, then takes 100 ticks. The circuit
					// reset below runs every tick of this state, so vent hits made during it do
					// not stick.
					if(image == 0)
					{
						if(imageEyes > 0)
							imageEyes--;
						
						phase2Transform++;
						
						playerGeneratorLoop.play();
						playerGeneratorLoop.update(phase2Transform/100.0f);
						
						if(phase2Transform >= 100)
						{
							phase2Transform = 100;
							// -60 restarts the eyes' fade-in, which also fades in the air and
							// suction of action 2.
							imageEyes = -60;
							action = 2;
						}
					}
					
					imageCircuit1 = 0;
					imageCircuit2 = 0;
					lifeCircuit1 = 2;
					lifeCircuit2 = 2;
					waitPhase3Transform= 0;
					
					break;
				case 2:
					
					((Boss1CircleCollision)vent1).bounds.locy = 56;
					((Boss1CircleCollision)vent2).bounds.locy = 56;
					
					if(imageEyes < 35)
						imageEyes++;
					
					playerGeneratorLoop.update(1);
					
					if(attackCooldown==0 && imageEyes>=27)
					{
						// 55 ticks, or 45 on difficulty 2.
						attackCooldown = 55-(Difficulty.difficulty==2?10:0);
						
						imageEyes = 27;
						
						// Fire a spread of shots from each eye at the hero
						
						int shotCount = Difficulty.difficulty==0?2:3;
						
						for(int i=0;i<shotCount;i++)
						{
							float heroTargetX = ((HeroCharacter)cs.hero).bounds.getCenterX();
							// Shots aim at the hero's top at -12, -4 and +4 px, so three shots
							// spread vertically (two on difficulty 0).
							float heroTargetY = ((HeroCharacter)cs.hero).bounds.locy-12+i*8;
							
							if (Difficulty.difficulty == 2)
							{
								// Horizontal lead applies only when the hero is more than 80 px
								// from x 264.
								if(GMath.abs(heroTargetX-264) > 80)
								{
									heroTargetX += ((HeroCharacter)cs.hero).bounds.velx*30;
								}
								if (((HeroCharacter)cs.hero).bounds.vely < 0)
									heroTargetY += ((HeroCharacter)cs.hero).bounds.vely*20;
							}
							
							float rot = (float)Math.atan2(144-heroTargetY,232-heroTargetX)+r.nextFloat()*0.1f-0.05f;
							float nvx = -2.65f*GMath.cos(rot);
							float nvy = -2.65f*GMath.sin(rot);
							
							fireProjectile2(232,144,nvx,nvy);
							
							
							rot = (float)Math.atan2(144-heroTargetY,280-heroTargetX)+r.nextFloat()*0.1f-0.05f;
							nvx = -2.65f*GMath.cos(rot);
							nvy = -2.65f*GMath.sin(rot);
							
							fireProjectile2(280,144,nvx,nvy);
						}
						
						SFX.play(89);
					}
					
					playerSuctionLoop.play();
					
					if(imageEyes < -30)
						playerSuctionLoop.update((imageEyes+60)/30.0f);
					else
						playerSuctionLoop.update(1);
					
					// Vent frames cycle 6-8 every 27 ticks; air runs 0..39, giving frames 14-18.
					imageVent++;
					if(imageVent >= 27)
					{
						imageVent = 0;
					}
					
					imageAir++;
					if(imageAir >= 40)
					{
						imageAir = 0;
					}
					
					// A circuit flash started by circleHit at 9 runs to 35 and stops at 0, showing
					// frames 10, 11 and 12 for nine ticks each.
					if(imageCircuit1>0)
					{
						imageCircuit1++;
						if(imageCircuit1 >= 36)
							imageCircuit1 = 0;
					}
					if(imageCircuit2>0)
					{
						imageCircuit2++;
						if(imageCircuit2 >= 36)
							imageCircuit2 = 0;
					}
					
					// The side vents pull the hero upward near the walls
					if(((HeroCharacter)cs.hero).bounds.locx < 68 || ((HeroCharacter)cs.hero).bounds.locx+((HeroCharacter)cs.hero).bounds.width > 444)
					{
						// Below y 112 the hero's vely drops by 0.25 per tick and is held at -3 at
						// most upward.
						if (((HeroCharacter)cs.hero).bounds.locy > 112)
						{
							((HeroCharacter)cs.hero).bounds.vely -= 0.25f;
							
							if( ((HeroCharacter)cs.hero).bounds.vely < -3)
								((HeroCharacter)cs.hero).bounds.vely = -3;
						}
					}
					
					
					// Suction fades linearly over the 45-tick countdown before action 3 stops it.
					if(waitPhase3Transform > 0)
						playerSuctionLoop.update(1-waitPhase3Transform/45.0f);
					
					if(waitPhase3Transform > 0)
					{
						waitPhase3Transform++;
						
						if(waitPhase3Transform >= 45)
						{
							action = 3;
							playerSuctionLoop.stop();
							imageEyes = -18;
						}
					}
					break;
				case 3:
					// Eyes count from -18 down to -60 (42 ticks) while the air keeps moving, then
					// the wires retract over 100 ticks before the spike ball appears.
					imageVent = 0;
					
					if(imageEyes > -60)
					{
						imageEyes--;
						
						imageAir++;
						if(imageAir >= 40)
						{
							imageAir = 0;
						}
					}
					else
					{
						phase2Transform--;
						
						
						if(phase2Transform <= 0)
						{
							action=4;
							
							// The ball starts on the side away from the hero, above the screen at
							// y -50.
							if(((HeroCharacter)cs.hero).bounds.locx < 256)
								sbLocx = 440;
							else
								sbLocx = 72;
							noSBDrop = true;
							sbLocy = -50;
							sbVely = 0.1f;
							sbFall = 1;
							sbCount = 0;
							
							sbIsLeft = sbLocx < 256;
						}
					}
					break;
				case 4:
					
					if(sbCooldown > 0)
					{
						sbCooldown--;
					}
					else
					{
						float difx = ((HeroCharacter)cs.hero).bounds.getCenterX()-sbLocx;
						float dify = ((HeroCharacter)cs.hero).bounds.getCenterY()-sbLocy;
						// Contact is within 43 px of the hero's centre. A falling ball deals
						// 2+difficulty and waits 120 ticks; a swinging one deals 1+difficulty,
						// passes -ivel as x velocity, and waits 80.
						if(difx*difx+dify*dify < 43*43)
						{
							if(sbFall>0)
							{
								int damage = 2+Difficulty.difficulty;
								
								cs.hero.applyDamage(
										new BulletParticle(0,0,0,0,0,0,97,damage));
								
								sbCooldown=120;
							}
							else
							{
								int damage = 1+Difficulty.difficulty;
								
								cs.hero.applyDamage(
										new BulletParticle(0,0,-ivel,0,0,0,97,damage));
								
								sbCooldown=80;
							}
						}
					}
					
					imageSBall++;
					if(imageSBall >= 18)
						imageSBall = 0;
					
					// Drop cycle: fall with three times scene gravity to y 192, shake the screen,
					// then after sbFall reaches 70 rise 1 px per tick to 112.7 and start swinging.
					if(sbFall>0)
					{
						if(sbCount >= 3)
						{
							// After three swing ends the ball falls with no floor, and once sbFall
							// passes 90 the fight returns to action 0.
							sbLocy += sbVely;
							sbVely += cs.accy*3;
							
							if(sbFall > 90)
							{
								action = 0;
								imageEyes = -60;
								phase3Attacks = 0;
								attackCooldown = 110 - Difficulty.difficulty*10;
								imageHand1 = 0;
								imageHand2 = 0;
							}
						}
						else
						{
							if(sbFall < 70)
							{
								if(sbLocy<192)
								{
									sbLocy += sbVely;
									sbVely += cs.accy*3;
								}
								// sbFall counts only while the ball is below y 100, so this fires
								// on its third tick there.
								if(sbFall == 4)
									SFX.play(91);
								
								if(sbLocy>192)
								{
									sbLocy = 192;
									
									PlayPanel.radius = 6F;
									
									
									playSpikeballSwoosh = true;
								}
							}
							else
								sbLocy-=1;
						}
						
						if(sbLocy > 100)
							sbFall++;
						
						if(sbLocy < 112.7f && sbFall >= 70)
						{
							// 112.7 is the height of either swing end, so the swing starts from
							// rest at an end: angle pi on the left, 0 on the right.
							sbLocy = 112.7f;
							sbFall=0;
							
							if(sbLocx <256)
								angle = GMath.toRadians(180);
							else
								angle = 0;
							
							noSBDrop=true;
							
							ivel=0;
						}
					}
					else
					{
						// Pendulum swing of the spike ball around the pivot
						ivel += GMath.cos(angle) * (0.00038f+0.00015f*Difficulty.difficulty);
						// cos(angle) gives positive pull at 0 and negative at pi, so angle swings
						// between the two ends; difficulty adds 0.00015 per level.
						angle += ivel;
						
						Point2D.Float point = new Point2D.Float(256,192);
						
						// Rotates a point 256 px below pivot (256,-64) by angle*0.515-46.35
						// degrees: angle 0 gives -46.35 degrees, about (441,112.7), and pi gives
						// +46.35, about (71,112.7).
						AffineTransform at =
							AffineTransform.getRotateInstance(
									angle*0.515f-Math.toRadians(90)+Math.toRadians(43.65f), 256, -64);
						
						at.transform(point, point);
						
						sbLocx = point.x;
						sbLocy = point.y;
						
						if(playSpikeballSwoosh && GMath.abs(sbLocx-256) < 16)
						{
							SFX.play(93);
							
							playSpikeballSwoosh=false;
						}
						
						// Reaching an end counts a swing and rearms the swoosh; sbIsLeft stops one
						// end being counted twice.
						if(angle<0.001f && sbIsLeft)
						{
							playSpikeballSwoosh=true;
							sbIsLeft = false;
							
							sbCount++;
						}
						else if(angle>GMath.toRadians(180)-0.001f && !sbIsLeft)
						{
							playSpikeballSwoosh=true;
							sbIsLeft = true;
							
							sbCount++;
						}
						
						// Skips the checks below on the first swing tick, when angle still sits
						// exactly at an end and would start a drop at once.
						if(noSBDrop)
							noSBDrop=false;
						else
						{
							// Reaching either end, or three counted swings, starts a new drop from
							// the current spot.
							if(sbCount >=3 || angle<0.001f || angle>GMath.toRadians(180)-0.001f)
							{
								sbFall=1;
								sbVely=1F;
							}
							
							if(phase3Attacks==0)
							{
								boolean tempboolean;
								
								// Starts a volley when the ball is within 0.8 rad of an end and
								// moving toward it; heading to angle 0 (right side) sets the left
								// hand to fire.
								if( (tempboolean = (angle<0.8f && ivel<0)) || (angle>GMath.toRadians(180)-0.8f && ivel>0) )
								{
									phase3Attacks = 2+Difficulty.difficulty;
									phase3AttacksIsLeft=tempboolean;
								}
							}
						}
					}
					
					if(phase3Attacks>0)
					{
						if(phase3AttacksIsLeft)
						{
							// Wind-up raises the hand to 18 with a sound at 8, then fires one shot
							// each way at speed 4 from hand height; between volleys the hand
							// relaxes to 9.
							if(attackCooldown == 0)
							{
								if(imageHand1 < 18)
								{
									if(imageHand1 == 8)
									{
										SFX.play(88);
									}
									
									imageHand1++;
								}
								else
								{
									// Left cooldown is 70, 60 or 50 by difficulty; the right hand
									// uses *15, giving 80, 65 or 50.
									attackCooldown = 50+(2-Difficulty.difficulty)*10;
									
									fireProjectile3(148,204,-4,0);
									
									fireProjectile3(148,204,4,0);
									
									phase3Attacks--;
								}
							}
							else
							{
								if(imageHand1 > 9)
									imageHand1--;
							}
						}
						else
						{
							if(attackCooldown == 0)
							{
								if(imageHand2 < 18)
								{
									if(imageHand2 == 8)
									{
										SFX.play(88);
									}
									
									imageHand2++;
								}
								else
								{
									attackCooldown = 50+(2-Difficulty.difficulty)*15;
									
									fireProjectile3(348,204,-4,0);
									
									fireProjectile3(348,204,4,0);
									
									phase3Attacks--;
								}
							}
							else
							{
								if(imageHand2 > 9)
									imageHand2--;
							}
						}
					}
					else
					{
						// With no volleys left, both hands lower to 0, sounding as each passes 8.
						if(imageHand1 > 0)
						{
							if(imageHand1 == 8)
								SFX.play(88);
							
							imageHand1--;
						}
						if(imageHand2 > 0)
						{
							if(imageHand2 == 8)
								SFX.play(88);
							
							imageHand2--;
						}
					}
					break;
					
				case 5:
					if(imageEyes > 0)
						imageEyes--;
					
					image = 9;
					
					// First tick only: schedules 20 batches, one explosion each for i below 15 and
					// two after, with random extras. Waits grow by 14, 13.45 and so on, stored as
					// int: 1, 15, 28, 40.
					if(dieEffects==0)
					{
						float waits = 14;
						int wait = 1;
						
						for(int i=0;i<20;i++)
						{
							for(int z=0;z<i/15+1;z++)
							{
								explosionInBoss(-wait,4);
								
								if(r.nextInt(2)==1 && z < 9)
									explosionInBoss(-wait,5);
							}
							wait += waits;
							waits-=0.55F;
						}
					}
					
					// Screen radius grows as dieEffects/70+0.5, so 1.5 at tick 70; at tick 170 the
					// rewards and debris run once.
					if(dieEffects<170)
						PlayPanel.radius = Math.min(dieEffects/70F, 7F)+0.5F;
					else if(dieEffects==170)
					{
						// Boss index 0 selects flag 251, which marks the boss beaten, and flag
						// 523, which grants item 11 only once, after a wait of 30.
						int boss = 0;
							
						BossPlanetScreen bps = new BossPlanetScreen(boss,new GTile(248,120,32,32));
						cs.add(bps);
						
						// Eight debris pieces fan out at 1/8-turn steps with +-0.075 rad jitter
						// and speed 2..4. cos and sin draw separate random values, so their jitter
						// differs.
						for(int i=0;i<8;i++)
							cs.add(
									new BossPlanet(
											bps,
											new GTileCircle(
													bounds.getCenterX(),
													bounds.getCenterY(),
													8,
													
													GMath.cos(i/8.0f*6.283f+r.nextFloat()*0.15f-0.075f)*(3+r.nextFloat()*2-1),
													GMath.sin(i/8.0f*6.283f+r.nextFloat()*0.15f-0.075f)*(3+r.nextFloat()*2-1)
													)
										)
									);
						
						PlayPanel.bflash = 100;
						cs.bullets.clearNonHeroBullets();
						
						Data.setb(true, 250+(boss+1));
						
						if(!Data.getb(523+boss))
						{
							Data.setb(true, 523+boss);
							pp.addItemWait(11+boss,30);
						}
						
						Data.achievement(9);
						pp.playTrackForLevel();
						
						if(objInit)
						{
							main.life = 0;
							vent1.life = 0;
							vent2.life = 0;
						}
					}
					
					dieEffects++;
					break;
					
			}
		}
	}
	
	/**
	 * Tries up to 20 random points in the bounding box until one lies inside the bitmask; after 20
	 * misses the last point is used anyway.
	 */
	private void explosionInBoss(int wait, int effect)
	{
		
		float elocx = bounds.locx+r.nextFloat()*bounds.width;
		float elocy = bounds.locy+r.nextFloat()*bounds.height;
		int nrecurs = 0;
		while(nrecurs < 20 && !bounds.containsPoint(elocx, elocy))
		{
			elocx = bounds.locx+r.nextFloat()*bounds.width;
			elocy = bounds.locy+r.nextFloat()*bounds.height;
			
			nrecurs++;
		}
		
		SFX.play(76);	
		cs.effectsa.add(new Effect(
				elocx,
				elocy,
				effect,
				wait
				));
	}
	
	private void fireProjectile1(float locx, float locy, float velx, float vely)
	{
		// Eye shot. The last constructor argument fills the slot the contact hits give their
		// damage, 2 here. It hits a character when any of four points 3 px from centre is inside
		// it, and ends on life 0 or map contact within 8 px.
		cs.bullets.add(
				new BulletParticle(
						locx,locy,velx,vely,
						300,
						0,
						12,
						2
				)
				{
					@Override
					public void collision(GParticleList<Effect> beffects)
					{
						super.collision(beffects);
						
						SFX.play(90);
					}
					
					@Override
					public boolean inCharacter(character.Character c)
					{
						if(
								c.bounds.containsPoint(this.locx-3, this.locy) ||
								c.bounds.containsPoint(this.locx+3, this.locy) ||
								c.bounds.containsPoint(this.locx, this.locy-3) ||
								c.bounds.containsPoint(this.locx, this.locy+3))
						return true;
						return false;
					}
					
					@Override
					public boolean eol(CollisionMap cmap)
					{
						if(life==0 ||
								cmap.containsPoint(this.locx, this.locy) ||
								cmap.containsPoint(this.locx-8, this.locy) ||
								cmap.containsPoint(this.locx+8, this.locy) ||
								cmap.containsPoint(this.locx, this.locy-8) ||
								cmap.containsPoint(this.locx, this.locy+8))
						return true;
						return false;
					}
				}
				);
	}
	private void fireProjectile2(float locx, float locy, float velx, float vely)
	{
		// Spread shot: damage slot 1, a smaller 2 px hit probe and 6 px map probe, and the same
		// impact sound.
		cs.bullets.add(
				new BulletParticle(
						locx,locy,velx,vely,
						300,
						0,
						10,
						1
				)
				{
					@Override
					public void collision(GParticleList<Effect> beffects)
					{
						super.collision(beffects);
						
						SFX.play(90);
					}
					
					@Override
					public boolean inCharacter(character.Character c)
					{
						if(
								c.bounds.containsPoint(this.locx-2, this.locy) ||
								c.bounds.containsPoint(this.locx+2, this.locy) ||
								c.bounds.containsPoint(this.locx, this.locy-2) ||
								c.bounds.containsPoint(this.locx, this.locy+2))
						return true;
						return false;
					}
					
					@Override
					public boolean eol(CollisionMap cmap)
					{
						if(life==0 ||
								cmap.containsPoint(this.locx, this.locy) ||
								cmap.containsPoint(this.locx-6, this.locy) ||
								cmap.containsPoint(this.locx+6, this.locy) ||
								cmap.containsPoint(this.locx, this.locy-6) ||
								cmap.containsPoint(this.locx, this.locy+6))
						return true;
						return false;
					}
				}
				);
	}
	private void fireProjectile3(float locx, float locy, float velx, float vely)
	{
		// Hand shot, built on BulletParticleA with no impact sound override; it uses 3 px hit
		// probes and 8 px map probes.
		cs.bullets.add(
				new BulletParticleA(
						locx,locy,velx,vely,
						300,
						0,
						16,
						1
				)
				{
					@Override
					public boolean inCharacter(character.Character c)
					{
						if(
								c.bounds.containsPoint(this.locx-3, this.locy) ||
								c.bounds.containsPoint(this.locx+3, this.locy) ||
								c.bounds.containsPoint(this.locx, this.locy-3) ||
								c.bounds.containsPoint(this.locx, this.locy+3))
						return true;
						return false;
					}
					
					@Override
					public boolean eol(CollisionMap cmap)
					{
						if(life==0 ||
								cmap.containsPoint(this.locx, this.locy) ||
								cmap.containsPoint(this.locx-8, this.locy) ||
								cmap.containsPoint(this.locx+8, this.locy) ||
								cmap.containsPoint(this.locx, this.locy-8) ||
								cmap.containsPoint(this.locx, this.locy+8))
						return true;
						return false;
					}
				}
				);
	}
	
	// Character type and serialization ==========
	@Override
	public int getType()
	{
		return 4;
	}
	
	@Override
	public int getID()
	{
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		// Only the type id is stored, matching the 4 bytes reported below; readCharacter builds a
		// fresh boss, and defeat comes back through Data flag 251.
		fos.writeInt(CID);
	}
    
    @Override
    public int getBytesForCharacter()
    {
        return 4;
    }
	
	public static Boss1 readCharacter(DataInputStream dis) throws Exception
	{
		return new Boss1();
	}
}
