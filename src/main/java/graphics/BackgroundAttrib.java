package graphics;

import misc.Renderer;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import resources.Resources;

import texture.Texture;

public class BackgroundAttrib {

	// Variables to define the background
	public int index, width, height, offsetX, offsetY, repeatX, repeatY;
	public float posFactorX, posFactorY;

	// Drift offsets used by backgrounds 2, 3 and 10
	private float plx = 300, plx2 = 0, ply = 0, ply2 = 100;

	// Opacity multiplier for backgrounds 2 and 3, reset after each paint
	public static float spaceBGopacityMultiplier = 1;

	public BackgroundAttrib(int index, int width, int height, int offsetX,
			int offsetY, int repeatX, int repeatY, float posFactorX,
			float posFactorY) {
		this.index = index;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.repeatX = repeatX;
		this.repeatY = repeatY;
		this.posFactorX = posFactorX;
		this.posFactorY = posFactorY;
	}

	/**
	 * x and y are camera coordinates. The modulo keeps the offset within one tile: x=1000,
	 * posFactorX=0.5, width=256 gives 244. Negative input gives a negative remainder.
	 */
	public void paintGL(float x, float y) {
		if (index == 10) {
			// Upper and lower halves scroll sideways at different speeds
			float scrollX = (x * posFactorX) % width;
			float scrollY = (y * posFactorY) % height;
			plx += 0.11f;
			plx2 += 0.065f;
			// A second copy drawn 512 to the left covers the gap while a strip wraps.
			if (plx >= 512) {
				plx -= 512;
			}
			if (plx2 >= 512) {
				plx2 -= 512;
			}
			Texture.drawTexturePortion(Resources.backgrounds[index], offsetX
					+ plx + scrollX, offsetY + scrollY, 1, 0.5f);
			Texture.drawTexturePortion(Resources.backgrounds[index], offsetX
					+ plx - 512 + scrollX, offsetY + scrollY, 1, 0.5f);
			// The lower half uses plx2, so the two halves drift independently.
			Texture.drawTexturePortion(Resources.backgrounds[index], offsetX
					+ plx2 + scrollX, offsetY + height / 2 + scrollY, 0, 0.5f, 1,
					0.5f);
			Texture.drawTexturePortion(Resources.backgrounds[index], offsetX
					+ plx2 - 512 + scrollX, offsetY + height / 2 + scrollY, 0,
					0.5f, 1, 0.5f);
			return;
		}

		// Callers must set spaceBGopacityMultiplier every frame before painting, because it is
		// reset to 1 below.
		if (index == 2 || index == 3) {
			// Two slowly drifting layers of the same texture

			// Erase the old background
			int texWidth = Resources.backgrounds[index].getWidth();
			Renderer.setColor(0, 0, 0, spaceBGopacityMultiplier);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();

			// Draw some detail
			GL11.glColor4f(1, 1, 1, 0.3f * spaceBGopacityMultiplier);
			// The detail layer is offset by plx2/ply2. Before the main layer is drawn, that offset
			// is removed and plx/ply applied.
			float scrollX = ((x * posFactorX) % width) - plx2;
			float scrollY = ((y * posFactorY) % height) - ply2;
			for (int by = 0; by < repeatY; by++) {
				for (int bx = 0; bx < repeatX; bx++) {
					Texture.drawTexture(Resources.backgrounds[index], offsetX
							+ bx * width + scrollX,
							offsetY + by * height + scrollY, texWidth + 30, 302);
				}
			}

			// Draw the real one
			GL11.glColor4f(1, 1, 1, spaceBGopacityMultiplier);
			scrollX = scrollX + plx2 - plx;
			scrollY = scrollY + ply2 - ply;
			for (int by = 0; by < repeatY; by++) {
				for (int bx = 0; bx < repeatX; bx++) {
					Texture.drawTexture(Resources.backgrounds[index], offsetX
							+ bx * width + scrollX,
							offsetY + by * height + scrollY, texWidth + 30, 302);
				}
			}
			// Restores full opacity so that later draws are not tinted.
			GL11.glColor4f(1, 1, 1, 1);

			// Update background positions
			if (!PlayPanel.instance.pause) {
				plx += 0.030f;
				if (plx >= texWidth) {
					plx = 0;
				}
				plx2 -= 0.014f;
				if (plx2 <= -texWidth) {
					plx2 = 0;
				}
				ply -= 0.0022f;
				if (ply <= -272) {
					ply = 0;
				}
				ply2 += 0.0078f;
				if (ply2 >= 272) {
					ply2 = 0;
				}
			}
			spaceBGopacityMultiplier = 1.0f;
			return;
		}

		if (index == 9) {
			// Vertical position follows the camera directly

			// Reposition the background
			float scrollX = ((x * posFactorX) % width);
			// Uses the camera's ty and ignores y and posFactorY.
			float scrollY = -PlayPanel.instance.cs.ty;

			// Draw the background
			for (int by = 0; by < repeatY; by++) {
				for (int bx = 0; bx < repeatX; bx++) {
					Texture.drawTexture(Resources.backgrounds[index], offsetX
							+ bx * width + scrollX,
							offsetY + by * height + scrollY);
				}
			}
			return;
		}

		// Positioning
		float scrollX = ((x * posFactorX) % width);
		float scrollY = ((y * posFactorY) % height);

		// Applies only to background 12 while x is below 1500.
		if (index == 12 && x < 1500) {
			// Move backg down a bit in this area
			scrollY += 64;
		}

		// Draw the background
		for (int by = 0; by < repeatY; by++) {
			for (int bx = 0; bx < repeatX; bx++) {
				Texture.drawTexture(Resources.backgrounds[index], offsetX + bx
						* width + scrollX, offsetY + by * height + scrollY);
			}
		}
	}
}
