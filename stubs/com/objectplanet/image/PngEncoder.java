// Stand-in for the PNG encoder library, which no registry serves: writes PNG through javax.imageio.ImageIO.
package com.objectplanet.image;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PngEncoder {

	/** Writes the image to the stream as PNG; the stream is left open. */
	public void encode(Image image, OutputStream out) throws IOException {
		BufferedImage bi;
		if (image instanceof BufferedImage) {
			bi = (BufferedImage) image;
		} else {
			// The grabber waits until a toolkit image (such as a scaled instance) has all its pixels.
			PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
			try {
				grabber.grabPixels();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			bi = new BufferedImage(Math.max(1, grabber.getWidth()), Math.max(1, grabber.getHeight()), BufferedImage.TYPE_INT_ARGB);
			if (grabber.getWidth() > 0 && grabber.getHeight() > 0) {
				bi.setRGB(0, 0, grabber.getWidth(), grabber.getHeight(), (int[]) grabber.getPixels(), 0, grabber.getWidth());
			}
		}
		ImageIO.write(bi, "png", out);
		out.flush();
	}
}
