/*
 * A health item that moves its bounds with the scene's accy value each update, bobs only while
 * bounds.cdown is set, and adds 3 to Data int 14 when the player touches it. Pickup is refused for
 * the first 30 updates, and also once int 14 has reached int 15, the cap it is clamped to.
 * Collecting it sets life to 0 and marks it used.
 */
package character.object;

import audio.SFX;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class HealthPickup extends character.Character { public static final int CID = 26;
	public static GTexture[] cim;
	int image = 0;
	/**
	 * Updates that must pass before the first pickup is allowed.
	 */
	int waitPickup = 30;
	float nvar = 0f;
	boolean used = false;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/health 1.tmp"),
			ResourceLoader.loadImage("objects/health 2.tmp")
		};
	}
	public HealthPickup(GTile bounds) {
		super(1, bounds);
		this.targetID = 10000;
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		// Drawn 6 pixels up and moved by up to 3 more along the sine of nvar.
		Texture.drawTexture(HealthPickup.cim[this.image/11], this.bounds.locx-offx, this.bounds.locy-offy-6-GMath.sin(this.nvar)*3);
	}
	public void update() {
		super.update();
		this.bounds.update(this.cs.accy);
		if (this.waitPickup > 0) this.waitPickup--;
		if (this.bounds.cdown) this.nvar += 0.08f;
		this.image++;
		// Cycles from 0 to 21, so image/11 alternates the two textures every 11 updates.
		if (this.image >= 22) this.image = 0;
	}
	public void playerIntersection() {
		// Applies only after the delay, only while int 14 is below int 15, and only once.
		if (this.waitPickup == 0 && Data.geti(14) < Data.geti(15) && !this.used) {
			Data.addi(3, 14);
			SFX.play(56);
			// Clamps the gain to the cap: at 8 of 10, adding 3 gives 11, which is reset to 10.
			if (Data.geti(14) > Data.geti(15)) {
				Data.seti(Data.geti(15), 14);
			}
			this.life = 0;
			// Stops further intersection calls from applying the gain again while the object still
			// exists.
			this.used = true;
		}
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int) this.bounds.locx);
		fos.writeInt((int) this.bounds.locy);
		fos.writeInt(this.bounds.width);
		fos.writeInt(this.bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}

	public static HealthPickup readCharacter(DataInputStream dis) throws Exception {
		return new HealthPickup(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
