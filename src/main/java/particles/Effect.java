/*
 * Holds a drawable animation at a world position whose frame advances once per update, with each
 * strip image shown for five updates (image/5). EffectSystem sets the shared imagCache and drives
 * skip, paintGL and update in that order. A negative image delays the start, and an image past the
 * strip's end makes the system drop the effect. newShineEffect returns an anonymous subclass that
 * shrinks, spins and flickers instead of stepping frames.
 */
package particles;

import misc.GMath;
import misc.GRandom;

import org.lwjgl.opengl.GL11;

import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Effect {
	
	public static GTexture[][] imagCache;
	
	public float locx, locy; //Location
	
	public int index; //Index of effect image
	public int image = 0; //Current image inside index
	
	public Effect(float locx, float locy) {
		this.locx = locx;
		this.locy = locy;
	}
	
	public Effect(float locx, float locy, int index) {
		this.locx = locx;
		this.locy = locy;
		this.index = index;
	}
	
	public Effect(float locx, float locy, int index, int image) {
		this.locx = locx;
		this.locy = locy;
		this.index = index;
		this.image = image;
	}
	
	/**
	 * A negative image acts as a countdown: EffectSystem increments it while skipped, so -10
	 * starts drawing after ten updates.
	 */
	public boolean skip() {
		//Skip this drawElement operation, just increase the timer
		if (this.image < 0) {
			return true;
		}
		return false;
	}
	
	public void update() {
		this.image++;
	}
	
	public void paintGL(float x, float y) {
		Texture.drawTextureCenter(Effect.imagCache[this.index][this.image/5], this.locx-x, this.locy-y);
	}
	
	//////
	//Shine Effect
	
	private static final GRandom r = new GRandom();
	
	public static Effect newShineEffect(float lx, float ly) {
		return new Effect(lx, ly, 48, Effect.r.nextInt(2)) {
			
			final int isize = 30+Effect.r.nextInt(15);
			
			int size = this.isize;
			int invsize = 0;
			
			//Cache
			final float rotMultiplier = Effect.r.nextFloat()*3.2f-1.6f;
			final float rotAdder = Effect.r.nextFloat()*6.28f;
			
			@Override
			public void paintGL(float x, float y) {
				// Fade-in over five updates times the shrink ratio: with isize 40, after two
				// updates s = 0.4*0.95/2*7 ≈ 1.33; update never advances image, so the drawn frame
				// stays image/5 = 0.
				float s = GMath.min(this.invsize/5.0f, 1.0f)*((float)this.size/this.isize)/2.0f*7.0f;
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.9f-Effect.r.nextFloat()*0.2f);
				Texture.drawTextureRotated(Resources.effects[48][image/5], 
						this.locx-s-x, this.locy-s-y, s*2.0f, s*2.0f, size*this.rotMultiplier+this.rotAdder);
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			}
			
			@Override
			public void update() {
				this.size--; this.invsize++;
				if (this.size < 0) this.image = 100; //Remove it
			}
			
		};
	}
	
}
