/*
 * Static entry points for engine subsystems: init runs the setup steps in order, update advances
 * input, randomness and sound each frame, and free releases audio.
 */
package mainPackage;

import audio.GAudio;
import audio.GAudioPlaybackList;
import audio.GAudioSource;
import audio.SFX;

import event.GEvent;

import misc.GRandom;

import panels.KeyBindingPanel;

import resources.ConfigLoader;

import texture.GTexture;

public class Manager {
	public static void init() {
		GEvent.init();
		GRandom.init();
		GAudio.init();
		GAudioSource.init();
		GAudioPlaybackList.init();
		KeyBindingPanel.readData();
		ConfigLoader.readControllerBindings();
	}

	public static void update() {
		// Clears the cached bound texture id at the start of each frame.
		GTexture.boundTexture = 0;
		GEvent.update();
		GRandom.update();
		GEvent.update();
		SFX.update();
	}

	public static void free() {
		GAudio.free();
	}
}
