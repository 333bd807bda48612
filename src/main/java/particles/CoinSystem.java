package particles;

import audio.SFX;

import character.CharacterSystem;
import character.HeroCharacter;

import mainPackage.Settings;

import misc.GMath;
import misc.GParticleList;

import resources.Resources;

import texture.Texture;

public class CoinSystem {
	
	public final GParticleList<CoinParticle> coins = new GParticleList<>(128);
	final CharacterSystem cs;
	
	public CoinSystem(CharacterSystem cs) {
		this.cs = cs;
	}
	
	public void add(CoinParticle p) {
		this.coins.add(p);
	}
	
	public void paintGL(float x, float y) {
		for (int i = 0; i < this.coins.size(); i++) {
			CoinParticle p = (CoinParticle) this.coins.get(i);
			if (p.wait > 0) continue;
			//Check if it'll be drawn on the screen or not
			if (p.locx < x || p.locx > x + Settings.width) continue;
			//Draw the current coin image
			Texture.drawTexture(Resources.effects[1][p.image/5], p.locx-x-4, p.locy-y-4);
		}
	}
	
	public void updateAndPaintGL(float x, float y) {
		HeroCharacter hero = this.cs.hero;
		// Each coin frame lasts 5 ticks, so image runs from 0 to frames*5-1 and image/5 picks the
		// frame.
		final int timages = Resources.effects[1].length*5;
		for (int i = 0; i < this.coins.size(); i++) {
			CoinParticle p = (CoinParticle) this.coins.get(i);
			
			// A waiting coin is frozen. It is not moved, picked up or drawn until wait reaches 0.
			if (p.wait > 0) {
				p.wait--;
				continue;
			}
			
			if (p.waitPick > 0) p.waitPick--;
			
			int mapType = this.cs.cmap.getData(p.locx, p.locy);
			if (mapType == 1) {
				//Tiny bit of gravity
				p.vely += 0.04f;
				if (p.vely > 0.5f) p.vely = 0.5f;
				//Move without the global gravity
				p.update();
			} else {
				//Regular movement with the global gravity
				p.update(this.cs);
			}
			
			//Check if this coin is picked with the hero
			if (hero.bounds.containsParticle(p)
					&& p.life > 0 && p.waitPick == 0) {
				// Pickup needs life > 0 and waitPick at 0, so a coin with negative life cannot be
				// collected.
				SFX.play(26, p);
				cs.effectsa.add(new CoinEffect(p.locx, p.locy, true));
				// i-- makes sure the element now at index i is still visited.
				this.coins.remove(i); i--;
				continue;
			}
			
			//Update image
			p.image++;
			if (p.image >= timages) p.image = 0;
			
			//Check if this coin is stuck
			int px = (int)(p.locx*0.125f);
			int pi = this.cs.cmap.getPosition(px, (int)((p.locy+4)*0.125f));
			// A cell value above 10 blocks the coin. The move is undone and the coin bounces,
			// keeping 60% of its speed.
			if (pi != -1 && this.cs.cmap.data[pi] > 10) {
				p.locx -= p.velx;
				p.locy -= p.vely;
				// Still in the same cell after backing out means the hit is treated as horizontal.
				// Otherwise it is vertical, which also plays a speed-dependent sound.
				if (this.cs.cmap.getPosition(px, (int)((p.locy+4)*0.125f)) == pi) {
					p.vely *= 0.6f;
					p.velx = -p.velx*0.6f;
				} else {
					p.vely = -p.vely*0.6f;
					p.velx *= 0.6f;
					
					//Play a sound that depends on speed
					float vy = GMath.abs(p.vely)*0.7f;
					if (vy > 0.08f)
						SFX.play(25, p, 256.0f, GMath.min(vy, 1.0f));
				}
			}
			
			//If life is 0, the particle dies and removed
			if (p.life == 0) {
				cs.effectsa.add(new CoinEffect(p.locx, p.locy, false));
				this.coins.remove(i); i--;
			//When life is -1, reset it to 300
			} else if (p.life == -1) {
				// Only reached when life was 0 before this tick's update, so the coin gets 300
				// ticks.
				p.life = 300;
			//If life < -1, increase towards -1
			} else if (p.life < -1) {
				// Negative life acts as a delay. After update's -1 this nets +1 per tick: -3
				// climbs to 0, then the next tick gives -1 and life becomes 300.
				p.life += 2;
			}
			
			//Check if this coin will be drawn on the screen or not
			if (p.locx < x || p.locx > x + Settings.width) continue;
			//Draw the current coin image
			Texture.drawTexture(Resources.effects[1][p.image/5], p.locx-x-4, p.locy-y-4);
		}
	}
	
	public void clear() {
		this.coins.clear();
	}
	
}
