package misc;

import java.util.ArrayList;

/**
 * The game's list of particles, bullets and effects.
 */
public class GParticleList<T> extends ArrayList<T> {

	public GParticleList() {
		super();
	}

	public GParticleList(int capacity) {
		super(capacity);
	}
}
