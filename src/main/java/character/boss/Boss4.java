/*
 * Runs a multi-phase boss encounter. An intro cutscene starts when the hero reaches the arena
 * floor and shows two textboxes; after that, update drives a frame-by-frame state machine keyed by
 * action. The phases run in order: first-turret volleys, glass-break cutscenes that spawn flyers,
 * the boss stepping out, the main fight, a mid-fight retreat while the second turrets run, and a
 * final phase that ends in death and rewards. init0 builds the arena objects once, update reads
 * their life and open state every frame, and paintGL draws the sprite chosen by the image counter
 * from the static cim array, which init must fill first.
 */
package character.boss;

import ai.WalkAI;

import audio.SFX;

import character.HeroCharacter;
import character.object.Door;
import character.object.MovingPlatform;

import geom.GTile;
import geom.GTileCircle;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4 extends character.Character {

	public static final int CID = 114;
	
	public static GTexture[] cim;
	
	/**
	 * Starting life grows with difficulty, for example 22 + 2 * 5 = 32 at difficulty 2; bossMLife
	 * keeps that start value for the boss bar fraction and the half-life check in action 4.
	 */
	int bossLife = 22 + game.Difficulty.difficulty * 5;
	int bossMLife = bossLife;

	/**
	 * Frame counter; paintGL draws cim[image / 8]. So 0–7 is the first run frame, 8–23 cycles the
	 * run frames, 24–47 the three attack frames and 48–55 the hit frame. It must stay below 56 to
	 * index the seven textures.
	 */
	int image = 0;

	// animation codes
	int showAppearEffect = -1;
	/**
	 * Steps 0, 1, 2 as the two intro textboxes are shown, so each is requested only once.
	 */
	int showDialogue = 0;
	int waitAttack = -1;
	
	/**
	 * Current fight phase, 0 to 8, handled by the switch in update; the case comments name each
	 * phase.
	 */
	int action = 0;
	
	/**
	 * Per-cutscene frame counter. It is reset to 0 whenever actions 1, 3 or 5 are entered.
	 */
	int cutsceneCount = 0;
	
	/**
	 * Frames until the next first-turret shot; the first shot comes after 25 frames, then every
	 * 190.
	 */
	int turret1AttackCooldown = 25;
	/**
	 * Index 0–2 into turrets1 of the turret that fires next.
	 */
	int turret1WhichAttack = 0;

	boolean started = false;
	boolean bossIsOut = false;
	
	boolean turrets1Started = false;
	/**
	 * One-shot guard so the last surviving first turret is marked last and refilled to full life
	 * only once.
	 */
	boolean turrets1SetLast = true;
	
	/**
	 * Alpha from 0 to 1 used by paintGL; below 0.99 the sprite is drawn translucent.
	 */
	float bossOpacity = 0;
	
	/**
	 * Counts frames spent in action 8; at 170 the rewards and planet screen are produced.
	 */
	int dieEffects = 0;
	
	Door door;
	
	Boss4Door bossDoor;
	Boss4Turret1[] turrets1 = new Boss4Turret1[3];
	Boss4Turret2[] turrets2 = new Boss4Turret2[2];
	Boss4Turret3[] turrets3 = new Boss4Turret3[2];
	
	Boss4Wires wires1, wires2;
	
	/**
	 * Wires whose glass the action 1 cutscene breaks. It also decides where that cutscene leads:
	 * wires1 goes to action 2, wires2 goes to action 7.
	 */
	Boss4Wires glassToBreak;
	
	MovingPlatform[] platforms = new MovingPlatform[10];
	
	WalkAI ai = new WalkAI(this, 1.1f + game.Difficulty.difficulty * 0.75f, 0, 0, 0, 320, 120, 3);
	
	/**
	 * Signed horizontal speed set by a hit. Action 4 multiplies it by 0.93 each frame, so 1.6
	 * falls under the 0.1 cutoff after about 39 frames.
	 */
	float knockback = 0;
	int attackCooldown = 0;
	/**
	 * True while the hero is inside the arena rectangle checked in action 4; only then can
	 * applyDamage roll a dodge.
	 */
	boolean insideBounds = false;
	
	boolean dead;
	
	/**
	 * Makes enemy bullets clear only once per power3 activation instead of every frame.
	 */
	boolean bulletsCleared = false;
	
	/**
	 * False during the first boss appearance, true during the final one. It changes whether turret
	 * 2 starts in action 3 and how action 4 ends.
	 */
	boolean secondTimeOut = false;
	
	/**
	 * Static, so it keeps counting across new Boss4 instances; the intro textboxes are skipped
	 * once it reaches 2.
	 */
	public static int dialogueAppearCount = 0;
	
	public Boss4() {
		// Spawn tile y is 720 / 2 - 24 + 24 = 360; targetID stays 10000 until action 3 sets it to
		// 1 when the boss comes out.
		super(100, new GTile(248, 720 / 2 - 24 + 24, 14, 24));
		left = true;
		
		// Persisted defeat flag 254, the same flag action 8 sets. When it is true, init0 builds
		// nothing and update and paintGL return early.
		dead = Data.getb(254);
		
		targetID = 10000;
	}
	
	@Override
	public int getType() { return 4; }
	
	// loads the boss sprites
	public static void init() {
		// Order matters: index = image / 8, so run frames come first, then attack, then hit at
		// index 6.
		cim = new GTexture[] { 
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_run 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_run 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_run 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_attack 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_attack 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_attack 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level4/boss4_s_hit 1.tmp")                          
		};
		
	}

	@Override
	public void init0() {
		
		// These turret fields are static and shared, so they are reset here for every new attempt
		// at the fight.
		Boss4Turret2.mode = 0;
		Boss4Turret2.started = false;
		
		Boss4Turret3.lastBossPhase = false;
		
		// The door, turrets, wires and platforms exist only when the boss is not yet defeated;
		// update returns on dead before it touches any of them.
		if (!dead) {
			
			door = new Door(-1, false, false, new GTile(32, 112, 16, 48));
			
			cs.add(door);
			
			// add boss door
			bossDoor = new Boss4Door(new GTile(240, 352, 32, 32));
			cs.add(bossDoor);
			
			// add turrets 1:
			turrets1[0] = new Boss4Turret1(game.Difficulty.BOSS4_TURRET_LIFE, new GTile(196, 180, 24, 24));
			turrets1[1] = new Boss4Turret1(game.Difficulty.BOSS4_TURRET_LIFE, new GTile(292, 180, 24, 24));
			turrets1[2] = new Boss4Turret1(game.Difficulty.BOSS4_TURRET_LIFE, new GTile(244, 276, 24, 24));
			
			// add turrets 2:
			turrets2[0] = new Boss4Turret2(game.Difficulty.BOSS4_TURRET_LIFE, new GTile(164, 100, 24, 24));
			turrets2[1] = new Boss4Turret2(game.Difficulty.BOSS4_TURRET_LIFE, new GTile(324, 100, 24, 24));
			
			// add turrets 3:
			turrets3[0] = new Boss4Turret3(10, new GTile(36, 356, 24, 24));
			// 928 - 476 places the second third turret at x 452.
			turrets3[1] = new Boss4Turret3(10, new GTile(928 - 476, 356, 24, 24));
			
			for (Boss4Turret1 turret : turrets1) { cs.add(turret); }
			for (Boss4Turret2 turret : turrets2) { cs.add(turret); }
			for (Boss4Turret3 turret : turrets3) { cs.add(turret); }
			
			// add wires 1
			wires1 = new Boss4Wires(5, new GTile(240, 176, 32, 32));
			cs.add(wires1);
			
			// add wires 2
			wires2 = new Boss4Wires(5, new GTile(240, 176 - 80, 32, 32));
			cs.add(wires2);
			
			// add moving platforms:
			for (int y = 0; y < 5; y++) {
				// Two columns at x 96 and x 384, five platforms each, starting at y 528, 416, 304,
				// 192 and 80 (112 apart); update moves any that pass y -16 back to y 544.
				platforms[y] = new MovingPlatform(4, 96, -32, 96, 560, new GTile(96, 528 - y * 14 * 8, 32, 16));
				platforms[y + 5] = new MovingPlatform(4, 384, -32, 384, 560, new GTile(384, 528 - y * 14 * 8, 32, 16));
				
				cs.add(platforms[y]);
				cs.add(platforms[y + 5]);
			}
			
			cs.moveToTop(this);
			
		}
		
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		
		// Hits are ignored entirely except in the main fight (4) and the dying phase (8).
		if (action == 4 || action == 8) {
			
			if (dead) { return; }
			
			super.applyDamage(bp);
			
			// dodge 1 means the hit only pushes the boss back. Outside the arena every hit is a
			// dodge. Inside, nextInt(4) / 3 is 1 only for 3 (a 1 in 4 chance) on difficulty 0, and
			// nextInt(3) / 2 is 1 only for 2 (1 in 3) otherwise.
			int dodge = 1;
			
			if (insideBounds) {
				
				if (game.Difficulty.difficulty == 0) {
					dodge = r.nextInt(4) / 3;
				} else {
					dodge = r.nextInt(3) / 2;
				}
				
			}
			
			// Dodged hits push harder (1.6) than hits that deal damage (0.35).
			float kbValue = dodge == 1 ? 1.6f : .35f;
			
			// 48 selects the hit sprite (48 / 8 = 6); action 4 then returns it to the run cycle.
			image = 48;
			
			// The push follows the bullet's direction of travel.
			if (bp.velx < 0) {
				
				bounds.velx = -kbValue;
				knockback = -kbValue;
				
			} else {
				
				bounds.velx = kbValue;
				knockback = kbValue;
				
			}
			
			// For bullet index 101, a dodge knockback becomes 1.6 * 1.6 = 2.56, and an effect is
			// spawned at the boss's side.
			if (bp.bindex == 101) {
				
				if (dodge == 1) {
					bounds.velx *= 1.6f;
					knockback *= 1.6f;
				}
				
				cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
				
			}
			
			if (dodge == 0) {
				
				damageOver = 20;
				bossLife -= bp.damage;
				// Zero life jumps straight to action 8 from either phase and clears enemy bullets.
				if (bossLife <= 0) { bossLife = 0; action = 8; cs.bullets.clearNonHeroBullets(); }
				
			}
			
		}
		
	}

	@Override
	public void die() { }

	@Override
	public void paintGL(float x, float y) {
		
		if (dead) {
			return;
		}
		
		super.paintGL(x, y);
		
		if(this.inScreen) {
			
			// The sprite is flipped when the boss faces right; the damage tint fades from 20 / 24
			// as damageOver counts down.
			Texture.yflip = !left;
			Texture.dOver = damageOver / 24f;
			// Shifts the sprite 2 px toward the facing side while moving, and 8 px more left for
			// attack and hit frames when no knockback is active.
			int sideOffset = bounds.velx != 0 ? (left ? -2 : 2) : 0;
			
			if (image >= 24 && knockback == 0) { sideOffset -= 8; }
			
			// The alpha is restored to 1 right after the translucent draw so later GL draws are
			// not faded.
			if (bossOpacity < .99f) {
				
				GL11.glColor4f(1, 1, 1, bossOpacity);
				
				Texture.drawTextureF(cim[image / 8], bounds.locx - x - 9 + sideOffset, bounds.locy - y - 8);
				
				GL11.glColor4f(1, 1, 1, 1);
				
			} else {
				
				Texture.drawTextureF(cim[image / 8], bounds.locx - x - 9 + sideOffset, bounds.locy - y - 8);
				
			}
			
		}
		
	}
	
	@Override
	public void update() {
		
		super.update();
		
		// wrap moving platforms back to the bottom
		for (int i = 0; i < platforms.length; i++) { if (platforms[i] != null && platforms[i].bounds.locy < -16) { platforms[i].bounds.locy = 544; } }
		
		// Once action 8 sets flag 254, the next update sees dead and stops, which halts the whole
		// state machine.
		dead = dead || Data.getb(254);
		if (dead) { return; }
		
		if (damageOver > 0) {
			damageOver--;
		}
		
		if (waitAttack > 0) {
			waitAttack--;
		}
		
		// power 3 stuff;
		if (HeroCharacter.power3Object != null) {
			if (!bulletsCleared) { cs.bullets.clearNonHeroBullets(); bulletsCleared = true; }
		} else {
			bulletsCleared = false;
		}
		
		if (!started) {
			
			// check for door close
			if (((HeroCharacter)cs.hero).bounds.locx > 80 && door.isOpened()) { door.close(); }
			
			// The intro starts when the hero is right of x 172, below y 320 and on the ground.
			// Music track 12 starts only once because showAppearEffect leaves -1.
			if (((HeroCharacter)cs.hero).bounds.locx > 172 && ((HeroCharacter)cs.hero).bounds.locy > 320 && ((HeroCharacter)cs.hero).bounds.cdown) {
				if (showAppearEffect == -1) { pp.playTrack(12); showAppearEffect = 0; }
			}
			
			if (showAppearEffect >= 0) {
				
				// The hero cannot move during the first 165 intro ticks.
				if (showAppearEffect < 165) {
					
					cs.hero.movementBlock = true;
					
				}
				
				// At tick 15 the boss turns to face the hero, the hero turns to face back, and the
				// boss door opens; it closes at 150.
				if (showAppearEffect == 15) { // move boss in
					
					left = ((HeroCharacter)cs.hero).bounds.getCenterX() < bounds.getCenterX();
					cs.hero.left = !left;
					
					bossDoor.open();
					
				} else if (showAppearEffect == 150) {
					
					bossDoor.close();
					
				}
				
				// The boss fades in over ticks 51–70 (tick 60 gives 0.5) and fades out over ticks
				// 116–135 (tick 125 gives 0.5).
				if (showAppearEffect > 115) {
					
					bossOpacity = 1 - (showAppearEffect - 115) / 20f;
					
				} else if (showAppearEffect > 50) {
					
					bossOpacity = (showAppearEffect - 50) / 20f;
					
				}
				
				// The intro clock advances only while no dialogue is open, so an open textbox
				// pauses the cutscene.
				if (pp.isDialogueClosed()) { showAppearEffect++; }
				
			}
			
			// text:
			if (showAppearEffect > 80 && showDialogue == 0) {
				
				// Once the intro has played twice the text is skipped, but showDialogue still
				// advances so the intro can finish.
				if (dialogueAppearCount < 2) {
					pp.showTextboxDialogue(21, null, false);
				}
				
				showDialogue = 1;
				
			} else if (showAppearEffect > 100 && showDialogue == 1) {
				
				if (dialogueAppearCount < 2) {
					pp.showTextboxDialogue(22, null, false);
				}
				
				showDialogue = 2;
				
			}
			
			// The fight starts after tick 180, once both text steps are done and the dialogue is
			// closed.
			if (showDialogue == 2 && showAppearEffect > 180 && pp.isDialogueClosed()) {
				
				cs.hero.movementBlock = false;
				
				started = true;
				
				dialogueAppearCount++;
			} else {
				if (showAppearEffect >= 165) { cs.hero.movementBlock = false; }
			}
			
			
			
		} else {
			
			// start boss fight
			PlayPanel.bossBarTargetOpacity = 60;
			// Bar fill is the remaining fraction, for example 16 / 32 = 0.5.
			PlayPanel.bossBarFill = (float)bossLife / bossMLife;
			
			switch(action) {
			
			case 0: // get turrets 1 to start firing
				
				if (!turrets1Started) {
					
					for (int i = 0; i < turrets1.length; i++) {
						turrets1[i].started = true;
					}
					
					for (int i = 0; i < turrets3.length; i++) {
						turrets3[i].started = true;
					}
					
					turrets1Started = true;
				}
				
				// Round-robin firing: the current turret shoots, then the index advances up to
				// three times, stopping at the first turret with life left. If none has life,
				// three steps bring it back to the same index.
				if (turret1AttackCooldown <= 0) {
					
					turrets1[turret1WhichAttack].shoot();
					
					turret1AttackCooldown = 190;
					
					for (int i = 0; i < 3; i++) {
						turret1WhichAttack = (turret1WhichAttack + 1) % 3;
						if (turrets1[turret1WhichAttack].life > 0) { break; }
					}
					
				} else {
					
					turret1AttackCooldown--;
					
				}
				
				// check for turret destruction:
				if (!wires1.isBroken()) {
					// Starts at 3 and subtracts one for each turret still alive, which gives the
					// destroyed count.
					int turrets1Destroyed = 3;
					for (int i = 0; i < turrets1.length; i++) {
						if (turrets1[i].life > 0) { turrets1Destroyed--; }
					}
					
					// With two turrets down, the survivor is marked last and healed to its max
					// life.
					if (turrets1Destroyed == 2) {
						
						if (turrets1SetLast) {
							
							for (int i = 0; i < turrets1.length; i++) {
								if (turrets1[i].life > 0) {
									turrets1[i].last = true;
									turrets1[i].life = turrets1[i].mlife;
								}
							}
							
							turrets1SetLast = false;
						}
						
					} else if (turrets1Destroyed == 3) {
						// All three down starts the first glass-break cutscene on wires1.
						action = 1;
						
						cutsceneCount = 0;
						glassToBreak = wires1;
						
					}
				}
				
				break;

			case 1: // glass break:

				// wait for hero to be on ground then stop movement
				if (cutsceneCount == 0) {
					
					// Counting starts only once the hero is grounded and not moving horizontally.
					// Zeroing velx while grounded makes that true on the next frame.
					if (((HeroCharacter)cs.hero).bounds.cdown && ((HeroCharacter)cs.hero).bounds.velx == 0) {
						cutsceneCount = 1;
					}
					
					if (((HeroCharacter)cs.hero).bounds.cdown) {
						((HeroCharacter)cs.hero).bounds.velx = 0;
						cs.hero.movementBlock = true;
					}
					
				}
				
				// From frame 30 to 219 the hero's power3 targets the glass. Frame 90 breaks it,
				// frame 180 spawns a flyer at the wires' height with a flash, and frame 240 moves
				// on.
				if (cutsceneCount >= 30) {
					
					// power 3 hero stuff
					if (cutsceneCount >= 220) {
						
						HeroCharacter.power3Object = null;
						HeroCharacter.power3Active = 0;
						
					} else {
					
						HeroCharacter.power3Object = glassToBreak;
						HeroCharacter.power3Active = 1;
						
					}
					
					if (cutsceneCount == 90) {
						
						glassToBreak.breakGlass();
						
					} else if (cutsceneCount == 180) {
						
						cs.add(new Boss4Flyer(game.Difficulty.BOSS4_FLYER_LIFE, new GTile(240 + 8, ((Boss4Wires)glassToBreak).bounds.locy + 4, 16, 24)));
						PlayPanel.bflash = 25;
						
					}
					
				}
				
				if (cutsceneCount > 0) {
					cs.hero.movementBlock = true;
					
					cutsceneCount++;
				}
				
				if (cutsceneCount >= 240) {
					
					// The same cutscene serves both wires; which one was broken decides the next
					// phase.
					if (glassToBreak == wires1) {
						
						action = 2;
						
					} else if (glassToBreak == wires2) {
						
						action = 7;
						
					}
					
				}
				
				break;
				
			case 2: // wait for wires 1 to be destroyed
				// Phase 2 ends when wires1's life is used up; opacity is reset so the boss fades
				// in during action 3.
				if (wires1.wiresLife <= 0) {
					
					action = 3;
					bossOpacity = 0;
					cutsceneCount = 0;
					
				}
				
				break;
				
			case 3: // bringing out the boss
				
				// wait for hero to be on ground then stop movement
				if (cutsceneCount == 0) {
					
					if (((HeroCharacter)cs.hero).bounds.cdown && ((HeroCharacter)cs.hero).bounds.velx == 0) {
						cutsceneCount = 1;
					}
					
					if (((HeroCharacter)cs.hero).bounds.cdown) {
						((HeroCharacter)cs.hero).bounds.velx = 0;
						cs.hero.movementBlock = true;
					}
					
				}
				
				// Power3 targets the boss door from frame 30 to 199. The door opens at 90, and
				// from frame 150 the opacity rises 0.05 per frame, reaching 1 by frame 170. The
				// boss is fully out at 220.
				if (cutsceneCount >= 30) {
					
					if (cutsceneCount >= 200) {
						
						HeroCharacter.power3Object = null;
						HeroCharacter.power3Active = 0;
						
					} else {
						
						HeroCharacter.power3Object = bossDoor;
						HeroCharacter.power3Active = 1;
						
					}
					
					if (cutsceneCount == 90) { bossDoor.open(); }
					else if (cutsceneCount >= 150) {
						bossOpacity += 0.05f;
						if (bossOpacity > 1) { bossOpacity = 1; }
					}
					
				}
				
				if (cutsceneCount > 0) { cutsceneCount++; cs.hero.movementBlock = true; }
				
				if (cutsceneCount >= 220) {
					
					targetID = 1;
					bossIsOut = true;
					bossOpacity = 1f;
					
					// start turrets
					if (!secondTimeOut) { Boss4Turret2.started = true; }
					
					action = 4;
					
				}
				
				break;
				
			case 4: // main fight
				
				// The boss acts only while the hero is inside x 128–376 and below y 272; otherwise
				// it stands still and finishes its animation.
				if (((HeroCharacter)cs.hero).bounds.locx > 128 && ((HeroCharacter)cs.hero).bounds.locx < 376 && ((HeroCharacter)cs.hero).bounds.locy > 272) {
					
					insideBounds = true;
					
					// While knocked back, the boss faces against its travel direction and shows
					// the hit frame. Knockback ends when it decays below 0.1 or when something has
					// stopped the boss.
					if (knockback != 0) {
						
						if (bounds.velx != 0) {
							bounds.velx = knockback;
							
							image = 48;
							
							left = knockback > 0;
							knockback *= 0.93f;
						}
						
						if (GMath.abs(knockback) < 0.1f || bounds.velx == 0) {
							knockback = 0;
							bounds.velx = 0;
						}
						
					}
					
					ai.process();
					bounds.update(cs.accy);
					
					if (attackCooldown > 0) { attackCooldown--; }
					// An attack starts when the cooldown is 0, the boss is grounded and not
					// mid-attack, and the hero is 10–16 px away horizontally and within 24 px
					// vertically.
					if (attackCooldown == 0 && bounds.cdown && image < 24 &&
							GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) < 17 &&
							GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 9 &&
							GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 24) {
						
						// Next attack comes after 30–39 frames.
						attackCooldown = 30 + r.nextInt(10);
						
						image = 24;
						
						SFX.play(117, this);
						
						left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
						
					}
					
					// The attack plays image 24–47 one frame per tick while the boss stands still;
					// at 41 a radius bullet spawns 8 px out on the facing side, and at 48 the run
					// cycle resumes at 8.
					if (knockback == 0) {
						
						if (image >= 24) {
							
							bounds.velx = 0;
							
							image++;
							
							if (image == 41) {
								
								cs.brs.add(new BulletRadius(bounds.locx + (left ? -8 : bounds.width + 8), bounds.getCenterY() - 5,
										left ? -1 : 1, 0, 0, 96, 3, 100));
								
								SFX.play(116, this);
								
							} else if (image >= 48) {
								
								image = 8;
								
							}
							
						} else {
							
							// The run cycle loops frames 8–23.
							image++;
							
							if (image >= 24) {
								image = 8;
							}
							
						}
						
						if (bounds.velx > 0) {
							
							left = false;
							
						} else if (bounds.velx < 0) {
							
							left = true;
							
						}
						
					}
					
				} else {
					
					insideBounds = false;
					
					// Outside the arena any running animation plays on to 24 and then settles on
					// frame 0.
					if (image > 0) {
						
						image++;
						
						if (image >= 24) { image = 0; }
						
					}
					
					bounds.velx = 0;
					bounds.vely = 0;
					bounds.update(cs.accy);
					
				}
				
				// Keeps the boss between x 164 and 348 and sends it back toward the center at
				// 1.15.
				if (bounds.locx < 164) {
					
					bounds.locx = 164;
					knockback = 0;
					left = false;
					bounds.velx = 1.15f;
					
				} else if (bounds.locx + bounds.width > 348) {
					
					bounds.locx = 348 - bounds.width;
					knockback = 0;
					left = true;
					bounds.velx = -1.15f;
					
				}
				
				if (!secondTimeOut) {
					
					// Integer half of max life, for example 32 / 2 = 16, so the retreat starts at
					// 15 life or less.
					if (bossLife < bossMLife / 2) {
						
						targetID = 10000;
						
						Boss4Turret2.mode = 2;
						
						cutsceneCount = 0;
						action = 5;
						
					}
					
				} else {
					
					if (bossLife <= 0) {
						targetID = 10000;
						
						cs.bullets.clearNonHeroBullets();
						action = 8;
					}
					
				}
				
				break;
				
			case 5: // boss go in cutscene part 1
				
				// The boss stands for 20 frames, then walks toward x 256. The 2.4 px capture
				// window is wider than the 1.15 step, so it cannot walk past the center.
				if (cutsceneCount < 20) {
					cutsceneCount++;
					
					image = 0;
					bounds.velx = 0;
					break;
				} else if (GMath.abs(bounds.getCenterX() - 256) < 1.2f) {
					
					bounds.locx = 256 - bounds.width / 2;
					bounds.velx = 0;
					
					cutsceneCount++;
					
					// Frames 41–74 fade out by 0.05 each (clamped at 0). From 75 the door is
					// closed, and the phase waits for it to report closed before switching turret
					// 2 to mode 1.
					if (cutsceneCount >= 75) {
						
						if (bossDoor.isOpened()) { bossDoor.close(); }
						
						if (bossDoor.isClosed()) {
						
							Boss4Turret2.mode = 1;
							
							bossIsOut = false;
							
							action = 6;
						
						}
						
					} else if (cutsceneCount > 40) {
						bossOpacity -= 0.05f;
						if (bossOpacity < 0) { bossOpacity = 0; }
					}
					
				} else if (bounds.locx < 248) {
					
					left = false;
					bounds.velx = 1.15f;
					
				} else {
					left = true;
					bounds.velx = -1.15f;
				}
				
				// The walk animation here loops frames 9–26.
				if (bounds.velx != 0) {
					
					if (image < 9) { image = 9; }
					
					image++;
					
					if (image >= 27) {
						image = 9;
					}
					
					
				} else {
					image = 0;
				}
				
				bounds.update(cs.accy);
				
				
				break;
				
			case 6: // wait for turrets 2 to be destroyed
				
				// Both second turrets down starts the second glass cutscene on wires2.
				if (turrets2[0].life <= 0 && turrets2[1].life <= 0) {
					
					glassToBreak = wires2;
					cutsceneCount = 0;
					
					action = 1;
					
				}
				
				break;
				
			case 7: // wait for wires 2 to be destroyed, then start the last phase
				
				// Breaking wires2 brings the boss out again through action 3, now as the final
				// phase, which ends only at zero life.
				if (wires2.wiresLife <= 0) {
					
					action = 3;
					bossOpacity = 0;
					cutsceneCount = 0;
					
					secondTimeOut = true;
					
					Boss4Turret3.lastBossPhase = true;
					
				}
				
				break;
				
			case 8: // die
				
				bounds.velx = 0;
				bounds.vely = 0;
				image = 0;
				
				// Only on the first dying frame, explosions are queued across 20 rounds: one per
				// round for rounds 0–14 and two for rounds 15–19, each with a 50% chance of an
				// extra effect-5 burst. The gaps start at 14 frames and shrink by 0.55 per round.
				if (dieEffects == 0) {
					
					float waits = 14;
					int wait = 1;
					
					for (int i = 0; i < 20; i++) { 
						for (int z = 0; z < (i / 15 + 1); z++) {
							explosionInBoss(-wait, 4);
							
							if (r.nextInt(2) == 1 && z < 9) {
								
								explosionInBoss(-wait, 5);
								
							}
							
						}
						wait += waits; waits -= 0.55f; 
					}
					
				}
				
				if (dieEffects < 170) {
					
					// The radius grows with time, for example 70 / 70 + 0.5 = 1.5 at frame 70.
					PlayPanel.radius = Math.min(dieEffects / 70f, 7f) + .5f;
					
				} else if (dieEffects == 170) {
					
					// go to the boss planet screen
					int boss = 3;
					// With boss 3, the flag written is 250 + 4 = 254, the defeat flag read in the
					// constructor and in update.
					BossPlanetScreen bps = new BossPlanetScreen(boss, new GTile(240, 272, 32, 32));
					cs.add(bps);
					
					// spawn the planets
					for (int i = 0; i < 8; i++) {
						
						// Eight planets leave the boss center at angles i * 3.14 / 8 (about a half
						// circle) with ±0.025 jitter and speeds between 0.75 and 0.95.
						cs.add(new BossPlanet(bps,
								new GTileCircle(
										bounds.getCenterX(), bounds.getCenterY(), 8,
										GMath.cos(i * 3.14f / 8 + r.nextFloat() * 0.05f - 0.025f) * (0.95f - r.nextFloat() * 0.2f),
										GMath.sin(i * 3.14f / 8 + r.nextFloat() * 0.05f - 0.025f) * (0.95f - r.nextFloat() * 0.2f) )));
						
					}
					
					PlayPanel.bflash = 100;
					
					cs.bullets.clearNonHeroBullets();
					
					Data.setb(true, 250 + (boss + 1));
					
					// Item 14 is granted only the first time, guarded by flag 526.
					if (!Data.getb(523 + (boss))) { Data.setb(true, 523 + (boss)); pp.addItemWait(11 + (boss), 30); }
					
					
					Data.achievement(12);
					
					pp.playTrackForLevel();
					
				}
				
				dieEffects++;
				
				break;
				
			}
			
		}
		
	}
	
	/**
	 * Plays an explosion sound and queues an effect at a random point inside the boss bounds,
	 * padded by 10 px on each side; wait is passed through to the Effect.
	 */
	private void explosionInBoss(int wait, int effect) {
		
		float elocx = bounds.locx - 10 + r.nextFloat() * (bounds.width + 20);
		float elocy = bounds.locy - 10 + r.nextFloat() * (bounds.height + 20);
		
		SFX.play(76, elocx, elocy, 400, 1f);
		
		cs.effectsa.add(new Effect(elocx, elocy, effect, wait));
		
		
	}

	/**
	 * True only for the last two hit-sprite frames, 54 and 55.
	 */
	@Override
	public boolean waitImage() { if (image >= 54) { return true; } else { return false; } }

	@Override
	public boolean dealsHoverDamage() {
		// The boss deals contact damage only while it is out and only on difficulty 2.
		if (bossIsOut && game.Difficulty.difficulty == 2) { return true; } else { return false; }
	}

	@Override
	public int getID() { return CID; }

	/**
	 * Only the id is saved, so a loaded boss starts fresh and restores its defeat state from flag
	 * 254; that is the 4 bytes of one int.
	 */
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		
		fos.writeInt(CID);
		
	}

	@Override
	public int getBytesForCharacter() { return 4; }
	
	public static Boss4 readCharacter(DataInputStream dis) throws Exception {
		
		return new Boss4();
		
	}

}
