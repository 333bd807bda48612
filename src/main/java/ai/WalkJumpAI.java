/*
 * Extends pacing-walker behaviour with jumps: at a wall it either turns back or waits and then
 * jumps over, and it can also hop at random while walking. As in the walker, a detector zeroes
 * velocity, stores the next velocity in waitv and sets wait, and when wait reaches 0 either a jump
 * (waitJump) or a walk starts. During a jump jumpv keeps the horizontal velocity until cdown
 * reports ground again. jumps counts wall jumps and is reset only when jumpCooldown runs out,
 * which caps how many jumps can chain together. Wall, pit and turn checks run only on the ground.
 */
package ai;

import character.Character;

import misc.GMath;

public class WalkJumpAI extends AI {

	public float speed, jumpHeight;
	
	public float waitv = 0.0f;
	public float jumpv = 0.0f;
	public boolean waitJump = false;
	public boolean onAir = false;
	public int visionW = 0, visionH = 0;
	
	int steps = 0;
	int waitWall, waitPit, maxFall, waitFollow = 0, margin;
	
	boolean start = true;
	boolean spikeJump = false;
	
	int randomJump, jumps = 0;
	int njump = 0;
	int jumpCooldown = 0;
	
	int maxJumps;
	int maxJumpCooldown;
	int restartMovement = 0;
	Character c;
	/**
	 * -1 means free, a positive value counts calls left standing still, and 0 starts the pending
	 * walk or jump.
	 */
	public int wait = -1;
	
	public WalkJumpAI(Character c, float speed, float jumpHeight, int maxFall, int waitWall, int waitPit, int visionW, int visionH, int randomJump, int margin) {
		// Defaults to at most 3 chained wall jumps and a 600-call cooldown before the count
		// resets.
		this(c, speed, jumpHeight, maxFall, waitWall, waitPit, visionW, visionH, randomJump, margin, 3, 600);
	}
	
	public WalkJumpAI(Character c, float speed, float jumpHeight, int maxFall, int waitWall, int waitPit, int visionW, int visionH, int randomJump, int margin, int maxJumps, int maxJumpCooldown) {
		this.c = c;
		this.speed = speed * (0.9f+r.nextFloat()*0.2f);
		this.jumpHeight = jumpHeight;
		this.maxFall = maxFall;
		this.waitWall = waitWall;
		this.waitPit = waitPit;
		this.visionW = visionW / 2;
		this.visionH = visionH / 2;
		this.randomJump = randomJump;
		this.margin = margin;
		this.maxJumps = maxJumps;
		this.maxJumpCooldown = maxJumpCooldown;
		
		// Starts the random-jump counter at a random value below randomJump/2, so characters built
		// together do not hop on the same frame.
		njump = r.nextInt(randomJump/2);
	}
	
