/*
 * Runs one boss fight: chasing the hero through a WalkJumpAI, jumping over incoming bullets,
 * punching at close range and firing slow projectiles at long range, then a timed death sequence.
 * One counter, image, picks the texture (image/8 indexes cim) and also marks the current animation
 * state, so walking, jumping, the hit pose, the punch and the projectile throw are told apart by
 * ranges of that counter. update() moves the fight through action 0 (fighting), 1 (falling after
 * the last hit) and 2 (explosions and level rewards). applyDamage() feeds it from outside by
 * setting knockback, the damage flash and the switch to action 1.
 */
package character.boss;

import ai.WalkJumpAI;

import audio.SFX;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss5Form3 extends character.Character
{
	public static final int CID = 224;
	
	/**
	 * Shared frames: 0–6 walk/idle/jump, 7 hit, 8–11 projectile throw, 12–14 punch; must be loaded
	 * by init() before any instance paints.
	 */
	public static GTexture[] cim;
	
	private int bossLife = 20;
	private int bossMLife = bossLife;
	private int action = 0;
	private int attackCooldown = 0;
	
	private int image = 0;
	
	private int dieEffects = 0;	
	
	/**
	 * Counts long-range shots in a row so every fourth one gets a longer cooldown.
	 */
	private int continuous = 0;
	
	/**
	 * Rises by 60 per hit and falls by 1 per fighting tick; knockback is only applied while it
	 * stays under 80, so rapid hits do not chain knockback.
	 */
	private int continuousKnockback = 0;
	
	float knockback = 0.0f;
	private boolean started = false;
	
	WalkJumpAI ai = new WalkJumpAI(this, 1.22f, 4.4f, 0, 10, 10, 800, 96, 420, 12);
	
	public static void init()
	{
		cim = new GTexture[]
		{
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 1.tmp"), //0
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 2.tmp"), 
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 3.tmp"), 
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 4.tmp"), 
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 5.tmp"), 
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 6.tmp"), 
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character 7.tmp"), //6
			
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_hit 1.tmp"), //7
			
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_projectile4 1.tmp"), //8
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_projectile4 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_projectile4 3.tmp"),
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_projectile4 4.tmp"), //11
						
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_punch 1.tmp"), //12
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_punch 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level6/boss_self_character_punch 3.tmp"),			
			
		};
	}
	
	@Override
	public void applyDamage(BulletParticle bp)
	{
		// Example: one hit from 0 gives 60, so knockback applies; a second hit 10 ticks later
		// gives 110, so knockback is skipped.
		super.applyDamage(bp);		
		continuousKnockback += 60;
		
		if(continuousKnockback < 80)
		{
			image = 7*8;
			// Pushes the boss in the bullet's direction of travel.
			knockback = bp.velx < 0 ? -0.4f : 0.4f;
			bounds.velx = knockback;
			
			if(bp.bindex == 101)
			{
				bounds.velx = bounds.velx * 1.6f;
				knockback *= 1.6f;
			}
		}
		
		// With 20 here, paintGL's damageOver/40 starts the flash at 0.5 and fades over 20 ticks.
		damageOver = 20;
		bossLife -= bp.damage;
		// Only the first lethal hit starts dying; later hits during action 1 or 2 change nothing.
		if(bossLife <= 0 && action == 0)
			action = 1;
	}
	
	@Override
	public void die() { }
	
	public Boss5Form3()
	{
		super(100, new GTile(96, 64, 12, 23));
		
		left = true;
		
		targetID = 1;
	}
	
	@Override
	public void paintGL(float x, float y)
	{
		// Flag 255 is the one update() sets when the death sequence ends, so a defeated boss stops
		// drawing.
		if(Data.getb(255))
			return;
		
		super.paintGL(x, y);
		
		Texture.yflip = left;
		Texture.dOver = (damageOver/40f);
				
		// Projectile and punch frames (image 64 and up) are drawn 4 pixels further left.
		if(image >= 64)
			Texture.drawTextureF(cim[image/8], bounds.locx - x - 2 - 4, bounds.locy - y - 1);
		else 
			Texture.drawTextureF(cim[image/8], bounds.locx - x - 2, bounds.locy - y - 1);		
			
	}
	
	@Override
	public void update()
	{
		super.update();
		
		if(Data.getb(255))
		{
			// Once flag 255 is set the boss is removed by zeroing life.
			life = 0;
			return;
		}
		
		if(damageOver > 0)
			damageOver--;
		
		started = true;
		if(started)
		{
			PlayPanel.bossBarTargetOpacity = 60;
			PlayPanel.bossBarFill = (float)bossLife/bossMLife;
					
			switch(action)
			{
				case 0:					
					
					// Every fighting tick writes tile value 11 into four map cells in row 30.
					cs.cmap.data[cs.cmap.getPosition(30, 30)] = 11;
					cs.cmap.data[cs.cmap.getPosition(31, 30)] = 11;
					cs.cmap.data[cs.cmap.getPosition(32, 30)] = 11;
					cs.cmap.data[cs.cmap.getPosition(33, 30)] = 11;
					
					float dist = GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX());
					
					// Bullet dodging only happens when the hero is more than 56 pixels away
					// horizontally and the boss stands on ground.
					if(dist > 56)
					{
						if(bounds.cdown)						
						{
							for(int i = 0; i < cs.bullets.size(); i++)
							{
								BulletParticle bp = cs.bullets.get(i);
								if(bp.targetID == 1 && 
								   bp.locy >= bounds.locy-1 && bp.locy <= bounds.locy+bounds.height+2)
								{
									// A bullet triggers a jump if, at its current speed, it will
									// pass the boss's center within 20 ticks.
									boolean jump = false;
									if(bp.velx > 0)
										jump = bp.locx < bounds.getCenterX() && 
											   bp.locx+bp.velx*20 > bounds.getCenterX();
									else
										jump = bp.locx > bounds.getCenterX() && 
											   bp.locx+bp.velx*20 < bounds.getCenterX();
									
									if(jump)
									{
										// Bullets in the top 8 pixels of the boss get the higher
										// jump.
										if(bp.locy < bounds.locy + 8)
											jump(3.2f);
										else
											jump(2.2f);
									}
								}
							}
						}
					}					
								
					if(knockback != 0)
					{
						// Knockback is held each tick while the boss still moves, decaying by
						// 0.93; from 0.4 it falls below 0.1 after about 20 ticks, or stops at once
						// when the boss is blocked.
						if(bounds.velx != 0)
						{
							bounds.velx = knockback;
							image = 56;
							left = knockback > 0;
							knockback *= .93f;
						}						
						if(GMath.abs(knockback) < .1f || bounds.velx == 0)
						{
							knockback = 0;
							bounds.velx = 0;
						}
					}
					
					if(attackCooldown == 0)
					{
						// Attacks start only from idle, walking or ground frames (image below 40),
						// never mid-jump, mid-hit or mid-attack.
						if(bounds.cdown && image < 40)
						{
							float difx = GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX());
								// Punch range is 12–21 pixels horizontally and under 32
								// vertically; cooldown becomes 40–64 ticks.
								if(difx < 21 && difx > 12 && 
								   GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 32)
								{
									attackCooldown = 40 + r.nextInt(25);
									image = 6*16;
									
									left = ((HeroCharacter)cs.hero).bounds.getCenterX() < bounds.getCenterX();
								}
								else if(difx > 64)
								{
									image = 8*8;
									continuous++;
									// The fourth projectile in a row sets a 160–184 tick cooldown
									// and resets the count; others set 55–79.
									if(continuous > 3)
									{
										attackCooldown = 160 + r.nextInt(25);
										continuous = 0;
									}
									else
										attackCooldown = 55 + r.nextInt(25);
								}
						}
					}
					
					if(attackCooldown > 0)
						attackCooldown--;
					if(continuousKnockback > 0)
						continuousKnockback--;
					
					ai.process();
					bounds.update(cs.accy);
					
					// Attack and walk animations only advance when no knockback is active.
					if(knockback == 0)
					{
						if(image >= 6*16)
						{
							bounds.velx = 0;
							image++;
							// Punch: image runs from 96, spawns the hit area at 110 (frame 13) and
							// ends at 120.
							if(image == 110)
							{
								cs.brs.add(new BulletRadius(bounds.locx+(left ? -4 : bounds.width+4), 
															bounds.getCenterY(), left ? -1 : 1, 0, 0, 95, 1, 18*8));
								
								SFX.play(13, this);
							}
							else if(image >= 15*8)
								image = 0;
						}
						
						else if(image >= 8*8)
						{
							bounds.velx = 0;
							image++;
							// Projectile: image runs from 64, fires at 87 (last tick of frame 10)
							// and ends at 96.
							if(image == 11*8-1)
							{
								if(left)
									cs.bullets.add(new BulletParticleA(bounds.getCenterX()-12, bounds.locy+10, -3.5f, 0, 300, 0, 17*4, 2));
								else
									cs.bullets.add(new BulletParticleA(bounds.getCenterX()+12, bounds.locy+10, 3.5f, 0, 300, 0, 17*4, 2));
							}
							else if(image >= 12*8)
								image = 0;
						}
						else 
						{							
							if(bounds.cdown)
							{
								if(bounds.velx != 0)
								{
									if(image < 8)
										image = 8;
									
									image++;
									
									// Ground walking loops image 8–39 (frames 1–4); standing still
									// shows frame 0.
									if(image >= 5*8)
										image = 8;
								}
								else
									image = 0;
							}
							else
							{
								// In the air, image loops 40–55 (frames 5–6).
								if(image < 5*8)
									image = 5*8;
									
								image++;
								if(image >= 7*8)
									image = 5*8;
							}								
												
							
							if(bounds.velx < 0)
							{
								left = true;
							}
							else if(bounds.velx > 0)
							{
								left = false;
							}							
						}
					}
					break;
					
				case 1: //dying
					// Falls under gravity until it lands, then starts the screen effect and action
					// 2.
					bounds.update(cs.accy);
					image = 0;
					damageOver = 0;
					bounds.velx = 0;
					if(bounds.cdown)
					{
						pp.sEffect = 2;
						pp.sEffectFrame = 415;
						action = 2;
					}
					break;
					
				case 2:
					if(dieEffects == 0)
					{
						float waits = 14;
						int wait = 1;
						// Schedules all explosions on the first tick: 25 rounds of 1, 2 or 3
						// blasts (45 in all) with growing delays 1, 15, 28, 40…, since wait is an
						// int and the added step shrinks by 0.55 each round.
						for(int i = 0; i < 25; i++)
						{
							for(int z = 0; z < i/10 + 1; z++)
							{
								explosionInBoss(-wait, 4);
								if(r.nextInt(2) == 1 && z < 9)
									explosionInBoss(-wait, 5);
							}
							wait += waits;
							waits -= .55f;
						}
					}
					
					// Every fourth tick, two times in three, adds a random effect somewhere on
					// screen.
					if(dieEffects % 4 == 0)
					{
						if(r.nextInt(3) != 0)
						{
							if(r.nextInt(5) == 1)						
								cs.effectsa.add(new Effect(r.nextFloat() * 512, r.nextFloat() * 288+16, 4));
							else
								cs.effectsa.add(new Effect(r.nextFloat() * 512, r.nextFloat() * 288+16, 10));
						}
					}
					
					if(dieEffects < 200)
						PlayPanel.radius = Math.min(dieEffects/70f, 7) + .5f;
					else if(dieEffects == 200)
					{
						int boss = 4;
						PlayPanel.bflash = 100;
						cs.bullets.clearNonHeroBullets();
						// 250 + (4 + 1) sets flag 255, which later hides and removes the boss.
						Data.setb(true, 250 + (boss+1));
						Data.achievement(13);
						pp.playTrackForLevel();
					}
					
					dieEffects++;					
					break;
			}			
		}
	}
	
	private void explosionInBoss(int wait, int effect)
	{
		// Picks a random point 8–88 pixels from the boss center and plays sound 76 there.
		float rot = r.nextFloat() * 6.28f;
		float radius = r.nextFloat() * 10*8+8;
		
		float elocx = bounds.getCenterX() + GMath.cos(rot) * radius;
		float elocy = bounds.getCenterY() + GMath.sin(rot) * radius;
		
		SFX.play(76, elocx, elocy, 400, 1f);
		
		// The negated delay goes to Effect as its fourth argument.
		cs.effectsa.add(new Effect(elocx, elocy, effect, wait));
	}
	
	@Override
	public void jump(float height)
	{
		// Image 40 starts the airborne frames.
		image = 0x28;
		bounds.yTarget(height, cs.accy);
	}
	
	private void action(int newAction)
	{
		action = newAction;
		switch(action)
		{
		
		}
	}
	
	@Override
	public boolean dealsHoverDamage() 
	{
		// The boss deals contact damage only while fighting, not while dying.
		if(action == 0)
			return true;
		return false;
	}
	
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
		
	}
	
	@Override
	public int getBytesForCharacter()
	{
		return 0;
	}	
}
