/*
 * A placed object with no behavior of its own. It only holds its bounds and saves itself as its
 * CID plus four bounds ints.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class AIBlock extends character.Character {

	public static final int CID = 13;

	public static void init() {

	}

	public AIBlock(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}

	/**
	 * Left empty and does not call super.update, so the block does no per-tick work.
	 */
	@Override
	public void update() {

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

	/**
	 * The CID written first is not read here, so the caller must consume it before this call.
	 */
	public static AIBlock readCharacter(DataInputStream dis) throws Exception {
		return new AIBlock(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
