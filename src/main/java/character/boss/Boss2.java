package character.boss;

import audio.SFX;

import character.HeroCharacter;
import character.object.Door;

import game.Dialogue;
import game.Difficulty;

import geom.GTile;
import geom.GTileBitmask;
import geom.GTileCircle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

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

public class Boss2
	extends character.Character
{
public static final int CID=66;
    /*-------------------------------------------------------------------------
	- DATA MEMBERS                                                             -
	-------------------------------------------------------------------------*/
	public static GTexture[] cim; // Character images
	
	// Actions of the fight. DIE runs the death sequence.
	static final int WALK = 0, LASER = 1, PLASMA = 2, ROAR = 3, DIE = 4;
	
	// Attacks taken in turn after each walk.
	static final int[] ATTACKS = {LASER, PLASMA, LASER, ROAR};
	
	/**
	 * Counted down by bp.damage. At half of bossMLife the second phase starts, and bossMLife
	 * copies the starting value, so it must stay declared after bossLife.
	 */
	int bossLife = 26 + Difficulty.difficulty*6;
	int bossMLife = bossLife;
	
	int image = 0; // Texture index into cim
	int walkImage = 0;
	
	int action = WALK;
	int actionTime = 0;
	int nextAttack = 0;
	int attackCooldown = 0;
	
	int showAppearEffect = -1;
	int showDialogue = 0;
	
	int dieEffects = 0;
	
	float opacity = 0;
	
	boolean started = false;
	boolean phase2 = false;
	
	Door door;
	
	boolean dead;
	
	/**
	 * Static, so it counts across fights. The opening dialogue shows only while it is under 2.
	 */
	public static int dialogueAppearCount = 0;
	
	/*-------------------------------------------------------------------------
	- METHODS                                                                 -
	-------------------------------------------------------------------------*/
	public static void init()
	{
		// paintGL relies on this order: 0 standing (the collision masks are made from it), 1-2
		// walking, 3 attacking, 4 roaring.
		cim = new GTexture[] {
				ResourceLoader.loadImage("characters/boss_level2/boss2 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level2/boss2 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level2/boss2 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level2/boss2 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level2/boss2 5.tmp")
				};
	}
	
	/**
	 * b2col is the standing image as drawn, facing left, and b2col2 the same mirrored. Read once
	 * and shared by every instance.
	 */
	private static boolean[][] collisionCache = null;
	private static boolean[][] collisionCacheFlipped = null;
	
	public Boss2()
	{
		super(100, null);
		
		if(collisionCache == null)
		{
			collisionCache = TileMapLoader.readBooleanArray2D("adata/b2col.tmp");
			collisionCacheFlipped = TileMapLoader.readBooleanArray2D("adata/b2col2.tmp");
			
			// Without the compiled masks (their image is missing), a solid 56x72 box stands in for
			// both.
			if(collisionCache == null || collisionCacheFlipped == null)
			{
				collisionCache = new boolean[72][56];
				for(int y=0;y<72;y++)
					Arrays.fill(collisionCache[y], true);
				collisionCacheFlipped = collisionCache;
			}
		}
		
		// Starts at the left of the arena, facing the hero who comes in from the right, and drops
		// onto the floor.
		bounds = new GTileBitmask(64, 216-collisionCache.length, collisionCacheFlipped);
		left = false;
		
		dead = Data.getb(Data.BOSS_POINTER+2);
		
		targetID=1;
	}
	
	@Override
	public void init0()
	{
		// A beaten boss gets no door. Update returns before touching it.
		if (!dead)
		{
			door = new Door(-1, false, false, new GTile(472,176,16,48));
			cs.add(door);
			
			cs.moveToTop(this);
		}
	}
	@Override
	public void die()
	{
	}
	
	@Override
	public void applyDamage(BulletParticle bp)
	{
		// Hits count only once the fight has started and until the boss is dying.
		if(!started || action == DIE || dead)
			return;
		
		super.applyDamage(bp);
		
		damageOver = 20;
		bossLife -= bp.damage;
		
		if(bp.bindex == 101)
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)+3, 3));
		
		if(r.nextInt(3) == 0)
			SFX.play(SFX.BOSS2_HURT, this);
		
		if(bossLife <= 0)
		{
			bossLife = 0;
			targetID = NO_TARGET;
			dieEffects = 0;
			action = DIE;
			cs.bullets.clearNonHeroBullets();
		}
		else if(!phase2 && bossLife <= bossMLife/2)
		{
			// The second phase opens with a roar, whatever the boss was doing.
			phase2 = true;
			startAction(ROAR);
		}
	}
	
	@Override
	public void paintGL(float x, float y)
	{
		if(dead || opacity <= 0)return;
		
		super.paintGL(x,y);
		
		// The images face left, so facing right draws them mirrored.
		Texture.yflip = !left;
		
		Texture.dOver = damageOver/30.0f;
		
		if(opacity < 1)
		{
			GL11.glColor4f(1,1,1,opacity);
			Texture.drawTextureF(cim[image], bounds.locx-x, bounds.locy-y);
			GL11.glColor4f(1,1,1,1);
		}
		else
			Texture.drawTextureF(cim[image], bounds.locx-x, bounds.locy-y);
		
		Texture.yflip = false;
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// Also picks up the flag when it is set by this boss's own death sequence.
		dead = dead || Data.getb(Data.BOSS_POINTER+2);
		if(dead)
		{
			life = 0;
			return;
		}
		
		if(damageOver>0)damageOver--;
		
		HeroCharacter hero = cs.hero;
		
		if(!started)
		{
			bounds.update(cs.accy);
			face(hero);
			
			// Starts once the hero is left of x 420, well past the door, after the door has
			// initialised. It then shuts the door and the boss appears.
			if(showAppearEffect == -1 && door.init && hero.bounds.locx < 420)
			{
				door.close();
				pp.playTrack(12);
				SFX.play(SFX.BOSS2_APPEAR, this);
				showAppearEffect = 0;
			}
			
			if(showAppearEffect >= 0)
			{
				if(showAppearEffect < 100)
					cs.hero.movementBlock = true;
				
				// Fades in over 40 ticks.
				opacity = GMath.min(showAppearEffect/40.0f, 1);
				
				// The intro timer pauses while a dialogue is open.
				if(pp.isDialogueClosed())
					showAppearEffect++;
			}
			
			// The lines show only on the first two attempts, but showDialogue still advances so
			// the intro timing holds.
			if(showAppearEffect > 50 && showDialogue == 0)
			{
				if(dialogueAppearCount < 2)
					pp.showTextboxDialogue(Dialogue.BOSS2_DIALOGUE, null, false);
				
				showDialogue = 1;
			}
			else if(showAppearEffect > 60 && showDialogue == 1)
			{
				if(dialogueAppearCount < 2)
					pp.showTextboxDialogue(Dialogue.HERO_BOSS2_RESPONSE, null, false);
				
				showDialogue = 2;
			}
			
			if(showDialogue == 2 && showAppearEffect > 100 && pp.isDialogueClosed())
			{
				cs.hero.movementBlock = false;
				
				dialogueAppearCount++;
				started = true;
				
				SFX.play(SFX.BOSS2_ROAR, this);
				PlayPanel.radius = 4;
				attackCooldown = 60;
				startAction(WALK);
			}
			return;
		}
		
		PlayPanel.bossBarTargetOpacity = dieEffects>100?0:60;
		PlayPanel.bossBarFill = (float)bossLife/bossMLife;
		
		crushBricks();
		
		switch(action)
		{
			case WALK:
				face(hero);
				
				// Walks toward the hero and stops when level with it. Walls, the shut door and
				// landed bricks stop it too (bounds.update below), and crushBricks clears the bricks.
				float dx = hero.bounds.getCenterX()-bounds.getCenterX();
				float speed = (0.55f+Difficulty.difficulty*0.15f)*(phase2?1.4f:1);
				
				if(GMath.abs(dx) > 8)
					bounds.velx = dx<0?-speed:speed;
				else
					bounds.velx = 0;
				
				if(bounds.velx != 0)
				{
					// Two walking frames of 12 ticks, a footstep on each.
					walkImage++;
					if(walkImage >= 24)
						walkImage = 0;
					if(walkImage % 12 == 0)
						SFX.play(SFX.BOSS2_FOOTSTEP, this);
					
					image = 1+walkImage/12;
				}
				else
					image = 0;
				
				if(attackCooldown > 0)
					attackCooldown--;
				else
				{
					startAction(ATTACKS[nextAttack]);
					nextAttack = (nextAttack+1)%ATTACKS.length;
				}
				break;
				
			case LASER:
				// Charges for 40 ticks (30 on difficulty 2), then fires 1+difficulty shots 10 ticks
				// apart at the hero, one more in the second phase.
				int charge = Difficulty.difficulty==2?30:40;
				int shots = 1+Difficulty.difficulty+(phase2?1:0);
				
				if(actionTime == 0)
				{
					SFX.play(SFX.BOSS2_LASER_BEEP, this);
					cs.effectsa.add(new Effect(eyeX(), eyeY(), 8));
				}
				
				image = actionTime < charge ? 0 : 3;
				
				if(actionTime >= charge && (actionTime-charge)%10 == 0 && (actionTime-charge)/10 < shots)
				{
					float rot = GMath.atan2(hero.bounds.getCenterY()-eyeY(), hero.bounds.getCenterX()-eyeX());
					fireLaser(eyeX(), eyeY(), 3.2f*GMath.cos(rot), 3.2f*GMath.sin(rot));
					SFX.play(SFX.BOSS2_LASER_PROJECTILE, this);
				}
				
				if(actionTime >= charge+shots*10+20)
					endAttack();
				break;
				
			case PLASMA:
				// Lobs 2+difficulty globs 15 ticks apart, spread 24 px around the hero. Each turns
				// into acid where it lands.
				int globs = 2+Difficulty.difficulty+(phase2?1:0);
				
				if(actionTime == 0)
				{
					SFX.play(SFX.BOSS2_PLASMA_APPEAR, this);
					cs.effectsa.add(new Effect(eyeX(), eyeY(), 9));
				}
				
				image = actionTime < 30 ? 0 : 3;
				
				if(actionTime >= 30 && (actionTime-30)%15 == 0 && (actionTime-30)/15 < globs)
				{
					int i = (actionTime-30)/15;
					float targetX = hero.bounds.getCenterX()+(i-(globs-1)*0.5f)*24;
					firePlasma(eyeX(), eyeY(), targetX, hero.bounds.locy+hero.bounds.height);
				}
				
				if(actionTime >= 30+globs*15+20)
					endAttack();
				break;
				
			case ROAR:
				// Shakes the arena and drops 2+difficulty bricks 12 ticks apart, the first over the
				// hero.
				int bricks = 2+Difficulty.difficulty+(phase2?1:0);
				
				image = 4;
				
				if(actionTime == 0)
				{
					SFX.play(SFX.BOSS2_ROAR, this);
					PlayPanel.radius = 5;
				}
				
				if(actionTime >= 10 && (actionTime-10)%12 == 0 && (actionTime-10)/12 < bricks)
				{
					if(actionTime == 10)
						dropBrick((int)(hero.bounds.getCenterX()/16)*16);
					else
						dropBrick(48+r.nextInt(26)*16);
				}
				
				if(actionTime >= 10+bricks*12+20)
					endAttack();
				break;
				
			case DIE:
				image = 0;
				bounds.velx = 0;
				
				if(dieEffects==0)
				{
					// Same schedule as the other bosses: 20 steps with shrinking waits, two
					// explosions per step from step 15 on.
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
					
					clearArena();
				}
				
				if(dieEffects<170)
					PlayPanel.radius = Math.min(dieEffects/70F, 7F)+0.5F;
				else if(dieEffects==170)
				{
					int boss = 1;
					
					BossPlanetScreen bps = new BossPlanetScreen(boss,new GTile(240,96,32,32));
					cs.add(bps);
					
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
					
					// Sets the beaten flag, which the constructor and update read. The boss then
					// stays dead and is cleared on the next frame. The item is granted only the
					// first time.
					Data.setb(true, Data.BOSS_POINTER+(boss+1));
					
					if(!Data.getb(523+boss))
					{
						Data.setb(true, 523+boss);
						pp.addItemWait(11+boss,30);
					}
					
					Data.achievement(Data.GLOBAL_ACH_BOSS2);
					pp.playTrackForLevel();
				}
				
				dieEffects++;
				break;
		}
		
		// Every action keeps the boss on the floor, also where crushed bricks leave a gap.
		bounds.update(cs.accy);
		
		actionTime++;
	}
	
	private void startAction(int action)
	{
		this.action = action;
		actionTime = -1;
		bounds.velx = 0;
	}
	
	private void endAttack()
	{
		attackCooldown = (phase2?50:90)-Difficulty.difficulty*15;
		startAction(WALK);
	}
	
	/**
	 * Turns toward the hero and picks the mask that matches the drawn image.
	 */
	private void face(HeroCharacter hero)
	{
		left = hero.bounds.getCenterX() < bounds.getCenterX();
		((GTileBitmask)bounds).mask = left ? collisionCache : collisionCacheFlipped;
	}
	
	private float eyeX()
	{
		return left ? bounds.locx+bounds.width*0.2f : bounds.locx+bounds.width*0.8f;
	}
	
	private float eyeY()
	{
		return bounds.locy+bounds.height*0.3f;
	}
	
	/**
	 * Bricks inside the body, or in its way within 4 px of either side, break.
	 */
	private void crushBricks()
	{
		for(int i = 0; i < cs.size(); i++)
		{
			character.Character c = cs.get(i);
			if(c.getID() == Boss2Brick.CID &&
					c.bounds.locx < bounds.locx+bounds.width+4 && c.bounds.locx+c.bounds.width > bounds.locx-4 &&
					c.bounds.locy < bounds.locy+bounds.height && c.bounds.locy+c.bounds.height > bounds.locy)
				((Boss2Brick)c).destroy();
		}
	}
	
	/**
	 * Removes the acid and breaks the bricks left in the arena.
	 */
	private void clearArena()
	{
		for(int i = 0; i < cs.size(); i++)
		{
			character.Character c = cs.get(i);
			if(c.getID() == Boss2Acid.CID)
				c.life = 0;
			else if(c.getID() == Boss2Brick.CID)
				((Boss2Brick)c).destroy();
		}
	}
	
	/**
	 * Drops a brick in the 16 px column at x from 32 px down, lowered 8 px at a time, up to 8
	 * times, while it would start inside the ceiling. A column still solid, or one above the boss,
	 * gets none.
	 */
	private void dropBrick(int x)
	{
		if(x+16 > bounds.locx && x < bounds.locx+bounds.width)
			return;
		
		int y = 32;
		for(int k=0;k<8 && brickBlocked(x, y);k++)
			y += 8;
		
		if(!brickBlocked(x, y))
			cs.add(new Boss2Brick(new GTile(x, y, 16, 16)));
	}
	
	/**
	 * Whether the 16x16 brick area at x, y touches a solid tile.
	 */
	private boolean brickBlocked(int x, int y)
	{
		for(int py = y; py < y+16; py += 4)
			for(int px = x; px < x+16; px += 4)
				if(cs.cmap.containsPoint(px, py) || cs.cmap.containsPoint(px+3, py+3))
					return true;
		return false;
	}
	
	private void explosionInBoss(int wait, int effect)
	{
		float elocx = bounds.locx+r.nextFloat()*bounds.width;
		float elocy = bounds.locy+r.nextFloat()*bounds.height;
		int nrecurs = 0;
		// Tries up to 20 random points in the box to land inside the bitmask. After that it keeps
		// the last point even if outside.
		while(nrecurs < 20 && !bounds.containsPoint(elocx, elocy))
		{
			elocx = bounds.locx+r.nextFloat()*bounds.width;
			elocy = bounds.locy+r.nextFloat()*bounds.height;
			
			nrecurs++;
		}
		
		SFX.play(SFX.BOSS_EXPLOSION);
		cs.effectsa.add(new Effect(
				elocx,
				elocy,
				effect,
				wait
				));
	}
	
	private void fireLaser(float locx, float locy, float velx, float vely)
	{
		cs.bullets.add(
				new BulletParticle(
						locx,locy,velx,vely,
						300,
						0,
						21,
						2
				)
				);
	}
	
	/**
	 * The glob falls at half gravity and reaches targetY above targetX in 50 ticks. Landing on a
	 * floor from above leaves acid on the 16 px column it hit.
	 */
	private void firePlasma(float locx, float locy, float targetX, float targetY)
	{
		final float g = cs.accy*0.5f;
		final int t = 50;
		
		cs.bullets.add(
				new BulletParticleA(
						locx,locy,
						(targetX-locx)/t,
						(targetY-locy-g*t*(t+1)/2)/t,
						300,
						0,
						22,
						1
				)
				{
					@Override
					public void update(character.CharacterSystem cs)
					{
						vely += g;
						super.update(cs);
					}
					
					@Override
					public void collision(GParticleList<Effect> beffects)
					{
						super.collision(beffects);
						
						if(vely <= 0 || !Boss2.cs.cmap.containsPoint(locx, locy))
							return;
						
						// Climbs to the top of the solid run it sank into, at most 3 cells.
						int top = (int)(locy/8)*8;
						for(int k=0;k<3 && Boss2.cs.cmap.containsPoint(locx, top-1);k++)
							top -= 8;
						
						if(!Boss2.cs.cmap.containsPoint(locx, top-1))
							Boss2.cs.add(new Boss2Acid(new GTile((int)(locx/16)*16, top-16, 16, 16)));
					}
				}
				);
	}
	
	@Override
	public boolean dealsHoverDamage()
	{
		if(!started || action == DIE || dead)
			return false;
		
		// Touch counts only where the hero's corners or centre lie inside the mask.
		GTile h = cs.hero.bounds;
		return bounds.containsPoint(h.locx, h.locy) ||
				bounds.containsPoint(h.locx+h.width-1, h.locy) ||
				bounds.containsPoint(h.locx, h.locy+h.height-1) ||
				bounds.containsPoint(h.locx+h.width-1, h.locy+h.height-1) ||
				bounds.containsPoint(h.getCenterX(), h.getCenterY());
	}
	
	@Override
	public int hoverDamageAmount()
	{
		return 2;
	}
	
	// Character type and serialization ==========
	@Override
	public int getType()
	{
		return BOSS_CH;
	}
	
	@Override
	public int getID()
	{
		return CID;
	}
	
	/**
	 * Only the ID is stored, and readCharacter builds a fresh boss, so fight state is not saved.
	 * getBytesForCharacter must stay 4 to match this one int.
	 */
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		fos.writeInt(CID);
	}
    
    @Override
    public int getBytesForCharacter()
    {
        return 4;
    }
	
	public static Boss2 readCharacter(DataInputStream dis) throws Exception
	{
		return new Boss2();
	}
}
