/*
 * Drives a ground walker that paces back and forth, turning at walls, pits and the map's sides,
 * and heading toward the hero when the hero is inside a vision box. A turn is never instant: a
 * detector zeroes velocity, stores the next velocity in waitv and sets wait, and after that many
 * calls the stored velocity is applied. Counters restart a character that has stood idle for 90
 * calls and sometimes reverse one that has walked for more than 600 steps.
 */
package ai;

import character.Character;

import misc.GMath;

public class WalkAI extends AI {

	public float speed;
	
	float waitv = 0.0f;
	public int visionW = 0, visionH = 0;
	
	int steps = 0;
	/**
	 * -1 means free to walk, a positive value is the number of calls left standing still, and 0
	 * applies waitv and then returns to -1.
	 */
	int wait = -1;
	int restartMovement = 0;
	int waitWall, waitPit, maxFall;
	int waitFollow = 0, margin;
	
	boolean start = true;
	Character c;
	
	public WalkAI(Character c, float speed, int maxFall, int waitWall, int waitPit, int visionW, int visionH) {
		this(c, speed, maxFall, waitWall, waitPit, visionW, visionH, 5);
	}
	
	public WalkAI(Character c, float speed, int maxFall, int waitWall, int waitPit, int visionW, int visionH, int margin) {
		this.c = c;
		// Scales speed by a random factor between 0.9 and 1.1 so that copies of the same enemy
		// drift out of step.
		this.speed = speed * (0.9f+r.nextFloat()*0.2f);
		this.maxFall = maxFall;
		this.waitWall = waitWall;
		this.waitPit = waitPit;
		// Halved because it is compared with the gap between centres, making the box visionW wide
		// and visionH tall around the character.
		this.visionW = visionW / 2;
		this.visionH = visionH / 2;
		this.margin = margin;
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
			c.bounds.velx = waitv;
		}
		
		if (waitFollow > 0) {
			waitFollow -= 1;
		}
		
		//follow hero
		if (GMath.abs(c.bounds.getCenterX() - cs.hero.bounds.getCenterX() ) < visionW
		 && GMath.abs(c.bounds.getCenterY() - cs.hero.bounds.getCenterY() ) < visionH && waitFollow == 0 && wait == -1) {
			// Stops the hero check from taking control again for 40 calls, so it cannot override
			// the wall and pit detectors on every frame.
			waitFollow = 40;
			c.left = c.bounds.locx > cs.hero.bounds.locx;
			c.bounds.velx = c.left ? -speed : speed;
		}
		
		//follow in attack mode
		if (c.getType() == 3
		 && GMath.abs(c.bounds.locx - cs.hero.bounds.locx ) < 32
		 && wait == -1) {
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
		
		//wall detection down and up
		if (c.bounds.velx < 0) {//si est√° andando a la izquierda
			steps += 1;
			float locy = c.bounds.locy+c.bounds.height-4f;
			
			// Samples one point per 8 units of height, starting 4 units above the feet and moving
			// up, so a character 24 units tall checks 3 points.
			for (int i = 0; i < c.bounds.height/8; i++) {
				if (cs.cmap.aiBlock(c.bounds.locx - margin, locy)) {
					wait = waitWall;
					waitv = speed;
					c.bounds.velx = 0;
					break;
				} else {
					locy -= 8f;
				}
			}
		} else if (c.bounds.velx > 0) {
			steps += 1;
			float locy = c.bounds.locy+c.bounds.height-4f;
			
			for (int i = 0; i < c.bounds.height/8; i++) {
				if (cs.cmap.aiBlock(c.bounds.locx+c.bounds.width + margin, locy)) {
					wait = waitWall;
					waitv = -speed;
					c.bounds.velx = 0;
					break;
				} else {
					locy -= 8f;
				}
			}
		}
		
		//pit detection left and right
		if (maxFall >= 0) {
			if (c.bounds.velx < 0) {
				float locy = c.bounds.locy + c.bounds.height + 4f;
				
				int depth = 0;
				int data1 = cs.cmap.getData(c.bounds.locx - 2, locy);
				int data2 = cs.cmap.getData(c.bounds.locx - 2 - 8, locy);
				
				// Walks down below the leading edge while either sampled column reads 10 or less.
				// With maxFall 2, three open rows in a row trigger the turn, and a reading of 2 in
				// either column triggers it at once.
				while (data1 <= 10 || data2 <= 10) {
					depth += 1;
					locy += 8f;
					data1 = cs.cmap.getData(c.bounds.locx - 2, locy);
					data2 = cs.cmap.getData(c.bounds.locx - 2 - 8, locy);
					if (depth > maxFall || data1 == 2 || data2 == 2) {
						wait = waitPit;
						waitv = speed;
						c.bounds.velx = 0;
						break;
					}
				}
			} else if (c.bounds.velx > 0) {
				float locy = c.bounds.locy + c.bounds.height + 4f;
				
				int depth = 0;
				int data1 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2, locy);
				int data2 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2 + 8, locy);
				
				while (data1 <= 10 || data2 <= 10) {
					depth += 1;
					locy += 8f;
					data1 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2, locy);
					data2 = cs.cmap.getData(c.bounds.locx + c.bounds.width + 2 + 8, locy);
					if (depth > maxFall || data1 == 2 || data2 == 2) {
						wait = waitPit;
						waitv = -speed;
						c.bounds.velx = 0;
						break;
					}
				}
			}
		} else if (maxFall == -2) {
			if (c.bounds.velx < 0) {
				if (!cs.cmap.containsPoint(c.bounds.locx - 4, c.bounds.locy - 4)) {
					wait = waitWall;
					waitv = speed;
					c.bounds.velx = 0;
				}
			} else if (c.bounds.velx > 0) {
				if (!cs.cmap.containsPoint(c.bounds.locx + c.bounds.width + 4, c.bounds.locy - 4)) {
					wait = waitWall;
					waitv = -speed;
					c.bounds.velx = 0;
				}
			}
		}
		
		
		//edge of map
		if (c.bounds.locx < 4) {
			c.bounds.locx = 4;
			c.bounds.velx = 0;
			wait = waitWall;
			waitv = speed;
		} else if (c.bounds.locx > cs.cmap.twidth * 8 - 4) {
			c.bounds.locx = cs.cmap.twidth * 8 - 4;
			c.bounds.velx = 0;
			wait = waitWall;
			waitv = -speed;
		}
		
		//correct wait if are stationary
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
		
		//change direction of movement from time to time
		if (steps > 600 && r.nextInt(30) == 0 && wait == -1) {
			steps = 0;
			wait = waitPit;
			waitv = r.nextBoolean() ? speed : -speed;
			c.bounds.velx = 0;
		}
		
	}

}
