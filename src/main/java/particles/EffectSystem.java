/*
 * Keeps the active effects in one list, painting them each frame and, in updateAndPaintGL,
 * advancing them and removing each once its image runs past five updates per strip frame. Both
 * paint paths set Effect.imagCache first because Effect.paintGL reads it.
 */
package particles;

import character.CharacterSystem;

import misc.GParticleList;

import resources.Resources;

public class EffectSystem {
	
	public final GParticleList<Effect> effects = new GParticleList(128);
	public final CharacterSystem cs;
	
	public EffectSystem(CharacterSystem cs) {
		this.cs = cs;
	}
	
	public void add(Effect e) {
		this.effects.add(e);
	}
	
	public int size() {
		return this.effects.size();
	}
	
	public Effect get(int index) {
		return this.effects.get(index);
	}
	
	public void clear() {
		this.effects.clear();
	}
	
	public void paintGL(float x, float y) {
		Effect.imagCache = Resources.effects;
		for (int i = 0; i < this.effects.size(); i++) {
			Effect bf = this.effects.get(i);
			if (bf.skip()) continue;
			bf.paintGL(x, y);
		}
	}
	
	public void updateAndPaintGL(float x, float y) {
		Effect.imagCache = Resources.effects;
		for (int i = 0; i < this.effects.size(); i++) {
	    	Effect bf = this.effects.get(i);
	    	if (bf.skip()) {
	    		bf.image++;
	    		continue;
	    	}
	    	bf.paintGL(x, y);
	    	bf.update();
	    	// For example, a 4-frame strip ends when image reaches 20; i-- rechecks this index
	    	// after the removal.
	    	if (bf.image >= Resources.effects[bf.index].length*5) {
	    		this.effects.remove(i); i--;
	    	}
	    }
	}
	
}