	public void process() {
		if (c.waitImage()) {
			restartMovement = 0;
			return;
		}
		
		if (start) {
			wait = 20;
			waitv = r.nextBoolean() ? speed : -speed;
			start = false;
		}
		
		//wait for change to go to complete
		if (wait > 0) {
			wait -= 1;
			c.bounds.velx = 0;
		} else if (wait == 0) {
			wait = -1;
			if (waitJump) {
				if (spikeJump) {
					spikeJump = false;
					c.jump(jumpHeight * 1.2f);
				} else {
					c.jump(jumpHeight);
				}
				// Clearing cdown makes the rest of this call treat the character as airborne, so
				// the in-air branch below carries waitv as jumpv.
				c.bounds.cdown = false;
				onAir = true;

				jumpv = waitv;
				jumps += 1;
				jumpCooldown = maxJumpCooldown;
				if (c.waitImage()) {
					return;
				}
			} else {
				c.bounds.velx = waitv;
				// A plain walk sets a shorter cooldown than a jump, 150 calls less, so the jump
				// count resets sooner.
				jumpCooldown = maxJumpCooldown-150;
			}
		}
		
		if (waitFollow > 0) {
			waitFollow -= 1;
		}
		if (jumpCooldown > 0) {
			jumpCooldown -= 1;
			if (jumpCooldown == 0) {
				// Only a full countdown to zero resets jumps; every new jump or walk sets the
				// countdown again.
				jumps = 0;
			}
		}
		//follow hero
		if (GMath.abs(c.bounds.getCenterX() - cs.hero.bounds.getCenterX() ) < visionW
		 && GMath.abs(c.bounds.getCenterY() - cs.hero.bounds.getCenterY() ) < visionH && waitFollow == 0 && wait == -1) {
			waitFollow = 40;
			c.left = c.bounds.locx > cs.hero.bounds.locx;
			c.bounds.velx = c.left ? -speed : speed;
		}
		
		//stop when touching the hero
		if (GMath.abs(c.bounds.locx - cs.hero.bounds.locx ) < 32
		 && wait == -1 && !onAir) {
			if (c.bounds.velx < 0 && c.bounds.locx > cs.hero.bounds.locx + cs.hero.bounds.width) {
				c.bounds.locx -= 4f;
				if (cs.hero.bounds.intersectsTile(c.bounds)) {
					c.bounds.velx = 0;
				}
				c.bounds.locx += 4f;
				restartMovement = 0;
			} else if (c.bounds.velx > 0 && c.bounds.locx+c.bounds.width < cs.hero.bounds.locx) {
				c.bounds.locx += 4f;
				if (cs.hero.bounds.intersectsTile(c.bounds)) {
					c.bounds.velx = 0;
				}
				c.bounds.locx -= 4f;
				restartMovement = 0;
			}
		}
		
		//keep the jump velocity while in the air
		if (c.bounds.cdown) {
			jumpv = 0;
		} else if (jumpv != 0) {
			c.bounds.velx = jumpv;
		}
		
		//wall and pit detection, only on the ground
		if (c.bounds.cdown) {
			// Also runs on the first grounded call after a jump, when onAir is still set, using
			// the facing direction if velocity is zero.
			if (c.bounds.velx < 0 || onAir && c.left) {//si está andando a la izquierda o si está en el aire al moverse
				steps += 1;
				float locy = c.bounds.locy+c.bounds.height-4f;
				
				int spikes = -1;
				boolean blocked = false;
				
				for (int i = 0; i < c.bounds.height/8; i++) {
					int data = cs.cmap.getData(c.bounds.locx - margin, locy);
					// 10 or more counts as a wall and 2 as a spike. spikes keeps the sample index,
					// so 0 means the spike sits level with the feet.
					if (data >= 10) {
						blocked = true;
						break;
					} else if (data == 2) {
						blocked = true;
						spikes = i;
						break;
					} else {
						locy -= 8f;
					}
				}
				
				if (blocked) {
					// The spot the jump would reach is jumpHeight*8 units above the feet, so a
					// height of 3 checks 24 units up.
					float finalJumpY = (c.bounds.locy + c.bounds.height) - (jumpHeight * 8);
					
					//si la pared empieza desde el fondo, es un spike y tiene el maximo de saltos, o no tiene el máximo de saltos
					if (spikes == 0 && jumps < maxJumps ||
						cs.cmap.aiBlock(c.bounds.locx - margin - 2f, finalJumpY) || jumps >= maxJumps) {//si no hay lugar libre errar
						
						wait = waitWall;
						waitv = speed;
						c.bounds.velx = 0;
						waitJump = false;
					} else {//hay lugar libre
						wait = waitWall;
						waitv = -speed;
						c.bounds.velx = 0;
						waitJump = true;
					}
				}
			} else if (c.bounds.velx > 0 || onAir) {//right bounds
				steps += 1;
				float locy = c.bounds.locy+c.bounds.height-4f;
				
				boolean blocked = false;
				int spikes = -1;
				
				for (int i = 0; i < c.bounds.height/8; i++) {
					int data = cs.cmap.getData(c.bounds.locx+c.bounds.width + margin, locy);
					if (data >= 10) {
						blocked = true;
						break;
					} else if (data == 2) {
						blocked = true;
						spikes = i;
						break;
					} else { 
						locy -= 8f;
					}
				}
				
				if (blocked) {
					float finalJumpY = (c.bounds.locy + c.bounds.height) - (jumpHeight * 8);
					
					if (spikes == 0 && jumps < maxJumps ||
						cs.cmap.aiBlock(c.bounds.locx+c.bounds.width + margin + 2f, finalJumpY) || jumps >= maxJumps) {//si no hay lugar libre errar
						
						wait = waitWall;
						waitv = -speed;
						c.bounds.velx = 0;
						waitJump = false;
					} else {//hay lugar libre
						wait = waitWall;
						waitv = speed;
						c.bounds.velx = 0;
						waitJump = true;
					}
				}
			}
			
			// Right after landing, velocity carried from the jump is clamped to plus or minus
			// speed.
			if (onAir) {
				if (c.bounds.velx > speed) {
					c.bounds.velx = speed;
				} else if (c.bounds.velx < -speed) {
					c.bounds.velx = -speed;
				}
			}
			
			// Cleared after the landing checks so that they see the jump only once.
			onAir = false;
			
			
			//check pit left
			if (c.bounds.velx < 0) {
				float locy = c.bounds.locy + c.bounds.height + 4f;
				
				int depth = 0;
				
				int data1 = cs.cmap.getData(c.bounds.locx - 2, locy);
				int data2 = cs.cmap.getData(c.bounds.locx - 8, locy);
				
				while (data1 <= 10 || data2 <= 10) {
					depth += 1;
					locy += 8f;
					data1 = cs.cmap.getData(c.bounds.locx - 2, locy);
					data2 = cs.cmap.getData(c.bounds.locx - 8, locy);
					// With maxFall 2, three open rows or a spike below trigger this. The character
					// turns back only if a point two tiles behind its far side lies inside the
					// map; otherwise it keeps going and drops.
					if (depth > maxFall || data1 == 2 || data2 == 2) {//si no pisa algo de nivel 10 o x espinas
						//drop
						if (cs.cmap.containsPoint(c.bounds.locx + c.bounds.width + 8.0f*2 + 2, c.bounds.locy + c.bounds.height + 2)) {
							wait = waitPit;
							waitv = speed;
							c.bounds.velx = 0;
							waitJump = false;
						}
						break;
					}
				}
			} else if (c.bounds.velx > 0) {//check pit right
				float locy = c.bounds.locy + c.bounds.height + 4f;
				
				int depth = 0;
				int data1 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2, locy);
				int data2 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 8, locy);
				
				while (data1 <= 10 || data2 <= 10) {
					depth += 1;
					locy += 8f;
					data1 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2, locy);
					data2 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 8, locy);
					if (depth > maxFall || data1 == 2 || data2 == 2) {
						if (cs.cmap.containsPoint(c.bounds.locx - 8.0f*2 - 2, c.bounds.locy + c.bounds.height + 2)) {
							wait = waitPit;
							waitv = -speed;
							c.bounds.velx = 0;
							waitJump = false;
						}
						break;
					}
				}
			}
		}
		
		// njump counts grounded calls. Once it reaches randomJump, each moving, free call has a
		// 1-in-5 chance of a hop to 0.6 of the jump height, computed from gravity cs.accy.
		if (randomJump != -1) {
			if (c.bounds.cdown) {
				njump += 1;
			}
			
			if (c.bounds.velx != 0 && c.bounds.cdown && wait == -1 && njump >= randomJump && r.nextInt(5) == 0) {
				c.bounds.yTarget(jumpHeight*0.6f, cs.accy);
				jumpv = c.bounds.velx;
				onAir = true;
				njump = 0;
			}
		}
		
		// Clamps the character 4 units inside the twidth*8 map width, turns it back and cancels
		// any pending jump.
		if (c.bounds.locx < 4) {
			c.bounds.locx = 4;
			c.bounds.velx = 0;
			wait = waitWall;
			waitv = speed;
			waitJump = false;
		} else if (c.bounds.locx > cs.cmap.twidth * 8 - 4) {
			c.bounds.locx = cs.cmap.twidth * 8 - 4;
			c.bounds.velx = 0;
			wait = waitWall;
			waitv = -speed;
			waitJump = false;
		}
		
		// An idle character that is not waiting restarts in a random direction after 90 calls.
		if (wait == -1  && c.bounds.velx == 0) {
			if (restartMovement < 90) {
				restartMovement += 1;
			} else {
				restartMovement = 0;
				c.left = r.nextBoolean();
				c.bounds.velx = c.left ? -speed : speed;
			}
		} else {
			restartMovement = 0;
		}
		
		// After 600 steps, each grounded call has a 1-in-30 chance to pause for waitPit calls and
		// then walk off in a random direction, with no jump.
		if (steps > 600 && r.nextInt(30) == 0 && wait == -1 && c.bounds.cdown) {
			steps = 0;
			wait = waitPit;
			waitv = r.nextBoolean() ? speed : -speed;
			waitJump = false;
			c.bounds.velx = 0;
		}
	}
	
}
