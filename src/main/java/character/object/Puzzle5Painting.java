/*
 * An invisible trigger that hands over an item once. It is usable only while flag 43 is set and
 * flag 46 is not.
 */
package character.object;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;

public class Puzzle5Painting extends character.Character {

	public static final int CID = 182;

	public static void init() {

	}

	public Puzzle5Painting(GTile bounds) {
		super(1, bounds);

		targetID = 10000;
	}

	public boolean interactsWithPlayer() {
		if (Data.getb(43) && !Data.getb(46)) {
			return true;
		}

		return false;
	}

	public void playerAction(int key) {
		// Checking interactsWithPlayer here makes the action a no-op after the item has been given
		// or before flag 43 is set.
		if (key == Controls.ACTION && interactsWithPlayer()) {
			// Setting flag 46 first makes the reward one-time; item 26 is granted when dialogue 44
			// closes.
			Data.setb(true, 46);
			pp.showTextboxDialogue(44, this, true, 4096);
			pp.addItemOnDialogueClose(26);
		}
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(Puzzle5Painting.CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		return 4 * 5;
	}

	public static Puzzle5Painting readCharacter(DataInputStream dis) throws Exception {
		return new Puzzle5Painting(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
