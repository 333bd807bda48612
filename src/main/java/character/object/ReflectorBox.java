package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Particle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

/**
 * Solid box that bounces the hero's shots off its sides. While the flag of its lever
 * (Data.REFL_BOX_LEVERS + lever) is set it runs back and forth between min and max, along x when
 * horizontal and along y otherwise, speed pixels per update. Lever -1 keeps it still.
 */
public class ReflectorBox extends Character {

	public static final int CID = 141;
	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/reflector box 1.tmp") };
	}

	final int lever;
	final boolean horizontal;
	final int min, max, speed;
	boolean towardMin = true;
	boolean init = false;
	int flash = 0;

	public ReflectorBox(boolean horizontal, int min, int max, int speed, GTile bounds) {
		this(0, horizontal, min, max, speed, bounds);
	}

	public ReflectorBox(int lever, boolean horizontal, int min, int max, int speed, GTile bounds) {
		super(1, bounds);
		this.lever = lever;
		this.horizontal = horizontal;
		this.min = min;
		this.max = max;
		this.speed = speed;
		this.targetID = NO_TARGET;
	}

	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = flash / 20f;
		Texture.drawTextureF(cim[0], bounds.locx - x, bounds.locy - y);
	}

	public void update() {
		super.update();
		if (!init) {
			cs.cmap.addTileColl(bounds);
			init = true;
		}
		bounds.velx = 0;
		bounds.vely = 0;
		if (lever != -1 && Data.getb(Data.REFL_BOX_LEVERS + lever)) {
			// towardMin true moves toward min. The step is cut at either end, where the box turns.
			float pos = horizontal ? bounds.locx : bounds.locy;
			float vel = towardMin ? -speed : speed;
			if (pos + vel < min) {
				vel = min - pos;
				towardMin = false;
			} else if (pos + vel > max) {
				vel = max - pos;
				towardMin = true;
			}
			// velx/vely are kept so whatever stands on the box rides along.
			if (horizontal) {
				bounds.velx = vel;
				bounds.locx += vel;
			} else {
				bounds.vely = vel;
				bounds.locy += vel;
			}
		}

		// A hero shot that entered through a side goes back one step and reverses across that side.
		for (int i = 0; i < cs.bullets.size(); i++) {
			BulletParticle bp = cs.bullets.get(i);
			if (bp.getType() == Particle.HERO_BULLET_PARTICLE && bounds.containsParticle(bp)) {
				float px = bp.locx - bp.velx;
				float py = bp.locy - bp.vely;
				if ((px < bounds.locx && bp.velx > 0) || (px > bounds.locx + bounds.width && bp.velx < 0)) {
					bp.locx = px;
					bp.velx = -bp.velx;
					flash = 10;
				} else if ((py < bounds.locy && bp.vely > 0) || (py > bounds.locy + bounds.height && bp.vely < 0)) {
					bp.locy = py;
					bp.vely = -bp.vely;
					flash = 10;
				}
			}
		}
		if (flash > 0) flash--;
	}

	public int getType() {
		return OBJECT_CH;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(lever);
		fos.writeBoolean(horizontal);
		fos.writeInt(min);
		fos.writeInt(max);
		fos.writeInt(speed);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		// Nine ints and one boolean.
		return 37;
	}

	public static ReflectorBox readCharacter(DataInputStream dis) throws Exception {
		return new ReflectorBox(dis.readInt(), dis.readBoolean(), dis.readInt(), dis.readInt(), dis.readInt(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
