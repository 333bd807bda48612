/*
 * Plays one looping music track at a time through a single OpenAL source, loading each track from
 * a WAV file into a new buffer. init must run first: it opens the device, makes a context current
 * and creates the source that every other method uses. play(int) goes through loadAudio, which
 * swaps the buffer only when the track number changes, then starts playback at the music volume
 * from Settings.
 */
package audio;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import mainPackage.Settings;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.ALC;
import org.lwjgl.openal.ALC10;
import org.lwjgl.openal.ALCCapabilities;
import org.lwjgl.util.WaveData;

public class GAudio {
	private static int source = -1;
	private static int buffer = -1;
	
	/**
	 * Listener orientation: the at-vector (0,0,-1), then the up-vector (0,1,0). It is rewound so
	 * alListenerfv reads all six floats from position 0.
	 */
	private static FloatBuffer listenerOri = (FloatBuffer) BufferUtils.createFloatBuffer(6).put(new float[] { 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f }).rewind();

	/**
	 * Stays false until the first buffer exists, so the first loadAudio has nothing to stop or
	 * delete.
	 */
	private static boolean doFree = false;
	private static int lastLoaded = -1;
	
	/**
	 * Returns true only when the source was not already playing and was started here. The volume
	 * is set after starting because loadAudio may have reset the gain to 1.
	 */
	public static boolean play(int track) {
		loadAudio(track);
		if(AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE) != AL10.AL_PLAYING) {
			play();
			setVolume(Settings.music);
			return true;
		}
		return false;
	}
	
	public static boolean loadAudio(int track) {
		if(lastLoaded == track) return false;
		lastLoaded = track;
		if(doFree) {
			// Stop comes before free because OpenAL will not detach a buffer from a playing
			// source.
			stop();
			free();
			errorCheck(0);
		}
		doFree = true;
		errorCheck(1);
		
		buffer = AL10.alGenBuffers();

		try {
			// Track numbers map straight to file names, e.g. TRACK_CAVE (9) reads
			// resources/audio/tracks/9.wav.
			WaveData waveFile = WaveData.create(new BufferedInputStream(new FileInputStream(new File("resources/audio/tracks/" + track + ".wav"))));
			AL10.alBufferData(buffer, waveFile.format, waveFile.data, waveFile.samplerate);
			waveFile.dispose();
		} catch(Exception e) {
			e.printStackTrace();
		}

		errorCheck(2);

		AL10.alSourcei(source, AL10.AL_BUFFER, buffer);
		AL10.alSourcef(source, AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source, AL10.AL_GAIN, 1.0f);
		AL10.alSource3f(source, AL10.AL_POSITION, 0, 0, 0);
		AL10.alSource3f(source, AL10.AL_VELOCITY, 0, 0, 0);
		AL10.alSourcei(source, AL10.AL_LOOPING, AL10.AL_TRUE);
		
		errorCheck(3);
		
		setListenerValues();

		return true;
	}
	
	public static void play() {
		AL10.alSourcePlay(source);
	}

	public static void pause() {
		AL10.alSourcePause(source);
	}
	
	public static void stop() {
		AL10.alSourceStop(source);
	}
	
	/**
	 * val only tags the message with the step just run.
	 */
	public static void errorCheck(int val) {
		int error = AL10.alGetError();

		if(error != AL10.AL_NO_ERROR) {
			System.err.println("OpenAL Error -> error_code: " + error + ", game offset: " + val);
		}
	}
	
	public static void update() {
		
	}

	public static void setVolume(float volume) {
		AL10.alSourcef(source, AL10.AL_GAIN, volume);
	}
	
	public static void setListenerValues() {
		AL10.alListener3f(AL10.AL_POSITION, 0, 0, 0);
		AL10.alListener3f(AL10.AL_VELOCITY, 0, 0, 0);
		AL10.alListenerfv(AL10.AL_ORIENTATION, listenerOri);
	}
	
	/**
	 * Detaches the buffer first, since OpenAL refuses to delete a buffer still attached to a
	 * source.
	 */
	public static void free() {
		AL10.alSourcei(source, AL10.AL_BUFFER, 0);
		AL10.alDeleteBuffers(buffer);
	}
	
	public static void init() {
		try {
			final long device = ALC10.alcOpenDevice((ByteBuffer)null);
			final ALCCapabilities deviceCaps = ALC.createCapabilities(device);
			final long context = ALC10.alcCreateContext(device, (IntBuffer)null);
			
			ALC10.alcMakeContextCurrent(context);
			
			AL.createCapabilities(deviceCaps);
		}
		catch(final Exception ex1) {
			ex1.printStackTrace();
			return;
		}
		catch(final Throwable ex2) {
			ex2.printStackTrace();
			return;
		}

		// Runs only when device setup succeeded.
		source = AL10.alGenSources();
		if(debugOpenAL) AL10.alGetError();
	}

	public static final boolean debugOpenAL = true;
	
	public static final int TRACK_TITLE = 0;
	public static final int TRACK_GARDEN = 1;
	public static final int TRACK_TOWN = 2;
	public static final int TRACK_LEVEL_1 = 3;
	public static final int TRACK_LEVEL_2 = 4;
	public static final int TRACK_LEVEL_3 = 5;
	public static final int TRACK_LEVEL_4 = 6;
	public static final int TRACK_LEVEL_5 = 7;
	public static final int TRACK_LEVEL_6 = 8;
	public static final int TRACK_CAVE = 9;
	public static final int TRACK_SEWERS = 10;
	public static final int TRACK_LEVEL_ICE = 11;
	public static final int TRACK_BOSS = 12;
	public static final int TRACK_LAST_BOSS = 13;
}
