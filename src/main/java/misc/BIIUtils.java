/*
 * Converts an image file into a GZIP-compressed raw pixel stream. The image is loaded through
 * ImageIcon and redrawn into a translucent image compatible with the default screen. Wide demo
 * images are scaled down. The output is width and height as ints, followed by four bytes per
 * pixel. Every image created here shares the static graphics configuration, and percent is only
 * reset to 0 in this code.
 */
package misc;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.ImageIcon;

public class BIIUtils {
	
	private static GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	private static GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
	
	public static int percent = 0;
	
	/**
	 * try-with-resources closes the GZIP stream, which finishes the compressed data, even when
	 * returning. Any exception is printed and gives false.
	 */
	public static boolean imageToBII(String in, String out) {
		try {
			try (DataOutputStream os = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(out)))) {
				return imageToBII(in, os);
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Writes width, height and then every pixel as bytes in B, G, R, A order.
	 */
	public static boolean imageToBII(String in, DataOutputStream os) {
		percent = 0;
		BufferedImage temp = readCompatibleBufferedImage(in);
		
		// Images under "/images/demo/" that are wider than 512 are stretched to exactly 512x288
		// whatever their aspect ratio. They are drawn into an opaque image, so their alpha becomes
		// fully opaque.
		if (in.contains("/images/demo/") && temp.getWidth() > 512) {
			Image scaled = temp.getScaledInstance(512, 288, Image.SCALE_FAST);
			temp = createCompatibleBufferedImage(scaled.getWidth(null), scaled.getHeight(null), Transparency.OPAQUE);
			Graphics2D graphics = temp.createGraphics();
		    
		    graphics.drawImage(scaled, 0, 0, null);
		    
		    graphics.dispose();
		}
		
		try {
			os.writeInt(temp.getWidth());
			os.writeInt(temp.getHeight());
			
			for (int y = 0; y < temp.getHeight(); y++) {
				for (int x = 0; x < temp.getWidth(); x++) {
					int argb = temp.getRGB(x, y);
					// getRGB packs ARGB, so r holds the low byte (blue) and b holds bits 16-23
					// (red). Bytes therefore go out as red, green, blue, alpha: 0x80FF0010 is
					// written as FF 00 10 80.
					int r = argb & 0xff;
					int g = (argb >> 8) & 0xff;
					int b = (argb >> 16) & 0xff;
					int alpha = (argb >> 24) & 0xff;
					
					os.writeByte(b);
					os.writeByte(g);
					os.writeByte(r);
					os.writeByte(alpha);
				}
			}
			
			// nameStart keeps the slash. When there is no slash, lastIndexOf gives -1, which is
			// raised to 0 so the whole path prints.
			int nameStart = Math.max(in.lastIndexOf("/"), 0);
			System.out.println("biiconvert: " + in.substring(nameStart));
			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		percent = 0;
		return false;
	}
	
	private static BufferedImage readCompatibleBufferedImage(String path)
	{
		// ImageIcon loads the image fully before returning, so getWidth and getHeight below report
		// real sizes.
		return toCompatibleBufferedImage((new ImageIcon(path)).getImage());
	}
	
	private static BufferedImage toCompatibleBufferedImage(Image im)
	{
		// The image is created TRANSLUCENT so alpha survives the redraw.
		BufferedImage bi = createCompatibleBufferedImage(im.getWidth(null), im.getHeight(null), Transparency.TRANSLUCENT);
		
		bi.getGraphics().drawImage(im, 0, 0, null);
		return bi;
	}
	
    private static BufferedImage createCompatibleBufferedImage(int width,  int height, int transparency) 
    {
        return (gc.createCompatibleImage(width, height, transparency));
    }
	
}
