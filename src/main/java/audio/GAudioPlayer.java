/*
 * Ties a looping sound effect to a Character, starting it through SFX while the computed volume is
 * audible and stopping it otherwise. Every instance joins a static list that stopExisting stops
 * and clears.
 */
package audio;

import java.util.ArrayList;
import java.util.List;

import mainPackage.Settings;

import misc.GMath;

import character.Character;

public class GAudioPlayer {
	private static List<GAudioPlayer> players = new ArrayList<>(8);
	public static void stopExisting() {
		for(GAudioPlayer p : players) {
			p.stop();
		}
		players.clear();
	}
	
	private final Character character;
	private int sfxTrack;
	private int sfx = -1;
	private static final float VOLUME_CHANGE_THRESHOLD = 0.01f;
	private float lastVolume = 0;

	private boolean play;
	
	public GAudioPlayer(Character character, int sfxTrack) {
		this(character, sfxTrack, true);
	}
	
	public GAudioPlayer(Character character, int sfxTrack, boolean play) {
		this.character = character;
		this.sfxTrack = sfxTrack;
		this.play = play;
		players.add(this);
	}
	
	private void update0(float volume) {
		// Volumes at or below 0.005 count as silence and release the pool source rather than play
		// at near-zero gain.
		if(volume > 0.005f && play) {
			play0();
			// Gain is resent only when it moves by more than 0.01: from 0.50, a new 0.505 is
			// skipped and 0.52 is applied. stop0 zeroes lastVolume, so a restarted sound gets its
			// gain on its first update above 0.01.
			if(GMath.abs(volume - lastVolume) > VOLUME_CHANGE_THRESHOLD && sfx != -1) {
				GAudioSource.setVolume(sfx, volume);
				lastVolume = volume;
			}
		}
		else {
			stop0();
		}
	}

	public void update(float volume) {
		update0(volume * Settings.sfx);
	}
	
	public void update(float fadeout, float mulvolume) {
		float volume = SFX.getVolume(character.bounds.getCenterX(), character.bounds.getCenterY(), fadeout, mulvolume);
		update0(volume);
	}
	
	public void update() {
		float volume = SFX.getVolume(character);
		update0(volume);
	}
	
	public boolean isPlaying() {
		return play;
	}
	
	public void play() {
		play = true;
	}
	
	private void play0() {
		if(sfx == -1) {
			sfx = SFX.play(sfxTrack, true);
		}
	}
	
	public void stop() {
		play = false;
		stop0();
	}
	
	private void stop0() {
		if(sfx != -1) {
			GAudioSource.stop(sfx);
			lastVolume = 0;
			sfx = -1;
		}
	}

	public void setSFX(int sfxTrack) {
		if(sfx != -1) stop0();
		this.sfxTrack = sfxTrack;
	}
}
