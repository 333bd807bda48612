/*
 * Static spike hazard that hurts the hero and other characters that overlap it, and pushes them
 * according to the way the spikes face. update runs the hero check first and then the check on the
 * other characters in cs. Both checks read and set the shared spikeDamage field as a cooldown.
 * Characters with ID 15, cast to Box, are instead stopped and eased down into the spikes. With
 * enabled false, update does nothing beyond super.update.
 */
package character.enemy;

import character.Character;
import character.HeroCharacter;
import character.object.Box;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

public class Spikes extends Character{
	public static final int
	UP = 0,
	RIGHT = 1,
	DOWN = 2,
	LEFT = 3,
	CID = 12;
	public static final float force = -1.8f;
	public boolean enabled = true;
	/**
	 * One of UP, RIGHT, DOWN or LEFT; the one-argument constructor uses 0, which is UP.
	 */
	public int side;
	public int spikeDamageAmount;
	
	public static void init(){
	}
	
	public Spikes(GTile bounds){
		this(0, bounds);
	}
	
	public Spikes(int side, GTile bounds) {
		super(1, bounds);
		this.side = side;
		// Taken from Difficulty once, at construction.
		spikeDamageAmount =  Difficulty.SPIKES_DAMAGE;
		targetID = 10000;
	}
	
	@Override
	public void update() {
		super.update();
		if(!enabled)
			return;
		// shrink the hitbox by 2 on each side while checking, restored at the end
		bounds.locx += 2;
		bounds.width -= 4;
		bounds.locy += 2;
		bounds.height -= 4;
		HeroCharacter hero = (HeroCharacter)cs.hero;
		// The hero is hurt only while spikeDamage is 0; each overlapping frame bumps the counter,
		// and the third one deals damage and resets it.
		if(hero.spikeDamage == 0){
			if(bounds.intersectsTile(hero.bounds)){
				hero.intersectsSpikes = true;
				hero.spikeIntersectionFrame++;
				if(hero.spikeIntersectionFrame >= 3){
					hero.spikeIntersectionFrame = 0;
					// A nonzero value makes later frames take the else branch below instead of
					// hurting again.
					hero.spikeDamage = 20;
					hero.applyDamage(new BulletParticle(0, 0, 0, 0, 0, 0, 98, spikeDamageAmount));
					// UP sets vely between −2.15 and −1.95, DOWN adds 0.3 to 0.4, and LEFT or
					// RIGHT take 0.65 to 0.8 off vely.
					if(side == UP)
						hero.bounds.vely = -1.8f - 0.15f - r.nextFloat() * 0.2f;
					else if(side == Spikes.DOWN)
						hero.bounds.vely += 0.3f + r.nextFloat() * 0.1f;
					else if(side == Spikes.LEFT)
						hero.bounds.vely -= 0.8f - r.nextFloat() * 0.15f;
					else if(side == Spikes.RIGHT)
						hero.bounds.vely -= 0.8f - r.nextFloat() * 0.15f;
					// After a spike hit the hero can jump again in the air.
					hero.doubleJump = true;
				}
			}
		}else{
			if(side == LEFT){
				if(bounds.intersectsTile(hero.bounds)){
					// During the cooldown, side-facing spikes undo this frame's horizontal move
					// and push the hero away: −2 for LEFT, +2 for RIGHT.
					hero.bounds.locx -= hero.bounds.velx;
					hero.bounds.addvelx = -2.0f;
				}
			}else if(side == RIGHT){
				if(bounds.intersectsTile(hero.bounds)){
					hero.bounds.locx -= hero.bounds.velx;
					hero.bounds.addvelx = 2.0f;
				}
			}
		}
		// Starts at index 1, leaving the entry at index 0 out of this check.
		for(int i = 1; i < cs.size(); i++){
			Character c = cs.get(i);
			if(c.spikeDamage <= 0){
				if(bounds.intersectsTile(c.bounds)){
					// Type 3 or higher, except ID 53, takes damage and a cooldown of 20 and is
					// thrown up with vely between −2.0 and −1.8.
					if(c.getType() >= 3){
						if(c.getID() != 53){
							c.spikeDamage = 20;
							c.applyDamage(new BulletParticle(0, 0, 0, 0, 0, 0, 98, spikeDamageAmount));
							c.bounds.vely = -1.8f - r.nextFloat() * 0.2f;
						}
					}else if(c.getType() == 1){
						if(c.getID() == 15){
							if(c.spikeDamage == 0){
								((Box)c).move = false;
								c.bounds.velx = 0;
								// −1 still passes the spikeDamage <= 0 test, so later frames reach
								// the easing branch, while being nonzero keeps this first-contact
								// branch from running again.
								c.spikeDamage = -1;
								// The box sinks only if its bottom lies above the shrunk top plus
								// 5, which is the real top plus 7.
								if(c.bounds.locy + c.bounds.height < bounds.locy + 5){
									c.bounds.vely = 0.75f;
									c.bounds.locy += c.bounds.vely;
								}
							}else if(c.bounds.vely > 0){
								// The speed of 0.75 shrinks by 0.9 each frame and falls below 0.05
								// after 26 frames, moving the box about 7 units in all.
								c.bounds.vely *= 0.9f;
								c.bounds.locy += c.bounds.vely;
								if(c.bounds.vely < 0.05f)
									c.bounds.vely = 0;
							}
						}else{
							// A large value, so the spikeDamage <= 0 test passes over these
							// characters.
							c.spikeDamage = 100000;
						}
					}
				}
			}
		}
		bounds.locx -= 2;
		bounds.width += 4;
		bounds.locy -= 2;
		bounds.height += 4;
	}
	
	@Override
	public int getType(){
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(side);
		// The bounds were restored at the end of update, so the true hitbox is written.
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 24;
	}
	
	public static Spikes readCharacter(DataInputStream dis) throws Exception {
		return new Spikes(dis.readInt(),
				new GTile(dis.readInt(),
						dis.readInt(),
						dis.readInt(),
						dis.readInt()));
	}
}
