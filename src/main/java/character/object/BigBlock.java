/*
 * A solid block that slides aside once its Data slot reaches 2. A block left of x 240 moves left
 * to 128, and any other moves right to 320, shaking the view as it goes. Its bounds are registered
 * as a tile collision on the first update, and a block whose slot is already 2 at load starts in
 * place and complete.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BigBlock extends character.Character {

	public static final int CID = 124;

	public static GTexture[] cim;

	public static void init() {
		cim = new GTexture[1];
		cim[0] = ResourceLoader.loadImage("objects/bigblock 1.tmp");
	}

	boolean init = false;
	boolean complete = false;
	int dataPointer;
	int which;

	public BigBlock(int dataPointer, GTile bounds) {
		super(1, bounds);
		this.dataPointer = dataPointer;
		// Which block this is depends only on the loaded x, so a block should be placed on the
		// correct side of 240.
		this.which = bounds.locx < 240 ? 1 : 2;
		if (Data.geti(dataPointer) == 2) {
			if (which == 1) bounds.locx = 128;
			else if (which == 2) bounds.locx = 320;
			complete = true;
		}
		targetID = 10001;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
	}

	@Override
	public void paintGL(float x, float y) {
		if (!inScreen) return;
		super.paintGL(x, y);

		if (which == 1) Texture.drawTexturePortion(
			cim[0],
			192 - x,
			bounds.locy - y,
			1 - (bounds.locx - 128) / 64,
			0,
			(bounds.locx - 128) / 64,
			1);
		else if (which == 2) Texture.drawTexturePortion(
			cim[0],
			bounds.locx - x,
			bounds.locy - y,
			1 - (bounds.locx - 256) / 64,
			1);
	}

	@Override
	public void update() {
		super.update();

		if (!init) {
			// Done once through the init flag, on the first update rather than in the constructor.
			cs.cmap.addTileColl(bounds);
			init = true;
		}

		if (!complete && Data.geti(dataPointer) == 2) {
			if (which == 1) {
				// Moves half a pixel per tick. For example, starting at 192 it takes 128 ticks to
				// reach 128, setting radius 2.5 on each of those ticks.
				if (bounds.locx > 128) {
					bounds.locx -= .5f;
					PlayPanel.radius = 2.5f;
				} else {
					// Snaps to the exact end x and sets complete, so the slide never runs again.
					bounds.locx = 128;
					complete = true;
				}
			} else if (which == 2) {
				if (bounds.locx < 320) {
					bounds.locx += .5f;
					PlayPanel.radius = 2.5f;
				} else {
					bounds.locx = 320;
					complete = true;
				}
			}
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
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		// CID and dataPointer plus four bounds ints make six ints, 24 bytes.
		return 4 * 5 + 4;
	}

	public static BigBlock readCharacter(DataInputStream dis) throws Exception {
		return new BigBlock(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
