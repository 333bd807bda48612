/*
 * Sliding door whose value dis runs from 0 (raised 48 pixels) to doorDiv (down), moving one step
 * per tick toward targetDis after an optional delay. open and close only set the target and start
 * a sound, while the instant variants jump straight there; inv swaps which target each of them
 * picks. As dis moves, update shifts bounds, rewrites the door's cells in the shared collision map
 * every sixth of the travel and spawns dust. paintGL draws only the part of the texture that is
 * still lowered, and special bullets reach the door through its DoorSensor.
 */
package character.object;

import audio.GAudioPlayer;
import audio.SFX;

import game.Levels;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Door extends character.Character {
	public static final int CID = 17;
	public static GTexture[] cim;

	public static void init() {
		String gn = "objects/door ";
		cim = new GTexture[] { ResourceLoader.loadImage(gn + 1 + ".tmp"), ResourceLoader.loadImage(gn + 2 + ".tmp"),
				ResourceLoader.loadImage(gn + 3 + ".tmp"), ResourceLoader.loadImage(gn + 4 + ".tmp"),
				ResourceLoader.loadImage(gn + 5 + ".tmp"), ResourceLoader.loadImage(gn + 6 + ".tmp"),
				ResourceLoader.loadImage(gn + 7 + ".tmp"), ResourceLoader.loadImage(gn + 8 + ".tmp") };
	}

	/**
	 * Indexed by the value Levels.levelLookup gives for the current level, to pick which of the
	 * eight textures init0 uses.
	 */
	final static int[] doorImageLookup = { 1, 0, 1, 2, 3, -1, 5, 4, 6, 7 };

	public int dis = 90;
	int upDis = 90;
	int targetDis = 90;
	int doorDiv = 90;
	int cmapPoint;
	int dataPointer;
	int image = 0;
	int delay = 0;
	public boolean inv;
	public boolean closed;
	public boolean init = false;
	/**
	 * Start position from the constructor. update derives bounds.locy from sy, and writeCharacter
	 * saves these rather than the moving bounds.
	 */
	final float sx, sy;
	float lastVolume = -1;
	final GAudioPlayer player;

	public Door(GTile bounds) {
		this(-1, true, false, bounds);
	}

	public Door(int dataPointer, GTile bounds) {
		this(dataPointer, true, false, bounds);
	}

	public Door(int dataPointer, boolean closed, boolean inv, GTile bounds) {
		super(1, bounds);
		this.dataPointer = dataPointer;
		this.closed = closed;
		this.inv = inv;
		this.sx = bounds.locx;
		this.sy = bounds.locy;
		player = new GAudioPlayer(this, 46, false);
		targetID = 10001;
	}

	@Override
	public void init0() {
		image = doorImageLookup[Levels.levelLookup[pp.currentLevel]];
		if (dataPointer != -1) {
			setState(Data.getb(dataPointer));
		}
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) {
			return;
		}
		super.paintGL(x, y);
		Texture.yflip = false;
		if (dis > 0) {
			// bx is the top texture coordinate, so only the lowest dis/doorDiv share of the
			// texture is drawn, hanging down from sy. With dis 45 the quad is half the texture
			// height and samples v from 0.5 to 1.
			float bx = (float) (doorDiv - dis) / doorDiv;
			float nx = bounds.locx - x;
			float ny = sy - y;
			float xw = nx + cim[image].getWidth();
			float yh = ny + (float) (cim[image].getHeight() * dis) / doorDiv;
			cim[image].bind();
			GL11.glBegin(GL11.GL_QUADS);
			GL11.glTexCoord2f(0, bx);
			GL11.glVertex2f(nx, ny);
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(nx, yh);
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(xw, yh);
			GL11.glTexCoord2f(1, bx);
			GL11.glVertex2f(xw, ny);
			GL11.glEnd();
		}
	}

	@Override
	public void update() {
		super.update();
		// One-time setup on the first tick: add the bullet sensor, find this door's collision
		// cell, and apply the start state.
		if (!init) {
			cs.add(new DoorSensor(this, new GTile(bounds.locx, sy, 16, 16)));
			cmapPoint = cs.cmap.getPoint(bounds.locx, bounds.locy);
			if (!closed) {
				openImidietly();
			}
			updateMap();
			init = true;
		}
		player.update();
		if (delay > 0) {
			delay--;
		} else if (dis < targetDis) {
			dis++;
			// Reaching 90 while dis rises means the door has just come fully down: it spawns two
			// dust effects and plays SFX 78.
			if (dis == 90) {
				cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width,
						bounds.locy + bounds.height + r.nextFloat() * 6 - 3, 2, 0));
				cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width,
						bounds.locy + bounds.height + r.nextFloat() * 6 - 3, 2, -4));
				SFX.play(78, this);
			}
		} else if (dis > targetDis) {
			dis--;
			if (dis > 30) {
				if (dis == 90) {
					cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width,
							bounds.locy + bounds.height + r.nextFloat() * 6 - 3, 2, 0));
					cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width,
							bounds.locy + bounds.height + r.nextFloat() * 6 - 3, 2, -4));
				} else if (r.nextInt(11) == 1) {
					cs.effectsa.add(new Effect(bounds.locx + r.nextFloat() * bounds.width,
							bounds.locy + bounds.height + r.nextFloat() * 6 - 3, 2));
				}
			}
		} else {
			// Once the target is reached, the movement sound started by open or close is stopped.
			player.stop();
		}
		// Linear slide: dis 90 puts the top at sy, dis 45 puts it at sy-24, and dis 0 puts it at
		// sy-48.
		bounds.locy = sy - 48 + 48 * dis / doorDiv;

		// True when dis lands on a multiple of doorDiv/6 (15) that has not yet been written, so
		// the collision map changes in six steps rather than every tick.
		if ((dis + doorDiv / 6) % (doorDiv / 6) == 0 && dis != upDis) {
			updateMap();
			upDis = dis;
		}
	}

	public void setState(boolean state) {
		if (state) {
			open();
		} else {
			close();
		}
	}

	public void closeImidietly() {
		dis = doorDiv;
		upDis = dis;
		targetDis = dis;
		updateMap();
	}

	public void openImidietly() {
		dis = 0;
		upDis = dis;
		targetDis = dis;
		updateMap();
	}

	public void close() {
		// With inv set, closing means moving to dis 0. A call that keeps the current target
		// returns early and neither restarts the sound nor changes the target.
		int newTargetDis = (inv) ? 0 : doorDiv;
		if (newTargetDis == targetDis) {
			return;
		}
		player.setSFX(45);
		player.play();
		targetDis = newTargetDis;
	}

	public void open() {
		int newTargetDis = (inv) ? doorDiv : 0;
		if (newTargetDis == targetDis) {
			return;
		}
		player.setSFX(46);
		player.play();
		targetDis = newTargetDis;
	}

	public void openWithDelay(int delay) {
		this.delay = delay;
		open();
	}

	public void closeWithDelay(int delay) {
		this.delay = delay;
		close();
	}

	/**
	 * Both checks need dis to have arrived, so a door that is still moving reports neither opened
	 * nor closed. Neither check looks at inv.
	 */
	public boolean isOpened() {
		if (dis == 0 && targetDis == 0) {
			return true;
		}
		return false;
	}

	public boolean isClosed() {
		if (dis == doorDiv && targetDis == doorDiv) {
			return true;
		}
		return false;
	}

	public void updateMap() {
		if (cmapPoint == -1) {
			return;
		}
		int p = cmapPoint;
		// bc solid rows out of six, filled from the top. dis 45 gives 3 rows of value 11 and 3
		// empty rows; each row is two cells wide, and p steps down by the map width.
		int bc = dis / (doorDiv / 6);
		for (int i = 0; i < 6; i++) {
			cs.cmap.data[p] = (byte) ((i < bc) ? 11 : 0);
			cs.cmap.data[p + 1] = cs.cmap.data[p];
			p += cs.cmap.twidth;
		}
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
		fos.writeInt(dataPointer);
		fos.writeBoolean(closed);
		fos.writeBoolean(inv);
		fos.writeInt((int) sx);
		fos.writeInt((int) sy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		// Six ints plus two one-byte booleans, CID included.
		return 26;
	}

	/**
	 * Reads fields in the order writeCharacter writes them after CID, so the caller must already
	 * have consumed the CID.
	 */
	public static Door readCharacter(DataInputStream dis) throws Exception {
		return new Door(dis.readInt(), dis.readBoolean(), dis.readBoolean(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
