/*
 * Blue robot enemy that walks and jumps toward the hero through a WalkJumpAI, dodges incoming
 * shots by jumping, fires bullets, and sometimes stops to release captured Greenbugs. The counter
 * image is both the animation clock and the state: 0–8 idle, 9–44 walk, 45–56 jump, 63–71 hit,
 * 81–134 attack; a non-zero spiderAttack overrides all of these. update reads the hero's position
 * and attack flag, may start an attack or jump, runs the AI and physics, then advances image.
 * paintGL only turns image into a frame.
 */
package character.enemy;

import ai.WalkJumpAI;

import audio.SFX;

import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BlueBot extends character.Character{
	public static final int CID = 173;
	public static GTexture[] cim;
	public static void init(){
		// Frames are built in a local array and published to the static field after every load has
		// run; slot 8 is never filled.
		GTexture[] cim = new GTexture[17];
		cim[0] = ResourceLoader.loadImage("characters/bluebot/bluebot 1.tmp");
		cim[1] = ResourceLoader.loadImage("characters/bluebot/bluebot 2.tmp");
		cim[2] = ResourceLoader.loadImage("characters/bluebot/bluebot 3.tmp");
		cim[3] = ResourceLoader.loadImage("characters/bluebot/bluebot 4.tmp");
		cim[4] = ResourceLoader.loadImage("characters/bluebot/bluebot 5.tmp");
		cim[5] = ResourceLoader.loadImage("characters/bluebot/bluebot_jump 1.tmp");
		cim[6] = ResourceLoader.loadImage("characters/bluebot/bluebot_jump 2.tmp");
		cim[7] = ResourceLoader.loadImage("characters/bluebot/bluebot_hit 1.tmp");
		cim[9] = ResourceLoader.loadImage("characters/bluebot/bluebot_attack 1.tmp");
		cim[10] = ResourceLoader.loadImage("characters/bluebot/bluebot_attack 2.tmp");
		cim[11] = ResourceLoader.loadImage("characters/bluebot/bluebot_attack 3.tmp");
		cim[12] = ResourceLoader.loadImage("characters/bluebot/bluebot_attack 4.tmp");
		cim[13] = ResourceLoader.loadImage("characters/bluebot/bluebot_safemode 1.tmp");
		cim[14] = ResourceLoader.loadImage("characters/bluebot/bluebot_safemode 2.tmp");
		cim[15] = ResourceLoader.loadImage("characters/bluebot/bluebot_safemode 3.tmp");
		cim[16] = ResourceLoader.loadImage("characters/bluebot/bluebot_safemode 4.tmp");
		BlueBot.cim = cim;
	}
	/**
	 * The drawn frame is image/9 capped at 11, so 85 shows frame 9 and any value from 99 up shows
	 * frame 11.
	 */
	int image = 0;
	/**
	 * Ticks until the next attack decision; at difficulty 1 this starts between 80 and 119.
	 */
	int attackCooldown = 100-Difficulty.difficulty*20+r.nextInt(40);
	/**
	 * Horizontal push from the last hit, decaying each tick; while it is non-zero the animation
	 * state does not advance.
	 */
	float knockback=0;
	boolean doAttack = false;
	float jumpH;
	/**
	 * Ticks into the current safe-mode phase, 0 when inactive; it runs from 1 to 181 and then
	 * resets.
	 */
	int spiderAttack = 0;
	/**
	 * Number of safe-mode phases started so far; each one makes the next rarer.
	 */
	int spiderAttacks = 0;
	WalkJumpAI ai = new WalkJumpAI(this, Difficulty.BLUEBOT_SPEED, 3.2f, 4, 40, 60, 200, 120, 600, 7);
	@Override public void die(){
		super.die();
		spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 3);
	}
	@Override public void applyDamage(BulletParticle bp){
		SFX.play(17, this);
		// During safe mode the hit sound still plays, but no damage or knockback is taken.
		if(spiderAttack > 0) return;
		super.applyDamage(bp);
		image = 63;
		// The bot is pushed in the direction the shot travels; a bullet with bindex 101 pushes 1.6
		// times harder (0.64) and adds an effect at the hit height.
		if(bp.velx < 0){
			bounds.velx = -0.4f;
			knockback = -0.4f;
		}else{
			bounds.velx = 0.4f;
			knockback = 0.4f;
		}
		if(bp.bindex == 101){
			bounds.velx = bounds.velx*1.6f;
			knockback = knockback*1.6f;
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)+3, 3));
		}
		damageOver = 20;
		life -= bp.damage;
	}
	public BlueBot(int life, GTile bounds) {
		super(life, bounds);
		targetID = 1;
	}
	@Override public void paintGL(float x, float y){
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = (float)damageOver / 30;
		if(spiderAttack == 0){
			Texture.drawTextureF(cim[Math.min(image / 9, 11)], bounds.locx - x - 9, bounds.locy - y - 4);
		}else{
			// Safe-mode frames ramp from 13 to 16 over the first 30 ticks and step back down after
			// tick 140, e.g. tick 150 draws frame 15.
			if(spiderAttack > 140)
				Texture.drawTextureF(cim[16-(spiderAttack-140)/10], bounds.locx - x - 9, bounds.locy - y - 4);
			else
				Texture.drawTextureF(cim[Math.min(13+spiderAttack/10, 16)], bounds.locx - x - 9, bounds.locy - y - 4);
		}
	}
	@Override public void update(){
		super.update();
		// Off-screen bots do nothing else, so timers and the AI stay paused.
		if(!inScreen) return;
		if(damageOver>0) damageOver--;
		// Safe mode releases a captured Greenbug on the facing side at ticks 60 and 120, at 90
		// unless difficulty is 0, and at 150 on a coin flip. It then returns early, so AI, physics
		// and animation are paused.
		if(spiderAttack > 0){
			spiderAttack ++;
			if(spiderAttack == 60 || (spiderAttack == 90 && Difficulty.difficulty != 0) || spiderAttack == 120 || (spiderAttack == 150 && r.nextBoolean())){
				Greenbug spawn;
				if(left) cs.add(spawn = new Greenbug(2, new GTile(bounds.locx-8, bounds.locy + bounds.height - 10, 10, 10)));
				else cs.add(spawn = new Greenbug(2, new GTile(bounds.locx+bounds.width-2, bounds.locy + bounds.height - 10, 10, 10)));
				spawn.captured = true;
				cs.effectsa.add(new Effect(spawn.bounds.getCenterX(), spawn.bounds.getCenterY(), 2));
			}
			if(spiderAttack > 180) spiderAttack = 0;
			return;
		}
		// While the hero's doesAttack flag is 1, an attack is queued with chance 3/4 within 48
		// pixels and 3/5 farther away; it can only start from idle or walking.
		if(image < 81){
			if(HeroCharacter.doesAttack==1){
				if(GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) < 48){
					if(r.nextInt(4) != 1) doAttack = true;
				}else{
					if(r.nextInt(5) >= 2) doAttack = true;
				}
			}
		}
		if(doAttack && image < 45){
			left = bounds.getCenterX() > ((HeroCharacter)cs.hero).bounds.getCenterX();
			image = 85;
		}
		// Knockback overrides AI speed while the bot moves and shrinks by 0.93 per tick, so a 0.4
		// push drops under 0.1 after 20 ticks; a stop (velx 0) ends it at once. Meanwhile the bot
		// faces the side the shot came from.
		if(knockback != 0){
			if(bounds.velx != 0){
				bounds.velx = knockback;
				image = 63;
				left = knockback > 0;
				knockback *= 0.93f;
			}
			if(GMath.abs(knockback) < 0.1f || bounds.velx == 0){
				knockback = 0;
				bounds.velx = 0;
			}
		}
		// While the hero stands still, the bot halts and faces them, and the attack cooldown is
		// frozen.
		if(((HeroCharacter)cs.hero).bounds.velx == 0 && ((HeroCharacter)cs.hero).bounds.vely == 0){
			bounds.velx = 0;
			left = bounds.getCenterX() > ((HeroCharacter)cs.hero).bounds.getCenterX();
		}else{
			if(attackCooldown > 0) attackCooldown --;
			// A ready cooldown is spent only when the bot is grounded, idle or walking, within 72
			// pixels centre to centre, more than 12 apart in x and less than 32 apart in y;
			// otherwise it stays at 0 and is checked again every tick.
			if(attackCooldown == 0){
				if(bounds.cdown && image < 45){
					if(GMath.abs(bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX()) < 72){
						if(GMath.abs(bounds.locx - ((HeroCharacter)cs.hero).bounds.locx) > 12 && GMath.abs(bounds.locy - ((HeroCharacter)cs.hero).bounds.locy) < 32){
							// Safe mode starts with chance 1 in 4, then 1 in 7, then 1 in 10 as
							// spiderAttacks grows; either way the next decision waits 140 to 259
							// ticks.
							if(r.nextInt(4+spiderAttacks*3) == 1){ 
								spiderAttacks++;
								spiderAttack = 1;
							}else doAttack = true;
							attackCooldown = 140+r.nextInt(120);
						}
					}
				}
			}
		}
		// Beyond 64 pixels the bot dodges: a bullet with targetID 1, within 12 pixels vertically,
		// that will cross the bot's centre within 24 ticks makes it jump. Example: a bullet 30
		// pixels left of centre with velx 2 ends up 18 pixels past it, so it triggers.
		float dist = GMath.abs(((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX());
		if(dist > 64){
			if(bounds.cdown){
				for(int i = 0; i < cs.bullets.size(); i++){
					BulletParticle bp = cs.bullets.get(i);
					if(bp.targetID == 1 && GMath.abs(bounds.getCenterY()-bp.locy) < 12){
						if(bp.velx > 0){
							if(bp.locx < bounds.getCenterX() && bp.locx + bp.velx*24 > bounds.getCenterX()){
								jump(2.02f);
								if(r.nextInt(5) >= 2) doAttack = true;
							}
						}else{
							if(bp.locx > bounds.getCenterX() && bp.locx + bp.velx*24 < bounds.getCenterX()){
								jump(2.02f);
								if(r.nextInt(5) >= 2) doAttack = true;
							}
						}
					}
				}
			}
		}else{
			// At mid range, a hero attack flag of 2 triggers a jump two times in three.
			if(dist > 12){
				if(HeroCharacter.doesAttack == 2 && r.nextInt(3) != 1){
					jump(2.02f);
				}
			}
		}
		ai.process();
		bounds.update(cs.accy);
		// Animation advances only once knockback has fully decayed.
		if(knockback == 0){
			// Attack: the bot stands still from 85, fires at 117 after 32 ticks, and returns to
			// idle at 135.
			if(image >= 81){
				bounds.velx = 0;
				image ++;
				if(image == 117){
					doAttack = false;
					// Keeps at least 95 − 10×difficulty ticks before the next attack, even when
					// the cooldown was lower.
					attackCooldown = Math.max(attackCooldown, 95-Difficulty.difficulty*10);
					if(left){
						// Above difficulty 0, an extra bullet is launched steeply upward with vely
						// near −1, alongside the straight one.
						if(Difficulty.difficulty != 0)
							cs.bullets.add(new BulletParticle(bounds.locx + 4, bounds.getCenterY()-3, -Difficulty.BLUEBOT_BULLET_SPEED,
								-0.99f-r.nextFloat()*0.08f, 300, 0, 20, 1));
						cs.bullets.add(new BulletParticle(
								bounds.locx + 4, bounds.getCenterY(), -Difficulty.BLUEBOT_BULLET_SPEED, 
								-r.nextFloat()*0.08f+0.04f, 300, 0, 20, 1));
					}else{
						if(Difficulty.difficulty != 0)
							cs.bullets.add(new BulletParticle(bounds.locx + bounds.width - 4, bounds.getCenterY()-3, Difficulty.BLUEBOT_BULLET_SPEED, 
							-0.99f-r.nextFloat()*0.08f, 300, 0, 20, 1));
						cs.bullets.add(new BulletParticle(
							bounds.locx + bounds.width - 4, bounds.getCenterY(), Difficulty.BLUEBOT_BULLET_SPEED, 
							-r.nextFloat()*0.08f+0.04f, 300, 0, 20, 1));
					}
				}else if(image >= 135){
					image = 0;
				}
			}else if(image >= 63){
				image++;
				if(image >= 72) image = 0;
			}else if(image >= 45){
				if(!bounds.cdown) image = 56;
				else{
					if(image==56) image = 0;
					else{
						image++;
						if(image >= 54){
							bounds.yTarget(jumpH, cs.accy);
							image = 54;
						}
					}
				}
			}else{
				// Walking cycles image through 9 to 44 while grounded and moving; standing resets
				// it to 0, and leaving the ground switches to the jump hold frame 54.
				if(bounds.cdown){
					if(bounds.velx == 0) image = 0;
					else{
						if(image < 9) image = 9;
						image ++;
						if(image >= 45) image = 9;
					}
				}else{
					image = 54;
				}
			}
			if(bounds.velx < 0) left = true;
			else if(bounds.velx > 0) left = false;
		}
	}
	/**
	 * The default jump enters at 47, which gives seven ticks before launch.
	 */
	@Override public void jump(float height){
		jump(height, 47);
	}
	public void jump(float height, int frame){
		// A jump is refused while one is already in progress, but it may interrupt the idle, walk,
		// hit and attack states.
		if((image < 45) || (image >= 63)){
			image = frame;
			jumpH = height;
		}
	}
	@Override public boolean waitImage(){
		// Returns false only when image is below 54, the hero is moving and no safe mode is
		// running.
		if(image < 54 && (((HeroCharacter)cs.hero).bounds.velx != 0 || ((HeroCharacter)cs.hero).bounds.vely != 0) && spiderAttack <= 0) return false;
		return true;
	}
	@Override public int getType() {
		return 3;
	}
	@Override public int getID() {
		return CID;
	}
	/**
	 * Writes 24 bytes: the CID, then five ints.
	 */
	@Override public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(mlife);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override public int getBytesForCharacter() {
		return 24;
	}
	/**
	 * Expects the CID to have been consumed already; reads life and bounds in the order they were
	 * written.
	 */
	public static BlueBot readCharacter(DataInputStream dis) throws Exception{
		return new BlueBot(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
