/*
 * Abstract base for character behaviours, sharing one character system and random source.
 */
package ai;

import character.CharacterSystem;

import misc.GRandom;

public abstract class AI {

	public static CharacterSystem cs;
	static GRandom r = new GRandom();
	
	public abstract void process();
	
}
