/*
 * Reads a list of animated sprites from a binary stream, then draws each one near the view and
 * steps its frame as it is drawn. Sprite state lives in parallel arrays that share one index.
 * animImage counts in 32nds of a frame, so the frame shown is animImage / 32.
 */
package graphics;

import java.io.DataInputStream;

import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class AnimatedObjects {

	private int[] animX, animY, animIndex, animSpeed, animImage;
	private int numAnimations;

	public AnimatedObjects(DataInputStream dis) {
		try {
			numAnimations = dis.readInt();
			animX = new int[numAnimations];
			animY = new int[numAnimations];
			animIndex = new int[numAnimations];
			animSpeed = new int[numAnimations];
			animImage = new int[numAnimations];
			for (int i = 0; i < numAnimations; i++) {
				animX[i] = dis.readInt();
				animY[i] = dis.readInt();
				animIndex[i] = dis.readInt();
				animSpeed[i] = dis.readInt();
				animImage[i] = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paintGL(float x, float y) {
		for (int i = 0; i < numAnimations; i++) {
			// Only sprites inside a 512 by 288 area at (x, y), widened by 64 pixels on the left
			// and top and 8 on the right and bottom, are drawn and advanced; the rest keep their
			// frame.
			if (animX[i] > x - 64 && animX[i] < x + 512 + 8
					&& animY[i] > y - 64 && animY[i] < y + 288 + 8) {
				GTexture[] tex = Resources.animations[animIndex[i]];

				// Draw the animation
				Texture.drawTexture(tex[animImage[i] / 32], animX[i] - x,
						animY[i] - y);

				// Update the animation
				animImage[i] += animSpeed[i];
				// Wraps in both directions: with 4 frames the limit is 128, so 130 resets to 0,
				// and a negative speed that goes below 0 jumps to 127, the last frame.
				if (animImage[i] >= tex.length * 32) {
					animImage[i] = 0;
				} else if (animImage[i] < 0) {
					animImage[i] = tex.length * 32 - 1;
				}
			}
		}
	}

}
