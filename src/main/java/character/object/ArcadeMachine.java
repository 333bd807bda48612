/*
 * A placeholder arcade machine drawn as a red box. Pressing the action key on it fades a black
 * overlay over the whole 512x288 view for about 120 ticks and then leaves it fully black.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.Renderer;

import texture.GTexture;
import texture.Texture;

public class ArcadeMachine extends character.Character {

	public static final int CID = 102;

	public static GTexture[] cim;

	public static void init() {

	}

	/**
	 * Overlay alpha in 1/120 steps. 0 means no fade has started, and 120 means fully black and no
	 * longer rising.
	 */
	int opacity = 0;

	public ArcadeMachine(GTile bounds) {
		super(1, bounds);
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);

		Texture.yflip = false;

		Renderer.setColor(1, 0, 0);
		Renderer.fillRect(bounds.locx - x, bounds.locy - y, bounds.width, bounds.height);
		Renderer.clearColor();

		// At opacity 60 the overlay has alpha 0.5. Since this rectangle is not offset by the
		// camera, it covers the whole view.
		Renderer.setColor(0, 0, 0, opacity / 120f);
		Renderer.fillRect(0, 0, 512, 288);
		Renderer.clearColor();
	}

	@Override
	public void update() {
		super.update();

		// Only a fade that has started advances, so 0 stays 0 until playerAction.
		if (opacity > 0 && opacity < 120) opacity++;
	}

	@Override
	public boolean interactsWithPlayer() {
		return true;
	}

	@Override
	public void playerAction(int key) {
		// Pressing the key again restarts the fade from almost clear.
		if (key == Controls.ACTION) opacity = 1;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 5 * 4;
	}

	public static ArcadeMachine readCharacter(DataInputStream dis) throws Exception {
		return new ArcadeMachine(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
