/*
 * A puzzle head that turns on request and then shows success or failure. Callers start a turn with
 * action 0 to 3 (left twice, left, right, right twice), check busy, and end an attempt with fail
 * or success. image counts from 0 up to targetImage 36, and each remaining turn in multi restarts
 * it. Values from 45 to 71 form a flash sequence. Once flag 47 is set, the head keeps a fixed
 * frame and stops updating.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class TurningHead extends character.Character {
	public static final int CID = 183;
	public static GTexture cim[];
	// holds the current image of the head (up front)
	int which;
	int image = 0;
	int targetImage = 0;
	// 0 - 45
	int side = 0;
	// 0 = left to right, 1 = right to left
	int multi = 0;
	// remaining extra turns
	boolean fail = false;
	boolean success = false;
	int flash = 0;

	public static void init() {
		cim = new GTexture[] { ResourceLoader.loadImage("objects/turninghead 2.tmp"),
				ResourceLoader.loadImage("objects/turninghead 3.tmp"),
				ResourceLoader.loadImage("objects/turninghead 4.tmp"),
				ResourceLoader.loadImage("objects/turninghead 1.tmp"),
				ResourceLoader.loadImage("objects/turninghead 2.tmp"),
				ResourceLoader.loadImage("objects/turninghead 5.tmp"),
				ResourceLoader.loadImage("objects/turninghead 6.tmp"),
				ResourceLoader.loadImage("objects/turninghead 7.tmp") };
	}

	public TurningHead(int which, GTile bounds) {
		super(1, bounds);
		this.which = which;
		targetID = 10001;
	}

	public void die() {

	}

	public void applyDamage(BulletParticle bp) {
	}

	public void paintGL(float tx, float ty) {
		if (!inScreen)
			return;
		super.paintGL(tx, ty);
		if (Data.getb(47)) {
			Texture.drawTexture(cim[6], bounds.locx - tx - 8, bounds.locy - ty);
		}else {
			if (image >= 45) {
				// In the flash range, image/9 maps 45 to 71 onto cim[5] to cim[7].
				Texture.drawTexture(cim[image / 9], bounds.locx - tx - 8, bounds.locy - ty);
			} else {
				if (side == 0) {
					Texture.drawTexture(cim[(image / 9)], bounds.locx - tx - 8, bounds.locy - ty);
				} else {
					// For side 1, image 0 to 36 gives cim[4] down to cim[0], so the turn plays in
					// reverse; cim[0] and cim[4] load the same image, so both directions start and
					// end on the same frame.
					Texture.drawTexture(cim[4 - (image / 9)], bounds.locx - tx - 8, bounds.locy - ty);
				}
			}
		}
	}

	public void update() {
		super.update();
		if(Data.getb(47))return;
		if (image >= 45) {
			// success
			image++;
			// Runs once: at image 50 on the final flash round (flash already 0), and only after
			// success.
			if (image == 50 && flash == 0 && success) {
				Data.setb(true, 47);
				for (int i = 0; i < cs.size(); i++) {
					if (cs.get(i).getID() == 17) {
						((Door) cs.get(i)).openWithDelay(30);
					}
				}
				// open the door
			}

			if (image < 9 * 8)
				return;
			// Each flash round replays 45 to 71. Success gives four repeats before the door check,
			// and fail gives three before image returns to 0.
			if (flash > 0) {
				flash--;
				image = 45;
			} else
				image = 0;
		} else {
			if (image < targetImage) {
				image++;
			} else if (image > targetImage) {
				image--;
			} else {// image == targetImage;
				// Reaching 36 ends one turn. Image restarts at 0 while multi remains; otherwise
				// the head rests at 0 or, after fail, enters the flash sequence.
				if (targetImage == 36) {
					image = 0;
					if (multi > 0) {
						multi--;
					} else {
						targetImage = 0;
						if (fail) {
							image = 45;
							fail = false;
						}
					}
				}
			}
		}
	}

	public boolean busy() {
		// returns true if the head is already moving / used
		if (fail || image >= 45)
			return true;
		return false;
	}

	public void fail() {
		// Multi 3 makes a failed attempt spin four times in the side 0 direction before flashing.
		multi = 3;
		side = 0;
		image = 0;
		targetImage = 36;
		fail = true;
		flash = 3;
	}

	public void success() {
		image = 0;
		targetImage = 0;
		flash = 4;
		// Jumps straight to the flash range, cutting off any turn in progress.
		image = 45;
		success = true;
	}

	public void action(int side) {
		switch (side) {
		case 0:
			toLeftTwice();
			break;
		case 1:
			toLeft();
			break;
		case 2:
			toRight();
			break;
		case 3:
			toRightTwice();
			break;
		default:
			return;
		}
	}

	public void toLeft() {
		side = 1;
		multi = 0;
		image = 0;
		targetImage = 36;
	}

	public void toLeftTwice() {
		side = 1;
		multi = 1;
		image = 0;
		targetImage = 36;
	}

	public void toRight() {
		side = 0;
		multi = 0;
		image = 0;
		targetImage = 36;
	}

	public void toRightTwice() {
		side = 0;
		multi = 1;
		image = 0;
		targetImage = 36;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt(which);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		// The CID and which, plus four bound ints: 24 bytes.
		return 4 + 5 * 4;
	}

	public static TurningHead readCharacter(DataInputStream dis) throws Exception {
		return new TurningHead(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}

}
