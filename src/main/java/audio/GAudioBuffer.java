/*
 * Holds one sound file as a lazily created OpenAL buffer. ensureLoaded calls loadAudio0 with the
 * stored path, which frees any earlier buffer, reads the WAV under resources/audio/ and uploads
 * it. onMemory tracks whether a buffer name is held, and free clears it so the next ensureLoaded
 * loads again.
 */
package audio;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.lwjgl.openal.AL10;
import org.lwjgl.util.WaveData;

public class GAudioBuffer {

	public int buffer;
	private boolean onMemory = false;
	WaveData waveFile = null;

	public String path;

	public GAudioBuffer(String path) {
		this.path = path;
	}

	public boolean loadAudio0(String path) {
		if(onMemory) free();
		File fl = new File("resources/audio/" + path);
		// A missing file returns false before any buffer is generated, leaving onMemory false so
		// the next ensureLoaded tries again.
		if(!fl.exists()) return false;

		buffer = AL10.alGenBuffers();
		errorCheck(1001);

		onMemory = true;
		
		try {

			if(waveFile == null) waveFile = WaveData.create(new BufferedInputStream(new FileInputStream(fl)));

			AL10.alBufferData(buffer, waveFile.format, waveFile.data, waveFile.samplerate);
			waveFile.dispose();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		errorCheck(1000);
		return true;
	}
	
	public void used() {
	}

	public void update() {
		
	}
	
	public void free() {
		AL10.alDeleteBuffers(buffer);
		onMemory = false;
	}

	public static void errorCheck() {
		int error = AL10.alGetError();

		if(error != AL10.AL_NO_ERROR) {
			System.err.println("OpenAL Error -> error_code: " + error);
		}
	}

	public static void errorCheck(int val) {
		if(!GAudio.debugOpenAL) return;
		int error = AL10.alGetError();

		if(error != AL10.AL_NO_ERROR) {
			System.err.println("OpenAL Error -> error_code (" + val + ") : " + error);
		}
	}

	public void ensureLoaded() {
		if(!onMemory) {
			loadAudio0(path);
		}
	}
}
