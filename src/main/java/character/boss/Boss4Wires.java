/*
 * Models boss wires behind glass. They stay inert until `breakGlass` starts the break animation;
 * from then on they are targetable and lose their own `wiresLife` to hits. The base character life
 * is fixed at 1, and `image` drives both the animation and the state: 0 is intact, 9 to 35 loops
 * the broken idle, 36 to 62 plays a hit reaction, and 63 is destroyed.
 */
package character.boss;

import audio.SFX;

import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4Wires extends character.Character {
	public static final int CID = 118;	
	/**
	 * Eight frames; index 7 is shown only when `image` is 63, the destroyed state.
	 */
	public static GTexture[] cim;

	int image = 0;
	int wiresLife;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 1.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 3.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 4.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 6.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 7.tmp"),
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 8.tmp"),
	
			ResourceLoader.loadImage("characters/boss_level4/boss4 wires 5.tmp"),
		};
	}

	public Boss4Wires(int life,final GTile bounds) {
		// The passed life goes into `wiresLife`; the base class only ever sees 1.
		super(1,bounds);
		wiresLife = life;
		targetID = 10000;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// Damage counts only after the break animation reaches 9. A surviving hit plays frames 4
		// to 6, while a fatal one jumps straight to 63.
		if(image >= 9) {
			wiresLife -= bp.damage;
			if(wiresLife > 0) {
				SFX.play(111,this);
				image = 36;
			}
			else {
				image = 63;
			}
		}
	}

	@Override
	public void paintGL(float x, float y) {
		Texture.drawTexture(cim[image/9],bounds.locx-x,bounds.locy-y);
	}

	@Override
	public void update() {
		// The wires are targetable (1) only while broken and alive, and go back to 10000 once
		// destroyed.
		if(image >= 9) {
			if(wiresLife > 0) {
				targetID = 1;
			}
			else {
				targetID = 10000;
			}
		}
		if(wiresLife <= 0)  {
			image = 63;
		}
		else if(image > 0) {
			// From 36 the hit animation runs to 62 and returns to 9; below 36 the counter climbs
			// from 1 to 35 and loops back to 9, so frames 1 to 3 cycle.
			if(image >= 36) {
				image++;
				if(image >= 63) {
					image = 9;
				}
			}
			else {
				image++;
				if(image >= 36) {
					image = 9;
				}
			}
		}
	}

	public void breakGlass() {
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,2,-2));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,2,-4));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,2,-7));
		cs.effectsa.add(new Effect(bounds.locx + r.nextFloat()*bounds.width,bounds.locy + r.nextFloat()*bounds.height,2,-10));
		// Setting `image` to 1 starts the break animation that `update` advances.
		image = 1;
	}

	public boolean isBroken() {
		// This is also true when destroyed, since 63 ≥ 1.
		if(image >= 1) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean dealsHoverDamage() {
		return false;
	}
	@Override
	public int getType() {
		return 4;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {}

	@Override
	public int getBytesForCharacter() {
		return 0;
	}

}
