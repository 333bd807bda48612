/*
 * A stationary boss dragon bobs around its start point, always faces the hero and fires paired
 * aimed projectiles on a cooldown. Its defeat is stored through Data at dataPointer. A defeated
 * dragon therefore starts with zero life, is not drawn, and does not repeat its death effects. On
 * some levels it starts metal, and hits then only play a sound unless the hero holds inventory
 * item 31. fire() starts a 170-frame sequence that ends the metal state with a screen flash and a
 * burst of effects, after which it fights normally.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import game.Difficulty;
import game.Levels;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;

import texture.GTexture;
import texture.Texture;

public class RedDragon2 extends character.Character {
	public static final int CID = 89;

	public static GTexture[] cim;

	public static void init() {
		// Copies whatever reference RedDragon.cim holds right now, so RedDragon.init must run
		// first or this stays null; indices 3 to 5 are the metal frames.
		cim = RedDragon.cim;
	}
	
	int image = 0, imageSt = 1;
	int attackCooldown = 30;
	int fireSequence = 0;
	float startx, starty, nvar = 0;
	boolean metal = false;
	
	int dataPointer;
	
	public RedDragon2(int dataPointer, GTile bounds) {
		super(5 + Difficulty.difficulty * 2, bounds);
		this.dataPointer = dataPointer;
		startx = bounds.locx;
		starty = bounds.locy;
		// Already defeated in saved data, so the dragon starts dead.
		if(Data.getb(dataPointer)) {
			life = 0;
		}
		targetID = 1;
	}
	
	public void init0() {
		if(Levels.levelLookup[pp.currentLevel] == 6) metal = true;
	}
	
	public void die() {
		// The stored flag guards against running the death burst twice; the seven effects scatter
		// up to 26 px sideways and 16 px vertically from the center, with last arguments 0 down to
		// -30.
		if(!Data.getb(dataPointer)) {
			super.die();
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, 0));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -5));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -10));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -15));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -20));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -25));
			cs.effectsa.add(new Effect(bounds.getCenterX() + 26 - r.nextFloat() * 52, bounds.getCenterY() + 16 - r.nextFloat() * 32, 0, -30));
			Data.setb(true, dataPointer);
		}
	}
	
	public void applyDamage(BulletParticle bp) {
		if(metal && !Data.invHas(31)) {
			SFX.play(17, this);
		} else {
			// Each accepted hit removes exactly one life, whatever bp.damage is.
			super.applyDamage2(bp);
			damageOver = 20;
			life--;
		}
	}
	
	public void paintGL(float x, float y) {
		if(!inScreen || Data.getb(dataPointer)) return;
		super.paintGL(x, y);
		Texture.dOver = damageOver / 30f;
		Texture.yflip = left;
		Texture.drawTextureF(cim[image / 9 + (metal ? 3 : 0)], bounds.locx - x - 6, bounds.locy - y - 16);
	}

	public void update() {
		super.update();
		if(fireSequence > 0) {
			// Counts up each frame once fire() has started it; every third frame it adds 1 +
			// fireSequence / 60 effects (one at first, two from frame 60, three from 120), and
			// damageOver follows fireSequence / 20.
			fireSequence++;
			if(fireSequence % 3 == 0) {
				for(int i = 0; i < 1 + fireSequence / 60; i++) {
					cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 28, r.nextInt(15)));
				}
			}
			damageOver = fireSequence / 20;
			// At frame 171 the sequence ends and metal is cleared, which also widens the bob,
			// switches to the red textures and uses the normal cooldown.
			if(fireSequence > 170) {
				PlayPanel.radius += 5.5f;
				PlayPanel.bflash = 40;
				for(int i = 0; i < 3; i++) {
					cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 4, -i * 3 - r.nextInt(5)));
				}
				for(int i = 0; i < 6; i++) {
					cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 5, -i * 3 - r.nextInt(5)));
				}
				fireSequence = 0;
				metal = false;
			}
		}
		if(damageOver > 0) {
			damageOver--;
		}
		// Position is recomputed from the start point each frame rather than integrated: an 8 px
		// sideways sway at 0.4 times the vertical rate, and a vertical sway of 6 px while metal or
		// 16 px otherwise.
		bounds.locx = startx + GMath.cos(nvar * 0.4f) * 8;
		bounds.locy = starty + GMath.sin(nvar) * (metal ? 6 : 16);
		nvar += 0.01f;
		left = ((HeroCharacter)cs.hero).bounds.locx < bounds.getCenterX();
		//search for victim
		if(attackCooldown > 0) {
			attackCooldown--;
		} else {
			// While metal it only shoots once the hero is past x 640; otherwise attackCooldown
			// stays at zero and this check repeats every frame.
			if(!metal || ((HeroCharacter)cs.hero).bounds.locx > 640) {
				float shootx = left ? bounds.locx : (bounds.locx + bounds.width), rot, ran, nvx, nvy;
				//fire!
				rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(), shootx - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat() * 0.15f - 0.075f;
				ran = -(1.9f + r.nextFloat() * 0.4f);
				nvx = ran * GMath.cos(rot);
				nvy = ran * GMath.sin(rot);
				shootProjectile(shootx, bounds.getCenterY(), nvx, nvy);
				//second shot
				rot = (float)Math.atan2(bounds.getCenterY() - ((HeroCharacter)cs.hero).bounds.getCenterY(), shootx - ((HeroCharacter)cs.hero).bounds.getCenterX()) + r.nextFloat() * 0.8f - 0.4f;
				ran = -(1.9f + r.nextFloat() * 0.4f);
				nvx = ran * GMath.cos(rot);
				nvy = ran * GMath.sin(rot);
				shootProjectile(shootx, bounds.getCenterY(), nvx, nvy);
				if(metal) {
					attackCooldown = 20 + r.nextInt(4);
				} else {
					attackCooldown = Difficulty.REDDRAGON2_COOLDOWN + r.nextInt(5);
				}
			}
		}
		// Checked before image advances, so the sound plays each time the swing returns to 0, and
		// only on screen.
		if(image == 0 && inScreen) {
			SFX.play(39, this);
		}
		image += imageSt;
		if(image >= 27) {
			image = 18;
			imageSt = -1;
		} else if(image < 0) {
			image = 9;
			imageSt = 1;
		}
	}

	private void shootProjectile(float plocx, float plocy, float pvelx, float pvely) {
		// A snapshot of metal, so a projectile keeps its look if the metal state ends mid-flight.
		final boolean metalNow = metal;
		cs.bullets.add(new BulletParticle(plocx, plocy, pvelx, pvely, 100, 0, metalNow ? 36 : 24, 3) {
			int trailCount = 0;
			
			public void update(CharacterSystem cs) {
				super.update(cs);
				// trailCount cycles 0 to 4: at 2 there is a one-in-ten chance of a small effect,
				// and at 4 a trail effect is added and the count resets, so the trail grows every
				// fourth update.
				if(trailCount == 2 && r.nextInt(10) == 1) {
					cs.effectsp.add(new Effect(locx + r.nextFloat() * 4 - 2, locy + r.nextFloat() * 4 - 2, 2));
				}
				if(trailCount >= 4) {
					cs.effectsp.add(new Effect(locx + r.nextFloat() * 4 - 2, locy + r.nextFloat() * 4 - 2, metalNow ? 29 : 14));
					trailCount = 0;
				}
				trailCount++;
			}
			
			public void collision(GParticleList<Effect> beffects) {
				cs.effectsa.add(new Effect(this.locx, this.locy, 2));
			}
		});
	}
	
	public void fire() {
		// Ignored unless metal and no sequence is running, so repeated calls do not restart it.
		if(metal && fireSequence == 0) {
			fireSequence = 1;
		}
	}
	
	public int getType() {
		return 3;
	}
	
	public int getID() {
		return CID;
	}
	
	/**
	 * Saves the start point rather than the swaying position, in the 24 bytes getBytesForCharacter
	 * reports.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(dataPointer);
		fos.writeInt((int)startx);
		fos.writeInt((int)starty);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter() {
		return 4 + 4 + 4 + 4 + 4 + 4;
	}
	
	public static RedDragon2 readCharacter(DataInputStream dis) throws Exception {
		return new RedDragon2(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
	
}
