/*
 * Steers a character toward a target by easing its velocity a little on every call. It aims at the
 * target's centre pushed six velocity steps ahead, shifted ten units vertically toward the
 * character's side and jittered by up to seven units on each axis. Outside the vision radius it
 * wanders along a slowly turning direction and is pushed back from the map's side edges. Within
 * fifteen units of the aim point it is pushed outward. The target field is read on every call, so
 * it must be assigned before process first runs.
 */
package ai;

import character.Character;

import misc.GMath;

public class FollowAI extends AI {

	public float speed;
	public int visionRadius;
	boolean start = true;
	
	public Character target;
	Character c;
	
    public boolean standby = false;
    float rt = 0.0f;
    float rpx, rpy;
	
    //vision is from center character to center target
	public FollowAI(Character c, float speed, int visionRadius) {
		this.c = c;
		this.speed = speed;
		// Stored squared so it can be compared directly with the squared distance, with no square
		// root; a radius of 10 becomes 100.
		this.visionRadius = visionRadius * visionRadius;
	}
	
	@Override
	public void process() {
		if (c.waitImage()) {
			return;
		}
		standby = false;
		
		if (start) {
			c.bounds.velx = r.nextBoolean() ? speed : -speed;
			c.bounds.vely = 0;
			start = false;
		}
		
		float targx = target.bounds.getCenterX() + target.bounds.velx * 6;
		float targy = target.bounds.getCenterY() + target.bounds.vely * 6;
		if (c.bounds.getCenterY() > targy) {
			targy -= 10;
		} else {
			targy += 10;
		}
		
		targx += r.nextFloat() * 14 - 7;
		targy += r.nextFloat() * 14 - 7;
		float dx = targx - c.bounds.getCenterX();
		float dy = targy - c.bounds.getCenterY();
		float distance = dx*dx + dy*dy;
		
		if (distance > visionRadius ) {//out of sight: wander
			// Both follow branches set rpx to -1000, so the first out-of-sight call after
			// following restarts the wander phase at zero instead of moving.
			if (rpx == -1000) {
				rpx = c.bounds.getCenterX() - 20;
				rpy = c.bounds.getCenterY();
				rt = 0;
			} else if (c.bounds.locx < 48) {
				c.bounds.velx = speed;
			} else if (c.bounds.locx > cs.cmap.twidth * 8 - 48) {
				c.bounds.velx = -speed;
			} else {
				rt += 0.035f;
				
				// Each call moves velocity 10% toward the vector (-sin rt, cos rt) times speed,
				// and rt grows by 0.035 rad per call, so the path curls into a slow circle.
				c.bounds.velx += (-GMath.sin(rt) * speed - c.bounds.velx) * 0.1f;
				c.bounds.vely += (GMath.cos(rt) * speed - c.bounds.vely) * 0.1f;
				
				standby = true;
			}
		} else if (distance > 225) {//normal follow
			rpx = -1000;
			
			// Multiplying dx and dy by speed over the true distance gives an aim vector whose
			// length is exactly speed.
			float fraction = speed / GMath.sqrt(distance);
			c.bounds.velx += (dx*fraction - c.bounds.velx) * 0.1f;
			c.bounds.vely += (dy*fraction - c.bounds.vely) * 0.1f;
		} else {//follow circling center target
			float angle = GMath.atan2(c.bounds.getCenterY() - targy, c.bounds.getCenterX() - targx);
			c.bounds.velx += (speed*GMath.cos(angle)) * 0.11f;
			c.bounds.vely += (speed*GMath.sin(angle)) * 0.11f;
			
			rpx = -1000;
		}
	}

}
