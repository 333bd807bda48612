/*
 * Runs sound effects on a pool of 64 OpenAL sources plus one separate looping source for music.
 * init needs a current OpenAL context, such as the one GAudio.init makes, and sets up both.
 * Callers get a pool index, not an OpenAL name, and pass it to the int overloads, which look the
 * name up in sources.
 */
package audio;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

public class GAudioSource {
	private static int source = -1;
	/**
	 * Indexed by pool slot; each entry holds the OpenAL source name made in init.
	 */
	private static int[] sources = new int[64];

	private static FloatBuffer listenerOri = (FloatBuffer) BufferUtils.createFloatBuffer(6).put(new float[] { 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f }).rewind();

	public static void init() {
		AL10.alListener3f(AL10.AL_POSITION, 0, 0, 0);
		AL10.alListener3f(AL10.AL_VELOCITY, 0, 0, 0);
		AL10.alListenerfv(AL10.AL_ORIENTATION, listenerOri);

		source = AL10.alGenSources();

		AL10.alSourcef(source, AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source, AL10.AL_GAIN, 1.0f);
		AL10.alSource3f(source, AL10.AL_POSITION, 0, 0, 0);
		AL10.alSource3f(source, AL10.AL_VELOCITY, 0, 0, 0);
		AL10.alSourcei(source, AL10.AL_LOOPING, AL10.AL_FALSE);

		for(int i = 0; i < sources.length; i++) {
			sources[i] = AL10.alGenSources();
			errorCheck(0);
			AL10.alSourcef(sources[i], AL10.AL_PITCH, 1.0f);
			AL10.alSourcef(sources[i], AL10.AL_GAIN, 1.0f);
			AL10.alSource3f(sources[i], AL10.AL_POSITION, 0, 0, 0);
			AL10.alSource3f(sources[i], AL10.AL_VELOCITY, 0, 0, 0);
			AL10.alSourcei(sources[i], AL10.AL_LOOPING, AL10.AL_FALSE);
			errorCheck(4);
		}
	}

	/**
	 * Only AL_PLAYING counts, so a paused or stopped slot is treated as free and play can hand it
	 * out.
	 */
	public static boolean isPlaying(int source) {
		if(AL10.alGetSourcei(sources[source], AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING) {
			return true;
		}
		return false;
	}

	public static boolean isTrackPlaying() {
		if(AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING) {
			return true;
		}
		return false;
	}

	public static int play(GAudioBuffer buffer) {
		return play(buffer, false);
	}

	public static int play(GAudioBuffer buffer, boolean loop) {
		return play(buffer, loop, 1f);
	}

	/**
	 * Stops the music source before swapping its buffer, because OpenAL rejects a buffer change on
	 * a playing source. The gain goes back to 1 each time.
	 */
	public static int playTrack(GAudioBuffer buffer) {
		buffer.ensureLoaded();
		buffer.used();
		AL10.alSourceStop(source);
		AL10.alSourcei(source, AL10.AL_BUFFER, buffer.buffer);
		AL10.alSourcei(source, AL10.AL_LOOPING, AL10.AL_TRUE);
		AL10.alSourcef(source, AL10.AL_GAIN, 1f);
		AL10.alSourcePlay(source);
		// The music source has no pool index, so callers get -1.
		return -1;
	}

	/**
	 * Next slot to take over when every source is busy; it persists between calls so takeovers
	 * rotate through the pool.
	 */
	private static int nextLinearSource = 0;

	public static int play(GAudioBuffer buffer, boolean loop, float volume) {
		int src = -1;

		for(int i = 0; i < sources.length; i++) {
			if(!isPlaying(i)) {
				src = i;
				break;
			}
		}

		// all sources busy: take them over in round-robin order
		if(src == -1) {
			System.out.println("audio overflow");
			// Example: with all 64 busy and nextLinearSource at 63, slot 63 is stopped and reused,
			// and the counter wraps to 0.
			src = nextLinearSource;
			stop(nextLinearSource);
			nextLinearSource++;
			if(nextLinearSource >= sources.length) {
				nextLinearSource = 0;
			}
		}

		return play(buffer, src, loop, volume);
	}

	public static int play(GAudioBuffer buffer, int src, boolean loop, float volume) {
		buffer.ensureLoaded();
		buffer.used();
		
		AL10.alSourcei(sources[src], AL10.AL_BUFFER, buffer.buffer);
		AL10.alSourcef(sources[src], AL10.AL_PITCH, 1.0f);
		// Gain is reset to 1 here and then replaced by setVolume, so each play applies its own
		// volume.
		AL10.alSourcef(sources[src], AL10.AL_GAIN, 1.0f);
		AL10.alSource3f(sources[src], AL10.AL_POSITION, 0, 0, 0);
		AL10.alSource3f(sources[src], AL10.AL_VELOCITY, 0, 0, 0);
		AL10.alSourcei(sources[src], AL10.AL_LOOPING, (loop) ? AL10.AL_TRUE : AL10.AL_FALSE);
		setVolume(src, volume);
		AL10.alSourcePlay(sources[src]);
		// The slot belongs to this sound only while it plays. Once the sound finishes, a later
		// play can reuse the slot, so a held index may then address a different sound.
		return src;
	}

	public static void pause(int source) {
		AL10.alSourcePause(sources[source]);
	}

	public static void stop(int source) {
		AL10.alSourceStop(sources[source]);
	}

	public static void play(int source) {
		AL10.alSourcePlay(sources[source]);
	}

	public static void pauseTrack() {
		AL10.alSourcePause(source);
	}

	public static void stopTrack() {
		AL10.alSourceStop(source);
	}

	public static void playTrack() {
		AL10.alSourcePlay(source);
	}

	public static void stopAll() {
		for(int i = 0; i < sources.length; i++) {
			if(isPlaying(i)) {
				stop(i);
			}
		}
	}

	public static void errorCheck() {
		int error = AL10.alGetError();

		if(error != AL10.AL_NO_ERROR) {
			System.err.println("OpenAL Error -> error_code: " + getALErrorString(error));
		}
	}

	public static void errorCheck(int val) {
		if(!GAudio.debugOpenAL) return;
		int error = AL10.alGetError();

		if(error != AL10.AL_NO_ERROR) {
			System.err.println("OpenAL Error -> error_code (" + val + ") : " + getALErrorString(error));
		}
	}

	/**
	 * Maps the OpenAL 1.0 error codes to their constant names for the log; any other value gives a
	 * fallback text.
	 */
	public static String getALErrorString(int err) {
		switch(err) {
			case AL10.AL_NO_ERROR:
				return "AL_NO_ERROR";
			case AL10.AL_INVALID_NAME:
				return "AL_INVALID_NAME";
			case AL10.AL_INVALID_ENUM:
				return "AL_INVALID_ENUM";
			case AL10.AL_INVALID_VALUE:
				return "AL_INVALID_VALUE";
			case AL10.AL_INVALID_OPERATION:
				return "AL_INVALID_OPERATION";
			case AL10.AL_OUT_OF_MEMORY:
				return "AL_OUT_OF_MEMORY";
			default:
				return "No such error code";
		}
	}

	public static void setVolume(int source, float volume) {
		AL10.alSourcef(sources[source], AL10.AL_GAIN, volume);
	}

	public static void free(int source) {
		AL10.alDeleteSources(sources[source]);
	}

	public static void freeTrack() {
		AL10.alDeleteSources(source);
	}
}
