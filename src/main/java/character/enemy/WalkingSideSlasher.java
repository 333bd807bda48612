/*
 * A ground enemy that walks under a WalkAI and jump-kicks the hero when it stands close beside it.
 * A hit from bullet index 101 while on the ground makes it leap backwards (dodge) instead. One
 * counter, image, serves as both the animation clock (image/9 indexes cim) and part of the state.
 * update runs the AI and physics, then checks whether to start an attack, then steps the dodge,
 * jump-kick or walk branch, in that priority. paintGL picks the frame and its draw offset from
 * image.
 */
package character.enemy;

import ai.WalkAI;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class WalkingSideSlasher extends character.Character{

	/**
	 * Ten frames: indices 0-4 are the walk cycle and 5-9 the jump sequence; every image value used
	 * stays below 90, so image/9 stays in range.
	 */
	public static GTexture[] cim;
	public static final int CID = 201;
	
	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher 1.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher 2.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher 3.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher 4.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher 5.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher_jump 1.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher_jump 2.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher_jump 3.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher_jump 4.tmp"),
				ResourceLoader.loadImage("characters/walking_sideslasher/walkingsideslasher_jump 5.tmp")
		};
	}

	/**
	 * Values of 45 and above select jump frames, which waitImage reports as busy.
	 */
	int image = 0;
	int attackCooldown = 35;
	/**
	 * 0 means idle; otherwise the number of ticks since the jump-kick began. dodge counts the same
	 * way.
	 */
	int jumpkick = 0;
	int dodge = 0;
	/**
	 * Limits each jump-kick to one hit on the hero.
	 */
	boolean dealt = false;

	@Override
	public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 5);
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage(bp);
		// A dodge clears jumpkick, cancelling any kick in progress; update checks dodge before
		// jumpkick anyway.
		if (bp.bindex == 101){
			if (bounds.cdown){
				dodge = 1;
				jumpkick = 0;
			}
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)-2, 3));
		}
		// paintGL turns this into Texture.dOver = 20/30 ≈ 0.67, and it fades as update decrements
		// it each tick.
		damageOver = 20;
		life-=bp.damage;
	}
	
	WalkAI ai = new WalkAI(this, 1.2f, 0, 30, 40, 128, 64);

	public WalkingSideSlasher(int life, GTile bounds){
		super(life, bounds);

		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		
		super.paintGL(x, y);
		
		Texture.yflip = !left;
		Texture.dOver = damageOver / 30f;
		// Ground frames are drawn 20 up, the airborne frame (63-71) 14 up, and the last two jump
		// frames shift 4 units toward the facing side.
		if (image < 63){
			Texture.drawTextureF(cim[image/9], bounds.locx-x-8, bounds.locy-y-20);
		}
		else if (image < 72) Texture.drawTextureF(cim[image/9], bounds.locx-x-8, bounds.locy-y-14);
		else Texture.drawTextureF(cim[image/9], bounds.locx-x-8-(left?4:-4), bounds.locy-y-16);
	}

	@Override
	public void update(){
		super.update();

		if(!inScreen){
			return;
		}
		
		if (damageOver>0) damageOver--;
		
		ai.process();
		
		// Called after ai.process so that the velocities the AI sets are applied this tick, with
		// gravity cs.accy.
		bounds.update(cs.accy);
		
		if (attackCooldown > 0) attackCooldown--;
		// The kick starts only off cooldown, on the ground, outside jump frames, with the hero's
		// centre within 21 units horizontally, left edges more than 12 apart and a vertical gap
		// under 32. The new cooldown is 55 to 79 ticks.
		if (attackCooldown == 0 && bounds.cdown && image < 45 && 
				GMath.abs(bounds.getCenterX()-((HeroCharacter)cs.hero).bounds.getCenterX()) < 21 &&
				GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 12 && GMath.abs(bounds.locy-((HeroCharacter)cs.hero).bounds.locy) < 32){
			attackCooldown = 55 + r.nextInt(25);
			dealt = false;
			jumpkick = 1;
			left = ((HeroCharacter)cs.hero).bounds.locx < bounds.locx;
		}
		
		if (dodge > 0){
			// For the first 12 ticks it stands still. At tick 13 it hops (vely -1.6) and moves 1.4
			// per tick opposite its facing. Ticks 1-21 show image 51-71 (frames 5-7), after which
			// it shows frame 9 (image 81).
			bounds.velx = dodge>=13?(left?1.4f:-1.4f):0f;
			if (dodge == 13) bounds.vely = -1.6f;
			if (dodge<22) image = dodge+45+5;
			else if (dodge<90) image = 9*9;
			dodge++;
			if (bounds.cdown && dodge>36){
				dodge = 0;
				image = 0;
			}
		}
		else if (jumpkick > 0){
			// The wind-up repeats the dodge timing with a higher hop (vely -2), then from tick 22
			// it shows frame 8 and moves 1 per tick toward its facing.
			bounds.velx = 0f;
			if (jumpkick == 13) bounds.vely = -2f;
			if (jumpkick<22) image = jumpkick+45+5;
			else if (jumpkick<90){
				image = 8*9;
				bounds.velx = left?-1:1;
				// The hit window is ticks 22 to 44. The slasher's centre Y must be within 10 of
				// the hero's top edge, and a point 6 units beyond its front edge within 10 of the
				// hero's centre X.
				if (!dealt && jumpkick < 45 && GMath.abs(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.locy)< 10){
					if (left){
						if (GMath.abs(bounds.locx-6-((HeroCharacter)cs.hero).bounds.getCenterX()) < 10){
							cs.hero.applyDamage(new BulletParticle(bounds.locx, bounds.getCenterY(), -1, 0, 10, 0, 97, 2));
							dealt = true;
						}
					}
					else{
						if (GMath.abs(bounds.locx+bounds.width+6-((HeroCharacter)cs.hero).bounds.getCenterX()) < 10){
							cs.hero.applyDamage(new BulletParticle(bounds.locx+bounds.width, bounds.getCenterY(), 1, 0, 10, 0, 97, 2));
							dealt = true;
						}
					}
				}
			}
			jumpkick++;
			// Both actions end only once it has landed and passed tick 36, so a long fall keeps
			// the state running.
			if (bounds.cdown && jumpkick>36){
				jumpkick = 0;
				image = 0;
			}
		}
		else if (bounds.cdown){
			// On the ground, image cycles 9 to 44 (frames 1-4, 9 ticks each) while moving, and
			// rests at 0 when velx is zero.
			if (bounds.velx == 0f) image = 0;
			else{
				if (image<9) image = 9;
				image++;
				if (image >= 45) image = 9;
			}
		}
		else image = 63;
		
		// During an airborne dodge, velx points away from the facing side, so this keeps the
		// original facing while it moves backwards; otherwise facing follows the sign of velx and
		// is unchanged at zero.
		if (dodge>13) left = bounds.velx>0f;
		else if (bounds.velx<0f) left = true;
		else if (bounds.velx>0f) left = false;
	}

	@Override
	public boolean waitImage() {
		if (image>=45 || dodge>0 || jumpkick>0) return true;
		return false;
	}

	@Override
	public int getType(){
		return 3;
	}

	@Override
	public int getID(){
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 6*4;
	}

	/**
	 * Reads five ints, so the stream must already be positioned past the CID that writeCharacter
	 * writes first.
	 */
	public static WalkingSideSlasher readCharacter(DataInputStream dis) throws Exception {
		return new WalkingSideSlasher(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
