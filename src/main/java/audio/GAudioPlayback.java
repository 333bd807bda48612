/*
 * Binds a GAudioBuffer to the pool source index it last played on. A last of -1 means none and
 * makes setVolume, isPlaying and stop do nothing.
 */
package audio;

import mainPackage.Settings;

public class GAudioPlayback {
	public GAudioBuffer buffer;
	int last = -1;

	public GAudioPlayback() {
	}

	public GAudioPlayback(GAudioBuffer buffer) {
		this.buffer = buffer;
	}

	public void setVolume(float volume) {
		if(last == -1) return;
		GAudioSource.setVolume(last, volume);
	}

	public boolean isPlaying() {
		if(last == -1) return false;
		return GAudioSource.isPlaying(last);
	}

	public void stop() {
		if(last == -1) return;
		GAudioSource.stop(last);
	}

	public int playTrack() {
		if(buffer == null) return -1;
		if(GAudioSource.isTrackPlaying()) {
			GAudioSource.stopTrack();
		}
		// GAudioSource.playTrack returns -1, so after this call last is -1.
		return last = GAudioSource.playTrack(buffer);
	}

	public int play() {
		return play(false, 1f);
	}

	public int play(boolean loop) {
		return play(loop, 1f);
	}

	public int play(boolean loop, float volume) {
		if(buffer == null) return -1;
		// Scales by the sfx setting: 0.5 with Settings.sfx 0.8 plays at a gain of 0.4.
		return last = GAudioSource.play(buffer, loop, volume * Settings.sfx);
	}
}
