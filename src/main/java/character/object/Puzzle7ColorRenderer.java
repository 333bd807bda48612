package character.object;

import character.Character;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GArrayList;
import misc.Renderer;

import panels.PlayPanel;

import particles.SensorParticle;

import resources.Data;

/**
 * Draws the colour panels of the level's Puzzle7ColorParts and swaps the colours of the last two
 * panels shot. When panel i of the level order shows colour i, flag 69 is set and the door opens.
 */
public class Puzzle7ColorRenderer extends Character {

	public static final int CID = 219;

	/**
	 * Colour i as red, green, blue: the hue circle from red to magenta, which the solved panels show
	 * in level order.
	 */
	static final float[][] colors = { { 1, 0, 0 }, { 1, 0.5f, 0 }, { 1, 1, 0 }, { 0, 1, 0 }, { 0, 1, 1 }, { 0, 0, 1 },
			{ 0.5f, 0, 1 }, { 1, 0, 1 } };

	final GArrayList<Puzzle7ColorPart> parts = new GArrayList<Puzzle7ColorPart>(8);
	Puzzle7ColorPart selected = null;
	int frame = 0;

	public static void init() {
	}

	public Puzzle7ColorRenderer() {
		super(1, new GNoTile());
		targetID = NO_TARGET;
	}

	/**
	 * Called by each part as it is added. Once solved, the parts show their solved colours.
	 */
	public void add(Puzzle7ColorPart part) {
		if (Data.getb(Data.PUZZLE7_COLORS_COMPLETE)) {
			part.color = parts.size();
		}
		parts.add(part);
		part.renderer = this;
	}

	/**
	 * The first shot picks a panel, the second swaps the two colours. Shooting the picked panel
	 * again drops it.
	 */
	public void hit(Puzzle7ColorPart part) {
		if (selected == null) {
			selected = part;
		} else {
			int color = selected.color;
			selected.color = part.color;
			part.color = color;
			selected = null;
		}
	}

	@Override
	public void paintGL(float x, float y) {
		for (int i = 0; i < parts.size(); i++) {
			Puzzle7ColorPart p = parts.get(i);
			if (!p.inScreen) {
				continue;
			}
			float[] c = colors[p.color];
			Renderer.setColor(c[0], c[1], c[2]);
			Renderer.fillRect(p.bounds.locx - x, p.bounds.locy - y, p.bounds.width, p.bounds.height);
			// The picked panel blinks white, 10 updates on and 10 off.
			if (p == selected && frame / 10 % 2 == 0) {
				Renderer.setColor(1, 1, 1, 0.5f);
				Renderer.fillRect(p.bounds.locx - x, p.bounds.locy - y, p.bounds.width, p.bounds.height);
			}
		}
		Renderer.clearColor();
	}

	@Override
	public void update() {
		frame++;
		if (Data.getb(Data.PUZZLE7_COLORS_COMPLETE)) {
			return;
		}
		for (int i = 0; i < parts.size(); i++) {
			if (parts.get(i).color != i) {
				return;
			}
		}
		Data.setb(true, Data.PUZZLE7_COLORS_COMPLETE);
		selected = null;
		// opens Door(69) at 144, 192
		cs.bullets.add(new SensorParticle(152, 200, SENSOR_1));
		PlayPanel.bflash = 40;
	}

	@Override
	public int getType() {
		return OBJECT_CH;
	}

	@Override
	public int getID() {
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
	}

	@Override
	public int getBytesForCharacter() {
		return 4;
	}

	public static Puzzle7ColorRenderer readCharacter(DataInputStream dis) throws Exception {
		return new Puzzle7ColorRenderer();
	}
}
