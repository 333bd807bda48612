// Stand-in for the PNG encoder library, which no registry serves: writes PNG through javax.imageio.ImageIO.
package com.objectplanet.image;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class PngEncoder {

	/** Writes the image to the stream as PNG; the stream is left open. */
	public void encode(Image image, OutputStream out) throws IOException {
		BufferedImage bi;
		if (image instanceof BufferedImage) {
			bi = (BufferedImage) image;
		} else {
			// ImageIcon waits until a toolkit image (such as a scaled instance) is fully loaded.
			Image loaded = new ImageIcon(image).getImage();
			bi = new BufferedImage(Math.max(1, loaded.getWidth(null)), Math.max(1, loaded.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
			bi.getGraphics().drawImage(loaded, 0, 0, null);
		}
		ImageIO.write(bi, "png", out);
		out.flush();
	}
}
