package character.object;

import character.Character;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.Data;

/**
 * One colour panel of the Puzzle7ColorRenderer placed before it in the level. The hero shoots it
 * to pick or swap its colour; the renderer draws it.
 */
public class Puzzle7ColorPart extends Character {

	public static final int CID = 218;

	int color;
	Puzzle7ColorRenderer renderer;

	public static void init() {
	}

	public Puzzle7ColorPart(int color, int x, int y) {
		super(1, new GTile(x, y, 16, 16));
		this.color = color;
		targetID = 1;
	}

	@Override
	public void init0() {
		// The renderer is added before the parts, so it is already in the list.
		for (int i = 0; i < cs.size(); i++) {
			if (cs.get(i).getID() == Puzzle7ColorRenderer.CID) {
				((Puzzle7ColorRenderer) cs.get(i)).add(this);
				break;
			}
		}
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		if (!Data.getb(Data.PUZZLE7_COLORS_COMPLETE)) {
			renderer.hit(this);
		}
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
		fos.writeInt(color);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
	}

	@Override
	public int getBytesForCharacter() {
		return 16;
	}

	public static Puzzle7ColorPart readCharacter(DataInputStream dis) throws Exception {
		return new Puzzle7ColorPart(dis.readInt(), dis.readInt(), dis.readInt());
	}
}
