/*
 * A door that opens over 70 updates and, once fully open, spawns one Crushman enemy with three
 * effects. Outside level 135, it opens by itself after the hero has spent openWait updates within
 * 80 pixels horizontally. On level 135 it opens only when open() is called, and it spawns nothing.
 * Opening stores a Data flag at 90 plus the id, so a rebuilt door starts fully open with its enemy
 * treated as already spawned. Door ids come from a counter kept for each difficulty.
 */
package character.object;

import character.CharacterUtils;
import character.HeroCharacter;
import character.enemy.Crushman;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class GarageDoor extends character.Character { public static final int CID = 149;
	public static GTexture[] cim;
	int id;
	int image = 0;
	int targetImage = 0;
	/**
	 * Updates of hero proximity needed before auto-opening, between 60 and 99.
	 */
	int openWait = 60+r.nextInt(40);
	boolean autoOpen = false;
	/**
	 * Guards the one-time enemy spawn; init0 sets it when the door must not spawn or has already
	 * opened.
	 */
	boolean enemyAdded = false;
	static int[] idGenerator = new int[3];
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/garage_gate 1.tmp"),
			ResourceLoader.loadImage("objects/garage_gate 2.tmp"),
			ResourceLoader.loadImage("objects/garage_gate 3.tmp"),
			ResourceLoader.loadImage("objects/garage_gate 4.tmp"),
			ResourceLoader.loadImage("objects/garage_gate 5.tmp"),
			ResourceLoader.loadImage("objects/garage_gate 6.tmp"),
		};
	}
	public GarageDoor(GTile bounds) {
		this(GarageDoor.idGenerator[CharacterUtils.curDifficulty], bounds);
		GarageDoor.idGenerator[CharacterUtils.curDifficulty]++;
	}
	public GarageDoor(int id, GTile bounds) {
		super(1, bounds);
		this.id = id;
		this.targetID = 10000;
	}
	public void init0() {
		// Level 135 turns off both auto-opening and the spawn.
		this.autoOpen = (this.pp.currentLevel != 135);
		this.enemyAdded = !this.autoOpen;
		// A door opened earlier jumps straight to its fully open frame without spawning again.
		if (Data.getb(90+this.id)) {
			this.enemyAdded = true;
			this.targetImage = 60+10;
			this.image = this.targetImage;
		}
	}
	public void paintGL(float offx, float offy) {
		if (!this.inScreen) return;
		super.paintGL(offx, offy);
		Texture.yflip = false;
		Texture.drawTexture(GarageDoor.cim[this.image/12], this.bounds.locx-offx, this.bounds.locy-offy);
	}
	public void update() {
		super.update();
		if (this.autoOpen) {
			if (GMath.abs(((HeroCharacter) this.cs.hero).bounds.getCenterX()-this.bounds.getCenterX()) < 80 && this.openWait > 0) {
				// Counts down only while the hero is near, so stepping away pauses it. Stopping at
				// 0 means open runs once.
				this.openWait--;
				if (this.openWait == 0) {
					this.open();
				}
			}
		}
		// Moves one step per update toward the target, so opening from 0 to 70 takes 70 updates;
		// at 70, image/12 gives texture 5.
		if (this.image < this.targetImage) {
			this.image++;
		} else if (this.image > this.targetImage) {
			this.image--;
		} else if (!this.enemyAdded && this.image >= 60) {
			// Random x from center-16 to center+15. The 30-tall enemy is placed so its bottom
			// lines up with the door's bottom.
			float alocx = this.bounds.getCenterX()-16+this.r.nextInt(32);
			float alocy = this.bounds.locy+this.bounds.height-30;
			pp.cs.addSB(new Crushman(10, new GTile(alocx-10, alocy, 20, 30)));
			for (int i = 0; i < 3; i++) {
				this.cs.effectsa.add(new Effect(alocx-12+this.r.nextInt(24), alocy-2+this.r.nextInt(26), 2));
			}
			this.enemyAdded = true;
		}
	}
	public void open() {
		this.targetImage = 60+10;
		Data.setb(true, 90+this.id);
	}
	public void close() {
		// Resets only the target frame; the saved open flag stays set.
		this.targetImage = 0;
	}
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(this.id);
		fos.writeInt((int) this.bounds.locx);
		fos.writeInt((int) this.bounds.locy);
		fos.writeInt(this.bounds.width);
		fos.writeInt(this.bounds.height);
	}
	public int getBytesForCharacter() {
		// Six ints: the CID, the id and the four bounds values.
		return 24;
	}

	public static GarageDoor readCharacter(DataInputStream dis) throws Exception {
		return new GarageDoor(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
