/*
 * Builds a global table of sound effects with one GAudioBuffer and one GAudioPlayback per index.
 * Each file, sfx/<index>.tmp, is only read when first played. init must run before stopTracks or
 * setVolume, which walk the tracks array.
 */
package audio;

public final class GAudioPlaybackList {

	public static GAudioBuffer[] sfxBuffers;
	public static GAudioPlayback[] sfxTracks;
	public static void stopTracks() {
		for(int i = 0; i < sfxTracks.length; i++) {
			if(sfxTracks[i] != null) {
				sfxTracks[i].stop();
			}
		}
	}

	public static float volume = 0.0f;

	public static void init() {
		final int totalSounds = 316;
		sfxBuffers = new GAudioBuffer[totalSounds];
		sfxTracks = new GAudioPlayback[totalSounds];

		for(int i = 0; i < sfxBuffers.length; i++) {
			sfxBuffers[i] = new GAudioBuffer("sfx/" + i + ".tmp");
			sfxTracks[i] = new GAudioPlayback(sfxBuffers[i]);
		}
	}

	public static void setVolume(float volume) {
		GAudioPlaybackList.volume = volume;
		for(int i = 0; i < sfxTracks.length; i++) {
			if(sfxTracks[i] != null) {
				sfxTracks[i].setVolume(volume);
			}
		}
	}
}
