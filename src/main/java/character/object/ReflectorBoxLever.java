package character.object;

import audio.SFX;

import character.Character;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;

import texture.GTexture;
import texture.Texture;

/**
 * Lever that flips flag Data.REFL_BOX_LEVERS + index. The reflector boxes of that index run while
 * it is set, and other readers of the flag (the pinball table on index 9) start with it.
 */
public class ReflectorBoxLever extends Character {

	public static final int CID = 142;
	public static GTexture[] cim;
	final int index;
	int image = 0;

	public static void init() {
		// The frames of Lever, loaded in an earlier stage.
		cim = Lever.cim;
	}

	public ReflectorBoxLever(GTile bounds) {
		this(0, bounds);
	}

	public ReflectorBoxLever(int index, GTile bounds) {
		super(1, bounds);
		this.index = index;
		if (Data.getb(Data.REFL_BOX_LEVERS + index)) {
			image = 18;
		}
		targetID = NO_TARGET;
	}

	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - (24 - bounds.width) / 2, bounds.locy - y);
	}

	public void update() {
		super.update();
		// The flag is read every update, so a reader that clears it turns the lever back.
		boolean active = Data.getb(Data.REFL_BOX_LEVERS + index);
		if ((active && image / 9 != 2) || (!active && image / 9 != 0)) {
			image = (image + 1) % 36;
		}
	}

	public void playerAction(int key) {
		if (key == Controls.ACTION) {
			SFX.play(SFX.LEVER);
			Data.setb(!Data.getb(Data.REFL_BOX_LEVERS + index), Data.REFL_BOX_LEVERS + index);
		}
	}

	public boolean interactsWithPlayer() {
		return true;
	}

	public int getType() {
		return OBJECT_CH;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(index);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		return 24;
	}

	public static ReflectorBoxLever readCharacter(DataInputStream dis) throws Exception {
		return new ReflectorBoxLever(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
