/*
 * Runs a pad-pressing puzzle: init0 collects five pads and three heads from the character list by
 * ID and x position, and update reads pad presses once the heads are no longer all busy. Each
 * press makes a head show a random hint that fixes which pad must be pressed next. A wrong press
 * fails every head and restarts the run, while seven correct follow-up presses make every head
 * succeed and end the controller.
 */
package character.object;

import character.Character;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.Data;

public class TurningHeadControl extends Character {

	public static final int CID = 185;

	public static void init() {
	}

	TurningHead[] heads = new TurningHead[3];
	HeroPad[] pads = new HeroPad[5];

	boolean playing = false;
	int correctNext = -1;
	int correctCount = 0;

	public TurningHeadControl() {
		super(1, new GNoTile());
		// Flag 47 set makes the controller start with zero life.
		if (Data.getb(47)) {
			life = 0;
		}

		targetID = 10000;
	}

	public void init0() {
		for (int i = 0; i < cs.size(); i++) {
			Character c = cs.get(i);
			if (c.getID() == 184) {
				for (int z = 0; z < 5; z++) {
					// Slot z is the first whose limit 336 + 80z exceeds the pad's x, so a pad at x
					// 400 misses 336 and lands in slot 1.
					if (c.bounds.locx < 336 + z * 10 * 8) {
						pads[z] = (HeroPad) c;
						break;
					}
				}
			} else {
				if (c.getID() == 183) {
					// Rounds x, then maps 96-pixel steps from 352 to a slot, so x 448 gives head
					// 1.
					int index = ((int) (c.bounds.locx + 0.5f) - 352) / 96;
					heads[index] = (TurningHead) c;
				}
			}
		}
	}

	public void update() {
		boolean busy = true;
		// Stays true only if all three heads report busy; then presses are ignored this frame.
		for (int i = 0; i < heads.length; i++) {
			busy = busy && heads[i].busy();
		}
		if (busy) {
			return;
		}

		for (int i = 0; i < pads.length; i++) {
			if (pads[i].pressed()) {
				if (correctNext != -1) {
					if (i != correctNext) {
						for (int z = 0; z < heads.length; z++) {
							heads[z].fail();
						}
						correctNext = -1;
						correctCount = 0;
						return;
					}
					correctCount++;
					if (correctCount > 6) {
						for (int z = 0; z < heads.length; z++) {
							heads[z].success();
						}
						life = 0;
						return;
					}
				}

				// Hint 0..3 becomes pad offset -2, -1, +1 or +2 from the pressed pad, wrapping
				// over five: pressing pad 4 with hint 3 makes pad 1 correct. The hint is shown on
				// head 0 or 1.
				int headHint = r.nextInt(4);
				heads[r.nextInt(2)].action(headHint);
				headHint -= 2;
				if (headHint >= 0) {
					headHint++;
				}
				correctNext = (i + headHint + 5) % 5;
			}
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
	}

	public int getBytesForCharacter() {
		return 4;
	}

	public static TurningHeadControl readCharacter(DataInputStream dis)
			throws Exception {
		return new TurningHeadControl();
	}

}
