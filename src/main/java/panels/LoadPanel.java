/*
 * Shows an animated loading bar while game resources load in steps, one step on every other frame.
 * paintGL runs step load: values below targetLoad call Resources.loadResources, targetLoad itself
 * calls load0 on the play panel, and targetLoad + 5 switches to layer 7. ensureInMemory, called
 * from focusGain, must fill the static texture array before the first paint.
 */
package panels;

import mainPackage.MainPanel;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class LoadPanel extends GPanel {
	public static final int id = 0;
	private int load = 0;
	/**
	 * Number of resource steps (0 to 9) that run before the play panel loads.
	 */
	private int targetLoad = 10;
	
	public LoadPanel(MainPanel main) {
		super(main);
	}
	
	private static GTexture[] loadImages;
	private static boolean inMemory;
	/**
	 * Loads the nine bar images only once; they are static, so all instances share them.
	 */
	public static void ensureInMemory() {
		if (!inMemory) {
			loadImages = new GTexture[] {
				ResourceLoader.loadImageSingle("images/loadingbar 1.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 2.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 3.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 4.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 5.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 6.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 7.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar 8.tmp"),
				ResourceLoader.loadImageSingle("images/loadingbar_lift 1.tmp")
			};
			inMemory = true;
		}
	}
	
	/**
	 * wait alternates 0, 10, 0, so a step runs on one frame and load advances on the next.
	 */
	int wait = 0;
	@Override
	public void paintGL() {
		super.paintGL();
		
		if (wait == 0) {
			if (load >= targetLoad + 1) {
				if (load == targetLoad + 5) {
					main.layer(7);
				}
			} else if (load == targetLoad) {
				((PlayPanel)main.panels_2[2]).load0();
			} else {
				Resources.loadResources(load);
			}
		}
		
		for (int i = 0; i < 18; i++) {
			Texture.drawTexture(loadImages[0], 216f, i*2*8);
			Texture.drawTexture(loadImages[2], 232f, i*2*8);
			Texture.drawTexture(loadImages[4], 248f, i*2*8);
			Texture.drawTexture(loadImages[3], 264f, i*2*8);
			Texture.drawTexture(loadImages[1], 280f, i*2*8);
		}
		
		// Lift row, counting down as loading proceeds: load 0 gives 7, load 5 gives 3, and load 11
		// gives -1.
		int loadFloor = ((int)((1-((float)load)/(targetLoad + 1))*8 + 0.5f)) - 1;
		for (int i = 0; i < 8; i++) {
			Texture.drawTexture(loadImages[i < loadFloor ? 5 : 6], 280f, 16+i*4*8);
		}
		Texture.drawTexture(loadImages[8], 232f, 24+loadFloor*4*8 - loadImages[8].height/2);
		
		if (wait < 6) {
			wait += 10;
		} else {
			load++;
			wait = 0;
		}
	}
	
	@Override
	public void focusGain() {
		super.focusGain();
		ensureInMemory();
	}
	@Override
	public void focusLost() {
		super.focusLost();
	}
}
